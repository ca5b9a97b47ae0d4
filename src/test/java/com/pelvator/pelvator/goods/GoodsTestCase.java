package com.pelvator.pelvator.goods;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.ShopTestCase;
import com.pelvator.pelvator.activity.GoodsDetailsActivity;
import com.pelvator.pelvator.activity.LiveActivity;
import com.pelvator.pelvator.bean.LoginBean;
import com.pelvator.pelvator.callback.JsonCallback;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.App;
import com.pelvator.pelvator.utils.SPUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the goods screens: signing in as the seeded user, starting screens, rows and clicks. */
abstract class GoodsTestCase extends ShopTestCase {

    /** Signs in as the seeded user and keeps what LoginActivity keeps. */
    void signIn() throws InterruptedException {
        final AtomicBoolean done = new AtomicBoolean();
        OkGo.<LzyResponse<LoginBean>>post("http://app.example/api/users/Login/login")
                .params("mobile", "13800000000")
                .params("type", "mobile")
                .params("password", "123456")
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        SPUtils.saveString("token", response.body().data.getToken());
                        SPUtils.saveString("id", response.body().data.getUserinfo().getId());
                        SPUtils.saveString("nickName", response.body().data.getUserinfo().getNickname());
                        done.set(true);
                    }
                });
        await(done::get);
    }

    /** Goods details as the app opens them, once the reply has filled the screen. */
    GoodsDetailsActivity open(String sellerId, String shopId, String id) throws InterruptedException {
        return shown(start(GoodsDetailsActivity.class, "sellerId", sellerId, "shop_id", shopId, "id", id));
    }

    /** Waits until goods details show their shop, as the reply has come. */
    GoodsDetailsActivity shown(GoodsDetailsActivity screen) throws InterruptedException {
        await(() -> text(screen.getWindow().getDecorView(), R.id.goods_details_shop_name).length() > 0);
        return screen;
    }

    /** The live room's intent, as the seller's avatar on goods details gives it, for a seller the user doesn't follow yet. */
    Intent liveIntent() throws InterruptedException {
        GoodsDetailsActivity goods = open("101", "1", "1");
        click(goods.findViewById(R.id.goods_details_avatar));
        await(() -> shadowOf(goods).peekNextStartedActivity() != null);
        return shadowOf(goods).getNextStartedActivity();
    }

    /** The live room opened from goods details, once it has joined the chat room. */
    ActivityController<LiveActivity> openLive(Intent intent) throws InterruptedException {
        ActivityController<LiveActivity> live = Robolectric.buildActivity(LiveActivity.class, intent).setup();
        RecyclerView messages = live.get().findViewById(R.id.im_msg_listview);
        await(() -> size(messages) > 0);
        return live;
    }

    /** Records the requests the app hands the WeChat SDK (App.api), which still gets every call. */
    static List<BaseReq> watchWeChat() {
        final IWXAPI sdk = App.api;
        final List<BaseReq> sent = new ArrayList<>();
        App.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq")) {
                sent.add((BaseReq) args[0]);
            }
            return method.invoke(sdk, args);
        });
        return sent;
    }

    <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen an activity asked to start, with that intent. */
    <T extends Activity> T follow(Intent started, Class<T> screen) {
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The rows a quick adapter holds (its count is 1 while it shows its empty view). */
    static int size(RecyclerView list) {
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
