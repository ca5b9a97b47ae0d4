package com.pelvator.pelvator.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.pelvator.pelvator.ShopTestCase;
import com.pelvator.pelvator.utils.SPUtils;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.FormBody;
import okhttp3.Request;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The seeded user signed in (token and id kept as the sign-in screen keeps them), and screen helpers. */
abstract class OrderTestCase extends ShopTestCase {
    static final String PAID_ORDER = "202601050930001";
    static final String TO_SHIP = PAID_ORDER + "-1";
    static final String TO_RECEIVE = PAID_ORDER + "-2";
    static final String TO_COMMENT = PAID_ORDER + "-3";

    @Before
    public void signIn() throws IOException {
        JsonObject data = post("users/Login/login", "mobile", "13800000000", "password", "123456").getAsJsonObject("data");
        SPUtils.saveString(SPUtils.TOKEN, data.get("token").getAsString());
        SPUtils.saveString(SPUtils.ID, data.getAsJsonObject("userinfo").get("id").getAsString());
    }

    /** Posts to the stand-in as the signed-in user, outside the app (to set up or read back state). */
    JsonObject post(String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder().add("token", SPUtils.getString(SPUtils.TOKEN));
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(System.getProperty("shop.server") + "/api/" + path).post(form.build()).build();
        try (okhttp3.Response response = OkGo.client().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** Places an order as the order screen posts it (three 500g broccoli, freight 6), with more fields. */
    JsonObject placeOrder(String... fields) throws IOException {
        String[] all = Arrays.copyOf(new String[]{"address_id", "1", "total_fee", "35.7", "slave",
                "{\"slave\":[{\"seller_id\":\"102\",\"shop_id\":\"2\",\"goods_id\":\"3\",\"nums\":\"3\",\"norms\":\"1\","
                        + "\"goodscost\":\"9.9\",\"mailcost\":\"6.0\",\"allcos\":\"35.7\"}]}"}, 6 + fields.length);
        System.arraycopy(fields, 0, all, 6, fields.length);
        return post("users/Order/create", all);
    }

    String newOrder() throws IOException {
        return placeOrder().getAsJsonObject("data").get("order_no").getAsString();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen that the given one started last. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /** A plain screen to start others from, as the cart and goods screens do. */
    static Activity host() {
        return open(Activity.class, new Intent());
    }

    static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /** The view with the id in a list's row (laying the list out first). */
    static View row(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}
