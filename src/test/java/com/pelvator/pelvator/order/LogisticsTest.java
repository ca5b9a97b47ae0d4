/*
 * Opens LogisticsActivity for a shipped order and for an unshipped one. It checks the tracking
 * header and trace rows in the first case and the "no logistics" toast in the second.
 */
package com.pelvator.pelvator.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.LogisticsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class LogisticsTest extends OrderTestCase {

    @Test
    public void aShippedOrderShowsItsTrackingAndAnUnshippedOneSaysSo() throws Exception {
        // Order "2" is seeded as shipped; the company text arriving marks the end of the tracking
        // load.
        LogisticsActivity shipped = open(LogisticsActivity.class, new Intent().putExtra("orderId", "2"));
        await(() -> text(shipped, R.id.tv_company).equals("物流公司：顺丰速运"));
        assertEquals("物流编号：SF1402278520713", text(shipped, R.id.tv_number));
        assertEquals("2026.01.06 10:00", text(shipped, R.id.tv_time));
        RecyclerView traces = shipped.findViewById(R.id.rv_logistics);
        assertEquals(2, traces.getAdapter().getItemCount());
        // Row 1 is the second of the two traces; `row` lays the list out so that row has a view
        // holder.
        assertEquals("快件到达沈阳转运中心", text(row(traces, 1, R.id.tv_content)));

        // Order "1" has no tracking, so the screen only shows a toast, which arrives after its
        // request ends.
        open(LogisticsActivity.class, new Intent().putExtra("orderId", "1"));
        await(() -> "暂无物流信息".equals(ShadowToast.getTextOfLatestToast()));
    }
}
