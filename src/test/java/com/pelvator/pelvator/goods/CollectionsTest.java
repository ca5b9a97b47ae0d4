/*
 * Runs the collection and follow lists against state made on other screens: goods collected on
 * goods details and a seller followed from the live room. After a removal, each list is checked
 * both in place and on a freshly started screen, so the removal must reach the server and not only
 * the adapter.
 */
package com.pelvator.pelvator.goods;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.CollectionActivity;
import com.pelvator.pelvator.activity.FollowActivity;
import com.pelvator.pelvator.activity.GoodsDetailsActivity;
import com.pelvator.pelvator.activity.LiveActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Collected goods and followed sellers, as the goods details and live screens leave them. */
public class CollectionsTest extends GoodsTestCase {

    @Test
    public void collectedGoodsListOpenAndRemove() throws Exception {
        signIn();
        GoodsDetailsActivity details = open("102", "2", "4");
        click(details.findViewById(R.id.goods_details_collect));
        await(() -> "已收藏".equals(text(details.getWindow().getDecorView(), R.id.goods_details_collect)));

        // Collecting goods 4 leaves exactly one row in the list.
        CollectionActivity screen = start(CollectionActivity.class);
        RecyclerView list = screen.findViewById(R.id.my_collection_recycler);
        await(() -> size(list) == 1);
        assertEquals("东北大米", text(row(list, 0), R.id.item_conllection_goods_text));
        assertEquals("￥45.00", text(row(list, 0), R.id.item_conllection_price));

        // Opening the row passes the same three ids that opened the details screen: 102, 2 and 4.
        click(row(list, 0).findViewById(R.id.item_conllection_group));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("102", opened.getStringExtra("sellerId"));
        assertEquals("2", opened.getStringExtra("shop_id"));
        assertEquals("4", opened.getStringExtra("id"));

        click(row(list, 0).findViewById(R.id.item_collection_delete));
        await(() -> size(list) == 0);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        // A new CollectionActivity loads its list again and must also find nothing.
        RecyclerView reopened = start(CollectionActivity.class).findViewById(R.id.my_collection_recycler);
        settle();
        assertEquals(0, size(reopened));
    }

    @Test
    public void followedSellerListAndUnfollow() throws Exception {
        signIn();
        // liveIntent clicks the avatar on goods 1 of seller 101, and openLive waits for chat
        // messages before the follow is clicked.
        LiveActivity live = openLive(liveIntent()).get();
        click(live.findViewById(R.id.live_follow));
        await(() -> "已关注".equals(text(live.getWindow().getDecorView(), R.id.live_follow)));

        FollowActivity screen = start(FollowActivity.class);
        RecyclerView list = screen.findViewById(R.id.my_follow_recycler);
        await(() -> size(list) == 1);
        assertEquals("果园直供", text(row(list, 0), R.id.item_follow_name));
        // Following raises the fans count from the 128 shown on goods details to 129, and after
        // unfollowing, goods details show 128 again. The two screens write the colon differently.
        assertEquals("粉丝数:129", text(row(list, 0), R.id.item_follow_fans_num));

        click(row(list, 0).findViewById(R.id.item_follow_delete));
        await(() -> size(list) == 0);
        RecyclerView reopened = start(FollowActivity.class).findViewById(R.id.my_follow_recycler);
        settle();
        assertEquals(0, size(reopened));
        GoodsDetailsActivity details = open("101", "1", "1");
        assertEquals("粉丝数：128", text(details.getWindow().getDecorView(), R.id.goods_details_follow));
    }

    @Test
    public void aReplyWithoutDataShowsNoFollowedSellers() throws Exception {
        // The follow list request is answered without data, and the list must stay empty instead
        // of failing.
        failThenAnswer("users/Follows/collect_lists", 0, "null");
        RecyclerView list = start(FollowActivity.class).findViewById(R.id.my_follow_recycler);
        settle();
        assertEquals(0, size(list));
    }
}
