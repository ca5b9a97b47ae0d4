/*
 * Both tests drive ResetPassWordActivity through its two ways in, against the server each test
 * starts. Reached from sign-in, the reset ends signed out and the new password then signs in.
 * Reached from the security screen, empty fields and a wrong code are refused, and the user stays
 * signed in.
 */
package com.pelvator.pelvator.account;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.LoginActivity;
import com.pelvator.pelvator.activity.ResetPassWordActivity;
import com.pelvator.pelvator.activity.SecurityActivity;
import com.pelvator.pelvator.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PasswordTest extends AccountTestCase {

    @Test
    public void forgottenPasswordIsResetFromSignIn() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_forget_password);
        ResetPassWordActivity reset = follow(login, ResetPassWordActivity.class);
        assertEquals("忘记密码", text(reset, R.id.icon_title));
        type(reset, R.id.et_phone, "13800000000");
        askCode(reset);
        type(reset, R.id.et_password, "newpass");
        click(reset, R.id.btn_submit);
        // A successful reset is expected to end the session, even when it was started signed out.
        awaitSignedOut(reset);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // signIn passes only once MainActivity starts, which proves the server took the new
        // password.
        signIn("13800000000", "newpass");
    }

    @Test
    public void changingThePasswordFromSecurityRefusesEmptyFieldsAndAWrongCode() throws Exception {
        signIn("13800000000", "123456");
        SecurityActivity security = open(SecurityActivity.class);
        assertEquals("未绑定", text(security, R.id.tv_wx));
        click(security, R.id.security_reset_pwd);
        ResetPassWordActivity reset = follow(security, ResetPassWordActivity.class);
        assertEquals("修改密码", text(reset, R.id.icon_title));

        // Submit checks the password first, then the phone, then the code, before any request;
        // each toast names the field that failed.
        click(reset, R.id.btn_submit);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_password, "newpass");
        click(reset, R.id.btn_submit);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_phone, "13800000000");
        click(reset, R.id.btn_submit);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        askCode(reset);
        // Overwrites the code that the reply filled in with a wrong one.
        type(reset, R.id.et_verification_code, "0000");
        click(reset, R.id.btn_submit);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code must neither leave the screen nor clear the token.
        assertNull(shadowOf(reset).getNextStartedActivity());
        assertNotEquals("", SPUtils.getString("token"));
    }
}
