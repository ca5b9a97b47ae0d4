/*
 * Tests paging of the system notices: loading more at the end of the list, refreshing from the
 * first page, retrying a failed page and emptying the list on an empty first page. Upward drags
 * load more and downward drags refresh, with dragAndWait waiting for each to finish.
 */
package com.pelvator.pelvator.info;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.SystemMessageActivity;
import com.pelvator.pelvator.adapter.SystemMessageAdapter;
import com.pelvator.pelvator.bean.NoticeBean;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

public class SystemMessageTest extends InfoCase {

    @Test
    public void noticesLoadMoreUntilTheEndAndRefreshFromTheFirstPage() throws Exception {
        SystemMessageActivity screen = open(SystemMessageActivity.class);
        RecyclerView list = screen.findViewById(R.id.system_message_recycler);
        SystemMessageAdapter adapter = (SystemMessageAdapter) list.getAdapter();
        // The first page holds two notices, and both must be laid out before a row is read.
        await(() -> adapter.getData().size() == 2 && list.getChildCount() == 2);
        assertEquals("新人注册即送5元红包", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        View layout = screen.findViewById(R.id.refresh_layout);
        // An upward drag loads more; the size stays at 2 because no further notices follow.
        dragAndWait(layout, -400);
        assertEquals(2, adapter.getData().size());

        // The old list is kept so the refresh can be shown to replace it with a new object.
        List<NoticeBean> shown = adapter.getData();
        dragAndWait(layout, 400);
        assertNotSame(shown, adapter.getData());
        assertEquals("春节期间照常发货", adapter.getData().get(1).getTitle());
    }

    @Test
    public void aFailedPageIsAskedForAgainAndAnEmptyFirstPageEmptiesTheList() throws Exception {
        SystemMessageActivity screen = open(SystemMessageActivity.class);
        SystemMessageAdapter adapter = (SystemMessageAdapter) ((RecyclerView) screen.findViewById(R.id.system_message_recycler)).getAdapter();
        await(() -> adapter.getData().size() == 2);
        // From here the notice path fails once and then answers with an empty array, recording
        // each requested page.
        List<String> pages = failThenAnswer("users/Index/index_notice", 1, "[]");
        View layout = screen.findViewById(R.id.refresh_layout);
        dragAndWait(layout, -400);
        dragAndWait(layout, -400);
        dragAndWait(layout, 400);
        assertEquals(0, adapter.getData().size());
        dragAndWait(layout, 400);
        // The recorded pages show the retry: the failed load-more asks for page 2 and so does the
        // next, then each refresh asks for page 1, the first of them getting the empty array that
        // empties the adapter.
        assertEquals(Arrays.asList("2", "2", "1", "1"), pages);
    }
}
