/*
 * Shows groups of games: each row has the group's name, an optional "more" link and a nested
 * vertical list of its games. convert builds a fresh MatchMatchItemAdapter for the row's games on
 * every bind and attaches it to the row's inner RecyclerView. The "more" link opens
 * AllMatchActivity for the group, and tapping a nested game opens MatchScheduleActivity for that
 * game.
 */
package com.valsato.handball.moudule.match.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valsato.handball.R;
import com.valsato.handball.moudule.match.activity.AllMatchActivity;
import com.valsato.handball.moudule.match.activity.MatchScheduleActivity;
import com.valsato.handball.moudule.match.entity.MatchMatchEntity;

import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.BaseViewHolder;

import java.util.List;

public class MatchMatchMainAdapter extends BaseQuickAdapter<MatchMatchEntity, MatchMatchMainAdapter.MyViewHolder> {
    /**
     * Holds only the nested adapter made by the most recent convert call; each row's click
     * handlers use their own captured list, not this field.
     */
    private MatchMatchItemAdapter matchMatchItemAdapter;
    public MatchMatchMainAdapter(@Nullable List<MatchMatchEntity> data) {
        super(R.layout.item_match_match, data);
    }

    @Override
    protected void convert(MyViewHolder helper, final MatchMatchEntity item) {
        helper.txt_match_match_name_item.setText(item.getCodeName_CHN());
        // The link shows only when the group's count exceeds two, e.g. a count of 3 shows it and 2
        // hides it; both branches are set because rows are reused. The count comes from getCount,
        // not from the size of the games list.
        if (item.getCount()>2){
            helper.txt_match_match_more_item.setVisibility(View.VISIBLE);
        }else {
            helper.txt_match_match_more_item.setVisibility(View.GONE);
        }
        final List<MatchMatchEntity.GamesBean> itemmlist = item.getGames();
        // Tag 0 keeps the nested rows' time texts free of the right-hand drawable.
        matchMatchItemAdapter=new MatchMatchItemAdapter(itemmlist,0);
        // A new layout manager is set on every bind alongside the new adapter, since the
        // RecyclerView needs one to lay out the nested rows.
        helper.recy_match_match_item.setLayoutManager(new LinearLayoutManager(mContext));
        helper.recy_match_match_item.setAdapter(matchMatchItemAdapter);
        matchMatchItemAdapter.bindToRecyclerView(helper.recy_match_match_item);
        helper.txt_match_match_more_item.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View view) {
                                               Intent intent = new Intent();
                                               intent.setClass(mContext, AllMatchActivity.class);
                                               // The group's name and code id are copied into the
                                               // intent when the link is tapped, from the item
                                               // captured at bind time.
                                               intent.putExtra("matchName", item.getCodeName_CHN());
                                               intent.putExtra("codeid", item.getCodeID());
                                               mContext.startActivity(intent);

                                           }
                                       }
        );
        matchMatchItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, MatchScheduleActivity.class);
                // position indexes the captured itemmlist, the same list handed to this row's
                // nested adapter, so it resolves to the tapped game. The whole GamesBean also
                // travels as an extra, which the chosen putExtra overload allows only for
                // Serializable or Parcelable types.
                intent.putExtra("gameid", itemmlist.get(position).getGameID());
                intent.putExtra("match_report", itemmlist.get(position));
                mContext.startActivity(intent);
            }
        });
    }
    public class MyViewHolder extends BaseViewHolder {
        private TextView txt_match_match_name_item;
        private TextView txt_match_match_more_item;
        private RecyclerView recy_match_match_item;

        /**
         * Views are resolved once per holder; the nested RecyclerView is kept and given a new
         * adapter on each bind.
         */
        public MyViewHolder(View view) {
            super(view);
            txt_match_match_name_item = (TextView) view.findViewById(R.id.txt_match_match_name_item);
            txt_match_match_more_item = (TextView) view.findViewById(R.id.txt_match_match_more_item);
            recy_match_match_item = (RecyclerView) view.findViewById(R.id.recy_match_match_item);
        }
    }
}
