/*
 * Checks that the share screen's bottom dialog sends a webpage share to the WeChat chat and
 * moments scenes and closes after each pick. The loop runs once per pair of button id and expected
 * scene, reopening the dialog each time. The url must carry uid 1 and a time parameter whose value
 * is not checked.
 */
package com.pelvator.pelvator.goods;

import android.support.v4.app.Fragment;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.ShareActivity;
import com.pelvator.pelvator.fragment.ShareBottomDialogFragment;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ShareTest extends GoodsTestCase {

    @Test
    public void shareLinkGoesToWeChatChatAndMoments() throws Exception {
        signIn();
        List<BaseReq> sent = watchWeChat();
        ShareActivity screen = start(ShareActivity.class);
        int[][] targets = {{R.id.tvWXSceneSession, SendMessageToWX.Req.WXSceneSession}, {R.id.tvWXSceneTimeline, SendMessageToWX.Req.WXSceneTimeline}};
        for (int[] target : targets) {
            click(screen.findViewById(R.id.btnShare));
            // The dialog's view exists only after it is shown, so both conditions are awaited
            // before clicking inside it.
            await(() -> dialog(screen) != null && dialog(screen).getView() != null);
            click(dialog(screen).getView().findViewById(target[0]));
            screen.getSupportFragmentManager().executePendingTransactions();
            assertNull(dialog(screen));
            // The newest request is the one this pass made. The final count of two shows each pick
            // sent exactly one.
            SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(sent.size() - 1);
            assertEquals(target[1], req.scene);
            String url = ((WXWebpageObject) req.message.mediaObject).webpageUrl;
            assertTrue(url, url.startsWith("http://shop.example/index/share/hongbao?uid=1&time="));
        }
        assertEquals(2, sent.size());
    }

    /**
     * Null when no share dialog is attached, which the loop asserts after each pick.
     */
    private static Fragment dialog(ShareActivity screen) {
        return screen.getSupportFragmentManager().findFragmentByTag(ShareBottomDialogFragment.class.getSimpleName());
    }
}
