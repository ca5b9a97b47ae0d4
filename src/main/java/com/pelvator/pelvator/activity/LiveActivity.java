/*
 * Plays a seller's live stream beside a Rong IM chat room. initData reads the stream URL, seller,
 * shop and chat token from the launching Intent and connects the client, and a successful connect
 * joins the room built from the seller id. initView moves header views below the status bar, fills
 * the header, starts the TXLivePlayer and sets up the message list. Own messages go through
 * sendTextMessage and sendMessage and are echoed into the list once delivered, while received
 * messages are added on the main thread. The page closes on player events 2006 or 3005, a plain
 * TextMessage, a failed join or a goods-page success.
 */
package com.pelvator.pelvator.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.adapter.MsgListAdapter;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.bean.HasGoodBean;
import com.pelvator.pelvator.callback.DialogCallback;
import com.pelvator.pelvator.dialog.LiveSendMessageDialog;
import com.pelvator.pelvator.fragment.ChatDialogFragment;
import com.pelvator.pelvator.fragment.ShareBottomDialogFragment;
import com.pelvator.pelvator.model.LiveMessageContent;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.SPUtils;
import com.pelvator.pelvator.utils.ToastUtil;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imlib.AnnotationNotFoundException;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.io.UnsupportedEncodingException;

/**
 * 直播页
 */

public class LiveActivity extends BaseActivity implements ITXLivePlayListener, LiveSendMessageDialog.OnTextSendListener, RongIMClient.OnReceiveMessageListener, ChatDialogFragment.OnChatDialogEventListener {

    /**
     * Passed to getPlayType and startPlay in initLive; it is replaced by the Intent's "url" extra
     * in initData.
     */
    String playUrl = "";
    @BindView(R.id.live_zan)
    View zan;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.im_msg_listview)
    RecyclerView msgListView;
    TXLivePlayer mLivePlayer;
    MsgListAdapter listAdapter;
    LiveSendMessageDialog messageDialog;

    @BindView(R.id.video_view)
    TXCloudVideoView videoView;
    @BindView(R.id.live_avatar)
    CircleImageView avatarView;
    @BindView(R.id.live_name)
    TextView live_name;
    @BindView(R.id.live_fans_num)
    TextView fansView;
    @BindView(R.id.live_follow)
    TextView followView;
    @BindView(R.id.img_close)
    ImageView imgClose;

    /**
     * Created lazily on the first chat tap and reused for every later tap.
     */
    ChatDialogFragment mChatFragment;
    String seller_id;
    String name;
    String fans;
    /**
     * "0" means not following; any other value is shown as followed. followSeller flips it between
     * "0" and "1".
     */
    String isFollow;
    String imToken;
    String avatarUrl;
    String shopName;
    String shopId;
    /**
     * Built as "chatroom_" plus seller_id, e.g. seller_id "42" gives "chatroom_42"; the same id is
     * used to join, send and quit.
     */
    String chatRoomId ;
    /**
     * Log tag for IM connection failures.
     */
    String Tag = "rongyunmsg";
    RongIMClient rongIMClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this activity's window is visible, so playback is not cut off
        // by the screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    protected void initData() {
        super.initData();
        playUrl = getIntent().getStringExtra("url");
        seller_id = getIntent().getStringExtra("seller_id");
        name = getIntent().getStringExtra("name");
        fans = getIntent().getStringExtra("fans");
        isFollow = getIntent().getStringExtra("follow");
        imToken = getIntent().getStringExtra("token");
        avatarUrl = getIntent().getStringExtra("avatar");
        shopId = getIntent().getStringExtra("shop_id");
        shopName = getIntent().getStringExtra("shopName");
        // A missing or blank shop name becomes "", so the room title built in initView shows only
        // its suffix instead of starting with "null".
        if (TextUtils.isEmpty(shopName)) {
            shopName = "";
        }
        initRong();
    }

    /**
     * The custom message type is registered before connecting so LiveMessageContent payloads can
     * be handled, and the receive listener is set before the room is joined.
     */
    private void initRong() {
        rongIMClient = RongIMClient.getInstance();
        chatRoomId = "chatroom_" + seller_id;
        //注册自定义消息
        try {
            RongIMClient.registerMessageType(LiveMessageContent.class);
        } catch (AnnotationNotFoundException e) {
            e.printStackTrace();
        }
        //加入消息监听
        RongIMClient.setOnReceiveMessageListener(this);
        // Only onSuccess leads on to joining the room; a bad token or a connect error is just
        // logged, so the stream keeps playing without chat.
        RongIMClient.connect(imToken, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Log.e(Tag, "token无效或过期");
            }

            @Override
            public void onSuccess(String s) {
                //登录成功
                joinChatRoom();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                //登录失败
                Log.e(Tag, "登录失败 原因是" + errorCode.getMessage());
            }
        });
    }

    public void joinChatRoom() {
        rongIMClient.joinExistChatRoom(chatRoomId, 1, new RongIMClient.OperationCallback() {
            @Override //加入成功
            public void onSuccess() {
                // The like button appears only after joining, because its click sends a message
                // into this room.
                zan.setVisibility(View.VISIBLE);
                // TYPE_NULL keeps the soft keyboard from opening on tvChat; a tap opens the chat
                // dialog through onClick instead.
                tvChat.setInputType(InputType.TYPE_NULL);
                // Announces the join to the room; once delivered, the notice also shows in the
                // local list.
                sendTextMessage("加入了直播间");
            }

            @Override //加入失败
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtil.showToast("加入失败");
                // Without a room the page is closed entirely rather than left playing.
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        //状态栏高度
        RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) imgClose.getLayoutParams();
        closeParams.topMargin += ImmersionBar.getStatusBarHeight(mActivity);
        imgClose.setLayoutParams(closeParams);

        RelativeLayout.LayoutParams avatarParams = (RelativeLayout.LayoutParams) avatarView.getLayoutParams();
        avatarParams.topMargin += ImmersionBar.getStatusBarHeight(mActivity);
        avatarView.setLayoutParams(avatarParams);

        RelativeLayout.LayoutParams followParams = (RelativeLayout.LayoutParams) followView.getLayoutParams();
        followParams.topMargin += ImmersionBar.getStatusBarHeight(mActivity);
        followView.setLayoutParams(followParams);

        // The avatar extra is a path appended to a fixed host.
        Glide.with(this).load("http://app.backend.example/" + avatarUrl).into(avatarView);

        live_name.setText(shopName + "的房间");
        fansView.setText("粉丝数：" + fans);
        // Uses the same "0" rule as followSeller, so the label matches the follow state.
        followView.setText(isFollow.equals("0") ? "关注" : "已关注");
        initLive();
        initMessageView();
    }

    private void initMessageView() {
        // The adapter starts with no data; sendMessage and onReceived append items later.
        listAdapter = new MsgListAdapter(R.layout.item_message, null);
        msgListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        msgListView.setAdapter(listAdapter);

    }

    private void initLive() {
        TXLivePlayConfig config = new TXLivePlayConfig();
        // Enables messages carried inside the stream, which arrive in onPlayEvent as
        // PLAY_EVT_GET_MESSAGE.
        config.setEnableMessage(true);
        mLivePlayer = new TXLivePlayer(this);
        mLivePlayer.setPlayerView(videoView);
        mLivePlayer.setConfig(config);
        mLivePlayer.startPlay(playUrl, getPlayType(playUrl));
        //设置直播监听
        mLivePlayer.setPlayListener(this);
        // The send dialog reports back through onTextSend on this activity.
        messageDialog = new LiveSendMessageDialog(this, R.style.InputDialog);
        messageDialog.setmOnTextSendListener(this);
    }

    protected int getPlayType(String url) {
        int playType = TXLiveConstants.PLAY_TYPE_LIVE_RTMP;
        if (url.startsWith("rtmp://")) {
            playType = TXLiveConstants.PLAY_TYPE_LIVE_RTMP;
        } else if ((url.startsWith("http://") || url.startsWith("https://")) && url.contains(".flv")) {
            playType = TXLiveConstants.PLAY_TYPE_LIVE_FLV;
        }
        return playType;
    }

    /**
     * One handler for six views, told apart by view id.
     */
    @OnClick({R.id.img_shop_car, R.id.img_share, R.id.live_zan, R.id.tv_chat, R.id.img_close, R.id.live_follow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                onBackPressed();
                break;
            case R.id.live_zan:
                sendTextMessage("点了个赞");
                break;
            case R.id.tv_chat:
                showInputMsgDialog();
                break;
            case R.id.live_follow:
                followSeller(seller_id);
                break;
            case R.id.img_shop_car:
                // Only a successful goods check opens GoodsDetailsActivity, with request code 102,
                // which onActivityResult watches.
                OkGo.<LzyResponse<HasGoodBean>>post("https://app.backend.example/api/users/Shop/Shop_goods_check")
                        .params("token", SPUtils.getString("token"))
                        .params("seller_id", seller_id)
                        .params("shop_id", shopId)
                        .execute(new DialogCallback<LzyResponse<HasGoodBean>>(this) {
                            @Override
                            public void onSuccess(Response<LzyResponse<HasGoodBean>> response) {
                                Intent intent = new Intent(LiveActivity.this, GoodsDetailsActivity.class);
                                intent.putExtra("sellerId", seller_id);
                                intent.putExtra("shop_id", shopId);
                                startActivityForResult(intent, 102);
                            }
                        });
                break;
            case R.id.img_share:
                showShareDialog();
                break;
            default:
                break;
        }
    }

    private void showShareDialog() {
        ShareBottomDialogFragment shareDialog = new ShareBottomDialogFragment();
        shareDialog.show(getSupportFragmentManager(), shareDialog.getClass().getSimpleName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses when the page is hidden. onResume resumes it, which also runs on the first
        // showing after startPlay.
        mLivePlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLivePlayer.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The play listener is removed before stopping, so no player event reaches the destroyed
        // activity.
        if (mLivePlayer != null) {
            mLivePlayer.stopRecord();
            mLivePlayer.setPlayListener(null);
            mLivePlayer.stopPlay(true);
        }
        RongIMClient.setOnReceiveMessageListener(null);
        // Leaves the room even when exitRoom already did so, which covers pages closed without the
        // back dialog.
        rongIMClient.quitChatRoom(chatRoomId, null);
    }
    /**
     * Sends the exit notice without waiting for it and then quits. sendMessage suppresses the
     * failure toast for this exact text.
     */
    private void exitRoom() {
        sendTextMessage("退出了直播间");
        rongIMClient.quitChatRoom(chatRoomId, null);
    }

    @Override
    public void onBackPressed() {
        // The confirm choice is wired as the negative button: it sends the exit notice, quits the
        // room and finishes. The neutral button only closes the dialog.
        new AlertDialog.Builder(LiveActivity.this)
                .setTitle("退出").setMessage("确定退出直播吗?")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitRoom();
                        finish();
                    }
                }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onPlayEvent(int event, Bundle bundle) {
        Log.e("aaevent", "" + event);
        // Codes 2006 and 3005 show the end toast and close the page. Messages carried in the
        // stream are decoded as UTF-8 and only logged.
        switch (event) {
            case 2006:
            case 3005:
                ToastUtils.show("直播结束");
                finish();
                break;
            case TXLiveConstants.PLAY_EVT_GET_MESSAGE:
                try {
                    // UTF-8 is supported on every Java platform, so the checked exception is
                    // caught only because the constructor declares it.
                    String message = new String(bundle.getByteArray(TXLiveConstants.EVT_GET_MSG), "UTF-8");
                    Log.e("aamessage", message);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Network status reports are ignored.
     */
    @Override
    public void onNetStatus(Bundle bundle) {

    }

    /**
     * 关注卖家
     */
    public void followSeller(String sellerId) {
        PostRequest<LzyResponse<Object>> request = OkGo.<LzyResponse<Object>>post("https://app.backend.example/api/users/Follows/Site_follows_seller")
                .tag(this)
                .params("token", SPUtils.getString("token"))
                .params("seller_id", sellerId);
        request.execute(new DialogCallback<LzyResponse<Object>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<Object>> response) {
                ToastUtil.showToast(response.body().msg);
                if (isFollow.equals("0")) {
                    isFollow = "1";
                    fans = String.valueOf(Integer.valueOf(fans) + 1);
                    fansView.setText("粉丝数：" + fans);
                } else {
                    isFollow = "0";
                    fans = String.valueOf(Integer.valueOf(fans) - 1);
                    fansView.setText("粉丝数：" + fans);
                }
                followView.setText(isFollow.equals("0") ? "关注" : "已关注");
            }
        });
    }

    /**
     * 弹出弹幕输入框
     */
    private void showInputMsgDialog() {
        // The initial text is copied in only when the fragment is first created. After that,
        // onDismiss writes the dialog's draft back into tvChat.
        if (mChatFragment == null) {
            mChatFragment = new ChatDialogFragment();
            mChatFragment.setContent(tvChat.getText().toString());
        }
        mChatFragment.show(getSupportFragmentManager(), mChatFragment.getClass().getSimpleName());
    }

    @Override
    public void onTextSend(String msg, boolean tanmuOn) {
        sendTextMessage(msg);
    }

    public void sendTextMessage(String text) {
        // The sender name comes from the stored "nickName" preference; the message is addressed to
        // this activity's chat room.
        LiveMessageContent content = LiveMessageContent.obtain(SPUtils.getString("nickName"), text);
        Message message = Message.obtain(chatRoomId, Conversation.ConversationType.CHATROOM, content);
        sendMessage(message, text);
    }

    public void sendMessage(Message message, String text) {
        // text is read inside the callbacks, so it decides both the local echo and whether a
        // failure is shown.
        rongIMClient.sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }
            @Override //发送成功
            public void onSuccess(Message message) {
                // The list gets a fresh copy labelled "我" rather than the sent message, then
                // scrolls so the newest item is visible.
                LiveMessageContent liveMessageContent = LiveMessageContent.obtain("我", text);
                Message ownMessage = Message.obtain(chatRoomId, Conversation.ConversationType.CHATROOM, liveMessageContent);
                listAdapter.addData(ownMessage);
                msgListView.scrollToPosition(listAdapter.getData().size() - 1);
            }
            @Override //发送失败
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // The exit notice is sent while the page is closing, so its failure is not
                // reported.
                if (!text.equals("退出了直播间")) {
                    ToastUtil.showToast("发送失败");
                }
            }
        });
    }

    @Override
    public boolean onReceived(final Message message, int i) {
        // The work is posted to the main looper because it touches the adapter, the list view and
        // finish.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                //普通文本消息表示直播已结束
                if (message.getContent() instanceof TextMessage) {
                    ToastUtil.showToast("直播结束");
                    finish();
                } else {
                    listAdapter.addData(message);
                    msgListView.scrollToPosition(listAdapter.getData().size() - 1);
                }
            }
        });
        return false;
    }

    @Override
    public void onDismiss(String content) {
        tvChat.setText(content);
    }

    @Override
    public void onSend(String content) {
        sendTextMessage(content);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102 matches the goods page started from onClick. Its RESULT_OK is handed on to this
        // page's caller and closes the live page.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
