/*
 * Binds NewsBean items to four row layouts in a RecyclerView. The constructor registers a layout
 * for each item type. onCreateDefViewHolder inflates that layout into a holder subclass that
 * caches its child views, and convert picks a branch by holder class and fills the views from the
 * bean. Three values set through setters change what convert writes: the words passed with each
 * title, whether the date label is hidden, and a welcome flag copied into each inner picture
 * adapter. Multi-picture rows build a fresh horizontal MorePicAdapter on every bind, from a URL
 * string parsed according to the bean's newType.
 */
package com.valsato.handball.moudule.news.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsato.handball.R;
import com.valsato.handball.moudule.news.entity.NewsBean;

import handball.huayu.com.coorlib.utils.BaseMultiItemQuickAdapter;
import handball.huayu.com.coorlib.utils.BaseViewHolder;
import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Multi-type news list adapter; view types NewsBean.TYPE_1–TYPE_4 map to no-picture,
 * single-picture, multi-picture and advert layouts, the same constants that
 * NewsBean.getItemType() returns.
 */
public class NewsRecycleAdapter extends BaseMultiItemQuickAdapter<NewsBean,BaseViewHolder> {
    /**
     * Passed with every title to StringUtils.setReadWords in convert, and null until setRedWords
     * is called. Rows already bound only show a new value after they are rebound.
     */
    private String redWords;
    /**
     * Read only when a multi-picture row is bound, where it is copied into that row's new
     * MorePicAdapter.
     */
    private boolean isWelcomeNews;
    /**
     * When true, convert hides the date label in no-picture, single-picture and multi-picture
     * rows; advert rows are not affected.
     */
    private boolean isSearchNews;

    public void setRedWords(String redWords) {
        this.redWords = redWords;
    }

    public void setWelcomeNews(boolean welcomeNews) {
        isWelcomeNews = welcomeNews;
    }

    public void setSearchNews(boolean searchNews) {
        isSearchNews = searchNews;
    }

    /**
     * Each addItemType call pairs a NewsBean type constant with a layout. onCreateDefViewHolder
     * inflates the same four layouts itself, so a change to one place has to be made in the other
     * too.
     */
    public NewsRecycleAdapter(@Nullable List<NewsBean> data) {
        super(data);
        addItemType(NewsBean.TYPE_1, R.layout.item_no_pic_news);
        addItemType(NewsBean.TYPE_2, R.layout.item_single_spic_news);
        addItemType(NewsBean.TYPE_3, R.layout.item_more_pic_news);
        addItemType(NewsBean.TYPE_4, R.layout.item_advertis_news);
    }

    /**
     * Gives each of the four registered types its own holder subclass, with views looked up once
     * per inflated row. convert depends on these subclasses because it dispatches on the holder's
     * class, not on the item type. Any other view type goes to the base class's
     * onCreateViewHolder.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == NewsBean.TYPE_1){
            //为新闻设计ViewHolder
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_pic_news,parent,false);
            return new NoSpicHolder(view);
        }
        else if (viewType == NewsBean.TYPE_2){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_spic_news,parent,false);
            return new SingleSpicHolder(view);
        }else if (viewType == NewsBean.TYPE_3){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_pic_news,parent,false);
            return new MorePicHolder(view);
        }else if (viewType == NewsBean.TYPE_4){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_advertis_news,parent,false);
            return new AdvertisHolder(view);
        }
        return super.onCreateViewHolder(parent,viewType);
    }

    /**
     * A recycled holder keeps whatever visibility the previous item left on it, which is why each
     * toggle below is set in both directions. The title is computed before the dispatch, even for
     * advert rows that never show it.
     */
    @Override
    protected void convert(BaseViewHolder holder, NewsBean item) {
        CharSequence title = StringUtils.setReadWords(item.getNewTitle(),redWords);
        if (holder instanceof NoSpicHolder){
            NoSpicHolder noSpicHolder = (NoSpicHolder) holder;
            if (isSearchNews){
                noSpicHolder.item_no_pic_comment_txt.setVisibility(View.GONE);
            }else {
                noSpicHolder.item_no_pic_comment_txt.setVisibility(View.VISIBLE);
            }
            noSpicHolder.item_no_pic_title_txt.setText(title);
            // The date label is the fixed prefix " | " followed by issueTime formatted by
            // StringUtils.getYearMothDay2, with the source shown in its own view.
            noSpicHolder.item_no_pic_comment_txt.setText(" | " +StringUtils.getYearMothDay2(item.getIssueTime()));
            noSpicHolder.item_no_pic_comment_from.setText(item.getNewFrom());

        }else if (holder instanceof  SingleSpicHolder){
            SingleSpicHolder singleSpicHolder  = (SingleSpicHolder) holder;
            if (isSearchNews){
                singleSpicHolder.item_single_comment_txt.setVisibility(View.GONE);
            }else {
                singleSpicHolder.item_single_comment_txt.setVisibility(View.VISIBLE);
            }

            // newType 0 shows the video icon and its background layout over the picture; every
            // other newType hides both.
            if (item.getNewType()==0){
                singleSpicHolder.img_video.setVisibility(View.VISIBLE);
                singleSpicHolder.rela_background_video.setVisibility(View.VISIBLE);
            }else {
                singleSpicHolder.img_video.setVisibility(View.GONE);
                singleSpicHolder.rela_background_video.setVisibility(View.GONE);
            }
            singleSpicHolder.item_single_title_txt.setText(title);
            singleSpicHolder.item_single_comment_txt.setText(" | " +StringUtils.getYearMothDay2(item.getIssueTime()));
            ImageUtils.load_186_146_Image(mContext,item.getPicUrl(),singleSpicHolder.item_single_show_pic);
            singleSpicHolder.item_single_comment_from.setText(item.getNewFrom());
        }else if (holder instanceof  MorePicHolder){
            MorePicHolder morePicHolder = (MorePicHolder) holder;
            if (isSearchNews){
                morePicHolder.item_more_pic_comment_txt.setVisibility(View.GONE);
            }else {
                morePicHolder.item_more_pic_comment_txt.setVisibility(View.VISIBLE);
            }

            morePicHolder.item_more_pic_title_txt.setText(title);

            morePicHolder.item_more_pic_comment_txt.setText(" | " +StringUtils.getYearMothDay2(item.getIssueTime()));
            morePicHolder.item_more_pic_like_txt.setText(item.getNewFrom()+"");

            // There are two URL formats. With newType 2, picCollections is split on '^' and each
            // entry keeps only the text before its first '*', so "a.jpg*x^b.jpg*y" gives [a.jpg,
            // b.jpg]. With any other newType, picUrl is split on commas, so "u1,u2,u3" gives three
            // URLs. In both branches allSize equals the list length.
            List<String> showUrlList = new ArrayList<>();
            int allSize;
            if (2 == item.getNewType()){
                String [] pic = item.getPicCollections().split("\\^");
                for (int i = 0; i < pic.length; i++) {
                    showUrlList.add(pic[i].split("\\*")[0]);
                }
                allSize = showUrlList.size();
            }else {
                String [] pic = item.getPicUrl().split(",");
                // Arrays.asList returns a fixed-size list backed by the split array, so it can't
                // be grown or shrunk later.
                showUrlList = Arrays.asList(pic);
                allSize = showUrlList.size();
            }

            // String.split drops trailing empty strings, so a value made only of separators, such
            // as ",,", gives an empty list, and the inner picture row is then hidden.
            if (showUrlList!=null && showUrlList.size()>0){
                morePicHolder.item_more_pic_rcl.setVisibility(View.VISIBLE);
                // A new layout manager and adapter are made on every bind, so nothing from the
                // previous item's pictures carries over. Horizontal scrolling is switched off so
                // the pictures stay fixed in one row.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false){
                    //禁止横向滑动
                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }
                };
                MorePicAdapter moreAdapter = new MorePicAdapter(mContext,showUrlList,item,allSize);

                if (isWelcomeNews){
                    moreAdapter.setWelcomeNews(true);
                }else {
                    moreAdapter.setWelcomeNews(false);
                }

                // Atlas mode uses the same newType 2 test that chose the picCollections format
                // above.
                if (2 ==item.getNewType()){
                    moreAdapter.setAtlas(true);
                }else {
                    moreAdapter.setAtlas(false);
                }
                // Keeps the inner list out of the outer list's nested scrolling.
                morePicHolder.item_more_pic_rcl.setNestedScrollingEnabled(false);
                morePicHolder.item_more_pic_rcl.setLayoutManager(linearLayoutManager);
                morePicHolder.item_more_pic_rcl.setAdapter(moreAdapter);
            }else {
                morePicHolder.item_more_pic_rcl.setVisibility(View.GONE);
            }
        }else if (holder instanceof  AdvertisHolder){
            AdvertisHolder advertisHolder = (AdvertisHolder) holder;
            // Advert rows only load picUrl into their image, with no title, date or source.
            ImageUtils.load_660_300_Image(mContext,item.getPicUrl(),advertisHolder.item_single_bpic_pic);
        }
    }
    /**
     * Holder for advert rows; its one image view is looked up when the row is inflated.
     */
    public class AdvertisHolder extends BaseViewHolder{
        public ImageView item_single_bpic_pic;
        public AdvertisHolder(View view) {
            super(view);
            item_single_bpic_pic = view.findViewById(R.id.item_single_bpic_pic);
        }
    }

    /**
     * Holder for no-picture rows, caching the title, date label and source views.
     */
    public class NoSpicHolder extends BaseViewHolder{
        public TextView item_no_pic_title_txt;
        public TextView item_no_pic_comment_txt;
        public TextView item_no_pic_comment_from;
        public NoSpicHolder(View view) {
            super(view);
            item_no_pic_title_txt = view.findViewById(R.id.item_no_pic_title_txt);
            item_no_pic_comment_txt = view.findViewById(R.id.item_no_pic_comment_txt);
            item_no_pic_comment_from = view.findViewById(R.id.item_no_pic_comment_from);
        }
    }

    /**
     * Holder for single-picture rows; convert toggles img_video and rela_background_video together
     * by newType.
     */
    public class SingleSpicHolder extends BaseViewHolder{
        public ImageView img_video;
        public RelativeLayout rela_background_video;
        public ImageView item_single_show_pic;
        public TextView item_single_title_txt;
        public TextView item_single_content_txt;
        public TextView item_single_comment_txt;
        public TextView item_single_comment_from;
        public SingleSpicHolder(View view) {
            super(view);
            img_video = view.findViewById(R.id.img_video);
            rela_background_video = view.findViewById(R.id.rela_background_video);
            item_single_show_pic = view.findViewById(R.id.item_single_show_pic);
            item_single_title_txt = view.findViewById(R.id.item_single_title_txt);
            item_single_content_txt = view.findViewById(R.id.item_single_content_txt);
            item_single_comment_txt = view.findViewById(R.id.item_single_comment_txt);
            item_single_comment_from = view.findViewById(R.id.item_single_comment_from);
        }
    }

    /**
     * Holder for multi-picture rows; item_more_pic_rcl gets a new adapter and layout manager on
     * each bind, and item_more_pic_like_txt shows the news source.
     */
    public static class MorePicHolder extends BaseViewHolder{
        public TextView item_more_pic_title_txt;
        public TextView item_more_pic_like_txt;
        public TextView item_more_pic_comment_txt;
        public RecyclerView item_more_pic_rcl;
        public MorePicHolder(View view) {
            super(view);
            item_more_pic_title_txt = view.findViewById(R.id.item_more_pic_title_txt);
            item_more_pic_like_txt = view.findViewById(R.id.item_more_pic_like_txt);
            item_more_pic_comment_txt = view.findViewById(R.id.item_more_pic_comment_txt);
            item_more_pic_rcl = view.findViewById(R.id.item_more_pic_rcl);
        }
    }
}
