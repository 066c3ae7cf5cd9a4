/*
 * Renders chat messages as single text rows whose look depends on a JSON extra parsed from each
 * message. convert reads that extra and either shows the bare content or calls convertData, which
 * builds a span string with an avatar image, a coloured sender name and the content. The avatar
 * loads through Glide asynchronously, so the span string is stored as a view tag and a late image
 * result is applied only while the row still shows that same string. initImageDrawable and
 * setImageDrawable both place a 20dp image span over the first two characters and set the text
 * again.
 */
package com.valsato.handball.moudule.match.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valsato.handball.R;
import com.valsato.handball.moudule.match.entity.TextMessageExtraEntity;

import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.BaseViewHolder;
import handball.huayu.com.coorlib.utils.ScreenUtils;
import handball.huayu.com.coorlib.utils.StringUtils;
import handball.huayu.com.coorlib.utils.VerticalImageSpan;

import io.rong.message.TextMessage;

import java.util.List;

public class MatchChatAdapter extends BaseQuickAdapter<TextMessage, BaseViewHolder> {

    public MatchChatAdapter(@Nullable List<TextMessage> data) {
        super(R.layout.item_fragment_chat, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextMessage item) {
        TextView tvContent = helper.getView(R.id.tv_item_fragmentChat);
        // Clearing the tag first means a Glide callback still pending from a message this reused
        // row showed before no longer matches and is dropped, even when this message takes a
        // plain-text branch below.
        tvContent.setTag(R.id.tv_item_fragmentChat, null);
        TextMessageExtraEntity extra = JSON.parseObject(item.getExtra(), TextMessageExtraEntity.class);
        String liveIdentity = extra.getLiveIdentity();
        // Type "2" shows only the content in dark grey; otherwise live identity "3" shows only the
        // content in blue, and an empty or any other identity gets the avatar and name layout.
        if (extra.getMessageType().equals("2")) {
            tvContent.setText(item.getContent());
            tvContent.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else {
            if (TextUtils.isEmpty(liveIdentity)) {
                tvContent.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                convertData(tvContent, item);
            } else if (liveIdentity.equals("3")) {
                tvContent.setText(item.getContent());
                tvContent.setTextColor(mContext.getResources().getColor(R.color.blue));
            } else {
                tvContent.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                convertData(tvContent, item);
            }
        }

    }


    private void convertData(final TextView textView, TextMessage item) {
        item.getExtra();
        String userName = item.getUserInfo().getName();
        // the first two characters are a placeholder that gets replaced by the avatar image span
        String data = "头像    " + userName + "    " + item.getContent();
        final SpannableString ss = new SpannableString(data);
        textView.setTag(R.id.tv_item_fragmentChat, ss);
        // The default avatar is set before the load starts so the row shows an image right away;
        // onResourceReady later replaces it.
        initImageDrawable(ss, textView);
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.default_68_68)
                .error(R.mipmap.default_68_68)
                .override(ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(20));
        Glide.with(mContext)
                .load(item.getUserInfo().getPortraitUri() == null ? null
                        : StringUtils.formatImageUrl(item.getUserInfo().getPortraitUri().toString()))
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Identity comparison with the tag lets the image into this row only while
                        // it still holds this exact span string.
                        if (textView.getTag(R.id.tv_item_fragmentChat) == ss) {
                            setImageDrawable(resource, ss, textView);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (textView.getTag(R.id.tv_item_fragmentChat) == ss) {
                            // On failure the bundled default avatar is applied again instead of
                            // the errorDrawable Glide passes in.
                            initImageDrawable(ss, textView);
                        }
                    }
                });
        // indexOf takes the first match; after the two-character prefix and four spaces the name
        // normally starts at index 6, so "Li" is coloured from 6 to 8. An empty name gives index 0
        // and a zero-length span.
        int start = data.indexOf(userName);
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.handBallColor)), start, start + userName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(ss);
    }

    private void initImageDrawable(SpannableString ss, TextView textView) {
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_sidebar_default_image);
        setImageDrawable(drawable, ss, textView);
    }

    private void setImageDrawable(@NonNull Drawable resource, SpannableString ss, TextView textView) {
        int dpToPx = ScreenUtils.dpToPx(20);
        // Bounds are set explicitly because the span draws the drawable at its bounds; 20dp
        // matches the size Glide is told to override to.
        resource.setBounds(0, 0, dpToPx, dpToPx);
        VerticalImageSpan imageSpan = new VerticalImageSpan(resource);
        // The span covers indices 0 to 2, the two-character prefix, and setText follows each
        // change so the view shows the new image.
        ss.setSpan(imageSpan, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(ss);
    }

}
