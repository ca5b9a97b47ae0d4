/*
 * Tests the address list with the new-address form: adding, editing and deleting each refresh the
 * list, and a form without an area is refused before anything is sent. fill enters the name, a
 * fixed phone and the street details, and pickArea accepts the area dialog's preset choice. The
 * server's list is read through a direct post to confirm each end state.
 */
package com.pelvator.pelvator.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.AddressListActivity;
import com.pelvator.pelvator.activity.NewAddressActivity;
import com.pelvator.pelvator.adapter.AddressListAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends OrderTestCase {

    /**
     * The phone number is the same for every form, so only name and details differ between add and
     * edit.
     */
    private static void fill(NewAddressActivity screen, String name, String details) {
        ((EditText) screen.findViewById(R.id.address_user_name)).setText(name);
        ((EditText) screen.findViewById(R.id.address_user_phone)).setText("13900000001");
        ((EditText) screen.findViewById(R.id.address_details)).setText(details);
    }

    /** Picks the picker's preset area (辽宁省 沈阳市 沈河区). */
    private static void pickArea(NewAddressActivity screen) {
        click(screen, R.id.new_address_city_view);
        // The area view opens an alert dialog; its positive button accepts the preset area.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void addEditAndDeleteRefreshTheList() throws Exception {
        AddressListActivity list = open(AddressListActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class));
        RecyclerView rows = list.findViewById(R.id.address_list_recycler);
        final AddressListAdapter adapter = (AddressListAdapter) rows.getAdapter();
        // The list starts with one saved address.
        await(() -> adapter.getData().size() == 1);

        click(list, R.id.address_add_new_btn);
        NewAddressActivity add = follow(list, NewAddressActivity.class);
        fill(add, "小王", "中山路5号");
        pickArea(add);
        assertEquals("辽宁省沈阳市沈河区", text(add, R.id.new_address_city_view));
        // Marking the new address default must clear the flag on the old one: the new row gets
        // is_check "1" and the first row "0".
        click(add, R.id.address_default);
        click(add, R.id.new_address_submit_btn);
        // The form finishes after saving, and the list is expected to reload with two rows.
        await(() -> add.isFinishing() && adapter.getData().size() == 2);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("辽宁省沈阳市沈河区", adapter.getData().get(1).getArea().getMergename());
        assertEquals("1", adapter.getData().get(1).getIs_check());
        assertEquals("0", adapter.getData().get(0).getIs_check());

        // The first row's edit button opens the form again, through an intent that follow checks.
        click(row(rows, 0, R.id.item_address_list_update));
        NewAddressActivity edit = follow(list, NewAddressActivity.class);
        fill(edit, "小林", "青年大街2号");
        pickArea(edit);
        click(edit, R.id.new_address_submit_btn);
        // The edit keeps the row count at two; its new details show in the first row.
        await(() -> edit.isFinishing() && "青年大街2号".equals(adapter.getData().get(0).getDetails()));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Deleting the second row, the one just added, leaves one address both on screen and on
        // the server.
        click(row(rows, 1, R.id.item_address_delete));
        await(() -> adapter.getData().size() == 1);
        assertEquals(1, post("users/User_address/User_address_lists").getAsJsonObject("data").getAsJsonArray("list").size());
    }

    @Test
    public void anAddressWithoutAreaIsNotSent() throws Exception {
        // An empty intent opens the form for a new address.
        NewAddressActivity add = open(NewAddressActivity.class, new Intent());
        fill(add, "小王", "中山路5号");
        click(add, R.id.new_address_submit_btn);
        assertEquals("收货地区不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // Running any queued work before asking the server shows that the refused form sent
        // nothing.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, post("users/User_address/User_address_lists").getAsJsonObject("data").getAsJsonArray("list").size());
    }
}
