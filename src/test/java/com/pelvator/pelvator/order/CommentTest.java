package com.pelvator.pelvator.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.MyCommentsActivity;
import com.pelvator.pelvator.activity.PublishCommentActivity;
import com.pelvator.pelvator.adapter.MyCommentsAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import okhttp3.Request;

import standin.server.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommentTest extends OrderTestCase {

    /**
     * Starts the comment screen from a plain host with the seller id "101", goods id "2" and the
     * child order TO_COMMENT, then opens the started intent as a live activity.
     */
    private static PublishCommentActivity publish() {
        Activity host = host();
        PublishCommentActivity.start(host, "101", "2", TO_COMMENT);
        return follow(host, PublishCommentActivity.class);
    }

    /**
     * Reads the child order's status straight from the server, outside the app, so assertions see
     * what was stored and not what the screen shows.
     */
    private String status() throws Exception {
        return post("users/order/childOrderInfo", "child_ordernum", TO_COMMENT).getAsJsonObject("data")
                .getAsJsonObject("orderinfo").get("status").getAsString();
    }

    @Test
    public void aRatedCommentWithAPictureShowsInMyComments() throws Exception {
        // All three ratings and the text are filled before submitting, because the next test shows
        // that a missing rating blocks the post.
        PublishCommentActivity comment = publish();
        ((RatingBar) comment.findViewById(R.id.rb_desc)).setRating(5);
        ((RatingBar) comment.findViewById(R.id.rb_log)).setRating(4);
        ((RatingBar) comment.findViewById(R.id.rb_svc)).setRating(5);
        ((EditText) comment.findViewById(R.id.et_content)).setText("橙子很新鲜");

        // The storage permissions are granted first so that clicking the add-picture button
        // launches the picker instead of stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(comment, R.id.img_add_pic);
        // The picker is started for a result, so the request is taken from the for-result queue
        // and its intent is reused when the answer is delivered.
        ShadowActivity.IntentForResult pick = shadowOf(comment).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Writes a real 40×30 PNG into the cache so the screen has an actual file to read and
        // upload; its byte length is compared with what the server serves at the end.
        File photo = new File(comment.getCacheDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the picked file's URI as the picker's OK result; the picture list must then
        // hold exactly one item.
        shadowOf(comment).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(1, ((RecyclerView) comment.findViewById(R.id.rv_pic)).getAdapter().getItemCount());

        click(comment, R.id.toobar_public_title_menu);
        // Submitting posts asynchronously, so the test waits until the screen finishes itself,
        // which happens after the server accepts the comment.
        await(() -> comment.isFinishing());
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已完成", status());

        MyCommentsActivity mine = open(MyCommentsActivity.class, new Intent());
        MyCommentsAdapter list = (MyCommentsAdapter) ((RecyclerView) mine.findViewById(R.id.my_comments_recycler)).getAdapter();
        // Two comments are expected: the one just posted, listed first, and one already on the
        // server.
        await(() -> list.getData().size() == 2);
        assertEquals("橙子很新鲜", list.getData().get(0).getContent());
        assertEquals("赣南脐橙", list.getData().get(0).getGoods().getName());
        String image = list.getData().get(0).getImages();
        assertTrue(image.startsWith("uploads/"));
        Request fetch = new Request.Builder().url(System.getProperty("shop.server") + "/" + image).build();
        try (okhttp3.Response served = OkGo.client().newCall(fetch).execute()) {
            assertEquals(photo.length(), served.body().bytes().length);
        }
    }

    /**
     * With only the description rated, submitting must stop at the logistics rating.
     */
    @Test
    public void aCommentNeedsEveryRating() throws Exception {
        PublishCommentActivity comment = publish();
        ((RatingBar) comment.findViewById(R.id.rb_desc)).setRating(5);
        // Submitting with missing ratings posts nothing: the screen stays open and the order stays
        // 待评价.
        click(comment, R.id.toobar_public_title_menu);
        assertEquals("请对物流服务做出星级评价", ShadowToast.getTextOfLatestToast());
        assertFalse(comment.isFinishing());
        assertEquals("待评价", status());
    }

    /**
     * The server is routed so that page 2 fails once. The recorded pages 1, 2, 2 show that the
     * next pull up asks for page 2 again instead of skipping to 3.
     */
    @Test
    public void aFailedPageOfMyCommentsIsAskedForAgain() throws Exception {
        List<String> pages = failThenAnswer("users/Evaluates/User_evaluate_lists", 2, "null");
        MyCommentsActivity mine = open(MyCommentsActivity.class, new Intent());
        settle();
        // Each drag of -400 pulls the list up to load the next page, waiting for the load to end
        // before the next drag.
        dragAndWait(mine.findViewById(R.id.my_comments_refreshview), -400);
        dragAndWait(mine.findViewById(R.id.my_comments_refreshview), -400);
        assertEquals(Arrays.asList("1", "2", "2"), pages);
    }

    /**
     * Checks that a row first bound to a comment with a reply is cleared when rebound to one
     * without a shop, reply or images.
     */
    @Test
    public void aCommentWithoutShopOrReplyShowsInTheRowOfOneWithThem() throws Exception {
        MyCommentsActivity mine = open(MyCommentsActivity.class, new Intent());
        RecyclerView rows = mine.findViewById(R.id.my_comments_recycler);
        MyCommentsAdapter list = (MyCommentsAdapter) rows.getAdapter();
        await(() -> list.getData().size() == 1);
        // The seeded comment has a reply, so the reply container starts visible in row 0.
        assertEquals(View.VISIBLE, row(rows, 0, R.id.container_reply).getVisibility());
        // From here the list route answers one comment with no shop, no reply and an empty images
        // string.
        server.route("users/Evaluates/User_evaluate_lists", call -> ShopServer.ok("获取成功", new Gson().fromJson(
                "{list:[{content:'还行',images:'',norms:'1',goods:{name:'赣南脐橙'}}]}", JsonObject.class)));
        // Refreshing directly re-binds row 0 with the new comment, so stale seller text, reply
        // visibility or picture views would show up here.
        mine.onRefresh(mine.findViewById(R.id.my_comments_refreshview));
        await(() -> "还行".equals(list.getData().get(0).getContent()));
        assertEquals("", text(row(rows, 0, R.id.item_my_comments_seller_name)));
        assertEquals(View.GONE, row(rows, 0, R.id.container_reply).getVisibility());
        assertEquals(0, ((ViewGroup) row(rows, 0, R.id.item_my_comments_gridlayout)).getChildCount());
    }
}
