/*
 * Base for the home-screen tests, sharing the signed-in state through SPUtils and the started
 * screen through two fields. signIn posts the login form with OkGo's OkHttp client and copies the
 * token and user fields from the reply into SPUtils. startMain then builds MainActivity, and tab,
 * selectedTab and click all act on that instance, so startMain must run before them. Tests call
 * signIn before startMain so the saved values already exist when the screen is created.
 */
package com.pelvator.pelvator.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.pelvator.pelvator.ShopTestCase;
import com.pelvator.pelvator.activity.MainActivity;
import com.pelvator.pelvator.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Signs user 1 in as LoginActivity does, opens the main screen and reaches its tabs. */
public abstract class HomeTestCase extends ShopTestCase {
    /**
     * Set by startMain; tests use it to drive later lifecycle steps such as pause, resume or
     * destroy.
     */
    protected ActivityController<MainActivity> controller;
    protected MainActivity main;

    /** Posts form fields straight to the stand-in server, as another screen would, and returns its reply. */
    protected JsonObject post(String path, String... fields) throws IOException {
        // Fields come in key and value pairs, so post("p", "k", "v", "x", "y") sends k=v and x=y;
        // an odd count makes fields[i + 1] throw ArrayIndexOutOfBoundsException.
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url("http://shop.example/api/" + path).post(form.build()).build();
        // execute runs the call on the calling thread, and try-with-resources closes the response
        // once its body has been read into a JsonObject.
        try (okhttp3.Response response = OkGo.client().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    protected void signIn() throws IOException {
        // The reply's data object carries both the token and a userinfo object, and the four
        // values below are copied from them.
        JsonObject data = post("users/Login/login", "mobile", "13800000000", "type", "mobile", "password", "123456")
                .getAsJsonObject("data");
        JsonObject user = data.getAsJsonObject("userinfo");
        SPUtils.saveString("token", data.get("token").getAsString());
        SPUtils.saveString("nickName", user.get("nickname").getAsString());
        SPUtils.saveString("avatarUrl", user.get("avatar_image").getAsString());
        SPUtils.saveString("id", user.get("id").getAsString());
    }

    protected void startMain() {
        // setup takes the activity through create, start and resume, so its views and fragments
        // exist when this returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T tab(int index) {
        // The cast to T is unchecked; asking for the wrong fragment type fails with
        // ClassCastException only where the caller uses the result.
        return (T) ((FragmentPagerAdapter) main.getNavigationBar().getmViewPager().getAdapter()).getItem(index);
    }

    protected int selectedTab() {
        return main.getNavigationBar().getmViewPager().getCurrentItem();
    }

    /** Clicks and lets the main looper run, so that the next click isn't taken as a double click. */
    protected void click(View view) {
        view.performClick();
        // idle runs every task queued on the main looper, including work posted by the click
        // handler.
        shadowOf(getMainLooper()).idle();
    }
}
