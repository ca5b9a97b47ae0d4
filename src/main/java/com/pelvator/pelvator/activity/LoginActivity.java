/*
 * Runs the sign-in screen, which can reach a session token in two ways: a phone-and-password post,
 * or a WeChat authorization whose code arrives through a local broadcast and is exchanged in two
 * chained requests. Both ways end the same: the user's profile is written into SPUtils under keys
 * such as "token", MainActivity is opened and this activity finishes. The text-watcher callbacks
 * keep the login button disabled until both fields hold text. If a token is already stored when
 * the view is set up, the screen forwards straight to MainActivity. The broadcast receiver is
 * registered in onCreate and removed in onDestroy, so WeChat results are handled only while this
 * activity exists.
 */
package com.pelvator.pelvator.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.bean.BroadCastBean;
import com.pelvator.pelvator.bean.LoginBean;
import com.pelvator.pelvator.bean.WXLoginBean;
import com.pelvator.pelvator.bean.WXTokenBean;
import com.pelvator.pelvator.callback.DialogCallback;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.App;
import com.pelvator.pelvator.utils.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * The activity is itself the TextWatcher, so one listener instance serves both input fields;
 * because the callbacks cannot tell which field changed, afterTextChanged rechecks both.
 */
public class LoginActivity extends BaseActivity implements TextWatcher {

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
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.iv_weixinlogin)
    ImageView ivWeixinlogin;
    /**
     * Kept in a field so onDestroy unregisters the same instance that onCreate registered.
     */
    private WxLoginBroadCastReceiver receiver;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar so its title sits below the immersive status bar.
        ImmersionBar.setTitleBar(this, toolbar);
    }

    @Override
    protected void initView() {
        super.initView();
        iconTitle.setText("登录");
        // If toMain finishes the activity, the rest of this method still runs; finish does not
        // return early.
        toMain();
        etPassword.addTextChangedListener(this);
        etPhone.addTextChangedListener(this);
        // Only the colour is set here; enabling and disabling the button is left to the watcher
        // callbacks.
        btnLogin.setTextColor(getResources().getColor(R.color.color_login_hint));

    }

    private void toMain() {
        // A non-empty saved token counts as a live session, while a missing or empty one keeps the
        // login screen.
        if (!TextUtils.isEmpty(SPUtils.getString("token"))){
            starter().go(MainActivity.class);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listens on the app-local bus for the BroadCastBean.WXLogin action, which is expected to
        // carry the WeChat code in its "code" extra.
        IntentFilter filter = new IntentFilter(BroadCastBean.WXLogin);
        receiver = new WxLoginBroadCastReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the receiver from calling wxLogin on a destroyed activity and drops
        // the manager's reference to it.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }


    /**
     * A single handler serves all five clickable views and dispatches on the view id.
     */
    @OnClick({R.id.btn_login, R.id.icon_rv_left, R.id.tv_register, R.id.tv_forget_password, R.id.iv_weixinlogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_rv_left:
                finish();
                break;
            case R.id.tv_register:
                starter().go(RegisterActivity.class);
                break;
            case R.id.tv_forget_password:
                // The type value is passed as the float 0.0f, not an int, so the receiving screen
                // has to read a float extra.
                starter().with("type", 0.0f).go(ResetPassWordActivity.class);
                break;
            case R.id.iv_weixinlogin:
                // No result is handled in this branch; login continues only when a WXLogin
                // broadcast with a "code" extra reaches WxLoginBroadCastReceiver.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                App.api.sendReq(req);
                break;
            case R.id.btn_login:
                // The literal "mobile" is sent as the login type alongside the two field values.
                requestLogin("mobile");
                break;

        }
    }

    /**
     * Tagging with this activity lets OkGo cancel the request by that tag. Only onSuccess is
     * overridden, so any failure is left to DialogCallback's own handling.
     */
    private void requestLogin(String type) {
        OkGo.<LzyResponse<LoginBean>>post("https://app.example/api/users/Login/login")//
                .tag(this)//
                .params("mobile", etPhone.getText().toString())
                .params("type", type)
                .params("password", etPassword.getText().toString())
                .execute(new DialogCallback<LzyResponse<LoginBean>>(this) {

                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        Log.e("resultLogin", response.body().data.toString());
                        LoginBean data = response.body().data;
                        // The token is saved first; toMain relies on this key alone to decide
                        // whether to skip the login screen on a later launch.
                        SPUtils.saveString("token", data.getToken());
                        SPUtils.saveString("nickName", data.getUserinfo().getNickname());
                        SPUtils.saveString("phone", data.getUserinfo().getMobile());
                        SPUtils.saveString("avatarUrl", data.getUserinfo().getAvatar_image());
                        SPUtils.saveString("sex", data.getUserinfo().getSexdata());
                        SPUtils.saveString("id", data.getUserinfo().getId());
                        SPUtils.saveString("isWxBinding", data.getUserinfo().getIs_WxBinding());
                        // Finishing after starting MainActivity removes the login screen from the
                        // back stack.
                        starter().go(MainActivity.class);
                        finish();

                    }
                });
    }


    /**
     * Every edit first disables the button, and afterTextChanged then decides whether to enable it
     * again. For example, with phone "138" and an empty password the button stays disabled, and
     * typing "a" into the password field enables it.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        btnLogin.setTextColor(getResources().getColor(R.color.color_login_hint));
        btnLogin.setEnabled(false);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(etPhone.getText().toString()) || TextUtils.isEmpty(etPassword.getText().toString())) {
            btnLogin.setTextColor(getResources().getColor(R.color.color_login_hint));
            btnLogin.setEnabled(false);
        } else {
            btnLogin.setTextColor(getResources().getColor(R.color.color_text));
            btnLogin.setEnabled(true);
        }
    }

    /**
     * As a non-static inner class it can call the activity's private wxLogin directly and holds a
     * reference to the activity.
     */
    class WxLoginBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The filter already limits delivery to this action; the check guards the code path
            // against any other intent.
            if (BroadCastBean.WXLogin.equals(intent.getAction())) {
                // getStringExtra returns null when the extra is absent, and that null is posted
                // unchanged.
                String code = intent.getStringExtra("code");
                wxLogin(code);
            }
        }
    }

    //微信登录
    private void wxLogin(String code) {
        // First step of WeChat login: posts the code and, on success, passes the returned openid,
        // access token and refresh token to getWxInfo in that order.
        OkGo.<LzyResponse<WXTokenBean>>post("https://app.example/api/users/login/getAccessToken")
                .tag(this)
                .params("code", code)
                .execute(new DialogCallback<LzyResponse<WXTokenBean>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<WXTokenBean>> response) {
                        getWxInfo(response.body().data.getOpenid(), response.body().data.getAccess_token(),
                                response.body().data.getRefresh_token());
                    }
                });

    }

    /**
     * The varargs are read by position: openid, then access token, then refresh token. A call with
     * fewer than three values throws ArrayIndexOutOfBoundsException.
     */
    private void getWxInfo(String... strings) {
        OkGo.<LzyResponse<WXLoginBean>>post("https://app.example/api/users/login/third")
                .tag(this)
                .params("openid", strings[0])
                .params("access_token", strings[1])
                .params("refresh_token", strings[2])
                .execute(new DialogCallback<LzyResponse<WXLoginBean>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<WXLoginBean>> response) {
                        // An error_code other than "1" is treated as a WeChat account with no
                        // phone bound, and the user is sent to register with the third-party
                        // profile. The value "1" means an existing account, so its profile is
                        // stored and the user is logged in.
                        if (!response.body().data.getError_code().equals("1")) {
                            // These are final locals because the anonymous dialog listener
                            // captures them.
                            final String openid = response.body().data.getThirdinfo().getOpenid();
                            final String nickname = response.body().data.getThirdinfo().getNickname();
                            final String headimgurl = response.body().data.getThirdinfo().getHeadimgurl();
                            final String sex = response.body().data.getThirdinfo().getSex();
                            new AlertDialog.Builder(LoginActivity.this).setTitle("您的微信没绑定手机号").
                                    setMessage("请绑定手机号").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // This screen stays open underneath RegisterActivity;
                                            // it is not finished on this path.
                                            starter().with("openid", openid)
                                                    .with("nickname", nickname)
                                                    .with("headimgurl", headimgurl)
                                                    .with("sex", sex).go(RegisterActivity.class);
                                        }
                                    }).show();

                        } else {
                            SPUtils.saveString("phone", response.body().data.getUserinfo().getMobile());
                            SPUtils.saveString("token", response.body().data.getUserinfo().getToken());
                            SPUtils.saveString("sex", response.body().data.getUserinfo().getSexdata());
                            SPUtils.saveString("nickName", response.body().data.getUserinfo().getNickname());
                            SPUtils.saveString("birthday", response.body().data.getUserinfo().getBirtime());
                            SPUtils.saveString("avatarUrl", response.body().data.getUserinfo().getAvatar_image());
                            SPUtils.saveString("id",response.body().data.getUserinfo().getId());
                            // Stored as "1" directly, since this branch is reached only for an
                            // account the server reports as bound.
                            SPUtils.saveString("isWxBinding", "1");
                            starter().go(MainActivity.class);
                            finish();
                        }
                    }
                });


    }


}
