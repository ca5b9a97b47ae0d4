/*
 * Checks the Me tab for a signed-in user: it shows the saved nickname, each entry opens its own
 * screen with the expected order filter, and a changed nickname shows after the screen resumes.
 */
package com.pelvator.pelvator.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.AboutWeActivity;
import com.pelvator.pelvator.activity.AddressListActivity;
import com.pelvator.pelvator.activity.AppendActivity;
import com.pelvator.pelvator.activity.CollectionActivity;
import com.pelvator.pelvator.activity.CustomerServiceActivity;
import com.pelvator.pelvator.activity.FollowActivity;
import com.pelvator.pelvator.activity.HongBaoActivity;
import com.pelvator.pelvator.activity.MyCommentsActivity;
import com.pelvator.pelvator.activity.MyOrderActivity;
import com.pelvator.pelvator.activity.OpinionActivity;
import com.pelvator.pelvator.activity.OrderRefundActivity;
import com.pelvator.pelvator.activity.PersonalActivity;
import com.pelvator.pelvator.activity.SecurityActivity;
import com.pelvator.pelvator.activity.SystemMessageActivity;
import com.pelvator.pelvator.utils.SPUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MeTest extends HomeTestCase {

    @Test
    public void showsTheUserAndEveryEntryOpensItsScreen() throws Exception {
        signIn();
        startMain();
        // Index 3 is the Me tab; its root view is searched for every entry below.
        View me = tab(3).getView();
        TextView name = me.findViewById(R.id.me_name_tv);
        assertEquals("小林", name.getText().toString());

        // Each row holds the view id to tap, the activity class it must start, and the expected
        // "state" extra, or null when none is sent.
        Object[][] entries = {
                {R.id.llmy_order, MyOrderActivity.class, "全部"},
                {R.id.ll_pay, MyOrderActivity.class, "待付款"},
                {R.id.ll_ship, MyOrderActivity.class, "待发货"},
                {R.id.ll_receipt, MyOrderActivity.class, "待收货"},
                {R.id.ll_done, MyOrderActivity.class, "待评价"},
                {R.id.ll_reimburse, OrderRefundActivity.class, null},
                {R.id.llMyHongBao, HongBaoActivity.class, null},
                {R.id.llme_follow, FollowActivity.class, null},
                {R.id.llme_collection, CollectionActivity.class, null},
                {R.id.llme_my_comments, MyCommentsActivity.class, null},
                {R.id.llme_address, AddressListActivity.class, null},
                {R.id.llme_append, AppendActivity.class, null},
                {R.id.llme_security, SecurityActivity.class, null},
                {R.id.llme_customer_service, CustomerServiceActivity.class, null},
                {R.id.me_opnion, OpinionActivity.class, null},
                {R.id.llme_about_we, AboutWeActivity.class, null},
                {R.id.me_system_message, SystemMessageActivity.class, null},
                {R.id.frag_me_to_personal, PersonalActivity.class, null},
        };
        for (Object[] entry : entries) {
            // Each click is followed at once by getNextStartedActivity, which takes that intent
            // off the queue, so every check sees only the screen its own entry started.
            click(me.findViewById((Integer) entry[0]));
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
            // For null rows this asserts that the intent carries no "state" string.
            assertEquals(entry[2], started.getStringExtra("state"));
        }

        // a nickname changed on the personal screen shows on return
        SPUtils.saveString("nickName", "林小满");
        // Pausing and resuming stands for coming back from another screen, where the label must
        // pick up the nickname saved just before.
        controller.pause().resume();
        assertEquals("林小满", name.getText().toString());
    }
}
