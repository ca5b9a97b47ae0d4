package com.pelvator.pelvator.goods;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.GoodsDetailsActivity;
import com.pelvator.pelvator.activity.LiveActivity;
import com.pelvator.pelvator.fragment.ChatDialogFragment;
import com.pelvator.pelvator.fragment.ShareBottomDialogFragment;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LiveTest extends GoodsTestCase {

    @Test
    public void watchChatFollowShareAndShop() throws Exception {
        signIn();
        LiveActivity live = openLive();
        RecyclerView messages = live.findViewById(R.id.im_msg_listview);
        assertEquals(TXCloudVideoView.COLOR_PLAYING, ((ColorDrawable) live.findViewById(R.id.video_view).getBackground()).getColor());
        assertEquals("加入了直播间", text(row(messages, 0), R.id.item_message_content));

        click(live.findViewById(R.id.tv_chat));
        live.getSupportFragmentManager().executePendingTransactions();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        Fragment chat = live.getSupportFragmentManager().findFragmentByTag(ChatDialogFragment.class.getSimpleName());
        ((EditText) chat.getView().findViewById(R.id.et_content)).setText("真甜");
        click(chat.getView().findViewById(R.id.btn_send));
        await(() -> size(messages) >= 2);
        shadowOf(getMainLooper()).idle();
        assertEquals(2, size(messages));
        assertEquals("我：", text(row(messages, 1), R.id.item_message_name));
        assertEquals("真甜", text(row(messages, 1), R.id.item_message_content));

        click(live.findViewById(R.id.live_follow));
        await(() -> "已关注".equals(text(live.getWindow().getDecorView(), R.id.live_follow)));
        assertEquals("粉丝数：129", text(live.getWindow().getDecorView(), R.id.live_fans_num));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        List<BaseReq> sent = watchWeChat();
        click(live.findViewById(R.id.img_share));
        live.getSupportFragmentManager().executePendingTransactions();
        Fragment share = live.getSupportFragmentManager().findFragmentByTag(ShareBottomDialogFragment.class.getSimpleName());
        click(share.getView().findViewById(R.id.tvWXSceneTimeline));
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("http://shop.example/index/Index/appdownload", ((WXWebpageObject) req.message.mediaObject).webpageUrl);

        click(live.findViewById(R.id.img_shop_car));
        await(() -> shadowOf(live).peekNextStartedActivity() != null);
        Intent shop = shadowOf(live).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), shop.getComponent().getClassName());
        GoodsDetailsActivity goods = follow(shop, GoodsDetailsActivity.class);
        await(() -> text(goods.getWindow().getDecorView(), R.id.goods_details_shop_name).length() > 0);
        assertEquals("红富士苹果", text(goods.getWindow().getDecorView(), R.id.tv_name));
    }
}
