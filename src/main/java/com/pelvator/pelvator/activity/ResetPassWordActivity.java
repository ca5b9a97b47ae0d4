/*
 * Lets the user reset the account password by phone. getCode requires an 11-character number,
 * posts an SMS request for the reset event, starts a 60-second countdown on the code button, and
 * puts the returned code into the code field. Submit checks the password, phone and code in that
 * order and then calls resetPwd, which posts them with the stored token. On reply code 1 it clears
 * stored preferences and restarts LoginActivity as a fresh task; otherwise it shows the server
 * message.
 */
package com.pelvator.pelvator.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.bean.SmsBean;
import com.pelvator.pelvator.callback.DialogCallback;
import com.pelvator.pelvator.callback.JsonCallback;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.CountDownUtil;
import com.pelvator.pelvator.utils.SPUtils;
import com.pelvator.pelvator.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class ResetPassWordActivity extends BaseActivity {


    @BindView(R.id.icon_title)
    TextView titleView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText phoneView;
    @BindView(R.id.et_verification_code)
    EditText codeEdit;
    @BindView(R.id.et_password)
    EditText pwdView;
    @BindView(R.id.tv_verification_code)
    TextView codeBtn;


    @Override
    protected void initView() {
        super.initView();
        // The "type" extra is read as a float that defaults to 0. A value of 0 selects the first
        // title and any other value selects the second, so a launch without the extra shows the
        // first title.
        float type = getIntent().getFloatExtra("type", 0);
        titleView.setText(type == 0 ? "忘记密码" : "修改密码");
    }

    @OnClick({R.id.icon_rv_left, R.id.tv_verification_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_rv_left:
                finish();
                break;
            case R.id.tv_verification_code:
                getCode();
                break;
            case R.id.btn_submit:
                // Only the first empty field is reported, checked in the order password, phone,
                // code. For example, if both password and phone are empty, only the password
                // message appears.
                if (TextUtils.isEmpty(pwdView.getText())) {
                    ToastUtil.showToast("密码不能为空");
                } else if (TextUtils.isEmpty(phoneView.getText())) {
                    ToastUtil.showToast("手机号不能为空");
                } else if (TextUtils.isEmpty(codeEdit.getText())) {
                    ToastUtil.showToast("验证码不能为空");
                } else {
                    resetPwd();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pass_word;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.setTitleBar(this, toolbar);

    }



    public void resetPwd() {
        // Tagged with this activity, which lets OkGo cancel the request by that tag.
        OkGo.<LzyResponse<Object>>post("https://api.farmshop.example/api/users/user/resetpwd")
                .tag(this)
                .params("token", SPUtils.getString("token"))
                .params("mobile", phoneView.getText().toString())
                .params("captcha", codeEdit.getText().toString())
                .params("password", pwdView.getText().toString())
                .execute(new DialogCallback<LzyResponse<Object>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        // Any code other than 1 shows the server message and leaves the screen and
                        // its inputs as they are.
                        if (response.body().code != 1) {
                            ToastUtil.showToast(response.body().msg);
                            return;
                        }
                        ToastUtil.showToast("修改成功");
                        // Clearing stored preferences removes the token sent above, so the user
                        // has to log in again.
                        SPUtils.clearAll();
                        Intent intent = new Intent(ResetPassWordActivity.this, LoginActivity.class);
                        // NEW_TASK combined with CLEAR_TASK drops every activity in the task, so
                        // pressing back on the login screen cannot return here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
    }

    private void getCode() {
        // The length is counted in characters, so a 10-digit entry such as 1380013800 is rejected
        // before any request is sent.
        if (TextUtils.isEmpty(phoneView.getText()) || phoneView.getText().length() != 11) {
            ToastUtil.showToast("请输入正确的手机号手机号");
            return;
        }
        OkGo.<LzyResponse<SmsBean>>post("https://api.farmshop.example/api/sms/send")
                .tag(this)
                .params("mobile", phoneView.getText().toString())
                .params("event", "resetpwd")
                .execute(new JsonCallback<LzyResponse<SmsBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SmsBean>> response) {
                        SmsBean data = response.body().data;
                        // The countdown runs on the code button for 60 * 1000 = 60000 ms. A new
                        // CountDownUtil is created on each success and no reference to it is kept.
                        new CountDownUtil(codeBtn)
                                .setCountDownMillis(60 * 1000)
                                .setCountDownColor(R.color.white, R.color.white)
                                .start();
                        // Fills the code field from the response, so the user can submit without
                        // typing the code.
                        codeEdit.setText(data.getCode());
                    }
                });
    }
}
