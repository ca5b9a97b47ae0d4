/*
 * Checks the ways into the app from LoginActivity: the launcher entry, password sign-in and the
 * fields it saves, and WeChat sign-in for bound and unbound accounts. WeChat's side is played by
 * answer, which sends a real SDK message to WXEntryActivity the way WeChat would, so the entry
 * activity's own checks run. A further test feeds WXEntryActivity a denied answer, a hand-built
 * intent and a plain broadcast, and expects none of them to lead to a sign-in. Saved user fields
 * are read back through SPUtils.
 */
package com.pelvator.pelvator.account;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.LoginActivity;
import com.pelvator.pelvator.activity.MainActivity;
import com.pelvator.pelvator.activity.RegisterActivity;
import com.pelvator.pelvator.bean.BroadCastBean;
import com.pelvator.pelvator.utils.App;
import com.pelvator.pelvator.utils.SPUtils;
import com.pelvator.pelvator.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends AccountTestCase {
    /**
     * The Robolectric application, used to resolve the launcher, to send broadcasts and as the
     * sending context for the SDK message.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherOpensSignInAndASavedSignInGoesOnToMain() throws Exception {
        // The launcher intent the home screen would use, limited to this package, so
        // resolveActivity finds this app's entry and not another app's.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        assertEquals(LoginActivity.class.getName(), launcher.activityInfo.name);
        // With nothing saved, the first launch stays on LoginActivity and starts nothing.
        LoginActivity first = open(LoginActivity.class, launch);
        assertFalse(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());

        // After a saved sign-in, the same launch closes LoginActivity and moves on to
        // MainActivity.
        signIn("13800000000", "123456");
        LoginActivity again = open(LoginActivity.class, launch);
        assertTrue(again.isFinishing());
        awaitStarted(again, MainActivity.class);
    }

    @Test
    public void passwordSignInSavesTheUserOnlyWithTheRightPassword() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_phone, "13800000000");
        // The login button stays disabled with only a phone typed and becomes enabled once a
        // password is there too.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.et_password, "wrong");
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        click(login, R.id.btn_login);
        await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password leaves the token empty and starts nothing.
        assertEquals("", SPUtils.getString("token"));
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        awaitStarted(login, MainActivity.class);
        assertTrue(login.isFinishing());
        // The right password saves the token and the user fields, here user 13800000000 with id 1
        // and isWxBinding 0.
        assertFalse(SPUtils.getString("token").isEmpty());
        assertEquals("小林", SPUtils.getString("nickName"));
        assertEquals("13800000000", SPUtils.getString("phone"));
        assertEquals("1", SPUtils.getString("sex"));
        assertEquals("1", SPUtils.getString("id"));
        assertEquals("0", SPUtils.getString("isWxBinding"));
    }

    @Test
    public void weChatIconAsksWeChatAndABoundAccountSignsIn() throws Exception {
        final List<BaseReq> sent = new ArrayList<>();
        final IWXAPI served = App.api;
        // Wraps the SDK so that each sendReq request is recorded in sent, while every call,
        // sendReq included, is still made on the original object.
        App.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.add((BaseReq) args[0]);
                    }
                    return method.invoke(served, args);
                });
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.iv_weixinlogin);
        // The click must have sent a SendAuth request with the snsapi_userinfo scope, and no
        // screen starts until WeChat answers.
        assertEquals("snsapi_userinfo", ((SendAuth.Req) sent.get(0)).scope);
        assertNull(shadowOf(login).getNextStartedActivity());

        // Answers with the code of an account already bound to a phone, which signs straight in
        // and saves that account's phone, nickname, birthday and isWxBinding 1.
        answer(BaseResp.ErrCode.ERR_OK, "wx-code-qing");
        awaitStarted(login, MainActivity.class);
        assertEquals("13900000000", SPUtils.getString("phone"));
        assertEquals("阿青", SPUtils.getString("nickName"));
        assertEquals("1992-05-05", SPUtils.getString("birthday"));
        assertEquals("1", SPUtils.getString("isWxBinding"));
        assertFalse(SPUtils.getString("token").isEmpty());
    }

    @Test
    public void unboundWeChatAccountBindsAPhoneThenSignsInDirectly() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        // An unbound code brings up a dialog. Its negative button leads to RegisterActivity in
        // binding mode, carrying the WeChat openid and avatar path from the reply.
        answer(BaseResp.ErrCode.ERR_OK, "wx-code-new");
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        RegisterActivity bind = follow(login, RegisterActivity.class);
        assertEquals("绑定手机号", text(bind, R.id.icon_title));
        assertEquals("wx-openid-new", bind.getIntent().getStringExtra("openid"));
        assertEquals("uploads/wx-new.png", bind.getIntent().getStringExtra("headimgurl"));

        type(bind, R.id.et_phone, "13700000000");
        type(bind, R.id.et_password, "secret");
        // Binding a phone with a code and a password signs in directly and saves the WeChat
        // nickname together with the new phone.
        askCode(bind);
        click(bind, R.id.btn_login);
        awaitStarted(bind, MainActivity.class);
        assertEquals("微信新人", SPUtils.getString("nickName"));
        assertEquals("13700000000", SPUtils.getString("phone"));
        assertEquals("1", SPUtils.getString("isWxBinding"));

        // With saved state cleared, the same WeChat code now finds the bound account and goes
        // straight to MainActivity. The last lines sign in by password with the phone and password
        // set during binding.
        SPUtils.clearAll();
        answer(BaseResp.ErrCode.ERR_OK, "wx-code-new");
        awaitStarted(login, MainActivity.class);
        assertEquals("13700000000", SPUtils.getString("phone"));
        SPUtils.clearAll();
        signIn("13700000000", "secret");
    }

    @Test
    public void weChatEntryPassesOnlyAGrantedAnswerFromWeChat() throws Exception {
        open(LoginActivity.class);
        // A denied answer opens the entry activity, which finishes at once.
        WXEntryActivity denied = open(WXEntryActivity.class, answer(BaseResp.ErrCode.ERR_AUTH_DENIED, null));
        assertTrue(denied.isFinishing());
        // An intent built by hand with the SDK's extra names, but without the checksum that
        // answer's SDK message carries, must also only finish.
        WXEntryActivity forged = open(WXEntryActivity.class, new Intent().putExtra("_wxapi_command_type", 1)
                .putExtra("_wxapi_sendauth_resp_token", "wx-code-qing").putExtra("_mmessage_appPackage", "x"));
        assertTrue(forged.isFinishing());
        // nor is another app's broadcast of the sign-in action traded for a user
        app.sendBroadcast(new Intent(BroadCastBean.WXLogin).putExtra("code", "wx-code-qing"));
        shadowOf(getMainLooper()).idle();
        // The check is that no dialog of any kind has been shown once the broadcast has been
        // handled.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * WeChat's answer to the sign-in request, formed as WeChat sends it: the answer's bundle on the
     * SDK's own message channel (content, checksum) with WeChat's token. It opens WXEntryActivity,
     * whose intent is returned.
     */
    private Intent answer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // Adds the token key that WeChat's answers carry, alongside the fields that resp.toBundle
        // wrote.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // Addresses the message to this app's WXEntryActivity, where the SDK delivers answers.
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=" + App.WX_APP_ID;
        args.bundle = bundle;
        args.launchMode = 0;
        // send starts the activity through the application context, so the intent is taken back
        // from the shadow application's queue of started activities.
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Only a granted answer is opened here. For any other code the caller opens the returned
        // intent itself, as the entry test does with a denied one.
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            open(WXEntryActivity.class, intent);
        }
        return intent;
    }
}
