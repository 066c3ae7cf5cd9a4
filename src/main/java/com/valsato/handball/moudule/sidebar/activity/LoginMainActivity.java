package com.valsato.handball.moudule.sidebar.activity;

import android.content.Intent;
import android.view.View;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;

/**
 * The login chooser: log in or register. The extras it is opened with (isExit, otherLogin,
 * tokenOut) are handed on to LoginActivity, which reads them.
 */
public class LoginMainActivity extends BaseEmptyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_main;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindListener() {
        findViewById(R.id.btn_activityLoginMain_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginMainActivity.this, LoginActivity.class);
                if (getIntent().getExtras() != null) {
                    intent.putExtras(getIntent().getExtras());
                }
                startActivity(intent);
            }
        });
        findViewById(R.id.btn_activityLoginMain_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginMainActivity.this, RegisterActivity.class));
            }
        });
    }
}
