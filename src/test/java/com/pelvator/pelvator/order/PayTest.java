/*
 * Covers PayOrderActivity: the seven-day payment window computed from the creation time, and
 * paying by WeChat and by Alipay. The order status is read back from the server after each answer.
 * WeChat's answer is built as a PayResp, sent through the SDK's message channel and delivered to
 * WXPayEntryActivity. The app's static pay callback must be registered before that answer arrives.
 * Alipay runs as it normally does, answering unpaid, unless the PaidPayTask shadow replaces its
 * pay call.
 */
package com.pelvator.pelvator.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.sdk.app.PayTask;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.MyOrderActivity;
import com.pelvator.pelvator.activity.PayOrderActivity;
import com.pelvator.pelvator.wxapi.Constants;
import com.pelvator.pelvator.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayTest extends OrderTestCase {

    /** Alipay answering paid, as only a test may have it. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        public Map<String, String> payV2(String orderInfo, boolean showLoading) {
            // Result status "9000" is the answer the pay screen must treat as paid; this shadow
            // applies only to tests that list it in their config.
            return Collections.singletonMap("resultStatus", "9000");
        }
    }

    private static String daysAgo(int days) {
        // Builds a creation time the given number of whole days back, in the screen's date format,
        // using 86,400,000 ms per day.
        return new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA).format(new Date(System.currentTimeMillis() - days * 86400000L));
    }

    private PayOrderActivity payScreen(String orderNo, String createTime) {
        Activity host = host();
        // Every pay screen here is for 35.7, the amount the shared new order costs.
        PayOrderActivity.start(host, orderNo, 35.7, createTime);
        return follow(host, PayOrderActivity.class);
    }

    private String status(String orderNo) throws IOException {
        return post("users/order/orderinfo", "ordernum", orderNo).getAsJsonObject("data").getAsJsonArray("orderinfo")
                .get(0).getAsJsonObject().get("status").getAsString();
    }

    /** WeChat's answer to the pay request, delivered to the app's WXPayEntryActivity as the SDK sends it. */
    private static void weChatAnswers(Activity from, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // The response is serialised into a bundle the same way the SDK does, so
        // WXPayEntryActivity parses it as a real answer.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = from.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // Sending records the started entry-activity intent on the sending screen; that intent is
        // then opened to run the app's handler.
        assertTrue(MMessageActV2.send(from, args));
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(from).getNextStartedActivity()).setup();
    }

    @Test
    public void anOrderCanBePaidForSevenDays() {
        // Created just now, the countdown starts at just under seven days, and payment is enabled
        // with the amount on the button.
        PayOrderActivity fresh = payScreen("1", daysAgo(0));
        assertTrue(text(fresh, R.id.tv_count_down).startsWith("6天23小时"));
        assertTrue(fresh.findViewById(R.id.btn_pay).isEnabled());
        assertEquals("支付 ¥35.7", text(fresh, R.id.btn_pay));

        // Eight days is past the seven-day window, so the order is shown as timed out and the
        // button is disabled.
        PayOrderActivity late = payScreen("1", daysAgo(8));
        assertEquals("订单超时", text(late, R.id.tv_count_down));
        assertFalse(late.findViewById(R.id.btn_pay).isEnabled());
    }

    @Test
    public void weChatPaymentMarksTheOrderPaid() throws Exception {
        String orderNo = newOrder();
        PayOrderActivity pay = payScreen(orderNo, daysAgo(0));
        // The pay callback is static and can outlive a previous test, so it is cleared; it
        // becoming non-null again shows that this click registered it.
        Constants.payCallback = null;
        click(pay, R.id.rb_wechat);
        click(pay, R.id.btn_pay);
        await(() -> Constants.payCallback != null);

        // Error code -2 is WeChat's user-cancelled answer: a toast is shown and the order stays
        // unpaid.
        weChatAnswers(pay, -2);
        assertEquals("付款已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("待付款", status(orderNo));

        // Error code 0 is success: the order becomes 待发货 on the server, and the screen finishes
        // into the order list.
        weChatAnswers(pay, 0);
        await(() -> pay.isFinishing());
        assertEquals("待发货", status(orderNo));
        Intent orders = shadowOf(pay).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
    }

    @Test
    public void alipayStandInAnswersUnpaidAndBackLeavesForTheUnpaidList() throws Exception {
        String orderNo = newOrder();
        PayOrderActivity pay = payScreen(orderNo, daysAgo(0));
        // Alipay is selected by default; without the shadow, its answer is handled as cancelled
        // and the order stays unpaid.
        click(pay, R.id.btn_pay);
        await(() -> "付款已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("待付款", status(orderNo));

        // Leaving by the back button opens the order list on its 待付款 tab.
        click(pay, R.id.toobar_public_title_back);
        assertTrue(pay.isFinishing());
        assertEquals("待付款", follow(pay, MyOrderActivity.class).getIntent().getStringExtra("state"));
    }

    /**
     * With the shadow answering 9000, paying a day-old order finishes the screen, and the server
     * records it as paid.
     */
    @Test
    @Config(shadows = PaidPayTask.class)
    public void alipayAnsweringPaidMarksTheOrderPaid() throws Exception {
        String orderNo = newOrder();
        PayOrderActivity pay = payScreen(orderNo, daysAgo(1));
        click(pay, R.id.btn_pay);
        await(() -> pay.isFinishing());
        assertEquals("待发货", status(orderNo));
    }
}
