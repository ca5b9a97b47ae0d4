/*
 * Checks the home tab: what its categories, recommended goods, notice, hot lives and banner show,
 * which screen each opens, and with which request code and extras. openHome starts the main screen
 * and waits until all of these parts have their rows before any test reads them. next takes the
 * next started-for-result intent and checks its target class. Tests that call signIn first get a
 * chat token, which a live needs before it opens.
 */
package com.pelvator.pelvator.home;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.ClassifyActivity;
import com.pelvator.pelvator.activity.GoodsDetailsActivity;
import com.pelvator.pelvator.activity.LiveActivity;
import com.pelvator.pelvator.activity.SearchActivity;
import com.pelvator.pelvator.activity.ShareActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends HomeTestCase {
    private View home;

    private View view(int id) {
        return home.findViewById(id);
    }

    private RecyclerView list(int id) {
        return (RecyclerView) home.findViewById(id);
    }

    private TextView text(View row, int id) {
        return (TextView) row.findViewById(id);
    }

    private void openHome() throws Exception {
        startMain();
        home = tab(0).getView();
        // Waits for three goods, one live, three categories and two banner pages. The category
        // view and the banner's inner group are looked up again on each check, and the category
        // view is tested for null before its children are counted.
        await(() -> list(R.id.home_recommend_recycler).getChildCount() == 3 && list(R.id.home_hot_live_recycler).getChildCount() == 1
                && view(R.id.fenlei_recyclerview) != null && ((ViewGroup) view(R.id.fenlei_recyclerview)).getChildCount() == 3
                && ((ViewGroup) ((ViewGroup) view(R.id.frag1_title_banner)).getChildAt(0)).getChildCount() == 2);
    }

    private IntentForResult next(Class<?> screen) {
        // Consumes the intent, so each call sees the next one. If nothing was started, started is
        // null and the next line throws, failing the test.
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    @Test
    public void homeShowsItsPartsAndEachOpensItsScreen() throws Exception {
        signIn();
        openHome();
        ViewGroup categories = (ViewGroup) view(R.id.fenlei_recyclerview);
        assertEquals("新鲜水果", text(categories.getChildAt(0), R.id.item_category_tv).getText().toString());
        RecyclerView goods = list(R.id.home_recommend_recycler);
        assertEquals("赣南脐橙", text(goods.getChildAt(1), R.id.item_recommend_goods_text).getText().toString());
        assertEquals("¥ 9.9", text(goods.getChildAt(2), R.id.tvPrice).getText().toString());
        assertEquals("新人注册即送5元红包",
                ((TextView) ((TextSwitcher) view(R.id.home_notice_textswitch)).getCurrentView()).getText().toString());
        View live = list(R.id.home_hot_live_recycler).getChildAt(0);
        assertEquals("果园直供的直播间", text(live, R.id.item_hot_live_text).getText().toString());

        click(categories.getChildAt(2));
        IntentForResult started = next(ClassifyActivity.class);
        // Categories open with request code 103 and pass their id; row 2 carries id 3.
        assertEquals(103, started.requestCode);
        assertEquals("3", started.intent.getStringExtra("category_id"));

        click(goods.getChildAt(2));
        started = next(GoodsDetailsActivity.class);
        // Goods open with request code 102 and pass the seller, shop and goods ids.
        assertEquals(102, started.requestCode);
        assertEquals("102", started.intent.getStringExtra("sellerId"));
        assertEquals("2", started.intent.getStringExtra("shop_id"));
        assertEquals("3", started.intent.getStringExtra("id"));

        // a live opens once the chat token has come
        await(() -> {
            // Tapping inside the await retries until the token has come and an intent is queued;
            // earlier taps start nothing.
            click(live);
            return shadowOf(main).peekNextStartedActivityForResult() != null;
        });
        started = next(LiveActivity.class);
        assertEquals(105, started.requestCode);
        assertEquals("rtmp://live.example/app/shop101", started.intent.getStringExtra("url"));
        assertEquals("101", started.intent.getStringExtra("seller_id"));
        assertEquals("0", started.intent.getStringExtra("follow"));
        assertEquals("1", started.intent.getStringExtra("shop_id"));
        // Only the token's prefix is checked, not its full value.
        assertTrue(started.intent.getStringExtra("token").startsWith("im-1-"));

        click(view(R.id.main_frag1_serch_edit));
        assertEquals(106, next(SearchActivity.class).requestCode);

        ViewGroup banner = (ViewGroup) ((ViewGroup) view(R.id.frag1_title_banner)).getChildAt(0);
        // The second banner page opens nothing; the first opens the share screen.
        click(banner.getChildAt(1));
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        click(banner.getChildAt(0));
        next(ShareActivity.class);

        View drag = view(R.id.mDragView);
        // A down and an up at the same spot with no move counts as a tap on the draggable view,
        // which also opens the share screen.
        drag.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        next(ShareActivity.class);
    }

    @Test
    public void pullToRefreshAsksAgainWithoutDoubling() throws Exception {
        signIn();
        openHome();
        final List<Dialog> loading = ShadowDialog.getShownDialogs();
        int asked = loading.size();
        drag(view(R.id.home_refreshLayout), 600);
        assertEquals(asked + 4, loading.size());
        await(() -> {
            for (Dialog dialog : loading) {
                if (dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        });
        ViewPager pages = (ViewPager) ((ViewGroup) view(R.id.home_banner_vp)).getChildAt(0);
        assertEquals(1, pages.getAdapter().getCount());
        assertEquals(3, list(R.id.home_recommend_recycler).getAdapter().getItemCount());
        assertEquals(1, list(R.id.home_hot_live_recycler).getAdapter().getItemCount());
    }

    @Test
    public void withoutChatTokenALiveDoesNotOpen() throws Exception {
        // Without signIn, the chat-token request ends with the missing-user toast, and tapping a
        // live then starts nothing.
        openHome();
        await(() -> ShadowToast.showedToast("缺少用户"));
        click(list(R.id.home_hot_live_recycler).getChildAt(0));
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void aFailedBannerStillEndsTheRefresh() throws Exception {
        openHome();
        server.route("users/Index/index_ad", call -> ShopServer.fail("广告暂不可用"));
        drag(view(R.id.home_refreshLayout), 600);
        await(() -> "广告暂不可用".equals(ShadowToast.getTextOfLatestToast()));
        int asked = ShadowDialog.getShownDialogs().size();
        drag(view(R.id.home_refreshLayout), 600);
        assertEquals(asked + 4, ShadowDialog.getShownDialogs().size());
    }
}
