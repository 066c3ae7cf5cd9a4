/*
 * Drives a news list whose rows come in four layouts: no picture, a single picture, a picture
 * strip and an advert banner. getItemViewType maps each NewsBean's news type and show mode to a
 * type constant. onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * fills the holder by checking its class. Picture-strip rows build a list of image URLs and give
 * it to a fresh MorePicAdapter inside a nested horizontal RecyclerView. The isSearchNews flag
 * hides the date line on every text row, and the isWelcomeNews flag is passed down to the nested
 * adapter.
 */
package com.valsato.handball.moudule.news.adapter;

import android.content.Context;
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

import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * FileName: HomeRecommendNewsAdapter
 */

public class HomeRecommendNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view-type values returned by getItemViewType. onCreateViewHolder checks only the first
     * three, so any other value, TYPE_4 included, gets the advert layout.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;
    final int TYPE_3 = 2;
    final int TYPE_4 = 3;
    private Context context;
    private List<NewsBean> list;
    private OnItemNewsClickListener clickListener;
    private boolean isWelcomeNews;// 是否是启动欢迎页的新闻
    private boolean isSearchNews;// 是否是搜索页的新闻
    /**
     * Image count of the picture-strip row bound most recently, handed to MorePicAdapter for its
     * count label. Each such bind overwrites it.
     */
    private int size;

    /**
     * The list may be null; getItemCount then reports 0 rows.
     */
    public HomeRecommendNewsAdapter(Context context, List<NewsBean> list, OnItemNewsClickListener clickListener) {
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
    }

    /**
     * Swaps the list reference and redraws every row.
     */
    public void setList(List<NewsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public boolean isWelcomeNews() {
        return isWelcomeNews;
    }

    /**
     * Not followed by a notify call, so it only affects picture-strip rows bound after this call.
     */
    public void setWelcomeNews(boolean welcomeNews) {
        isWelcomeNews = welcomeNews;
    }

    public boolean isSearchNews() {
        return isSearchNews;
    }

    /**
     * Read only while binding, so rows already on screen keep their date visibility until they are
     * bound again.
     */
    public void setSearchNews(boolean searchNews) {
        isSearchNews = searchNews;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is whatever getItemViewType returned for this position.
        if (viewType == TYPE_1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_pic_news, parent, false);
            NoSpicHolder holder = new NoSpicHolder(view);
            return holder;
        } else if (viewType == TYPE_2) {
            // Inflated against the parent without attaching, like the other layouts. The root's
            // layout_* attributes are applied to this row.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_spic_news, parent, false);
            SingleSpicHolder holder = new SingleSpicHolder(view);
            return holder;
        } else if (viewType == TYPE_3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_pic_news, parent, false);
            MorePicHolder holder = new MorePicHolder(view);
            return holder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_advertis_news, parent, false);
            AdvertisHolder holder = new AdvertisHolder(view);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A new listener is set on every bind and replaces the one from any earlier bind. It
        // reports the position this holder was bound at.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.OnClick(position);
                }
            }
        });
        if (holder instanceof NoSpicHolder) {
            NoSpicHolder holder1 = (NoSpicHolder) holder;

            // Search results hide the date line; all other lists show it.
            if (isSearchNews) {
                holder1.item_no_pic_comment_txt.setVisibility(View.GONE);
            } else {
                holder1.item_no_pic_comment_txt.setVisibility(View.VISIBLE);
            }

            holder1.item_no_pic_title_txt.setText(list.get(position).getNewTitle());
            // The formatted issue time, prefixed with " | " as a separator.
            holder1.item_no_pic_comment_txt.setText(" | " + StringUtils.getYearMothDay2(list.get(position).getIssueTime()));
            holder1.item_no_pic_comment_from.setText(list.get(position).getNewFrom());
        } else if (holder instanceof SingleSpicHolder) {
            SingleSpicHolder holder2 = (SingleSpicHolder) holder;
            if (isSearchNews) {
                holder2.item_single_comment_txt.setVisibility(View.GONE);
            } else {
                holder2.item_single_comment_txt.setVisibility(View.VISIBLE);
            }

            // Type 0 (video) rows show the play icon and its backdrop. Type 1 rows with show mode
            // 2 also use this layout, and there the overlay is hidden.
            if (list.get(position).getNewType() == 0) {
                holder2.img_video.setVisibility(View.VISIBLE);
                holder2.rela_background_video.setVisibility(View.VISIBLE);
            } else {
                holder2.img_video.setVisibility(View.GONE);
                holder2.rela_background_video.setVisibility(View.GONE);
            }
            holder2.item_single_title_txt.setText(list.get(position).getNewTitle());
            holder2.item_single_comment_txt.setText(" | " + StringUtils.getYearMothDay2(list.get(position).getIssueTime()));
            ImageUtils.load_186_146_Image(context, list.get(position).getPicUrl(), holder2.item_single_show_pic);
            holder2.item_single_comment_from.setText(list.get(position).getNewFrom());
        } else if (holder instanceof MorePicHolder) {
            MorePicHolder holder3 = (MorePicHolder) holder;
            if (isSearchNews) {
                holder3.item_more_pic_comment_txt.setVisibility(View.GONE);
            } else {
                holder3.item_more_pic_comment_txt.setVisibility(View.VISIBLE);
            }
            holder3.item_more_pic_title_txt.setText(list.get(position).getNewTitle());
            holder3.item_more_pic_comment_txt.setText(" | " + StringUtils.getYearMothDay2(list.get(position).getIssueTime()));
            holder3.item_more_pic_like_txt.setText(list.get(position).getNewFrom() + "");
            // Atlas items (type 2) take their URLs from picCollections, where entries are split on
            // '^' and only the part before the first '*' in each is kept. For example
            // "a.jpg*x^b.jpg*y" gives [a.jpg, b.jpg] and size 2.
            List<String> imgs = new ArrayList<>();
            if (2 == list.get(position).getNewType()) {
                String[] strs = list.get(position).getPicCollections().split("\\^");
                for (int i = 0; i < strs.length; i++) {
                    imgs.add(strs[i].split("\\*")[0]);
                }
                size = imgs.size();
            } else {
                // Other items split picUrl on commas, so "a,b,c,d" gives four URLs. Arrays.asList
                // returns a fixed-size list.
                imgs = Arrays.asList(list.get(position).getPicUrl().split(","));
                size = imgs.size();
            }
            if (imgs != null && imgs.size() > 0) {
                holder3.item_more_pic_rcl.setVisibility(View.VISIBLE);
                // The layout manager refuses horizontal scrolling, so the thumbnails stay in
                // place. MorePicAdapter shows at most three of them.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }
                };
                // A new nested adapter is built on every bind. Its flags are set below, before
                // setAdapter, because the nested adapter reads them only while binding.
                MorePicAdapter adapter = new MorePicAdapter(context, imgs, list.get(position), size);
                if (isWelcomeNews) {
                    adapter.setWelcomeNews(true);
                } else {
                    adapter.setWelcomeNews(false);
                }
                if (2 == list.get(position).getNewType()) {
                    adapter.setAtlas(true);
                } else {
                    adapter.setAtlas(false);
                }
                // Turning off nested scrolling keeps the inner strip from taking scroll gestures
                // meant for the outer list.
                holder3.item_more_pic_rcl.setNestedScrollingEnabled(false);
                holder3.item_more_pic_rcl.setLayoutManager(linearLayoutManager);
                holder3.item_more_pic_rcl.setAdapter(adapter);
            } else {
                holder3.item_more_pic_rcl.setVisibility(View.GONE);
            }
        } else if (holder instanceof AdvertisHolder) {
            AdvertisHolder holder4 = (AdvertisHolder) holder;
            // Advert rows show only the banner image; there is no text or date line.
            ImageUtils.load_660_300_Image(context, list.get(position).getPicUrl(), holder4.item_single_bpic_pic);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // News type 1 picks a layout by show mode: 1 gives no picture, 2 gives a single picture,
        // and anything else gives the strip. For example, type 1 with show mode 3 gives TYPE_3.
        // Type 2 gives the strip, type 0 the single picture, type 4 the advert, and any other type
        // the no-picture row.
        if (1 == list.get(position).getNewType()) {
            if (1 == list.get(position).getShowmode())
                return TYPE_1;
            else if (2 == list.get(position).getShowmode())
                return TYPE_2;
            else
                return TYPE_3;
        } else if (2 == list.get(position).getNewType()) {//图集
            return TYPE_3;
        } else if (list.get(position).getNewType() == 0) {//视频
            return TYPE_2;
        } else if (4 == list.get(position).getNewType()) {//广告
            return TYPE_4;
        }
        return TYPE_1;
    }

    /**
     * Holds the three text views of the no-picture row.
     */
    public class NoSpicHolder extends RecyclerView.ViewHolder {

        public TextView item_no_pic_title_txt, item_no_pic_comment_txt, item_no_pic_comment_from;

        public NoSpicHolder(View view) {
            super(view);
            item_no_pic_title_txt = (TextView) view.findViewById(R.id.item_no_pic_title_txt);
            item_no_pic_comment_txt = (TextView) view.findViewById(R.id.item_no_pic_comment_txt);
            item_no_pic_comment_from = (TextView) view.findViewById(R.id.item_no_pic_comment_from);

        }
    }

    /**
     * Holds the single-picture row: the picture, the video overlay and its backdrop, and the text
     * views.
     */
    public class SingleSpicHolder extends RecyclerView.ViewHolder {

        public ImageView item_single_show_pic;
        public RelativeLayout rela_background_video;
        public ImageView img_video;
        public TextView item_single_title_txt, item_single_content_txt, item_single_comment_txt, item_single_comment_from;

        public SingleSpicHolder(View view) {
            super(view);
            img_video = (ImageView) view.findViewById(R.id.img_video);
            rela_background_video = (RelativeLayout) view.findViewById(R.id.rela_background_video);
            item_single_show_pic = (ImageView) view.findViewById(R.id.item_single_show_pic);
            item_single_title_txt = (TextView) view.findViewById(R.id.item_single_title_txt);
            item_single_content_txt = (TextView) view.findViewById(R.id.item_single_content_txt);
            item_single_comment_txt = (TextView) view.findViewById(R.id.item_single_comment_txt);

            item_single_comment_from = (TextView) view.findViewById(R.id.item_single_comment_from);

        }
    }

    /**
     * Holds the picture-strip row's text views and the nested RecyclerView that shows the
     * thumbnails.
     */
    public static class MorePicHolder extends RecyclerView.ViewHolder {

        public TextView item_more_pic_title_txt, item_more_pic_like_txt, item_more_pic_comment_txt;
        public RecyclerView item_more_pic_rcl;

        public MorePicHolder(View view) {
            super(view);
            item_more_pic_title_txt = (TextView) view.findViewById(R.id.item_more_pic_title_txt);
            item_more_pic_like_txt = (TextView) view.findViewById(R.id.item_more_pic_like_txt);
            item_more_pic_comment_txt = (TextView) view.findViewById(R.id.item_more_pic_comment_txt);
            item_more_pic_rcl = (RecyclerView) view.findViewById(R.id.item_more_pic_rcl);

        }
    }

    /**
     * Holds the advert row's banner image.
     */
    public class AdvertisHolder extends RecyclerView.ViewHolder {

        public ImageView item_single_bpic_pic;

        public AdvertisHolder(View view) {
            super(view);
            item_single_bpic_pic = (ImageView) view.findViewById(R.id.item_single_bpic_pic);

        }
    }

    /**
     * Gets the adapter position of the tapped row.
     */
    public interface OnItemNewsClickListener {
        void OnClick(int position);
    }
}
