/*
 * Shows a bottom sheet with two WeChat share targets and a cancel entry, and sends a web-page
 * share request through the SDK handle held in App.api. Before the sheet is clicked, the caller
 * picks the content with setShareType and, for SHARE_HONGBAO, supplies the link with
 * setShareHongBaoUrl. onClick reads those two fields to choose between share and shareHongBao and
 * passes the chat or timeline scene. Both send paths dismiss the sheet as soon as the request is
 * handed over. View binding is made in onCreateView and released in onDestroyView.
 */
package com.pelvator.pelvator.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.utils.App;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class ShareBottomDialogFragment extends BottomSheetDialogFragment {

    /**
     * Set in onCreateView and used in onDestroyView, so a view must have been created before it is
     * destroyed.
     */
    Unbinder unbinder;

    /**
     * SHARE_LIVE and SHARE_HONGBAO are the only values onClick acts on; with any other shareType
     * the two share buttons do nothing and the sheet stays open.
     */
    public static final int SHARE_LIVE = 0;
    public static final int SHARE_HONGBAO = 1;

    private int shareType = SHARE_LIVE;
    /**
     * Link for the SHARE_HONGBAO share; it stays empty unless setShareHongBaoUrl runs before the
     * click.
     */
    private String shareHongBaoUrl = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_bottom_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * One handler serves all three views; the two share buttons differ only in the scene they
     * pass, while shareType decides which message is built.
     */
    @OnClick({R.id.tvWXSceneSession, R.id.tvWXSceneTimeline, R.id.tvCancle})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvWXSceneSession:
                if (shareType == SHARE_LIVE) {
                    share(SendMessageToWX.Req.WXSceneSession);
                } else if (shareType == SHARE_HONGBAO) {
                    shareHongBao(SendMessageToWX.Req.WXSceneSession, shareHongBaoUrl);
                }
                break;
            case R.id.tvWXSceneTimeline:
                if (shareType == SHARE_LIVE) {
                    share(SendMessageToWX.Req.WXSceneTimeline);
                } else if (shareType == SHARE_HONGBAO) {
                    shareHongBao(SendMessageToWX.Req.WXSceneTimeline, shareHongBaoUrl);
                }
                break;
            case R.id.tvCancle:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listeners attached in onCreateView; the Unbinder throws if it is asked to
        // unbind twice without a new bind.
        unbinder.unbind();
    }

    private void share(int scene) {

        // Builds a link message with a fixed download URL, a fixed title and description, and a
        // thumbnail decoded from a drawable.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://shop.example/index/Index/appdownload";

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "果满园水果直播";
        msg.description = "果满园APP是一款水果购物APP，水果种类齐全，由果农树上直接采摘，现摘现发当季水果。";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.share);
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags the request with the current time in milliseconds as its transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        // App.api must already be set up here; the boolean result of sendReq is not checked, and
        // the sheet closes either way.
        App.api.sendReq(req);
        dismiss();
    }

    /**
     * Works like share, but the URL comes from the argument and the title and thumbnail differ.
     * When no URL was set, the argument is the empty default.
     */
    private void shareHongBao(int scene, String url) {

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "果满园水果红包";
        msg.description = "果满园APP是一款水果购物APP，水果种类齐全，由果农树上直接采摘，现摘现发当季水果。";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.shareicontump);
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        App.api.sendReq(req);
        dismiss();
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setShareHongBaoUrl(String url) {
        this.shareHongBaoUrl = url;
    }
}
