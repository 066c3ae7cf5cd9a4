/*
 * Wires the @BindView fields of MyInfoActivity to their views and clears them again. Each field is
 * looked up by id in the source view with a required, typed lookup, which throws when the id is
 * absent or the view has another type. unbind then sets every field to null, so the activity no
 * longer holds its views.
 */
package com.valsato.handball.moudule.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.TopTitleBar;

public class MyInfoActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; a null value marks the bindings as already cleared.
     */
    private MyInfoActivity target;

    @UiThread
    public MyInfoActivity_ViewBinding(MyInfoActivity target) {
        // Uses the window's decor view as the lookup root, so any view in the activity layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyInfoActivity_ViewBinding(MyInfoActivity target, View source) {
        this.target = target;
        // The quoted string describes the field and is used in the error message when the lookup
        // fails.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TopTitleBar.class);
        target.myInfoIvHeadImage = Utils.findRequiredViewAsType(source, R.id.myInfo_iv_headImage, "field 'myInfoIvHeadImage'", ImageView.class);
        target.relaMyInfoHeadImage = Utils.findRequiredViewAsType(source, R.id.rela_myInfo_headImage, "field 'relaMyInfoHeadImage'", RelativeLayout.class);
        target.txtMyInfoName = Utils.findRequiredViewAsType(source, R.id.txt_myInfo_name, "field 'txtMyInfoName'", TextView.class);
        target.relaMyInfoName = Utils.findRequiredViewAsType(source, R.id.rela_myInfo_name, "field 'relaMyInfoName'", RelativeLayout.class);
        target.txtMyInfoSex = Utils.findRequiredViewAsType(source, R.id.txt_myInfo_sex, "field 'txtMyInfoSex'", TextView.class);
        target.relaMyInfoSex = Utils.findRequiredViewAsType(source, R.id.rela_myInfo_sex, "field 'relaMyInfoSex'", RelativeLayout.class);
        target.txtMyInfoBirth = Utils.findRequiredViewAsType(source, R.id.txt_myInfo_birth, "field 'txtMyInfoBirth'", TextView.class);
        target.relaMyInfoBirth = Utils.findRequiredViewAsType(source, R.id.rela_myInfo_birth, "field 'relaMyInfoBirth'", RelativeLayout.class);
        target.txtMyInfoCity = Utils.findRequiredViewAsType(source, R.id.txt_myInfo_city, "field 'txtMyInfoCity'", TextView.class);
        target.relaMyInfoCity = Utils.findRequiredViewAsType(source, R.id.rela_myInfo_city, "field 'relaMyInfoCity'", RelativeLayout.class);
        target.txtMineSignature = Utils.findRequiredViewAsType(source, R.id.txt_mine_signature, "field 'txtMineSignature'", TextView.class);
        target.myInfoEtSignature = Utils.findRequiredViewAsType(source, R.id.myInfo_et_signature, "field 'myInfoEtSignature'", EditText.class);
        target.relaMyInfoSignature = Utils.findRequiredViewAsType(source, R.id.rela_myInfo_signature, "field 'relaMyInfoSignature'", RelativeLayout.class);
        target.activityReviseUserInfo = Utils.findRequiredViewAsType(source, R.id.activity_revise_user_info, "field 'activityReviseUserInfo'", LinearLayout.class);

    }

    @CallSuper
    @Override
    public void unbind() {

        MyInfoActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields, so the binder drops its reference to the activity while the
        // local copy is still used for the assignments below.
        this.target = null;
        target.toolbar = null;
        target.myInfoIvHeadImage = null;
        target.relaMyInfoHeadImage = null;
        target.txtMyInfoName = null;
        target.relaMyInfoName = null;
        target.txtMyInfoSex = null;
        target.relaMyInfoSex = null;
        target.txtMyInfoBirth = null;
        target.relaMyInfoBirth = null;
        target.txtMyInfoCity = null;
        target.relaMyInfoCity = null;
        target.txtMineSignature = null;
        target.myInfoEtSignature = null;
        target.relaMyInfoSignature = null;
        target.activityReviseUserInfo = null;
    }
}
