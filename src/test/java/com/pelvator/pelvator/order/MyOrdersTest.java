/*
 * Exercises the order list (MyOrderActivity) and order details against the seeded paid order's
 * three child orders and freshly placed unpaid orders. The list keeps unpaid orders and paid ones
 * in two adapters, selected by the "state" extra or by the tab views. Row buttons start detail,
 * logistics, refund or comment screens, or post actions after a confirm dialog. Actions change
 * server state, so the tests show the effect by reloading a tab and waiting on the adapter's data.
 */
package com.pelvator.pelvator.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.LogisticsActivity;
import com.pelvator.pelvator.activity.MyOrderActivity;
import com.pelvator.pelvator.activity.OrderDetailActivity;
import com.pelvator.pelvator.activity.PayOrderActivity;
import com.pelvator.pelvator.activity.PublishCommentActivity;
import com.pelvator.pelvator.activity.ReimburseActivity;
import com.pelvator.pelvator.adapter.PaidOrderAdapter;
import com.pelvator.pelvator.adapter.UnpaidOrderAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyOrdersTest extends OrderTestCase {

    /**
     * The "state" extra picks the list's initial tab, such as 待付款, 全部 or 已完成.
     */
    private static MyOrderActivity orders(String state) {
        return open(MyOrderActivity.class, new Intent().putExtra("state", state));
    }

    /**
     * Actions like cancel and confirm receipt ask first, and the latest alert dialog's positive
     * button performs them.
     */
    private static void confirm() {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Package-visible so order details can be opened in a given state for any order number.
     */
    static OrderDetailActivity detail(String orderNo, String state) {
        Activity host = host();
        OrderDetailActivity.start(host, orderNo, state);
        return follow(host, OrderDetailActivity.class);
    }

    @Test
    public void anUnpaidOrderOpensForPaymentOrIsCancelled() throws Exception {
        // The new order is three 9.9 items plus 6 freight, so 35.7 is expected on the detail and
        // pay screens.
        String orderNo = newOrder();
        MyOrderActivity list = orders("待付款");
        RecyclerView rows = list.findViewById(R.id.rv_order_unpaid);
        UnpaidOrderAdapter unpaid = (UnpaidOrderAdapter) rows.getAdapter();
        await(() -> unpaid.getData().size() == 1);
        // Unpaid orders appear only in the unpaid list; the paid list stays empty under this tab.
        assertEquals(0, ((PaidOrderAdapter) ((RecyclerView) list.findViewById(R.id.rv_order)).getAdapter()).getData().size());

        click(row(rows, 0, R.id.btn_sure));
        OrderDetailActivity detail = follow(list, OrderDetailActivity.class);
        await(() -> orderNo.equals(text(detail, R.id.tv_order_num)));
        assertEquals("实付：¥35.7", text(detail, R.id.tv_real_total));
        assertEquals("辽宁省沈阳市沈河区", text(detail, R.id.tv_location));
        click(detail, R.id.btn_sure);
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(35.7, pay.getDoubleExtra("total", 0), 0.001);

        // Cancelling deletes the order on the server, so reading it back reports that it does not
        // exist.
        click(row(rows, 0, R.id.btn_cancel));
        confirm();
        await(() -> "已取消".equals(ShadowToast.getTextOfLatestToast()) && unpaid.getData().isEmpty());
        assertEquals("订单不存在", post("users/order/orderinfo", "ordernum", orderNo).get("msg").getAsString());
    }

    @Test
    public void paidOrdersByStateWithTheirButtons() throws Exception {
        MyOrderActivity list = orders("全部");
        RecyclerView rows = list.findViewById(R.id.rv_order);
        PaidOrderAdapter paid = (PaidOrderAdapter) rows.getAdapter();
        // The full list shows the paid order's three child orders: to ship, to receive and to
        // comment, in that row order.
        await(() -> paid.getData().size() == 3);
        assertEquals("待发货", paid.getData().get(0).getStatus());

        click(row(rows, 0, R.id.btn_sure));
        // Row 0's main button on an order to ship sends a reminder to the seller, acknowledged by
        // toast.
        await(() -> "已提醒卖家发货".equals(ShadowToast.getTextOfLatestToast()));

        // Row 1, the order to receive, has a logistics button that passes the order id "2" and a
        // refund button that passes the child order number.
        click(row(rows, 1, R.id.btn_logistics));
        assertEquals("2", shadowOf(list).getNextStartedActivity().getStringExtra("orderId"));
        click(row(rows, 1, R.id.btn_cancel));
        Intent refund = shadowOf(list).getNextStartedActivity();
        assertEquals(ReimburseActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals(TO_RECEIVE, refund.getStringExtra("orderId"));
        click(row(rows, 2, R.id.btn_sure));
        assertEquals(TO_COMMENT, shadowOf(list).getNextStartedActivity().getStringExtra("orderId"));

        // Confirming receipt on row 1 keeps three rows but turns that order into 待评价.
        click(row(rows, 1, R.id.btn_sure));
        confirm();
        await(() -> paid.getData().size() == 3 && "待评价".equals(paid.getData().get(1).getStatus()));

        // The comment tab now holds two orders, the one just received and TO_COMMENT; the receipt
        // tab then has none, so its empty view shows.
        click(list, R.id.item_comment);
        await(() -> paid.getData().size() == 2);
        click(list, R.id.item_receipt);
        await(() -> paid.getEmptyView().isShown());
    }

    @Test
    public void aReceivedOrderIsConfirmedFromItsDetails() throws Exception {
        // Opened in the 待收货 state, the detail shows the ship time, free shipping and the goods'
        // norm text.
        OrderDetailActivity detail = detail(TO_RECEIVE, "待收货");
        await(() -> TO_RECEIVE.equals(text(detail, R.id.tv_order_num)));
        assertEquals("2026.01.06 10:00", text(detail, R.id.tv_ship_time));
        assertEquals("包邮", text(detail, R.id.tv_ship));
        assertEquals("2.5kg装", text(row(detail.findViewById(R.id.rv_goods), 0, R.id.tv_norm)));

        click(detail, R.id.btn_logistics);
        assertEquals(LogisticsActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        click(detail, R.id.btn_sure);
        // Confirming receipt from the details finishes the screen once the server accepts it.
        await(() -> detail.isFinishing());
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());

        // Reopened as 待评价 once its transaction time loads, the main button starts the comment
        // screen and closes the details.
        OrderDetailActivity done = detail(TO_RECEIVE, "待评价");
        await(() -> !text(done, R.id.tv_transaction_time).isEmpty());
        click(done, R.id.btn_sure);
        assertEquals(PublishCommentActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        assertTrue(done.isFinishing());
    }

    @Test
    public void aRowThatShowedADoneOrderShowsTheNextOnesButton() throws Exception {
        // Commenting on TO_COMMENT directly on the server makes it the only completed order.
        post("users/Evaluates/Insert_evaluate", "child_ordernum", TO_COMMENT, "content", "好");
        MyOrderActivity list = orders("已完成");
        RecyclerView rows = list.findViewById(R.id.rv_order);
        PaidOrderAdapter paid = (PaidOrderAdapter) rows.getAdapter();
        await(() -> paid.getData().size() == 1);
        // A completed order's row hides its main button.
        assertEquals(View.GONE, row(rows, 0, R.id.btn_sure).getVisibility());
        // Switching to the to-ship tab re-binds the same row to an order that needs the button, so
        // it must be made visible again.
        click(list, R.id.item_ship);
        await(() -> paid.getData().size() == 1 && "待发货".equals(paid.getData().get(0).getStatus()));
        assertEquals(View.VISIBLE, row(rows, 0, R.id.btn_sure).getVisibility());
    }
}
