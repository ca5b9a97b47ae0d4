/*
 * Registers a new account from phone, password and SMS code, or binds a phone number to an account
 * when the launching intent carries an openid. initData reads the intent extras, and initView sets
 * the labels, the agreement link and one TextWatcher on the three inputs. afterTextChanged enables
 * the submit button only while all three inputs hold text. The code button calls getCode, which
 * requests an SMS and starts a countdown. Submit calls toRegister or wxRegister according to
 * openid: registration finishes the screen on success, while binding stores the returned profile
 * and token and restarts at MainActivity.
 */
package com.pelvator.pelvator.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.bean.SmsBean;
import com.pelvator.pelvator.bean.WxRegisterBean;
import com.pelvator.pelvator.callback.DialogCallback;
import com.pelvator.pelvator.callback.JsonCallback;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.CountDownUtil;
import com.pelvator.pelvator.utils.SPUtils;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * The activity is its own TextWatcher, so a single afterTextChanged handles edits in all three
 * input fields.
 */
public class RegisterActivity extends BaseActivity implements TextWatcher {


    @BindView(R.id.registration_agreement)
    TextView registrationAgreement;
    @BindView(R.id.icon_rv_left)
    RelativeLayout iconRvLeft;
    @BindView(R.id.icon_title)
    TextView iconTitle;
    @BindView(R.id.icon_tv_right)
    TextView iconTvRight;
    @BindView(R.id.icon_right)
    RelativeLayout iconRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.login_immediately)
    LinearLayout loginImmediately;
    /**
     * Extras from the launching intent; a non-null openid switches the screen to binding mode, and
     * wxRegister forwards all four values to the server.
     */
    String openid;
    String nickname;
    String headimgurl;
    String sex;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;//注册
    }

    @Override
    protected void initData() {
        super.initData();
        // initView reads openid to choose its labels, so these extras must be loaded before
        // initView runs.
        openid=getIntent().getStringExtra("openid");
        nickname=getIntent().getStringExtra("nickname");
        headimgurl=getIntent().getStringExtra("headimgurl");
        sex=getIntent().getStringExtra("sex");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Lets ImmersionBar adjust the toolbar for the status bar area.
        ImmersionBar.setTitleBar(this, toolbar);
    }

    @Override
    protected void initView() {
        iconTitle.setText(openid == null ? "注册" : "绑定手机号");
        btnLogin.setText(openid == null ? "注册" : "绑定");
        etPassword.addTextChangedListener(this);
        etPhone.addTextChangedListener(this);
        etVerificationCode.addTextChangedListener(this);
        // The button starts disabled in the hint colour, which is the same state afterTextChanged
        // sets while any field is empty.
        btnLogin.setTextColor(getResources().getColor(R.color.color_login_hint));
        btnLogin.setEnabled(false);
        SpannableString spannableString = new SpannableString("注册即同意《用户注册协议》");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.toolbar_right));
        // make the agreement title clickable and coloured
        spannableString.setSpan(new MyClickSpan(), 5, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Indices 5 to 13 span the last eight characters of the 13-character string, from the
        // opening bracket to the end. If the text changes, these offsets must change too, or
        // setSpan throws when the end passes the length.
        spannableString.setSpan(colorSpan, 5, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        registrationAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the tapped span from being shaded on press.
        registrationAgreement.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
        registrationAgreement.setText(spannableString);
    }

    /**
     * Opens the agreement page in WebActivity. updateDrawState skips super, so the span adds no
     * link colour of its own; the colour comes from the separate ForegroundColorSpan.
     */
    public class MyClickSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            starter().with("url", "http://app.example/index/index/Registration").go(WebActivity.class);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    /**
     * The left icon and the login-immediately row both just finish this screen.
     */
    @OnClick({R.id.icon_rv_left, R.id.tv_verification_code, R.id.btn_login, R.id.login_immediately, R.id.iv_weixinlogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_rv_left:
                finish();
                break;
            case R.id.iv_weixinlogin:
                break;
            case R.id.tv_verification_code:
                getCode();
                break;
            case R.id.login_immediately:
                finish();
                break;
            case R.id.btn_login:
                // TextUtils.isEmpty treats null and an empty string alike, so a missing openid
                // takes the plain registration path.
                if (TextUtils.isEmpty(openid)) {
                    toRegister();
                } else {
                    wxRegister();
                }
                break;
        }
    }

    private void getCode() {
        // The event parameter tells the server which flow the code is for: "register" without an
        // openid, "binding" with one. The tag ties the request to this activity so OkGo can cancel
        // it by tag.
        OkGo.<LzyResponse<SmsBean>>post("https://app.example/api/sms/send")
                .tag(this)
                .params("mobile", etPhone.getText().toString())
                .params("event", TextUtils.isEmpty(openid) ? "register" : "binding")
                .execute(new JsonCallback<LzyResponse<SmsBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SmsBean>> response) {
                        SmsBean data = response.body().data;
                        CountDownUtil countDownUtil = new CountDownUtil(tvVerificationCode);
                        // 60000 ms gives the code button a 60-second countdown.
                        countDownUtil.setCountDownMillis(60000)
                                .setCountDownColor(R.color.white, R.color.white)
                                .start();
                        // Setting the code text fires afterTextChanged. For example, with phone
                        // and password already typed, this enables the submit button.
                        etVerificationCode.setText(data.getCode());
                    }
                });
    }

    private void toRegister() {

        OkGo.<LzyResponse<Object>>post("https://app.example/api/login/register")
                .tag(this)
                .params("mobile", etPhone.getText().toString())
                .params("password", etPassword.getText().toString())
                .params("captcha", etVerificationCode.getText().toString())
                .execute(new DialogCallback<LzyResponse<Object>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        // A body code of 1 means success; any other code shows the server's msg
                        // and leaves the form as it is.
                        if (response.body().code == 1) {
                            ToastUtils.show("注册成功");
                            finish();
                        } else {
                            ToastUtils.show(response.body().msg);
                        }
                    }
                });
    }

    public void wxRegister() {
        // Sends the same three form fields as toRegister plus the four intent extras. On success
        // it saves the returned profile and token under fixed SPUtils keys and marks isWxBinding
        // as "1".
        OkGo.<LzyResponse<WxRegisterBean>>post("https://app.example/api/users/login/bindingmobile")
                .tag(this)
                .params("mobile", etPhone.getText().toString())
                .params("password", etPassword.getText().toString())
                .params("captcha", etVerificationCode.getText().toString())
                .params("openid", openid)
                .params("nickname", nickname)
                .params("headimgurl", headimgurl)
                .params("sex", sex)
                .execute(new DialogCallback<LzyResponse<WxRegisterBean>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<WxRegisterBean>> response) {
                        if (response.body().code == 1) {
                            ToastUtils.show("绑定成功");
                            SPUtils.saveString("avatarUrl", response.body().data.getAvatar_image());
                            SPUtils.saveString("nickName", response.body().data.getNickname());
                            SPUtils.saveString("token", response.body().data.getToken());
                            SPUtils.saveString("phone",response.body().data.getMobile());
                            SPUtils.saveString("sex",response.body().data.getSexdata());
                            SPUtils.saveString("birthday",response.body().data.getBirtime());

                            SPUtils.saveString("id",response.body().data.getId());
                            SPUtils.saveString("isWxBinding","1");

                            Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                            // NEW_TASK together with CLEAR_TASK discards the current task, so Back
                            // from MainActivity cannot return to this screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtils.show(response.body().msg);
                        }
                    }
                });
    }

    /**
     * Left empty; only afterTextChanged is needed to recompute the button state.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Every field must be non-empty. For example, with phone "1", code empty and password "a",
        // the else branch runs and the button stays disabled and grey.
        if (!TextUtils.isEmpty(etPhone.getText().toString()) && !TextUtils.isEmpty(etVerificationCode.getText().toString()) && !TextUtils.isEmpty(etPassword.getText().toString())) {
            btnLogin.setTextColor(getResources().getColor(R.color.color_text));
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setTextColor(getResources().getColor(R.color.color_login_hint));
            btnLogin.setEnabled(false);
        }
    }
}
