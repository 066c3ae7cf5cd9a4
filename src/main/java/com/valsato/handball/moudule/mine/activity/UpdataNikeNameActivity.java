/*
 * Screen for editing the nickname. It pre-fills the stored nickname and returns the trimmed new
 * value to the caller as the "nickName" extra with RESULT_OK, refusing to save an empty one.
 */
package com.valsato.handball.moudule.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;

import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.ToastUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

public class UpdataNikeNameActivity extends BaseEmptyActivity {

    @BindView(R.id.toolbar)
    TopTitleBar toolbar;
    @BindView(R.id.ed_mine_nike_name)
    EditText edMineNikeName;
    @BindView(R.id.rela_myInfo_name)
    RelativeLayout relaMyInfoName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updata_my_nike_name;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("修改昵称");
        toolbar.setIsShowBac(true);
        // The right toolbar text acts as the save action; bindListener attaches its handler.
        toolbar.setRightText("保存");
    }

    @Override
    protected void initData() {

        edMineNikeName.setText(UserPropertyUtils.getNikename(this));
        int length = UserPropertyUtils.getNikename(this).length();

        // Puts the cursor at the end of the name, but no further than index 10; for example, a
        // 14-character name leaves the cursor at 10 and a 6-character name at 6.
        edMineNikeName.setSelection(Math.min(length, 10));
        edMineNikeName.requestFocus();

    }

    @Override
    protected void bindListener() {
        toolbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String string  = edMineNikeName.getText().toString().trim();

                // Input that is empty after trimming only shows a toast; no result is set and the
                // screen stays open.
                if (TextUtils.isEmpty(string)){
                    ToastUtils.showShort(BaseApplication.getInstance(),"请输入昵称");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("nickName",string);
                // The name is only handed back to the caller through the result Intent, not saved
                // here.
                setResult(RESULT_OK,intent);
                finish();
            }
        });

    }



}
