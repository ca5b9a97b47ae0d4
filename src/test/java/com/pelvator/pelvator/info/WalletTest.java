/*
 * Checks the wallet screen's two links: the menu opens change details with no data rows, and the
 * recharge button opens the recharge screen, whose back button finishes it.
 */
package com.pelvator.pelvator.info;

import android.widget.TextView;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.MeMoneyActivity;
import com.pelvator.pelvator.activity.MoneyDetailActivity;
import com.pelvator.pelvator.activity.RechargeActivity;
import com.pelvator.pelvator.widget.pullreflash.XListView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WalletTest extends InfoCase {

    private static String title(android.app.Activity screen) {
        return ((TextView) screen.findViewById(R.id.toobar_public_title_text)).getText().toString();
    }

    @Test
    public void walletLinksToChangeDetailsAndRecharge() {
        MeMoneyActivity wallet = open(MeMoneyActivity.class);
        click(wallet, R.id.toobar_public_title_menu);
        MoneyDetailActivity details = follow(wallet, MoneyDetailActivity.class);
        assertEquals("零钱明细", title(details));
        XListView list = details.findViewById(R.id.lvMoneyDetail);
        // Taking the header and footer views from the count leaves the data rows, expected to be
        // none.
        assertEquals(0, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

        // The wallet is still open after details started, so its recharge button can be tapped
        // next.
        click(wallet, R.id.btnRecharge);
        RechargeActivity recharge = follow(wallet, RechargeActivity.class);
        assertEquals("零钱充值", title(recharge));
        click(recharge, R.id.toobar_public_title_back);
        assertTrue(recharge.isFinishing());
    }
}
