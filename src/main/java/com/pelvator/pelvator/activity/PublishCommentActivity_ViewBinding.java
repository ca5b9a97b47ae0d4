/*
 * Connects a PublishCommentActivity to its layout. The constructor looks up each required view
 * under the source root and stores it in the activity's fields. It also routes clicks on the title
 * menu, title back and add-picture views to the activity's onClick. unbind reverses this by
 * clearing the activity fields and detaching the three listeners; a second call finds target null
 * and throws.
 */
package com.pelvator.pelvator.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;

public class PublishCommentActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that bindings
   * were already cleared.
   */
  private PublishCommentActivity target;

  /**
   * Listener-bearing views are kept here as well as in the activity, so unbind can still detach
   * them after the activity fields are nulled.
   */
  private View toobarPublicTitleMenuView;
  private View toobarPublicTitleBackView;
  private View imgAddPicView;

  public PublishCommentActivity_ViewBinding(PublishCommentActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PublishCommentActivity_ViewBinding(final PublishCommentActivity target, View source) {
    this.target = target;

    View view;
    target.toobarPublicTitleText = Utils.findRequiredViewAsType(source, R.id.toobar_public_title_text, "field 'toobarPublicTitleText'", TextView.class);
    // Looked up as a plain View first so the same instance can be cast into the field and also
    // given the click listener below.
    view = Utils.findRequiredView(source, R.id.toobar_public_title_menu, "field 'toobarPublicTitleMenu' and method 'onClick'");
    target.toobarPublicTitleMenu = Utils.castView(view, R.id.toobar_public_title_menu, "field 'toobarPublicTitleMenu'", TextView.class);
    toobarPublicTitleMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbDesc = Utils.findRequiredViewAsType(source, R.id.rb_desc, "field 'rbDesc'", RatingBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rbLog = Utils.findRequiredViewAsType(source, R.id.rb_log, "field 'rbLog'", RatingBar.class);
    target.rbSvc = Utils.findRequiredViewAsType(source, R.id.rb_svc, "field 'rbSvc'", RatingBar.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    // Bound as an untyped View, so no cast check is made on the included toolbar layout.
    target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
    // The back button has no activity field; only its click listener is wired.
    view = Utils.findRequiredView(source, R.id.toobar_public_title_back, "method 'onClick'");
    toobarPublicTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add_pic, "method 'onClick'");
    imgAddPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toobarPublicTitleText = null;
    target.toobarPublicTitleMenu = null;
    target.rbDesc = null;
    target.etContent = null;
    target.rbLog = null;
    target.rbSvc = null;
    target.rvPic = null;
    target.toolbar = null;

    // Listeners are removed here, after the fields are cleared, using the views this object kept.
    toobarPublicTitleMenuView.setOnClickListener(null);
    toobarPublicTitleMenuView = null;
    toobarPublicTitleBackView.setOnClickListener(null);
    toobarPublicTitleBackView = null;
    imgAddPicView.setOnClickListener(null);
    imgAddPicView = null;
  }
}
