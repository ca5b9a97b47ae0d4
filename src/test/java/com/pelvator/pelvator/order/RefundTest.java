/*
 * Covers refunds: requesting one for the order to receive through ReimburseActivity and its reason
 * dialog, then listing and cancelling it in OrderRefundActivity. It also checks that the refund
 * list re-requests a failed page, and that a reused row's cancel button and description follow the
 * new status. Server state is read back through the screens' own adapters.
 */
package com.pelvator.pelvator.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.OrderRefundActivity;
import com.pelvator.pelvator.activity.ReimburseActivity;
import com.pelvator.pelvator.adapter.RefundOrderAdapter;
import com.pelvator.pelvator.fragment.RefundReasonDialogFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import standin.server.ShopServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RefundTest extends OrderTestCase {

    @Test
    public void aRefundIsRequestedWithAReasonListedAndCancelled() throws Exception {
        Activity host = host();
        ReimburseActivity.start(host, TO_RECEIVE);
        ReimburseActivity reimburse = follow(host, ReimburseActivity.class);
        // The goods name arriving marks the end of the refund screen's load; the norm and the
        // refundable amount are shown with it.
        await(() -> text(reimburse, R.id.tv_name).equals("红富士苹果"));
        assertEquals("A", text(reimburse, R.id.tv_norm));
        assertEquals("¥ 59.8", text(reimburse, R.id.tv_num));

        click(reimburse, R.id.tv_reason);
        // The reason dialog is shown by a fragment transaction, so pending transactions and
        // main-looper tasks are run before its view is used.
        reimburse.getSupportFragmentManager().executePendingTransactions();
        shadowOf(getMainLooper()).idle();
        // The reason dialog is the only fragment, so it is at index 0.
        RefundReasonDialogFragment reasons = (RefundReasonDialogFragment) reimburse.getSupportFragmentManager().getFragments().get(0);
        // The reason at position 2 fills the reason field and enables submitting.
        click(row(reasons.getView().findViewById(R.id.rv_reason), 2, R.id.tv_reason));
        assertEquals("质量问题", text(reimburse, R.id.tv_reason));
        assertTrue(reimburse.findViewById(R.id.btn_sure).isEnabled());
        ((EditText) reimburse.findViewById(R.id.et_desc)).setText("有两个烂了");
        click(reimburse, R.id.btn_sure);
        // Submitting finishes the screen once the server accepts the request.
        await(() -> reimburse.isFinishing());
        assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast());

        OrderRefundActivity refunds = open(OrderRefundActivity.class, new Intent());
        RecyclerView rows = refunds.findViewById(R.id.rv_order);
        RefundOrderAdapter adapter = (RefundOrderAdapter) rows.getAdapter();
        await(() -> adapter.getData().size() == 1);
        assertEquals("申请退款中", adapter.getData().get(0).getStatus());
        // A pending refund offers a cancel button; cancelling asks for confirmation and empties
        // the list once the server removes it.
        assertEquals("取消申请", text(row(rows, 0, R.id.btn_sure)));
        click(row(rows, 0, R.id.btn_sure));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> "已取消申请".equals(ShadowToast.getTextOfLatestToast()) && adapter.getData().isEmpty());
    }

    @Test
    public void aFailedPageOfRefundsIsAskedForAgain() throws Exception {
        // Page 2 is routed to fail once; the recorded pages 1, 2, 2 show that the next pull up
        // asks for page 2 again.
        List<String> pages = failThenAnswer("users/order/refundList", 2, "null");
        OrderRefundActivity refunds = open(OrderRefundActivity.class, new Intent());
        settle();
        dragAndWait(refunds.findViewById(R.id.refreshLayout), -400);
        dragAndWait(refunds.findViewById(R.id.refreshLayout), -400);
        assertEquals(Arrays.asList("1", "2", "2"), pages);
    }

    @Test
    public void aPendingRefundInTheRowOfADoneOneShowsItsCancelButton() throws Exception {
        // A one-element array holds the routed status so the route's lambda, which reads it on
        // each call, can be given a new value between loads.
        String[] status = {"退款成功"};
        server.route("users/order/refundList", call -> ShopServer.ok("获取成功", new Gson().fromJson(
                "{orderlist:[{norms:'1',status:'" + status[0] + "',status_explain:'已退回原账户'}]}", JsonObject.class)));
        OrderRefundActivity refunds = open(OrderRefundActivity.class, new Intent());
        RecyclerView rows = refunds.findViewById(R.id.rv_order);
        RefundOrderAdapter adapter = (RefundOrderAdapter) rows.getAdapter();
        await(() -> adapter.getData().size() == 1);
        // A completed refund's row hides its cancel button, leaving its space.
        assertEquals(View.INVISIBLE, row(rows, 0, R.id.btn_sure).getVisibility());
        status[0] = "申请退款中";
        // After the status becomes pending, the refresh re-binds the same row: its button must
        // show again and its description must be blank, even though status_explain is still sent.
        refunds.onRefresh(refunds.findViewById(R.id.refreshLayout));
        await(() -> adapter.getData().size() == 1 && status[0].equals(adapter.getData().get(0).getStatus()));
        assertEquals(View.VISIBLE, row(rows, 0, R.id.btn_sure).getVisibility());
        assertEquals("", text(row(rows, 0, R.id.tv_state_desc)));
    }
}
