/*
 * Changes the bound phone number in two steps. Both steps share one phone field, one code field
 * and one button, and the step counter chooses how they behave. In step 1 the code request and
 * check use the "oldmobile" event; a reply code of 1 clears both fields, relabels the button,
 * resets the countdown and moves to step 2. Step 2 repeats this with "newmobile", and success
 * clears stored preferences and restarts LoginActivity as a new task. Replies with any other code
 * are ignored, which leaves the step unchanged.
 */
package com.pelvator.pelvator.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.bean.SmsBean;
import com.pelvator.pelvator.callback.JsonCallback;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.CountDownUtil;
import com.pelvator.pelvator.utils.SPUtils;
import com.pelvator.pelvator.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class ResetPhoneActivity extends BaseActivity {

    @BindView(R.id.btn_next)
    Button nextView;
    @BindView(R.id.et_verification_code)
    EditText etCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.icon_title)
    TextView titleView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_verification_code)
    TextView codeView;

    //第一步手机号
    String old_mobile;
    //第一步验证码
    String old_code;
    //第二步手机号
    String new_mobile;
    //第二步验证码
    String new_code;
    //第一步还是第二步
    int step = 1;
    /**
     * Holds the countdown from the latest code request so that moving to step 2 can reset the
     * timer. It is null until a code has been sent.
     */
    CountDownUtil countDownUtil;

    @OnClick({R.id.icon_rv_left, R.id.tv_verification_code, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_rv_left:
                finish();
                break;
            case R.id.tv_verification_code:
                // The event name follows the step, so the SMS code is issued for the old number in
                // step 1 and for the new number in step 2.
                getCode(step == 1 ? "oldmobile" : "newmobile");
                break;
            case R.id.btn_next:
                // The same button verifies the old number in step 1 and the new number in step 2.
                if (step == 1) {
                    step1Check();
                } else {
                    step2Check();
                }
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.setTitleBar(this, toolbar);
    }

    /**
     * Applies the same empty checks as step1Check but with new-number messages, and saves the
     * values in new_mobile and new_code before the request.
     */
    private void step2Check() {
        if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtil.showToast("请输入新手机号");
            return;
        }
        if (TextUtils.isEmpty(etCode.getText())) {
            ToastUtil.showToast("请输入新手机号验证码");
            return;
        }
        new_mobile = etPhone.getText().toString();
        new_code = etCode.getText().toString();

        resetPhone("newmobile", new_code, new_mobile);
    }

    /**
     * Requires both the phone and the code to be non-empty, then saves them as the old values and
     * verifies them with type "oldmobile".
     */
    private void step1Check() {
        if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtil.showToast("请输入原始手机号");
            return;
        }
        if (TextUtils.isEmpty(etCode.getText())) {
            ToastUtil.showToast("请输入原始手机号验证码");
            return;
        }
        old_mobile = etPhone.getText().toString();
        old_code = etCode.getText().toString();
        resetPhone("oldmobile", old_code, old_mobile);
    }

    @Override
    protected void initView() {
        super.initView();
        titleView.setText("修改绑定手机号");
    }


    private void getCode(String event) {
        // Requires exactly 11 characters, so a 12-digit entry or an empty field shows a toast and
        // sends nothing.
        if (TextUtils.isEmpty(etPhone.getText()) || etPhone.getText().length() != 11) {
            ToastUtil.showToast("请输入正确的手机号手机号");
            return;
        }

        OkGo.<LzyResponse<SmsBean>>post("https://api.farmshop.example/api/sms/send")
                .tag(this)
                .params("mobile", etPhone.getText().toString())
                .params("event", event)
                .execute(new JsonCallback<LzyResponse<SmsBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SmsBean>> response) {
                        SmsBean data = response.body().data;
                        // Stored in a field, unlike on the password screen, because resetPhone
                        // needs it to reset the timer when advancing to step 2.
                        countDownUtil = new CountDownUtil(codeView)
                                .setCountDownMillis(60 * 1000)
                                .setCountDownColor(R.color.white, R.color.white)
                                .start();
                        // Puts the code from the response into the code field so the next tap on
                        // the button can verify it.
                        etCode.setText(data.getCode());
                    }
                });
    }

    /**
     * type tells the server which step is being verified. Reply code 1 is the only outcome that
     * advances the step or completes the change.
     */
    private void resetPhone(String type, String captcha, String mobile) {
        OkGo.<LzyResponse<Object>>post("https://api.farmshop.example/api/users/user/changemobile")
                .tag(this)
                .params("token", SPUtils.getString("token"))
                .params("type", type)
                .params("mobile", mobile)
                .params("captcha", captcha)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        // Failures return without a toast, so the user stays on the same step with
                        // the inputs unchanged.
                        if (response.body().code!=1){
                            return;
                        }
                        // The step is read when the reply arrives, not when the request was sent.
                        if (step==1){
                            etCode.setText("");
                            etPhone.setText("");
                            nextView.setText("确认更换");
                            step = 2;
                            // The countdown is null when no code was requested on this screen, for
                            // example when the code was typed by hand.
                            if (countDownUtil != null) {
                                countDownUtil.reset();
                            }
                            // Sets the code button label back for the new number after the
                            // countdown reset.
                            codeView.setText("获取验证码");

                        }else {
                            ToastUtil.showToast( "更换成功");
                            // Clearing stored preferences drops the token, and the cleared task
                            // stack forces a fresh login with the new number.
                            SPUtils.clearAll();
                            Intent intent = new Intent(ResetPhoneActivity.this, LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }


                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_phone;
    }
}
