/*
 * Shows coaches as RecyclerView rows, each with a name and a picture, and passes the position of a
 * tapped picture to an optional click listener. onCreateViewHolder inflates item_coach, and the
 * holder looks up its two views once. onBindViewHolder then fills those views from the
 * DeptCoachesBean at that position. The list and the listener are kept as passed to the
 * constructor, so later changes to the list appear only after the adapter is notified.
 */
package com.valsato.handball.moudule.teens.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsato.handball.R;
import com.valsato.handball.moudule.teens.entity.TeensDetailsActivityEntity;

import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.ScreenUtils;

import java.util.List;

public class CoachAdapter extends RecyclerView.Adapter<CoachAdapter.ElegantDemeanourViewHolder> {
    private Context mContext;
    private List<TeensDetailsActivityEntity.DeptCoachesBean> mData;
    /**
     * The listener type is the one declared in ElegantDemeanourAdapter, so one listener object can
     * serve both adapters; when it is null, taps do nothing.
     */
    private ElegantDemeanourAdapter.OnItemNewsClickListener clickListener;

    public CoachAdapter(Context mContext, List<TeensDetailsActivityEntity.DeptCoachesBean> mData, ElegantDemeanourAdapter.OnItemNewsClickListener clickListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ElegantDemeanourViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_coach, null);
        ElegantDemeanourViewHolder viewHolder = new ElegantDemeanourViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ElegantDemeanourViewHolder holder, int position) {
        holder.item_coachName.setText(mData.get(position).getName());
        // The picture URL comes straight from the bean, and default_300_270 is passed as the
        // fallback drawable; the last argument is 3 dp turned into pixels and cast to int, which
        // drops any fraction.
        ImageUtils.loadNormalImageWidthHeightScale(mContext,
                mData.get(position).getPicurl(),
                holder.item_elegantDemeanour, R.drawable.default_300_270, (int) ScreenUtils.dpToPx(mContext, 3));
        // Each bind sets a new listener, replacing the one a recycled row had, so the reported
        // position is the one the row was last bound with.
        holder.item_elegantDemeanour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.OnClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return mData == null ? 0 : mData.size();
    }

    public class ElegantDemeanourViewHolder extends RecyclerView.ViewHolder {
        ImageView item_elegantDemeanour;
        TextView item_coachName;

        public ElegantDemeanourViewHolder(View view) {
            super(view);
            item_elegantDemeanour = view.findViewById(R.id.item_coachImage);
            item_coachName = view.findViewById(R.id.item_coachName);
        }
    }

    public interface OnItemNewsClickListener {
        void OnClick(int position);
    }
}
