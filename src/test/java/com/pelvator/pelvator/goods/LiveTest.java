/*
 * Drives the live-room screen under Robolectric against an in-process chat room. A Viewer joins
 * seller 101's room before the screen opens, so it records every line the screen sends to the
 * room. Its say method pushes messages in and idles the main looper, so the screen has handled
 * them before the next assertion. The tests check the video view's colour through pause, stop,
 * restart and destroy, plus chat, likes, following, sharing and the cart route. The chat helper
 * opens the input dialog from the chat bar and finds it by its class's simple name used as the
 * fragment tag.
 */
package com.pelvator.pelvator.goods;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.GoodsDetailsActivity;
import com.pelvator.pelvator.activity.LiveActivity;
import com.pelvator.pelvator.fragment.ChatDialogFragment;
import com.pelvator.pelvator.fragment.ShareBottomDialogFragment;
import com.pelvator.pelvator.model.LiveMessageContent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.chat.ChatCloud;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LiveTest extends GoodsTestCase {

    /** Another member of seller 101's chat room, hearing what the room hands on as "name: content". */
    private static class Viewer implements ChatCloud.Member {
        /**
         * Lines in arrival order, each as the sender's name, a colon and a space, then the
         * content. Tests compare the whole list, so an extra or missing message fails them.
         */
        final List<String> heard = new ArrayList<>();

        Viewer() {
            // Joining in the constructor, before openLive, lets the viewer hear the screen's own
            // join line, which the tests expect as the first entry.
            ChatCloud.join("chatroom_101", this);
        }

        @Override
        public void receive(Message message) {
            try {
                // The content is encoded to bytes and read back as UTF-8 JSON. A content without a
                // name or content key throws JSONException, which becomes an AssertionError so the
                // test fails at once rather than skipping the line.
                JSONObject line = new JSONObject(new String(message.getContent().encode(), StandardCharsets.UTF_8));
                heard.add(line.getString("name") + ": " + line.getString("content"));
            } catch (JSONException e) {
                throw new AssertionError(e);
            }
        }

        void say(MessageContent content) {
            // Sends to the same room id joined above as a chat-room conversation, with the viewer
            // itself passed as the sender.
            ChatCloud.send(this, Message.obtain("chatroom_101", Conversation.ConversationType.CHATROOM, content));
            // Idling runs whatever the delivery queued on the main looper, so assertions right
            // after say see its effect.
            shadowOf(getMainLooper()).idle();
        }
    }

    /**
     * Reads the background as a ColorDrawable and compares it with the video view's playing and
     * stopped colours to tell its state. A background of any other drawable type throws
     * ClassCastException.
     */
    private static int color(View video) {
        return ((ColorDrawable) video.getBackground()).getColor();
    }

    /** Opens the chat input from the chat bar. */
    private static ChatDialogFragment chat(LiveActivity live) {
        // Clicking only queues the dialog's transaction. Running pending transactions and
        // advancing the looper by 200 ms adds and shows it, so the lookup by tag finds it.
        click(live.findViewById(R.id.tv_chat));
        live.getSupportFragmentManager().executePendingTransactions();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        return (ChatDialogFragment) live.getSupportFragmentManager().findFragmentByTag(ChatDialogFragment.class.getSimpleName());
    }

    private static EditText input(DialogFragment chat) {
        // Only valid once the dialog's view exists, as after chat; before that getView returns
        // null.
        return chat.getView().findViewById(R.id.et_content);
    }

    @Test
    public void playsWithTheScreenAndLeavingTellsTheRoom() throws Exception {
        signIn();
        Viewer viewer = new Viewer();
        ActivityController<LiveActivity> controller = openLive(liveIntent());
        LiveActivity live = controller.get();
        View video = live.findViewById(R.id.video_view);
        assertEquals(TXCloudVideoView.COLOR_PLAYING, color(video));
        controller.pause().stop();
        assertEquals(TXCloudVideoView.COLOR_STOPPED, color(video));
        controller.restart().resume();
        assertEquals(TXCloudVideoView.COLOR_PLAYING, color(video));

        click(live.findViewById(R.id.img_close));
        AlertDialog leave = (AlertDialog) ShadowDialog.getLatestDialog();
        // In this confirm dialog the negative button is the one that leaves.
        click(leave.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(live.isFinishing());
        assertEquals(Arrays.asList("小林: 加入了直播间", "小林: 退出了直播间"), viewer.heard);
        // The screen is finishing but not yet destroyed, so it still takes this message: two rows,
        // the join line plus this one.
        viewer.say(LiveMessageContent.obtain("小王", "还在吗"));
        assertEquals(2, size((RecyclerView) live.findViewById(R.id.im_msg_listview)));
        controller.pause().stop().destroy();
        assertEquals(TXCloudVideoView.COLOR_STOPPED, color(video));
    }

    @Test
    public void anFlvStreamPlaysAsFlv() throws Exception {
        signIn();
        Intent intent = liveIntent().putExtra("url", "https://live.example/app/shop101.flv?auth=1");
        assertEquals(TXCloudVideoView.COLOR_PLAYING, color(openLive(intent).get().findViewById(R.id.video_view)));
    }

    @Test
    public void chatLikeAndWhatTheRoomSays() throws Exception {
        signIn();
        Viewer viewer = new Viewer();
        ActivityController<LiveActivity> controller = openLive(liveIntent());
        LiveActivity live = controller.get();
        RecyclerView messages = live.findViewById(R.id.im_msg_listview);
        // Row 0 is the screen's own join line, the same one the viewer heard.
        assertEquals("加入了直播间", text(row(messages, 0), R.id.item_message_content));

        ChatDialogFragment chat = chat(live);
        input(chat).setText("真甜");
        click(chat.getView().findViewById(R.id.btn_send));
        // The like is sent as a message too. The list grows to three (join, chat text, like), and
        // the viewer hears all three under the signed-in user's name.
        click(live.findViewById(R.id.live_zan));
        assertEquals(3, size(messages));
        // The screen's own lines are labelled 我 with a full-width colon, not the name the room
        // hears.
        assertEquals("我：", text(row(messages, 1), R.id.item_message_name));
        assertEquals("真甜", text(row(messages, 1), R.id.item_message_content));
        assertEquals("点了个赞", text(row(messages, 2), R.id.item_message_content));
        assertEquals(Arrays.asList("小林: 加入了直播间", "小林: 真甜", "小林: 点了个赞"), viewer.heard);

        // a draft left in the input stays on the chat bar
        ChatDialogFragment draft = chat(live);
        input(draft).setText("等会再说");
        // Dismissing without sending must carry the typed draft back to the chat bar's text.
        draft.dismiss();
        shadowOf(getMainLooper()).idle();
        assertEquals("等会再说", text(live.getWindow().getDecorView(), R.id.tv_chat));

        viewer.say(LiveMessageContent.obtain("小王", "什么时候发货"));
        // Another member's line shows that member's name with a full-width colon, as row 3 after
        // the three rows above.
        assertEquals("小王：", text(row(messages, 3), R.id.item_message_name));
        assertEquals("什么时候发货", text(row(messages, 3), R.id.item_message_content));

        // the broadcaster's plain text ends the live
        viewer.say(TextMessage.obtain("本场直播已结束"));
        // The end shows as a toast, and the screen finishes itself.
        assertEquals("直播结束", ShadowToast.getTextOfLatestToast());
        assertTrue(live.isFinishing());
        // the closed page hears no more of the room
        controller.pause().stop().destroy();
        viewer.say(LiveMessageContent.obtain("小王", "还在吗"));
        assertEquals(4, size(messages));
    }

    @Test
    public void followShareAndTheShop() throws Exception {
        signIn();
        LiveActivity live = openLive(liveIntent()).get();
        View screen = live.getWindow().getDecorView();
        click(live.findViewById(R.id.live_follow));
        // The count changes only after the server answers, so the test waits on the button text
        // before reading the count.
        await(() -> "已关注".equals(text(screen, R.id.live_follow)));
        assertEquals("粉丝数：129", text(screen, R.id.live_fans_num));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        click(live.findViewById(R.id.live_follow));
        await(() -> "关注".equals(text(screen, R.id.live_follow)));
        assertEquals("粉丝数：128", text(screen, R.id.live_fans_num));

        // Share requests are collected into sent from here on, so the first entry is the one this
        // click makes.
        List<BaseReq> sent = watchWeChat();
        click(live.findViewById(R.id.img_share));
        live.getSupportFragmentManager().executePendingTransactions();
        DialogFragment share = (DialogFragment) live.getSupportFragmentManager().findFragmentByTag(ShareBottomDialogFragment.class.getSimpleName());
        click(share.getView().findViewById(R.id.tvWXSceneTimeline));
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("http://shop.example/index/Index/appdownload", ((WXWebpageObject) req.message.mediaObject).webpageUrl);

        click(live.findViewById(R.id.img_shop_car));
        // The goods screen starts only after a reply, so the test waits until an intent is queued
        // before taking it.
        await(() -> shadowOf(live).peekNextStartedActivity() != null);
        Intent shop = shadowOf(live).getNextStartedActivity();
        GoodsDetailsActivity goods = shown(follow(shop, GoodsDetailsActivity.class));
        assertEquals("红富士苹果", text(goods.getWindow().getDecorView(), R.id.tv_name));
        // the goods' cart button goes on through the live to the cart
        shadowOf(live).receiveResult(shop, Activity.RESULT_OK, null);
        assertTrue(live.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(live).getResultCode());
    }

    @Test
    public void theScreenClosesWithTheChatInputOpen() throws Exception {
        signIn();
        ActivityController<LiveActivity> controller = openLive(liveIntent());
        chat(controller.get());
        controller.pause().stop().destroy();
        shadowOf(getMainLooper()).idle();
    }
}
