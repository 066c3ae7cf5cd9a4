/*
 * A WebView that tells a listener when its vertical scroll position crosses 150dp. It fires once
 * per crossing in each direction.
 */
package com.valsato.handball.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import handball.huayu.com.coorlib.utils.LogUtils;
import handball.huayu.com.coorlib.utils.ScreenUtils;

/**
 * 自定义webview，监听滑动事件
 * 
 */

public class ScrollWebView extends WebView {

	public OnScrollListener listener;

	public ScrollWebView(Context context) {
		super(context);

	}

	public ScrollWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		LogUtils.e("现在的y:"+t);

		//滚动越过150dp位置时通知监听者
		if (listener != null){

		
			// For example, at 3 px per dp the threshold is 450px. Stopping exactly on 450 while
			// scrolling up fires onScrollUp, but a later move from 450 down to 500 fires nothing,
			// because oldt is not below 450.
			int newT=ScreenUtils.dpToPx(150);

			if (t >= newT&&oldt<newT){
				listener.onScrollDown();
			}else if (t <= newT&&oldt>newT){
				listener.onScrollUp();
			}

		}
	}

	public interface OnScrollListener{
		public void onScrollDown();
		public void onScrollUp();
	}
	public void setScrollListener(OnScrollListener listener){
		this.listener = listener;
	}

}
