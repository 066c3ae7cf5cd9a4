/*
 * Shows a fixed list of three definition labels in a RecyclerView inside a popup and reports the
 * tapped row's position to a registered callback. The constructor inflates the layout, finds the
 * list and fills it before it sets a background. That background, together with outside-touchable,
 * lets taps outside the popup close it. The popup is 200dp wide and as tall as the screen.
 */
package com.valsato.handball.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.valsato.handball.R;
import com.valsato.handball.moudule.match.adapter.MatchLiveDefinitionAdapter;

import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.DensityUtils;
import handball.huayu.com.coorlib.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MatchLiveDefinitionPopupWindow extends PopupWindow {
    private Context mContext;

    /**
     * Receives the row index, so 0, 1 or 2 in the order the labels are added in initData.
     */
    public interface ChooseDefinitionInterface {
        void chooseDefinition(int position);
    }

    private ChooseDefinitionInterface chooseDefinitionInterface;
    private RecyclerView rv;

    public MatchLiveDefinitionPopupWindow(Context context) {
        // The width is converted from dp. For example, at 2 px per dp, 200dp gives 400px.
        super(View.inflate(context, R.layout.popup_window_match_live_definition, null), DensityUtils.dp2px(context, 200), ScreenUtils.getScreenHeight(context));
        mContext = context;
        rv = (RecyclerView) getContentView().findViewById(R.id.rv_popup_matchLive_definition);
        initData();
        // An empty ColorDrawable still counts as a background, which PopupWindow needs on older
        // platforms for outside touches to dismiss it.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
    }

    private void initData() {
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        List<String> list = new ArrayList<>();
        // The order of these adds fixes the meaning of each position sent to chooseDefinition.
        list.add("超清");
        list.add("高清");
        list.add("标清");
        MatchLiveDefinitionAdapter adapter = new MatchLiveDefinitionAdapter(list);
        rv.setAdapter(adapter);
        adapter.bindToRecyclerView(rv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no callback set, a tap does nothing, and the popup does not dismiss itself
                // either way.
                if (chooseDefinitionInterface != null)
                    chooseDefinitionInterface.chooseDefinition(position);
            }
        });
    }

    public void setChooseDefinitionInterface(ChooseDefinitionInterface chooseDefinitionInterface) {
        this.chooseDefinitionInterface = chooseDefinitionInterface;
    }

}
