/*
 * Covers RegisterActivity as reached from the sign-in screen: the code button's countdown, refusal
 * of a wrong code, a successful registration followed by a sign-in, and the agreement link that
 * opens WebActivity. Screens are driven through the AccountTestCase helpers and Robolectric
 * shadows of the main looper, toasts and WebView.
 */
package com.pelvator.pelvator.account;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.LoginActivity;
import com.pelvator.pelvator.activity.RegisterActivity;
import com.pelvator.pelvator.activity.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends AccountTestCase {

    @Test
    public void registersWithTheSentCodeThenSignsIn() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity register = follow(login, RegisterActivity.class);
        assertEquals("注册", text(register, R.id.icon_title));
        type(register, R.id.et_phone, "13600000000");
        type(register, R.id.et_password, "abc123");
        askCode(register);
        TextView codeButton = register.findViewById(R.id.tv_verification_code);
        // Right after a code is asked, the button shows the countdown at 60s and is disabled.
        assertEquals("60s", codeButton.getText().toString());
        assertFalse(codeButton.isEnabled());
        // Advancing the main looper's clock by the full 60 seconds runs the countdown out, which
        // restores the label and enables the button again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", codeButton.getText().toString());
        assertTrue(codeButton.isEnabled());

        String code = text(register, R.id.et_verification_code);
        // Picks a code sure to differ from the one sent: if the sent code is 1000 it types 1001,
        // otherwise it types 1000.
        type(register, R.id.et_verification_code, code.equals("1000") ? "1001" : "1000");
        click(register, R.id.btn_login);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code keeps the screen open so the user can retry.
        assertFalse(register.isFinishing());

        type(register, R.id.et_verification_code, code);
        click(register, R.id.btn_login);
        await(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        signIn("13600000000", "abc123");
    }

    @Test
    public void agreementLinkOpensItsPageWhichBackCloses() throws Exception {
        RegisterActivity register = open(RegisterActivity.class);
        TextView agreement = register.findViewById(R.id.registration_agreement);
        Spanned text = (Spanned) agreement.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《用户注册协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // Runs the span's click directly, after which the screen is expected to have started
        // WebActivity.
        links[0].onClick(agreement);

        WebActivity web = follow(register, WebActivity.class);
        WebView page = web.findViewById(R.id.web_webview);
        assertEquals("http://app.example/index/index/Registration", shadowOf(page).getLastLoadedUrl());
        // The shadow WebView loads no page, so the title is delivered by calling the chrome client
        // the screen installed, and the title bar must copy it.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "用户注册协议");
        assertEquals("用户注册协议", text(web, R.id.toobar_public_title_text));
        click(web, R.id.toobar_public_title_back);
        assertTrue(web.isFinishing());
    }
}
