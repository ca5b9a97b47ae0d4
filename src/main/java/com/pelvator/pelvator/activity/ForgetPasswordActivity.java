package com.pelvator.pelvator.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.base.BaseActivity;

/**
 * The older forgotten-password screen: only its title bar with the back button. The password is
 * reset in ResetPassWordActivity, which the login screen opens.
 */
public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.setTitleBar(this, toolbar);
    }

    @OnClick(R.id.icon_rv_left)
    public void onClick(View view) {
        finish();
    }
}
