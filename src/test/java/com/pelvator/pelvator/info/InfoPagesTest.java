/*
 * Checks three info pages whose text arrives from the server: about us with its version label, the
 * settle-in notes with their title, and the contact page's service details and back button.
 */
package com.pelvator.pelvator.info;

import android.app.Activity;
import android.widget.TextView;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.AboutWeActivity;
import com.pelvator.pelvator.activity.AppendActivity;
import com.pelvator.pelvator.activity.CustomerServiceActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InfoPagesTest extends InfoCase {

    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The page's text, once the server's reply has filled it. */
    private String content(Activity screen) throws InterruptedException {
        // The content view starts empty, so a non-empty text shows the reply has filled it.
        await(() -> text(screen, R.id.tv_content).length() > 0);
        return text(screen, R.id.tv_content);
    }

    @Test
    public void aboutUsShowsTheShopTextAndTheVersion() throws Exception {
        AboutWeActivity about = open(AboutWeActivity.class);
        assertTrue(content(about).startsWith("产地直供的生鲜小店"));
        assertEquals("版本号：V1.0", text(about, R.id.tv_version));
    }

    @Test
    public void applyShowsTheSettleInNotes() throws Exception {
        AppendActivity apply = open(AppendActivity.class);
        assertTrue(content(apply).startsWith("入驻需提供营业执照"));
        assertEquals("申请入驻", text(apply, R.id.toobar_public_title_text));
    }

    @Test
    public void contactUsShowsTheServiceContacts() throws Exception {
        CustomerServiceActivity contact = open(CustomerServiceActivity.class);
        // Only the phone field is awaited; the QQ and WeChat fields are then read directly.
        await(() -> text(contact, R.id.tv_phone).length() > 0);
        assertEquals("80012345", text(contact, R.id.tv_qq));
        assertEquals("shop_service", text(contact, R.id.tv_wechat));
        assertEquals("400-800-1234", text(contact, R.id.tv_phone));
        click(contact, R.id.kefu_back);
        // The back button finishes the contact screen.
        assertTrue(contact.isFinishing());
    }
}
