/*
 * Binds announcement items into two row layouts, one text-only and one with a picture. The
 * constructor registers item types 0 and 1 with their layouts, and onCreateDefViewHolder builds
 * the matching holder subclass so each row's views are looked up once. convert then checks the
 * holder's class to decide which fields to fill. A word set through setRedWord is combined with
 * every title via StringUtils.setReadWords before display.
 */
package com.valsato.handball.moudule.news.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsato.handball.R;
import com.valsato.handball.moudule.news.entity.CarouselHotMatchEntity;

import handball.huayu.com.coorlib.utils.BaseMultiItemQuickAdapter;
import handball.huayu.com.coorlib.utils.BaseViewHolder;
import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.StringUtils;

import java.util.List;

public class HomeNoticeAdapter extends BaseMultiItemQuickAdapter<CarouselHotMatchEntity.Announcement, BaseViewHolder> {

    /**
     * Null until setRedWord is called; changing it does not notify the adapter, so only rows bound
     * afterwards use the new word.
     */
    private String redWord;
    public void setRedWord(String word) {
        this.redWord = word;
    }
    public HomeNoticeAdapter(List<CarouselHotMatchEntity.Announcement> data) {
        super(data);
        addItemType(0, R.layout.item_no_pic_announcement);
        addItemType(1, R.layout.item_single_spic_announce);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the text-only holder; every other type, not just 1, gets the picture holder.
        if (viewType == 0) {
            // Inflating with the parent and attachToRoot false gives the row layout params from
            // the parent without adding it to the parent here.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_no_pic_announcement, parent, false);

            return new NoSpicHolder(view);

        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_single_spic_announce, parent, false);

            return new SingleSpicHolder(view);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, CarouselHotMatchEntity.Announcement item) {
        // Computed once before the branch because both layouts use the same processed title.
        CharSequence sequence=StringUtils.setReadWords(item.getTitle(),redWord);
        if(helper instanceof NoSpicHolder){
            NoSpicHolder noSpicHolder=(NoSpicHolder)helper;
            noSpicHolder.item_no_pic_title_txt.setText(sequence);
            noSpicHolder.item_no_pic_comment_from.setText(item.getComefrom());
            noSpicHolder.item_no_pic_comment_txt.setText( " | "+ StringUtils.getYearMothDay2(item.getIssueTime()) );
        } else if(helper instanceof SingleSpicHolder){
            SingleSpicHolder singleSpicHolder=(SingleSpicHolder)helper;
            singleSpicHolder.item_single_title_txt.setText(sequence);
            ImageUtils.load_186_146_Image(mContext, item.getPicUrl(), singleSpicHolder.item_single_show_pic);
            // The picture layout has no separate date view, so source and date share one text
            // view: a source X gives X, then " | ", then the formatted date. The text-only layout
            // splits them over two views.
            singleSpicHolder.item_single_comment_from.setText(item.getComefrom() + " | "+ StringUtils.getYearMothDay2( item.getIssueTime()) );
        }
    }

    /**
     * The fields are private but still reachable from convert because the holder is an inner class
     * of the adapter.
     */
    public class NoSpicHolder extends BaseViewHolder{

        private TextView item_no_pic_title_txt;
        private TextView item_no_pic_comment_from;
        private TextView item_no_pic_comment_txt;

        public NoSpicHolder(View itemView) {
            super(itemView);
            item_no_pic_title_txt=itemView.findViewById(R.id.item_no_pic_title_txt);
            item_no_pic_comment_from=itemView.findViewById(R.id.item_no_pic_comment_from);
            item_no_pic_comment_txt=itemView.findViewById(R.id.item_no_pic_comment_txt);
        }
    }

    public class SingleSpicHolder extends BaseViewHolder{
        public ImageView item_single_show_pic;
        public TextView item_single_title_txt;
        public TextView item_single_comment_from;

        public SingleSpicHolder(View itemView) {
            super(itemView);
            item_single_show_pic=itemView.findViewById(R.id.item_single_show_pic);
            item_single_title_txt=itemView.findViewById(R.id.item_single_title_txt);
            item_single_comment_from=itemView.findViewById(R.id.item_single_comment_from);
        }
    }
}
