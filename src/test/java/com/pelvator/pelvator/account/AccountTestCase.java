package com.pelvator.pelvator.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.ShopTestCase;
import com.pelvator.pelvator.activity.LoginActivity;
import com.pelvator.pelvator.activity.MainActivity;
import com.pelvator.pelvator.utils.SPUtils;

import org.robolectric.Robolectric;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The account screens' steps, as a user takes them. */
abstract class AccountTestCase extends ShopTestCase {

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits for the screen to start another, checks which, and returns its intent. */
    Intent awaitStarted(Activity screen, Class<? extends Activity> next) throws InterruptedException {
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen that the given one started, with its intent. */
    <T extends Activity> T follow(Activity screen, Class<T> next) throws InterruptedException {
        return open(next, awaitStarted(screen, next));
    }

    /** Waits for the screen to open sign-in as a new task (nothing to go back to), signed out. */
    void awaitSignedOut(Activity screen) throws InterruptedException {
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(newTask, awaitStarted(screen, LoginActivity.class).getFlags() & newTask);
        assertEquals("", SPUtils.getString("token"));
    }

    /** Taps "get code" and waits for the code the reply fills in. */
    void askCode(Activity screen) throws InterruptedException {
        click(screen, R.id.tv_verification_code);
        await(() -> text(screen, R.id.et_verification_code).length() > 0);
    }

    void signIn(String mobile, String password) throws InterruptedException {
        LoginActivity login = open(LoginActivity.class);
        assertFalse("already signed in", login.isFinishing());
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        awaitStarted(login, MainActivity.class);
    }
}
