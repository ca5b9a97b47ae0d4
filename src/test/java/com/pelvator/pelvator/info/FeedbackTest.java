/*
 * Tests the feedback screen's form: text, contact, and up to three pictures returned through an
 * image picker. Each test opens OpinionActivity with storage permissions granted. pickPicture
 * writes a small PNG and answers the picker intent with its file Uri. submit taps send and checks
 * the resulting toast.
 */
package com.pelvator.pelvator.info;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.luck.picture.lib.config.PictureConfig;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.OpinionActivity;
import com.w4lle.library.NineGridlayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackTest extends InfoCase {

    private OpinionActivity open() {
        // The permissions are granted before setup, so they are already held when the screen is
        // created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return open(OpinionActivity.class);
    }

    /** Taps the add-picture button and answers the image picker with a picture made here. */
    private void pickPicture(OpinionActivity screen) throws IOException {
        click(screen, R.id.opinion_img_select);
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The temporary file sits in the app's own files directory.
        File picture = File.createTempFile("photo", ".png", screen.getFilesDir());
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8 by 8 ARGB bitmap compressed to PNG at quality 100 gives a real, decodable image
            // for the screen to load.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file Uri is put in the result intent's data field, where a GET_CONTENT answer
        // normally carries the chosen item.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    private void submit(OpinionActivity screen, String toast) {
        click(screen, R.id.opinion_submit_btn);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackWithAPictureIsSent() throws Exception {
        OpinionActivity screen = open();
        ((EditText) screen.findViewById(R.id.opinion_edit)).setText("希望增加夜间配送");
        ((EditText) screen.findViewById(R.id.opinion_email)).setText("13800000000");
        pickPicture(screen);
        // One picked picture must give exactly one child in the nine-cell grid.
        assertEquals(1, ((NineGridlayout) screen.findViewById(R.id.opinion_gridlayout)).getChildCount());
        click(screen, R.id.opinion_submit_btn);
        // The screen finishes only after sending, so the toast is checked once it is finishing.
        await(screen::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFieldsAreRefusedInOrder() throws Exception {
        OpinionActivity screen = open();
        // Fields are filled one at a time, so each submit shows the next missing item in order:
        // content, then contact, then picture.
        submit(screen, "意见内容不能为空");
        ((EditText) screen.findViewById(R.id.opinion_edit)).setText("包装可以再结实些");
        submit(screen, "请输入邮箱或手机号");
        ((EditText) screen.findViewById(R.id.opinion_email)).setText("a@b.cn");
        submit(screen, "请至少选择一张图片");
        assertFalse(screen.isFinishing());
    }

    @Test
    public void picturesStopAtThree() throws Exception {
        OpinionActivity screen = open();
        // Three pictures fill the allowed slots; the grid then holds three children.
        for (int i = 0; i < 3; i++) {
            pickPicture(screen);
        }
        assertEquals(3, ((NineGridlayout) screen.findViewById(R.id.opinion_gridlayout)).getChildCount());
        click(screen, R.id.opinion_img_select);
        // A fourth tap on the add button starts no activity, so getNextStartedActivity returns
        // null.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
