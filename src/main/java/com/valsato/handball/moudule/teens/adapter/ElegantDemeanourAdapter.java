/*
 * Shows one image-only row per ElegantDenmeanourEntity and reports the position of a tapped image
 * to an optional listener. Holders are built from item_elegantdemeanour and bound by position with
 * the entity's image URL. The list is held by reference, so updates to it need an adapter
 * notification to appear.
 */
package com.valsato.handball.moudule.teens.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valsato.handball.R;
import com.valsato.handball.moudule.teens.entity.ElegantDenmeanourEntity;

import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.ScreenUtils;

import java.util.List;

public class ElegantDemeanourAdapter extends RecyclerView.Adapter<ElegantDemeanourAdapter.ElegantDemeanourViewHolder> {
    private Context mContext;
    private List<ElegantDenmeanourEntity> mData;
    /**
     * May be null, in which case taps are ignored; CoachAdapter uses this same listener type.
     */
    private OnItemNewsClickListener clickListener;

    public ElegantDemeanourAdapter(Context mContext, List<ElegantDenmeanourEntity> mData, OnItemNewsClickListener clickListener) {
        this.mContext = mContext;
        this.mData = mData;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ElegantDemeanourViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_elegantdemeanour, null);
        ElegantDemeanourViewHolder viewHolder = new ElegantDemeanourViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ElegantDemeanourViewHolder holder, int position) {
        // getImgUrl can return null because the entity does not default it; default_300_270 is the
        // fallback passed along, and the last argument is 3 dp converted to pixels and truncated
        // to int.
        ImageUtils.loadNormalImageWidthHeightScale(mContext,
                mData.get(position).getImgUrl(),
                holder.item_elegantDemeanour, R.drawable.default_300_270,(int) ScreenUtils.dpToPx(mContext,3));
        // Rebinding a recycled row replaces its listener, so the position reported is the one from
        // the latest bind.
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
        // A null list yields zero rows instead of an exception.
        return mData==null?0:mData.size();
    }

    public class ElegantDemeanourViewHolder extends RecyclerView.ViewHolder {
        ImageView item_elegantDemeanour;

        public ElegantDemeanourViewHolder(View view) {
            super(view);
            item_elegantDemeanour = view.findViewById(R.id.item_elegantDemeanour);
        }
    }

    /**
     * Receives the index into the list the adapter was built with.
     */
    public interface OnItemNewsClickListener {
        void OnClick(int position);
    }
}
