/*
 * Exercises the search screen, its result screen and the history kept between visits. open starts
 * the search screen, stores its hot-word and history lists in fields, and waits until hot words
 * have arrived. Each call replaces the fields with the new screen's lists. A search passes the
 * word on in a searchName extra; the tests start that result screen with follow, and picking a
 * result opens goods details with the goods id.
 */
package com.pelvator.pelvator.goods;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.GoodsDetailsActivity;
import com.pelvator.pelvator.activity.SearchActivity;
import com.pelvator.pelvator.activity.SearchResultActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends GoodsTestCase {

    /**
     * Set by each open call. The await lambdas read these fields, so they always follow the newest
     * screen.
     */
    private RecyclerView hot, history;

    private SearchActivity open() throws InterruptedException {
        SearchActivity screen = start(SearchActivity.class);
        hot = screen.findViewById(R.id.search_remen_recycler);
        history = screen.findViewById(R.id.search_history_recycler);
        // Hot words come from the server, so wait for at least one, then settle before reading
        // rows.
        await(() -> hot.getAdapter().getItemCount() > 0);
        settle();
        return screen;
    }

    @Test
    public void typedWordFindsGoodsOpensOneAndIsRemembered() throws Exception {
        signIn();
        SearchActivity screen = open();
        assertEquals("苹果", text(row(hot, 0), R.id.tv_name));
        // History is empty before any search in this test.
        assertEquals(0, history.getAdapter().getItemCount());

        ((EditText) screen.findViewById(R.id.serach_edit)).setText("橙");
        click(screen.findViewById(R.id.search_search_btn));
        Intent searched = shadowOf(screen).getNextStartedActivity();
        assertEquals("橙", searched.getStringExtra("searchName"));
        SearchResultActivity results = follow(searched, SearchResultActivity.class);
        RecyclerView list = results.findViewById(R.id.search_result_recycler);
        await(() -> size(list) == 1);
        assertEquals("赣南脐橙", text(row(list, 0), R.id.item_search_result_title));
        assertEquals("¥39.00", text(row(list, 0), R.id.item_search_result_price));

        click(row(list, 0));
        Intent opened = shadowOf(results).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("id"));

        // Reopening builds new lists. The await waits until the word searched above shows as the
        // sole history entry.
        open();
        await(() -> history.getAdapter().getItemCount() == 1);
        assertEquals("橙", text(row(history, 0), R.id.tv_name));
    }

    @Test
    public void historyAndHotWordsSearchAgainAndHistoryClears() throws Exception {
        signIn();
        SearchActivity screen = open();
        // Row 2, the third hot word.
        click(row(hot, 2));
        Intent searched = shadowOf(screen).getNextStartedActivity();
        assertEquals("西兰花", searched.getStringExtra("searchName"));
        RecyclerView list = follow(searched, SearchResultActivity.class).findViewById(R.id.search_result_recycler);
        await(() -> size(list) == 1);

        screen = open();
        await(() -> history.getAdapter().getItemCount() == 1);
        click(row(history, 0));
        assertEquals("西兰花", shadowOf(screen).getNextStartedActivity().getStringExtra("searchName"));

        click(screen.findViewById(R.id.search_clear_history));
        await(() -> history.getAdapter().getItemCount() == 0);
        assertEquals("清空成功", ShadowToast.getTextOfLatestToast());
        open();
        assertEquals(0, history.getAdapter().getItemCount());
    }

    @Test
    public void emptyWordIsNotSearched() throws Exception {
        // Without signing in, an empty box blocks the search: nothing starts, and a toast says the
        // content cannot be empty.
        SearchActivity screen = open();
        click(screen.findViewById(R.id.search_search_btn));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
    }
}
