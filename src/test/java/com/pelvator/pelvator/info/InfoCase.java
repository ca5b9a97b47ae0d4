/*
 * Shared helpers for the info-screen tests. Before each test, signIn logs in with a phone number
 * and password and stores the token and user id in SPUtils. post then sends that token with every
 * direct request. open, follow and click build screens and run the main looper after taps.
 */
package com.pelvator.pelvator.info;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.pelvator.pelvator.ShopTestCase;
import com.pelvator.pelvator.utils.SPUtils;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The info screens' tests: signed in as the seeded user, as the sign-in screen leaves it. */
abstract class InfoCase extends ShopTestCase {

    @Before
    public void signIn() throws IOException {
        JsonObject data = post("users/Login/login", "mobile", "13800000000", "password", "123456").getAsJsonObject("data");
        SPUtils.saveString("token", data.get("token").getAsString());
        SPUtils.saveString("id", data.getAsJsonObject("userinfo").get("id").getAsString());
    }

    /** Posts to the stand-in as the signed-in user, outside the app's screens. */
    static JsonObject post(String path, String... fields) throws IOException {
        // The token is always the first field; during signIn it is whatever SPUtils held before
        // the new one is saved.
        FormBody.Builder form = new FormBody.Builder().add("token", SPUtils.getString("token"));
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        // The base URL comes from the "shop.server" system property, with "/api/" and the path
        // appended.
        Request request = new Request.Builder().url(System.getProperty("shop.server") + "/api/" + path).post(form.build()).build();
        try (okhttp3.Response response = OkGo.client().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Opens the screen that the given one started last, checking which it is. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Takes the last started intent off the queue; if nothing was started it is null and
        // getComponent throws NullPointerException.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Building the target from the started intent passes its extras on to the new screen.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }
}
