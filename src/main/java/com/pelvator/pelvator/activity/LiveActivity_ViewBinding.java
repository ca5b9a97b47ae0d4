/*
 * Finds LiveActivity's message list, video view, header views, chat field and buttons under a
 * source view, stores them in the activity's fields and sends clicks from six views to the
 * activity's single onClick, which switches on the view id. A view that is both a field and a
 * click source is looked up once and then cast. Each clickable view is also kept here so unbind
 * can detach its listener, and unbind nulls every bound field and throws if called a second time.
 */
package com.pelvator.pelvator.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  private View view2131296750;

  private View view2131297022;

  private View view2131296743;

  private View view2131296542;

  private View view2131296543;

  private View view2131296655;

  public LiveActivity_ViewBinding(LiveActivity target) {
    // Searches from the window's decor view, so every view in the activity's content is reachable.
    this(target, target.getWindow().getDecorView());
  }

  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    View view;
    target.msgListView = Utils.findRequiredViewAsType(source, R.id.im_msg_listview, "field 'msgListView'", RecyclerView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
    // zan is held as a plain View, so no cast is needed. The same lookup supplies both the field
    // and the click source.
    view = Utils.findRequiredView(source, R.id.live_zan, "field 'zan' and method 'onClick'");
    target.zan = view;
    view2131296750 = view;
    // The debouncing listener lets a quick double tap reach onClick once, so one tap on like sends
    // one message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.live_name = Utils.findRequiredViewAsType(source, R.id.live_name, "field 'live_name'", TextView.class);
    target.fansView = Utils.findRequiredViewAsType(source, R.id.live_fans_num, "field 'fansView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live_follow, "field 'followView' and method 'onClick'");
    target.followView = Utils.castView(view, R.id.live_follow, "field 'followView'", TextView.class);
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.live_avatar, "field 'avatarView'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onClick'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    view2131297022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_shop_car and img_share have no fields, only listeners, so they are kept just for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.img_shop_car, "method 'onClick'");
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onClick'");
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveActivity target = this.target;
    // Throwing here makes a repeated unbind visible instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgListView = null;
    target.videoView = null;
    target.zan = null;
    target.live_name = null;
    target.fansView = null;
    target.followView = null;
    target.avatarView = null;
    target.tvChat = null;
    target.imgClose = null;

    // Listeners are cleared before the references are dropped, so these views stop calling into
    // the released activity.
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131297022.setOnClickListener(null);
    view2131297022 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
  }
}
