/*
 * Exercises GoodsDetailsActivity against the shop server: the goods, shop and comments tabs,
 * collecting, the spec sheet for buying and adding to the cart, the floating share button and the
 * seller's live room. Most tests open the screen through GoodsTestCase.open, which waits for the
 * shop name, and then click views and wait for toasts, labels or started intents. Some tests
 * reroute one server path to make it fail or to reply with chosen data.
 */
package com.pelvator.pelvator.goods;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.GoodsDetailsActivity;
import com.pelvator.pelvator.activity.LiveActivity;
import com.pelvator.pelvator.activity.OrderDetailActivity;
import com.pelvator.pelvator.activity.ShareActivity;
import com.pelvator.pelvator.bean.GoodsDetailBean;
import com.pelvator.pelvator.bean.ShopCarListBean;
import com.pelvator.pelvator.callback.JsonCallback;
import com.pelvator.pelvator.fragment.SpecSelectorFragment;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.ShopServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsDetailsTest extends GoodsTestCase {

    /** The spec sheet the bottom button opens, once its picture shows. */
    private View spec(GoodsDetailsActivity screen, int button) throws Exception {
        // The click only queues the sheet's fragment transaction. Executing it and idling the
        // looper makes the fragment and its view exist before the search.
        click(screen.findViewById(button));
        screen.getSupportFragmentManager().executePendingTransactions();
        shadowOf(getMainLooper()).idle();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SpecSelectorFragment) {
                View sheet = fragment.getView();
                // The picture shows only after the view exists, so the sheet is handed back once
                // img_pic has a drawable.
                await(() -> ((ImageView) sheet.findViewById(R.id.img_pic)).getDrawable() != null);
                return sheet;
            }
        }
        throw new AssertionError("no spec sheet");
    }

    @Test
    public void goodsShopAndCommentsShow() throws Exception {
        GoodsDetailsActivity screen = open("101", "1", "1");
        View root = screen.getWindow().getDecorView();
        assertEquals("红富士苹果", text(root, R.id.tv_name));
        assertEquals("邮费：包邮", text(root, R.id.tv_postage));
        assertEquals("月销量：320件", text(root, R.id.tv_volume));
        assertEquals("果园直供", text(root, R.id.goods_details_shop_name));
        assertEquals("粉丝数：128", text(root, R.id.goods_details_follow));
        assertEquals("收藏宝贝", text(root, R.id.goods_details_collect));

        // The comments tab loads its list on click. The first comment carries a reply, so its
        // reply container is visible.
        click(screen.findViewById(R.id.comments_view));
        RecyclerView comments = screen.findViewById(R.id.goods_comment_recycler);
        await(() -> size(comments) == 1);
        View comment = row(comments, 0);
        assertEquals("苹果很甜，包装很好", text(comment, R.id.item_comment_content_text));
        assertEquals("小林", text(comment, R.id.item_comment_user_name));
        assertEquals(View.VISIBLE, comment.findViewById(R.id.container_reply).getVisibility());
        assertEquals("谢谢惠顾", text(comment, R.id.tv_reply));
    }

    @Test
    public void collectingTogglesAndIsKept() throws Exception {
        signIn();
        GoodsDetailsActivity screen = open("101", "1", "1");
        click(screen.findViewById(R.id.goods_details_collect));
        await(() -> "已收藏".equals(text(screen.getWindow().getDecorView(), R.id.goods_details_collect)));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // A second screen for the same goods must show the collected state, and a click there
        // undoes it.
        GoodsDetailsActivity again = open("101", "1", "1");
        assertEquals("已收藏", text(again.getWindow().getDecorView(), R.id.goods_details_collect));
        click(again.findViewById(R.id.goods_details_collect));
        await(() -> "收藏宝贝".equals(text(again.getWindow().getDecorView(), R.id.goods_details_collect)));
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Signed out, collecting is refused with 请先登录 and the label stays 收藏宝贝.
     */
    @Test
    public void signedOutCollectIsRefused() throws Exception {
        GoodsDetailsActivity screen = open("101", "1", "1");
        click(screen.findViewById(R.id.goods_details_collect));
        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收藏宝贝", text(screen.getWindow().getDecorView(), R.id.goods_details_collect));
    }

    @Test
    public void tabsAndButtonsWaitForTheGoods() throws Exception {
        // The details request fails, so the screen is started directly, because open would wait
        // for a shop name that never comes.
        server.route("users/Shop/Shop_goods_details", call -> ShopServer.fail("商品已下架"));
        GoodsDetailsActivity screen = start(GoodsDetailsActivity.class, "sellerId", "101", "shop_id", "1", "id", "1");
        settle();
        assertEquals("商品已下架", ShadowToast.getTextOfLatestToast());
        // None of the five bottom views may act on goods that never loaded, so no fragment, such
        // as the spec sheet, gets added.
        for (int button : new int[]{R.id.comments_view, R.id.baobei_details, R.id.goods_details_collect, R.id.add_shopcar_view, R.id.to_shop_view}) {
            click(screen.findViewById(button));
        }
        assertTrue(screen.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void buyNowOpensOrderWithSpecCountAndPrice() throws Exception {
        GoodsDetailsActivity screen = open("101", "1", "1");
        // The first spec button reads 2.5kg装 at ¥29.9, and the third spec button is hidden.
        View sheet = spec(screen, R.id.to_shop_view);
        assertEquals("2.5kg装", text(sheet, R.id.btn_a));
        assertEquals("¥29.9", text(sheet, R.id.tv_price));
        assertEquals(View.INVISIBLE, sheet.findViewById(R.id.btn_c).getVisibility());
        // Choosing the second spec makes the price 49.9. Plus, plus, minus takes the count from 1
        // to 2, so the total is 49.9 × 2 = 99.8.
        click(sheet.findViewById(R.id.btn_b));
        click(sheet.findViewById(R.id.btn_plus));
        click(sheet.findViewById(R.id.btn_plus));
        click(sheet.findViewById(R.id.btn_minus));
        assertEquals("¥49.9", text(sheet, R.id.tv_price));
        assertEquals("¥99.8", text(sheet, R.id.tv_total));

        // Buying passes the goods, count 2, spec 2 and unit price 49.9 to OrderDetailActivity.
        click(sheet.findViewById(R.id.btn_sure));
        Intent order = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1", ((GoodsDetailBean) order.getSerializableExtra("goods")).getId());
        assertEquals(2, order.getIntExtra("quantity", 0));
        assertEquals("2", order.getStringExtra("norms"));
        assertEquals(49.9, order.getDoubleExtra("price", 0), 0);
    }

    @Test
    public void addToCartPutsTheSpecAndCountInTheCart() throws Exception {
        signIn();
        GoodsDetailsActivity screen = open("102", "2", "3");
        View sheet = spec(screen, R.id.add_shopcar_view);
        // The third spec with one press of plus gives count 2.
        click(sheet.findViewById(R.id.btn_c));
        click(sheet.findViewById(R.id.btn_plus));
        click(sheet.findViewById(R.id.btn_sure));
        await(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));

        // The cart is read straight from the server with the saved token, outside the app's
        // screens. The callback fills the reference, and the test waits for it.
        final AtomicReference<List<ShopCarListBean.Good>> cart = new AtomicReference<>();
        OkGo.<LzyResponse<ShopCarListBean>>post("http://shop.example/api/users/Carts/lists")
                .params("token", SPUtils.getString("token"))
                .execute(new JsonCallback<LzyResponse<ShopCarListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ShopCarListBean>> response) {
                        cart.set(response.body().data.getCart());
                    }
                });
        await(() -> cart.get() != null);
        // The new entry is the last of three, with the goods id 3, spec 3 and count 2 chosen
        // above.
        ShopCarListBean.Good added = cart.get().get(cart.get().size() - 1);
        assertEquals(3, cart.get().size());
        assertEquals("3", added.getGoods_id());
        assertEquals("3", added.getGoods_norms());
        assertEquals("2", added.getNum());
    }

    @Test
    public void floatingButtonOpensShare() throws Exception {
        GoodsDetailsActivity screen = open("101", "1", "1");
        View drag = screen.findViewById(R.id.mDragView);
        // A down and an up at the same point and time, with no move between them, make a tap on
        // the draggable view rather than a drag.
        long now = SystemClock.uptimeMillis();
        drag.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(ShareActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sellerAvatarOpensTheLiveOnlyWhileLive() throws Exception {
        signIn();
        GoodsDetailsActivity offline = open("102", "2", "3");
        // Seller 102 is not live, so the avatar starts nothing.
        click(offline.findViewById(R.id.goods_details_avatar));
        assertNull(shadowOf(offline).getNextStartedActivity());

        GoodsDetailsActivity screen = open("101", "1", "1");
        click(screen.findViewById(R.id.goods_details_avatar));
        // The live room starts only after a reply, so the test waits for the intent before taking
        // it.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent live = shadowOf(screen).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("rtmp://live.example/app/shop101", live.getStringExtra("url"));
        assertEquals("101", live.getStringExtra("seller_id"));
        // The intent carries what goods details showed: fans 128 and follow 0, since the signed-in
        // user does not follow seller 101.
        assertEquals("128", live.getStringExtra("fans"));
        assertEquals("0", live.getStringExtra("follow"));
        assertEquals("果园直供", live.getStringExtra("shopName"));
        assertEquals("1", live.getStringExtra("shop_id"));
    }

    @Test
    public void aSellerWithoutCommentsAndAFailedRefreshLeaveTheListUsable() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        // Counts each comments request. Calls one and two get an ok reply with no data, and every
        // later call fails with 评论暂不可用.
        server.route("users/Shop/Shop_goods_evaluate_list", call -> asked.incrementAndGet() <= 2
                ? ShopServer.ok("获取成功", null) : ShopServer.fail("评论暂不可用"));
        GoodsDetailsActivity screen = open("101", "1", "1");
        click(screen.findViewById(R.id.comments_view));
        View refresh = screen.findViewById(R.id.goods_comment_refresh);
        drag(refresh, 600);
        await(() -> "评论暂不可用".equals(ShadowToast.getTextOfLatestToast()));
        drag(refresh, 600);
        // The list must still take a second drag after the failure, and the count reaching 4 shows
        // that refresh reached the server.
        await(() -> asked.get() == 4);
    }

    @Test
    public void aCommentWithoutReplyShowsNoneInTheRowOfOneWithIt() throws Exception {
        GoodsDetailsActivity screen = open("101", "1", "1");
        click(screen.findViewById(R.id.comments_view));
        RecyclerView comments = screen.findViewById(R.id.goods_comment_recycler);
        await(() -> size(comments) == 1);
        // Binds row 0 with the replied comment first, so the row that is refreshed later has its
        // reply container visible.
        row(comments, 0);
        // The refresh now returns one comment with an empty user and no reply.
        server.route("users/Shop/Shop_goods_evaluate_list", call -> ShopServer.ok("获取成功", new Gson().fromJson(
                "{list:[{content:'还行',describe_star:'4',logistics_star:'4',service_star:'4',createtime:'1765000000',user:{}}]}", JsonObject.class)));
        drag(screen.findViewById(R.id.goods_comment_refresh), 600);
        await(() -> "还行".equals(text(row(comments, 0), R.id.item_comment_content_text)));
        // Rebinding that row must hide the reply container that the earlier comment showed.
        assertEquals(View.GONE, row(comments, 0).findViewById(R.id.container_reply).getVisibility());
    }
}
