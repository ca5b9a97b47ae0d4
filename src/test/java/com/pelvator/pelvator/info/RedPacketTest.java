/*
 * Tests the red-packet screens: the usable list, the invalid list reached from its menu, choosing
 * a packet to return with, and a packet leaving the usable list once an order has used it. row
 * waits until a laid-out list row shows the given name and returns that row. The used-packet case
 * creates the order through a direct post and refreshes with a drag.
 */
package com.pelvator.pelvator.info;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.DisableHongBaoActivity;
import com.pelvator.pelvator.activity.HongBaoActivity;
import com.pelvator.pelvator.activity.SelectHongBaoActivity;
import com.pelvator.pelvator.bean.model.HongBaoItem;
import com.pelvator.pelvator.widget.pullreflash.XListView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RedPacketTest extends InfoCase {

    /** The laid-out row showing the named red packet, once the reply has filled the list. */
    private View row(Activity screen, String name) throws InterruptedException {
        XListView list = screen.findViewById(R.id.lvHongBao);
        // A one-element array lets the lambda hand the found row back, since captured locals must
        // stay effectively final.
        View[] found = new View[1];
        await(() -> {
            // Only rows laid out as children are searched; rows without a name view, such as
            // headers, give null and are skipped.
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView tvName = list.getChildAt(i).findViewById(R.id.tvName);
                if (tvName != null && name.contentEquals(tvName.getText())) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void usableAndInvalidPacketsShowOnTheirOwnScreens() throws Exception {
        HongBaoActivity mine = open(HongBaoActivity.class);
        View usable = row(mine, "新人红包");
        assertEquals("有效期为：2027-12-31", ((TextView) usable.findViewById(R.id.tvUseDate)).getText().toString());
        // The empty-state view stays hidden while the list has rows.
        assertEquals(View.GONE, mine.findViewById(R.id.rlNoHongBao).getVisibility());

        click(mine, R.id.toobar_public_title_menu);
        // The title menu starts the invalid-packet screen, which follow opens from that intent.
        DisableHongBaoActivity invalid = follow(mine, DisableHongBaoActivity.class);
        assertEquals("满50可用", ((TextView) row(invalid, "周年红包").findViewById(R.id.tvUseInfo)).getText().toString());

        // Tapping the row's use button finishes the list with RESULT_OK.
        click(usable.findViewById(R.id.btnUseHongBao));
        assertTrue(mine.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(mine).getResultCode());
    }

    @Test
    public void pickingAPacketHandsItBackForTheOrder() throws Exception {
        SelectHongBaoActivity select = open(SelectHongBaoActivity.class);
        click(row(select, "新人红包"));
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The chosen packet returns as a serializable "hongBao" extra, here id "1" with price "5".
        HongBaoItem picked = (HongBaoItem) shadowOf(select).getResultIntent().getSerializableExtra("hongBao");
        assertEquals("1", picked.id);
        assertEquals("5", picked.price);
    }

    @Test
    public void aPacketUsedOnAnOrderMovesToTheInvalidListOnRefresh() throws Exception {
        HongBaoActivity mine = open(HongBaoActivity.class);
        row(mine, "新人红包");
        // The order spends packet 1; its goods lines go in the "slave" field as a JSON string.
        assertEquals("下单成功", post("users/Order/create", "address_id", "1", "total_fee", "34.9", "useredenvelope_id", "1",
                "slave", "{\"slave\":[{\"seller_id\":\"101\",\"shop_id\":\"1\",\"goods_id\":\"1\",\"nums\":\"1\","
                        + "\"norms\":\"1\",\"goodscost\":\"29.9\",\"mailcost\":\"0\",\"allcos\":\"29.9\"}]}").get("msg").getAsString());

        // Dragging the list down by 400 pixels starts a refresh.
        drag(mine.findViewById(R.id.lvHongBao), 400);
        // With no usable packets left, the empty view shows and the list is hidden.
        await(() -> mine.findViewById(R.id.rlNoHongBao).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mine.findViewById(R.id.lvHongBao).getVisibility());
        DisableHongBaoActivity invalid = open(DisableHongBaoActivity.class);
        // Both the spent packet and the one already invalid now appear on the invalid screen.
        row(invalid, "新人红包");
        row(invalid, "周年红包");
    }
}
