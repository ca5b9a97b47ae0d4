/*
 * Checks the find tab's article list, which pages ten at a time from users/content/list. openFind
 * waits for the first page of ten. pull scrolls to the end or the top and drags the refresh layout
 * to load more or to refresh. One test shows a short page stops further loading until a refresh;
 * the other shows a failed page is asked for again with the same number.
 */
package com.pelvator.pelvator.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FindTest extends HomeTestCase {
    private RecyclerView list;
    private View refresh;

    /** Scrolls to the end (load more) or the top (refresh) and pulls from there. */
    private void pull(boolean more) {
        // The last adapter position brings the list's end into view before an upward drag.
        list.scrollToPosition(more ? list.getAdapter().getItemCount() - 1 : 0);
        shadowOf(getMainLooper()).idle();
        drag(refresh, more ? -600 : 600);
    }

    /** Signs in and shows the find tab once its first page of ten has come. */
    private void openFind() throws Exception {
        signIn();
        startMain();
        list = tab(1).getView().findViewById(R.id.find_recycler);
        refresh = tab(1).getView().findViewById(R.id.find_refresh_layout);
        await(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void articlesComeTenAPageAndOpenTheirLinks() throws Exception {
        openFind();
        pull(true);
        await(() -> list.getAdapter().getItemCount() == 11);

        // the short page ended loading more until the next refresh
        int asked = ShadowDialog.getShownDialogs().size();
        pull(true);
        // No new loading dialog means no request was made.
        assertEquals(asked, ShadowDialog.getShownDialogs().size());
        pull(false);
        await(() -> list.getAdapter().getItemCount() == 10);
        pull(true);
        await(() -> list.getAdapter().getItemCount() == 11);

        list.scrollToPosition(0);
        shadowOf(getMainLooper()).idle();
        click(list.getChildAt(0));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://shop.example/content/1.html", web.getStringExtra("url"));
    }

    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        openFind();
        // pages records the page asked in the next two calls: the failed one and the retry, both
        // page 2.
        List<String> pages = failThenAnswer("users/content/list", 2, "{}");
        pull(true);
        await(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        pull(true);
        await(() -> pages.size() == 2);
        assertEquals(Arrays.asList("2", "2"), pages);
    }
}
