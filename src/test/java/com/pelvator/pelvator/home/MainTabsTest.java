/*
 * Drives MainActivity as a signed-in user: its four tabs and their order, reloading the cart when
 * its tab is chosen, the two-press back exit, and how events and results from started screens
 * switch the pager. Each test calls signIn and then startMain. The cart is reloaded through an add
 * posted directly to the server, and screen results are injected through Robolectric's shadow.
 */
package com.pelvator.pelvator.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.GoodsDetailsActivity;
import com.pelvator.pelvator.activity.HongBaoActivity;
import com.pelvator.pelvator.activity.SecurityActivity;
import com.pelvator.pelvator.event.ShoppingCartEvent;
import com.pelvator.pelvator.fragment.FindFragment;
import com.pelvator.pelvator.fragment.HomeFragment;
import com.pelvator.pelvator.fragment.MeFragment;
import com.pelvator.pelvator.fragment.ShoppingCartFragment;
import com.pelvator.pelvator.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTabsTest extends HomeTestCase {

    @Test
    public void fourTabsInOrderAndSelectingTheCartReloadsIt() throws Exception {
        signIn();
        startMain();
        assertTrue(tab(0) instanceof HomeFragment);
        assertTrue(tab(1) instanceof FindFragment);
        assertTrue(tab(2) instanceof ShoppingCartFragment);
        assertTrue(tab(3) instanceof MeFragment);
        final RecyclerView cart = ((ShoppingCartFragment) tab(2)).getView().findViewById(R.id.shoppingcar_recycler);
        // The first cart load shows two rows, and the same startup also saves the red-packet share
        // URL, so both are awaited together.
        await(() -> cart.getAdapter().getItemCount() == 2 && !SPUtils.getString("HongBaoShareUrl").isEmpty());
        assertEquals("http://shop.example/index/share/hongbao", SPUtils.getString("HongBaoShareUrl"));

        // the goods details screen adds to the cart meanwhile; tapping the cart tab shows it
        post("users/Carts/add", "token", SPUtils.getString("token"), "goods_id", "4", "norms", "1", "num", "1");
        // The navigation bar's second child holds the tab buttons; its third (index 2) is the
        // cart, which selectedTab then confirms.
        click(((ViewGroup) main.getNavigationBar().getChildAt(1)).getChildAt(2));
        assertEquals(2, selectedTab());
        // The row count goes from 2 to 3 only if tapping the tab loads the cart again after the
        // add.
        await(() -> cart.getAdapter().getItemCount() == 3);
    }

    @Test
    public void secondBackWithinTwoSecondsClosesEveryScreen() throws Exception {
        signIn();
        startMain();
        // A second activity is opened so the test can show that the exit closes screens other than
        // main.
        Activity other = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        // The first press only shows the press-again toast; neither screen finishes.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        assertFalse(other.isFinishing());

        // This press follows at once, well inside the two-second window the test name gives.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
        // Destroying main through its controller ends the test with the activity torn down.
        controller.pause().stop().destroy();
    }

    @Test
    public void cartEventAndResultsOfStartedScreensChooseTheTab() throws Exception {
        signIn();
        startMain();
        // Posting a ShoppingCartEvent on the default EventBus is enough to switch the pager to the
        // cart, index 2.
        EventBus.getDefault().post(new ShoppingCartEvent());
        assertEquals(2, selectedTab());

        click(((MeFragment) tab(3)).getView().findViewById(R.id.llMyHongBao));
        Intent hongBao = shadowOf(main).getNextStartedActivity();
        assertEquals(HongBaoActivity.class.getName(), hongBao.getComponent().getClassName());
        // An OK result from the red-packet screen returns the pager to the home tab, index 0.
        shadowOf(main).receiveResult(hongBao, Activity.RESULT_OK, null);
        assertEquals(0, selectedTab());

        final RecyclerView goods = ((HomeFragment) tab(0)).getView().findViewById(R.id.home_recommend_recycler);
        // The recommended list is awaited until it holds three rows before the first is tapped.
        await(() -> goods.getChildCount() == 3);
        click(goods.getChildAt(0));
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The same details intent is answered twice: a cancelled result leaves the home tab, and
        // only an OK result moves to the cart, index 2.
        shadowOf(main).receiveResult(details, Activity.RESULT_CANCELED, null);
        assertEquals(0, selectedTab());
        shadowOf(main).receiveResult(details, Activity.RESULT_OK, null);
        assertEquals(2, selectedTab());
    }
}
