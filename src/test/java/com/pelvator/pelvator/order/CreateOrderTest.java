/*
 * Places orders through OrderDetailActivity, both from cart lines and as an immediate single-goods
 * purchase. Each path ends with the screen finishing and starting PayOrderActivity with a "total"
 * extra. The order is then read back from the server to check the address, norms, totals and red
 * packet status. Tests first wait for the server-supplied statement text, which marks the screen's
 * initial load as done. Address and red packet picks are simulated by handing activity results
 * back to the order screen.
 */
package com.pelvator.pelvator.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.AddressListActivity;
import com.pelvator.pelvator.adapter.AddressListAdapter;
import com.pelvator.pelvator.activity.OrderDetailActivity;
import com.pelvator.pelvator.activity.PayOrderActivity;
import com.pelvator.pelvator.activity.SelectHongBaoActivity;
import com.pelvator.pelvator.bean.GoodsDetailBean;
import com.pelvator.pelvator.bean.ShopCarListBean;
import com.pelvator.pelvator.bean.model.HongBaoItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CreateOrderTest extends OrderTestCase {

    /** The order screen's statement has arrived. */
    private void statementShown(OrderDetailActivity order) throws InterruptedException {
        // The statement comes from the server after the screen opens, so its arrival marks the end
        // of the initial load before anything is asserted or clicked.
        await(() -> text(order, R.id.tv_statement).startsWith("下单后七天内"));
    }

    /** The order screen for the cart lines (as JSON), as the cart opens it, once its statement has arrived. */
    private OrderDetailActivity cartOrder(JsonElement lines) throws InterruptedException {
        Activity host = host();
        // The cart lines are JSON and become typed cart goods through a TypeToken, because Gson
        // cannot otherwise recover the generic list's element type.
        OrderDetailActivity.start(host, new Gson().<List<ShopCarListBean.Good>>fromJson(lines, new TypeToken<List<ShopCarListBean.Good>>() {
        }.getType()));
        OrderDetailActivity order = follow(host, OrderDetailActivity.class);
        statementShown(order);
        return order;
    }

    @Test
    public void cartOrderGoesToTheDefaultAddressAndLeavesTheCart() throws Exception {
        // Uses the seeded cart as the server lists it, so the order covers every cart line with
        // the user's default address.
        OrderDetailActivity order = cartOrder(post("users/Carts/lists", "page", "1", "num", "10").getAsJsonObject("data").get("cart"));
        assertEquals("¥6.0", text(order, R.id.tv_ship));

        click(order, R.id.btn_sure);
        await(() -> order.isFinishing());
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        // The expected pay total is 49.9 + 9.9 × 2 + 6 freight = 75.7, the same figure the server
        // stores as the first child order's alltotal_fee.
        assertEquals(49.9 + 9.9 * 2 + 6, pay.getDoubleExtra("total", 0), 0.001);

        JsonObject placed = post("users/order/orderinfo", "ordernum", pay.getStringExtra("orderId")).getAsJsonObject("data");
        JsonObject apples = placed.getAsJsonArray("orderinfo").get(0).getAsJsonObject();
        assertEquals("青年大街1号", apples.get("details").getAsString());
        assertEquals("5kg装", apples.get("norms").getAsString());
        assertEquals("75.7", apples.get("alltotal_fee").getAsString());
        // After the order is placed, the cart is read again and must be empty.
        assertEquals(0, post("users/Carts/lists", "page", "1", "num", "10").getAsJsonObject("data").getAsJsonArray("cart").size());
    }

    @Test
    public void buyNowWithPickedAddressAndRedPacket() throws Exception {
        // The goods are built from JSON with freedata '0' and freight 8, so freight applies.
        GoodsDetailBean oranges = new Gson().fromJson("{id:'2', user_id:'101', shop_id:'1', name:'赣南脐橙',"
                + " mainimage:'uploads/goods-2.png', norms1:'3kg装', price1:'39.00', freedata:'0', freight:'8'}", GoodsDetailBean.class);
        Activity host = host();
        // Buying 2 at 39.0 gives 2 × 39.0 + 8 freight = 86.0 shown as the payable amount.
        OrderDetailActivity.start(host, "待确认", oranges, 2, "1", 39.0);
        OrderDetailActivity order = follow(host, OrderDetailActivity.class);
        statementShown(order);
        assertEquals("实付：¥86.0", text(order, R.id.tv_real_total));

        click(order, R.id.btn_sure);
        // With no default address passed in, confirming is refused until one is picked.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        click(order, R.id.tv_address);
        // The address request is only peeked, so the for-result request stays available for
        // `answer` while `follow` takes the started intent and opens the list.
        ShadowActivity.IntentForResult pickAddress = shadowOf(order).peekNextStartedActivityForResult();
        AddressListActivity addresses = follow(order, AddressListActivity.class);
        RecyclerView rows = addresses.findViewById(R.id.address_list_recycler);
        await(() -> ((AddressListAdapter) rows.getAdapter()).getData().size() == 1);
        click(row(rows, 0, R.id.item_address_details));
        assertTrue(addresses.isFinishing());
        // The address list finished with a result; that result is handed back to the order screen
        // as Android would deliver it.
        answer(order, pickAddress, addresses);
        assertEquals("辽宁省沈阳市沈河区", text(order, R.id.tv_location));
        assertEquals("青年大街1号", text(order, R.id.tv_address));

        click(order, R.id.tvDiYongQuanNum);
        ShadowActivity.IntentForResult pickPacket = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(SelectHongBaoActivity.class.getName(), pickPacket.intent.getComponent().getClassName());
        // A 5 yuan red packet lowers the payable amount from 86.0 to 81.0.
        HongBaoItem packet = new Gson().fromJson("{id:'1', user_id:'1', name:'新人红包', price:'5', status:'0'}", HongBaoItem.class);
        shadowOf(order).receiveResult(pickPacket.intent, Activity.RESULT_OK, new Intent().putExtra("hongBao", packet));
        assertEquals("实付：¥81.0", text(order, R.id.tv_real_total));

        click(order, R.id.btn_sure);
        await(() -> order.isFinishing());
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(81.0, pay.getDoubleExtra("total", 0), 0.001);
        JsonObject placed = post("users/order/orderinfo", "ordernum", pay.getStringExtra("orderId")).getAsJsonObject("data");
        // The server marks the red packet used (status "1"), and the child order's total is 81.
        assertEquals("1", placed.getAsJsonObject("userredenvelopes").get("status").getAsString());
        assertEquals("81", placed.getAsJsonArray("orderinfo").get(0).getAsJsonObject().get("alltotal_fee").getAsString());

        // Placing another order with the same red packet id is rejected because it has already
        // been used.
        assertEquals("红包不可用", placeOrder("useredenvelope_id", "1").get("msg").getAsString());
    }

    @Test
    public void aFreeShippingCartLineWithARedPacketPaysNoFreight() throws Exception {
        // A single cart line with freedata '1' shows free shipping and ignores its freight of 10.
        OrderDetailActivity order = cartOrder(new Gson().fromJson("[{c_id:'1', seller_id:'101', shop_id:'1', goods_id:'1', goods_name:'红富士苹果',"
                + " mainimage:'uploads/goods-1.png', goods_norms:'1', norms1:'5kg装', price1:'29.90', num:'1', freedata:'1', freight:'10'}]", JsonElement.class));
        assertEquals("包邮", text(order, R.id.tv_ship));

        click(order, R.id.tvDiYongQuanNum);
        HongBaoItem packet = new Gson().fromJson("{id:'1', user_id:'1', name:'新人红包', price:'5', status:'0'}", HongBaoItem.class);
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("hongBao", packet));
        // The payable amount is 29.90 − 5 red packet = 24.9, with no freight added.
        assertEquals("实付：¥24.9", text(order, R.id.tv_real_total));
        click(order, R.id.btn_sure);
        await(() -> order.isFinishing());
        assertEquals(24.9, shadowOf(order).getNextStartedActivity().getDoubleExtra("total", 0), 0.001);
    }

    /** Hands a finished screen's result back to the one that started it. */
    private static void answer(Activity to, ShadowActivity.IntentForResult request, Activity from) {
        // Uses the finished screen's recorded result code and intent, so the caller sees exactly
        // what the finished screen set.
        shadowOf(to).receiveResult(request.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }
}
