/*
 * Drives the phone-number screens through the AccountTestCase helpers: changing the number through
 * SecurityActivity's reset flow, reusing a verification code across visits to ResetPhoneActivity,
 * and the terms link on the binding screen. Each test starts from a freshly opened screen. Results
 * are read from view text, enabled states, toasts and the sign-in and sign-out helpers.
 */
package com.pelvator.pelvator.account;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.BindingPhoneActivity;
import com.pelvator.pelvator.activity.ResetPhoneActivity;
import com.pelvator.pelvator.activity.SecurityActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PhoneTest extends AccountTestCase {

    /**
     * Step one asks a code for the current number 13800000000, and on success the same screen
     * turns into step two, whose button reads 确认更换. Step two takes 13500000000 and a fresh code,
     * signs the user out with the toast 更换成功, and the last call signs in with the new number and
     * the unchanged password 123456.
     */
    @Test
    public void phoneIsChangedInTwoStepsAndSignsInWithTheNewOne() throws Exception {
        signIn("13800000000", "123456");
        SecurityActivity security = open(SecurityActivity.class);
        click(security, R.id.security_reset_phone);
        ResetPhoneActivity change = follow(security, ResetPhoneActivity.class);
        type(change, R.id.et_phone, "13800000000");
        askCode(change);
        click(change, R.id.btn_next);
        await(() -> text(change, R.id.btn_next).equals("确认更换"));
        // Step two starts with an empty phone field and the code button enabled again, so a second
        // code can be asked at once.
        assertEquals("", text(change, R.id.et_phone));
        assertTrue(change.findViewById(R.id.tv_verification_code).isEnabled());

        type(change, R.id.et_phone, "13500000000");
        askCode(change);
        click(change, R.id.btn_next);
        awaitSignedOut(change);
        assertEquals("更换成功", ShadowToast.getTextOfLatestToast());
        signIn("13500000000", "123456");
    }

    /**
     * The code is read from the field where askCode left it, and then the first screen is closed.
     * Typing that code on a new ResetPhoneActivity must still pass step one, so the check does not
     * depend on the screen that asked for it.
     */
    @Test
    public void aCodeSentOnAnEarlierVisitPassesTheFirstStep() throws Exception {
        signIn("13800000000", "123456");
        ResetPhoneActivity earlier = open(ResetPhoneActivity.class);
        type(earlier, R.id.et_phone, "13800000000");
        askCode(earlier);
        String code = text(earlier, R.id.et_verification_code);
        earlier.finish();

        ResetPhoneActivity change = open(ResetPhoneActivity.class);
        type(change, R.id.et_phone, "13800000000");
        type(change, R.id.et_verification_code, code);
        click(change, R.id.btn_next);
        await(() -> text(change, R.id.btn_next).equals("确认更换"));
    }

    @Test
    public void bindingPhoneScreenLinksItsTerms() {
        BindingPhoneActivity binding = open(BindingPhoneActivity.class);
        TextView agreement = binding.findViewById(R.id.registration_agreement);
        Spanned text = (Spanned) agreement.getText();
        // Takes the first clickable span and checks that it covers just the bracketed title, not
        // the whole sentence.
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("注册即同意xx的《服务和隐私条款》", text.toString());
        assertEquals("《服务和隐私条款》", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
    }
}
