/*
 * Feeds a list-style view with news rows from a list of NewsBean, choosing one of four row layouts
 * per item. getItemViewType maps each item's news type and show mode to a layout constant. getView
 * inflates that layout once, caches its child views in a matching holder stored as the view tag,
 * and then rebinds title, source, date and pictures on every call. Callers replace the data with
 * setMlist and set the search and welcome flags before rows are bound. The search flag hides the
 * date line, and the welcome flag is handed on to the per-row picture adapter.
 */
package com.valsato.handball.moudule.news.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsato.handball.R;
import com.valsato.handball.moudule.news.entity.NewsBean;

import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeNewsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Internal list owned by the adapter; setMlist copies entries into it rather than keeping the
     * caller's list, and getMlist hands back this same live list.
     */
    private List<NewsBean> mlist;
    /**
     * Picture count of the multi-picture row bound most recently; it is overwritten on every
     * TYPE_3 bind and passed into that row's MorePicAdapter.
     */
    private int size;
    /**
     * Row layout kinds; the values must stay 0 to 3 because getViewTypeCount reports 4 and the
     * list view uses these values as indices into its recycling pools.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;
    final int TYPE_3 = 2;//多张图片
    final int TYPE_4 = 3;//广告位
    /**
     * When true, every row type except the advert row hides its date text view.
     */
    private boolean isSearchNews;//搜索结果
    /**
     * Only read for TYPE_3 rows, where it is forwarded to MorePicAdapter.setWelcomeNews.
     */
    private boolean isWelcomeNews;

    public boolean isSearchNews() {
        return isSearchNews;
    }

    public void setSearchNews(boolean isSearchNews) {
        this.isSearchNews = isSearchNews;
    }

    public boolean isWelcomeNews() {
        return isWelcomeNews;
    }

    public void setWelcomeNews(boolean welcomeNews) {
        isWelcomeNews = welcomeNews;
    }

    public List<NewsBean> getMlist() {
        return mlist;
    }

    /**
     * Clears and then refills the internal list, and calls notifyDataSetChanged so the view
     * re-queries getCount and rebinds the visible rows.
     */
    public void setMlist(List<NewsBean> mlist) {
        this.mlist.clear();
        this.mlist.addAll(mlist);
        notifyDataSetChanged();
    }

    public HomeNewsAdapter(Context context) {
        this.context = context;
        mlist = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mlist.isEmpty() ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids do not follow an item when setMlist reorders
        // or replaces the data.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // newType 1 picks the layout from showmode: 1 gives the text-only row, 2 the
        // single-picture row, and any other value the multi-picture row. newType 2 always uses the
        // multi-picture row, 0 the single-picture row (which then shows the video overlay in
        // getView), and 4 the advert row. Any other newType, for instance 3, falls back to the
        // text-only row.
        if (1 == (mlist.get(position).getNewType())) {
            if (1 == (mlist.get(position).getShowmode())) {
                return TYPE_1;
            } else if (2 == (mlist.get(position).getShowmode())) {
                return TYPE_2;
            } else {
                return TYPE_3;
            }
        } else if (2 == (mlist.get(position).getNewType())) {
            return TYPE_3;
        } else if (0 == (mlist.get(position).getNewType())) {
            return TYPE_2;
        } else if (4 == (mlist.get(position).getNewType())) {
            return TYPE_4;
        } else {
            return TYPE_1;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct TYPE_ constants so that each layout gets its own
        // recycle pool; a convertView handed back to getView then always matches the type computed
        // for that position.
        return 4;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The type decides both which layout to inflate and which holder class a recycled view's
        // tag is cast to.
        int type = getItemViewType(position);
        NoSpicHolder noSpicHolder = null;
        SingleSpicHolder singleSpicHolder = null;
        MorePicHolder morePicHolder = null;
        AdvertisHolder advertisHolder = null;
        switch (type) {
            case TYPE_1:
                // First use of this layout: inflate it, look up its child views once and store
                // them as the tag, so later calls with a recycled view skip findViewById.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_no_pic_news, null);
                    noSpicHolder = new NoSpicHolder();
                    noSpicHolder.item_no_pic_title_txt = (TextView) convertView
                            .findViewById(R.id.item_no_pic_title_txt);
                    noSpicHolder.item_no_pic_comment_txt = (TextView) convertView
                            .findViewById(R.id.item_no_pic_comment_txt);
                    noSpicHolder.item_no_pic_comment_from = convertView.findViewById(R.id.item_no_pic_comment_from);
                    convertView.setTag(noSpicHolder);
                } else {
                    noSpicHolder = (NoSpicHolder) convertView.getTag();
                }
                // Visibility is set in both branches because a recycled view keeps whatever state
                // the previous row left on it.
                if (isSearchNews) {
                    noSpicHolder.item_no_pic_comment_txt.setVisibility(View.GONE);
                } else {
                    noSpicHolder.item_no_pic_comment_txt.setVisibility(View.VISIBLE);
                }
                noSpicHolder.item_no_pic_title_txt.setText(mlist.get(position).getNewTitle());
                // The date is prefixed with a separator so that it reads after the source view:
                // the source, then " | ", then the date formatted by StringUtils.getYearMothDay2.
                noSpicHolder.item_no_pic_comment_txt.setText(" | " + StringUtils.getYearMothDay2(mlist.get(position).getIssueTime()));
                noSpicHolder.item_no_pic_comment_from.setText(mlist.get(position).getNewFrom());
                break;
            case TYPE_2:
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_single_spic_news, null);
                    singleSpicHolder = new SingleSpicHolder();

                    singleSpicHolder.img_video = (ImageView) convertView
                            .findViewById(R.id.img_video);
                    singleSpicHolder.rela_background_video = (RelativeLayout) convertView
                            .findViewById(R.id.rela_background_video);

                    singleSpicHolder.item_single_show_pic = (ImageView) convertView
                            .findViewById(R.id.item_single_show_pic);
                    singleSpicHolder.item_single_title_txt = (TextView) convertView
                            .findViewById(R.id.item_single_title_txt);
                    singleSpicHolder.item_single_content_txt = (TextView) convertView
                            .findViewById(R.id.item_single_content_txt);
                    singleSpicHolder.item_single_comment_txt = (TextView) convertView
                            .findViewById(R.id.item_single_comment_txt);
                    singleSpicHolder.item_single_comment_from= convertView.findViewById(R.id.item_single_comment_from);

                    convertView.setTag(singleSpicHolder);
                } else {
                    singleSpicHolder = (SingleSpicHolder) convertView.getTag();
                }

                if (isSearchNews) {
                    singleSpicHolder.item_single_comment_txt.setVisibility(View.GONE);
                } else {
                    singleSpicHolder.item_single_comment_txt.setVisibility(View.VISIBLE);
                }

                // Only newType 0 items show the video icon and its background in this layout;
                // newType 1 items with showmode 2 share the layout but hide them.
                if (0 == (mlist.get(position).getNewType())) {
                    singleSpicHolder.img_video.setVisibility(View.VISIBLE);
                    singleSpicHolder.rela_background_video.setVisibility(View.VISIBLE);
                } else {
                    singleSpicHolder.img_video.setVisibility(View.GONE);
                    singleSpicHolder.rela_background_video.setVisibility(View.GONE);
                }
                singleSpicHolder.item_single_title_txt.setText(mlist.get(position).getNewTitle());
                singleSpicHolder.item_single_comment_txt.setText(" | " + StringUtils.getYearMothDay2(mlist.get(position).getIssueTime()));
                ImageUtils.load_186_146_Image(context, mlist.get(position).getPicUrl(), singleSpicHolder.item_single_show_pic);
                singleSpicHolder.item_single_comment_from.setText(mlist.get(position).getNewFrom());
                break;
            case TYPE_3:
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_more_pic_news, null);
                    morePicHolder = new MorePicHolder();
                    morePicHolder.item_more_pic_title_txt = (TextView) convertView
                            .findViewById(R.id.item_more_pic_title_txt);
                    morePicHolder.item_more_pic_like_txt = (TextView) convertView
                            .findViewById(R.id.item_more_pic_like_txt);
                    morePicHolder.item_more_pic_comment_txt = (TextView) convertView
                            .findViewById(R.id.item_more_pic_comment_txt);
                    morePicHolder.item_more_pic_rcl = (RecyclerView) convertView.findViewById(R.id.item_more_pic_rcl);
                    convertView.setTag(morePicHolder);
                } else {
                    morePicHolder = (MorePicHolder) convertView.getTag();
                }
                if (isSearchNews) {
                    morePicHolder.item_more_pic_comment_txt.setVisibility(View.GONE);
                } else {
                    morePicHolder.item_more_pic_comment_txt.setVisibility(View.VISIBLE);
                }
                morePicHolder.item_more_pic_title_txt.setText(mlist.get(position).getNewTitle());
                morePicHolder.item_more_pic_comment_txt.setText(" | " + StringUtils.getYearMothDay2(mlist.get(position).getIssueTime()));
                // The source is shown in the view named like_txt; concatenating with an empty
                // string turns a null source into the text "null" rather than passing null to
                // setText.
                morePicHolder.item_more_pic_like_txt.setText("" + mlist.get(position).getNewFrom());
                List<String> datas = new ArrayList<>();
                // Picture URLs arrive as one comma-separated string, so "a.jpg,b.jpg,c.jpg" gives
                // a three-element list and size 3. Arrays.asList returns a fixed-size view, so
                // adding or removing entries later would throw.
                datas = Arrays.asList(mlist.get(position).getPicUrl().split(","));

                size = datas.size();
                if (datas != null && datas.size() > 0) {
                    morePicHolder.item_more_pic_rcl.setVisibility(View.VISIBLE);
                    // This anonymous layout manager turns off horizontal scrolling, so the
                    // pictures sit in one fixed row. Nested scrolling is also disabled below, so
                    // the strip does not dispatch nested scroll events to the outer list.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                        @Override
                        public boolean canScrollHorizontally() {
                            return false;
                        }
                    };
                    // A new adapter and layout manager are built on every bind, recycled views
                    // included, so each row's strip always reflects the current item; the item and
                    // the picture count are passed along with the URL list.
                    MorePicAdapter morePicAdapter = new MorePicAdapter(context, datas, mlist.get(position), size);
                    if (isWelcomeNews) {
                        morePicAdapter.setWelcomeNews(true);
                    } else {
                        morePicAdapter.setWelcomeNews(false);
                    }
                    // newType 2 marks an atlas item and is the only case where setAtlas gets true;
                    // newType 1 items in this layout get false.
                    if (2 == (mlist.get(position).getNewType())) {
                        morePicAdapter.setAtlas(true);//图集
                    } else {
                        morePicAdapter.setAtlas(false);
                    }
                    morePicHolder.item_more_pic_rcl.setNestedScrollingEnabled(false);
                    morePicHolder.item_more_pic_rcl.setLayoutManager(layoutManager);
                    morePicHolder.item_more_pic_rcl.setAdapter(morePicAdapter);

                } else {
                    morePicHolder.item_more_pic_rcl.setVisibility(View.GONE);
                }
                break;
            case TYPE_4://广告位 类型 4
                if (null == convertView) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_advertis_news, null);
                    advertisHolder = new AdvertisHolder();
                    advertisHolder.item_single_bpic_pic = (ImageView) convertView.findViewById(R.id.item_single_bpic_pic);
                    convertView.setTag(advertisHolder);
                } else {
                    advertisHolder = (AdvertisHolder) convertView.getTag();
                }
                // The advert row shows only the picture; title, source and date are not bound for
                // newType 4.
                ImageUtils.load_660_300_Image(context, mlist.get(position).getPicUrl(), advertisHolder.item_single_bpic_pic);
                break;
        }


        return convertView;
    }

    /**
     * Caches the title, date and source text views of item_no_pic_news.
     */
    public class NoSpicHolder {
        public TextView item_no_pic_title_txt;
        public TextView item_no_pic_comment_txt;
        public TextView item_no_pic_comment_from;
    }

    /**
     * Caches the views of item_single_spic_news, including the video icon and background that are
     * toggled per item.
     */
    public class SingleSpicHolder {
        public ImageView img_video;
        public RelativeLayout rela_background_video;
        public ImageView item_single_show_pic;
        public TextView item_single_title_txt;
        public TextView item_single_content_txt;
        public TextView item_single_comment_txt;
        public TextView item_single_comment_from;
    }

    /**
     * Static, unlike the other holders, so it keeps no reference to the enclosing adapter.
     */
    public static class MorePicHolder {
        public TextView item_more_pic_title_txt;
        public TextView item_more_pic_like_txt;
        public TextView item_more_pic_comment_txt;
        public RecyclerView item_more_pic_rcl;
    }

    /**
     * Holds the single image view of the advert layout.
     */
    public class AdvertisHolder {
        public ImageView item_single_bpic_pic;

    }
}
