/*
 * Binds AppendActivity's five views by id under a root view and routes the toolbar back button to
 * onClicked; unbind later nulls those fields and detaches the listener. Every lookup is required,
 * so a missing id or a wrong view type stops binding with an error naming the field.
 */
package com.pelvator.pelvator.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;

public class AppendActivity_ViewBinding implements Unbinder {
  private AppendActivity target;

  private View titleBackView;

  @UiThread
  public AppendActivity_ViewBinding(AppendActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppendActivity_ViewBinding(final AppendActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.toobar_public_title_text, "field 'titleView'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toobar_public_title_back, "method 'onClicked'");
    titleBackView = view;
    // Debouncing drops rapid repeat clicks before they reach onClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppendActivity target = this.target;
    // Only one unbind is allowed, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvContent = null;
    target.imgPic = null;
    target.tvDesc = null;
    target.tvTitle = null;

    // Removing the listener drops the reference it holds to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
