/*
 * Shows the security center. It sets the title, shows the stored isWxBinding flag as bound or
 * unbound, and opens the phone or password change screens.
 */
package com.pelvator.pelvator.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.utils.SPUtils;

public class SecurityActivity extends BaseActivity {


    @BindView(R.id.toobar_public_title_text)
    TextView titleView;


    @BindView(R.id.tv_wx)
    TextView tvWx;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_security;
    }

    @Override
    protected void initView() {
        super.initView();

        titleView.setText("安全中心");

        // Shows the bound text only when the stored isWxBinding value is exactly "1"; any other
        // value shows unbound.
        tvWx.setText(SPUtils.getString("isWxBinding").equals("1")?"已绑定":"未绑定");
    }

    @OnClick({R.id.toobar_public_title_back,R.id.security_reset_phone,R.id.security_reset_pwd})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.toobar_public_title_back: // 返回
                finish();
                break;
            case R.id.security_reset_phone: // 修改绑定手机号
                // Both launches pass 1.0F as a float extra, so the receiving screen must read
                // "step" or "type" as a float.
                starter().with("step", 1.0F).go(ResetPhoneActivity.class);
                break;
            case R.id.security_reset_pwd: // 修改密码
                starter().with("type", 1.0F).go(ResetPassWordActivity.class);
                break;
        }
    }
}
