package handball.huayu.com.coorlib.utils;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The H5 screens' client: web links open in the same WebView. Screens extend it to hear when a
 * page has loaded.
 */
public class MyWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only http and https stay in this view. Other schemes such as tel: get the default
        // handling. true means the loadUrl call above did the load.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            view.loadUrl(url);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
