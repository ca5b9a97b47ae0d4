/*
 * The first test walks the personal screen through edits, a camera avatar, a save, and a reopen
 * that must show the saved values. It then makes a second save that shows on the main screen, and
 * signs out. The second test leaves the screen while its first reply is queued. Each step waits on
 * the main looper until the server's reply shows.
 */
package com.pelvator.pelvator.account;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.MainActivity;
import com.pelvator.pelvator.activity.PersonalActivity;
import com.pelvator.pelvator.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalTest extends AccountTestCase {

    @Test
    public void editsGoToTheServerAndAreShownBackWithTheServedAvatarThenSigningOutClearsTheUser() throws Exception {
        signIn("13800000000", "123456");
        PersonalActivity personal = open(PersonalActivity.class);
        await(() -> text(personal, R.id.personal_name).equals("小林"));
        assertEquals("男", text(personal, R.id.personal_sex));
        assertEquals("1990-01-01", text(personal, R.id.personal_birthday));
        assertEquals("13800000000", text(personal, R.id.personal_phone));
        // Hidden before any change; after the photo it must be visible.
        assertEquals(View.GONE, personal.findViewById(R.id.toobar_public_title_menu).getVisibility());

        rename(personal, "林二");
        click(personal, R.id.personal_sex);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        click(personal, R.id.personal_birthday);
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 5 is June and the field must read 1995-6-20,
        // without zero padding.
        birthday.updateDate(1995, 5, 20);
        press(birthday, DialogInterface.BUTTON_POSITIVE);
        assertEquals("1995-6-20", text(personal, R.id.personal_birthday));

        // Granted first, so that the camera choice is expected to start the capture intent
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(personal, R.id.personal_update_avatar);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_update_avatar_camera).performClick();
        shadowOf(getMainLooper()).idle();
        Intent take = shadowOf(personal).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.getAction());
        // Answers the capture with a 300 by 200 bitmap in the data extra.
        shadowOf(personal).receiveResult(take, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)));
        assertEquals(View.VISIBLE, personal.findViewById(R.id.toobar_public_title_menu).getVisibility());
        click(personal, R.id.toobar_public_title_menu);
        // The save is expected to close the screen once the server answers.
        await(personal::isFinishing);

        PersonalActivity again = open(PersonalActivity.class);
        await(() -> text(again, R.id.personal_name).equals("林二"));
        assertEquals("女", text(again, R.id.personal_sex));
        assertEquals("1995-6-20", text(again, R.id.personal_birthday));
        String avatar = SPUtils.getString("avatarUrl");
        // The saved path is relative; the picture is fetched from the server address that the base
        // test put in the shop.server property.
        assertTrue(avatar, avatar.startsWith("uploads/"));
        try (InputStream served = new URL(System.getProperty("shop.server") + "/" + avatar).openStream()) {
            Bitmap kept = BitmapFactory.decodeStream(served);
            // The 300 by 200 capture must be stored as 200 by 200.
            assertEquals(200, kept.getWidth());
            assertEquals(200, kept.getHeight());
        }
        await(() -> ((ImageView) again.findViewById(R.id.personal_avatar)).getDrawable() != null);
        rename(again, "林三");
        click(again, R.id.toobar_public_title_menu);
        await(again::isFinishing);
        // A fresh main screen must show the newest name.
        assertEquals("林三", text(open(MainActivity.class), R.id.me_name_tv));

        PersonalActivity last = open(PersonalActivity.class);
        click(last, R.id.personal_exit_login);
        awaitSignedOut(last);
        // Sign-out must also clear the saved nickname.
        assertEquals("", SPUtils.getString("nickName"));
    }

    private static void rename(PersonalActivity personal, String name) {
        click(personal, R.id.personal_name);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void leavingPersonalInfoWhileItsReplyIsOnItsWayGetsNoCallback() throws Exception {
        signIn("13800000000", "123456");
        // Built step by step rather than with setup, so the test decides when the screen stops.
        ActivityController<PersonalActivity> personal = Robolectric.buildActivity(PersonalActivity.class).create().start().resume();
        long deadline = System.currentTimeMillis() + 10000;
        // Spins until a reply is posted to the main looper but not yet run.
        while (shadowOf(getMainLooper()).isIdle()) {
            assertTrue("no reply", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
        personal.get().onBackPressed();
        personal.pause().stop().destroy();
        // The queued reply runs on this idle, after destroy; the test passes only if that throws
        // nothing.
        shadowOf(getMainLooper()).idle();
    }
}
