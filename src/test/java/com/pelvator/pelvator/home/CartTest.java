/*
 * Checks the cart tab against a server that keeps the cart, so changes are verified on screen and
 * also by reading users/Carts/lists back with the saved token. openCart signs in, starts the main
 * screen, stores the tab view and its list in fields, and waits until two lines show. in and text
 * read a view inside one row. The tests cover count changes, choosing and settling, bulk and
 * single deletes, a refused change, choices kept across rebinds, paging by pull, and a reply that
 * comes after the screen is destroyed.
 */
package com.pelvator.pelvator.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.GoodsDetailsActivity;
import com.pelvator.pelvator.activity.OrderDetailActivity;
import com.pelvator.pelvator.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import standin.server.ShopServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class CartTest extends HomeTestCase {
    /**
     * Set by openCart; every helper below needs it to have run.
     */
    private View cart;
    private RecyclerView list;

    private void openCart() throws Exception {
        signIn();
        startMain();
        cart = tab(2).getView();
        list = cart.findViewById(R.id.shoppingcar_recycler);
        await(() -> list.getChildCount() == 2);
    }

    private View in(int row, int id) {
        // row is a child index, not an adapter position, so it reaches only lines laid out on
        // screen.
        return list.getChildAt(row).findViewById(id);
    }

    private String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private View emptyView() {
        // Casts the adapter to BaseQuickAdapter; the tests compare its empty view with the list's
        // first child.
        return ((BaseQuickAdapter) list.getAdapter()).getEmptyView();
    }

    private JsonArray serverCart() throws IOException {
        // Asks the server for the cart with the saved token and returns the array under data.cart,
        // so assertions see what was saved rather than what is shown.
        return post("users/Carts/lists", "token", SPUtils.getString("token")).getAsJsonObject("data").getAsJsonArray("cart");
    }

    @Test
    public void linesShowByShopAndCountChangesAreSaved() throws Exception {
        openCart();
        assertEquals("果园直供", text(in(0, R.id.tv_shop_name)));
        assertEquals("红富士苹果", text(in(0, R.id.item_shopping_car_goods_text)));
        assertEquals("5kg装", text(in(0, R.id.tv_norm)));
        assertEquals("49.90", text(in(0, R.id.item_shopping_car_price)));
        assertEquals("绿野菜园", text(in(1, R.id.tv_shop_name)));
        assertEquals("2", text(in(1, R.id.item_shopping_car_num)));

        click(in(0, R.id.item_shopping_car_add));
        await(() -> text(in(0, R.id.item_shopping_car_num)).equals("2"));
        click(in(1, R.id.item_shopping_car_reduce));
        await(() -> text(in(1, R.id.item_shopping_car_num)).equals("1"));
        assertEquals("2", serverCart().get(0).getAsJsonObject().get("num").getAsString());
        assertEquals("1", serverCart().get(1).getAsJsonObject().get("num").getAsString());

        // at 1 reducing asks nothing
        int asked = ShadowDialog.getShownDialogs().size();
        click(in(1, R.id.item_shopping_car_reduce));
        assertEquals(asked, ShadowDialog.getShownDialogs().size());
        assertEquals("1", text(in(1, R.id.item_shopping_car_num)));
    }

    @Test
    public void chosenLinesCountAndSettleOpensTheOrder() throws Exception {
        openCart();
        TextView settle = cart.findViewById(R.id.shopcar_jiesuan);
        click(settle);
        assertNull(shadowOf(main).getNextStartedActivity());

        click(in(1, R.id.cb_select));
        assertEquals("结算（1）", text(settle));
        click(settle);
        Intent order = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("shopCar", order.getStringExtra("type"));
        // goodsList is a JSON array string; a single entry with c_id 2 shows only the chosen line
        // went.
        JsonArray goods = new Gson().fromJson(order.getStringExtra("goodsList"), JsonArray.class);
        assertEquals(1, goods.size());
        assertEquals("2", goods.get(0).getAsJsonObject().get("c_id").getAsString());

        View all = cart.findViewById(R.id.cb_select_all);
        click(all);
        assertEquals("结算（2）", text(settle));
        click(all);
        assertEquals("结算（0）", text(settle));
    }

    @Test
    public void deletingTheChosenLinesLeavesTheEmptyView() throws Exception {
        openCart();
        TextView edit = cart.findViewById(R.id.toobar_public_title_menu);
        click(edit);
        assertEquals("删除", text(edit));
        click(edit);
        assertEquals("请先选中要删除的商品", ShadowToast.getTextOfLatestToast());

        click(cart.findViewById(R.id.cb_select_all));
        click(edit);
        await(() -> text(edit).equals("编辑"));
        assertEquals(0, serverCart().size());
        assertEquals("结算（0）", text(cart.findViewById(R.id.shopcar_jiesuan)));
        // assertSame: the first child must be that very empty-view instance.
        assertSame(emptyView(), list.getChildAt(0));
    }

    @Test
    public void aLineDeletesAloneDroppingTheChoiceAndOpensItsGoods() throws Exception {
        openCart();
        click(in(0, R.id.cb_select));
        click(in(1, R.id.cb_select));
        click(in(0, R.id.btn_delete));
        await(() -> list.getChildCount() == 1);
        assertEquals(1, serverCart().size());
        TextView settle = cart.findViewById(R.id.shopcar_jiesuan);
        assertEquals("结算（0）", text(settle));
        click(settle);
        assertNull(shadowOf(main).getNextStartedActivity());

        click(list.getChildAt(0));
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("102", details.getStringExtra("sellerId"));
        assertEquals("2", details.getStringExtra("shop_id"));
        assertEquals("3", details.getStringExtra("id"));
    }

    @Test
    public void aRefusedCountChangeKeepsTheCount() throws Exception {
        openCart();
        post("users/Carts/delete", "token", SPUtils.getString("token"), "cart_id", "1");
        click(in(0, R.id.item_shopping_car_add));
        await(() -> "购物车里没有这件商品".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", text(in(0, R.id.item_shopping_car_num)));
    }

    @Test
    public void aLineUnchosenAfterChoosingAllStaysUnchosenWhenShownAgain() throws Exception {
        openCart();
        click(cart.findViewById(R.id.cb_select_all));
        click(in(0, R.id.cb_select));
        // as when the line scrolls away and back
        list.getAdapter().notifyDataSetChanged();
        // Idling lets the rebind run before the checkbox and label are read.
        shadowOf(getMainLooper()).idle();
        assertEquals("结算（1）", text(cart.findViewById(R.id.shopcar_jiesuan)));
        assertFalse(((CheckBox) in(0, R.id.cb_select)).isChecked());
    }

    /** Scrolls to the last line (load more) or the first (refresh) and pulls from there. */
    private void pull(boolean more) {
        // With two lines, position 1 is the last, so the list is at its end before a load-more
        // drag.
        list.scrollToPosition(more ? 1 : 0);
        shadowOf(getMainLooper()).idle();
        // A negative drag pulls up for more; a positive one pulls down to refresh.
        drag(cart.findViewById(R.id.refreshLayout), more ? -600 : 600);
    }

    @Test
    public void loadingMoreAsksTheNextPageAfterARefreshOrAFailure() throws Exception {
        openCart();
        pull(true);
        // Waits for the load-more's loading dialog to close before refreshing.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        pull(false);
        await(() -> list.getChildCount() == 2);
        List<String> pages = failThenAnswer("users/Carts/lists", 2, "{}");
        pull(true);
        await(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        pull(true);
        await(() -> pages.size() == 2);
        assertEquals(Arrays.asList("2", "2"), pages);
    }

    @Test
    public void aCartReplyAfterTheScreenClosedIsDropped() throws Exception {
        signIn();
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch answer = new CountDownLatch(1);
        // The route blocks the cart request until answer is released, so the test decides when the
        // failing reply is produced; asked shows the request has reached the server.
        server.route("users/Carts/lists", call -> {
            asked.countDown();
            try {
                answer.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return ShopServer.fail("购物车暂不可用");
        });
        startMain();
        // Releases the reply only once the request is in flight.
        asked.await();
        answer.countDown();
        // the reply reaches the main thread's queue while the screen closes
        Thread.sleep(300);
        // Destroying after the reply has been queued, then draining the looper, must throw
        // nothing; that is all this test checks.
        controller.pause().stop().destroy();
        shadowOf(getMainLooper()).idle();
    }
}
