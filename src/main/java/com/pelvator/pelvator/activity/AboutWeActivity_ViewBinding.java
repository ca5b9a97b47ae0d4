/*
 * Connects AboutWeActivity's annotated fields to views found by id under a root view, routes the
 * toolbar back button to onClicked, and undoes all of it in unbind. The constructor must run after
 * the layout is set. Every lookup is required and fails with an error naming the field when the
 * view is absent or has the wrong type.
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

public class AboutWeActivity_ViewBinding implements Unbinder {
  private AboutWeActivity target;

  private View titleBackView;

  @UiThread
  public AboutWeActivity_ViewBinding(AboutWeActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content view
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutWeActivity_ViewBinding(final AboutWeActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.toobar_public_title_text, "field 'titleView'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVerson = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toobar_public_title_back, "method 'onClicked'");
    titleBackView = view;
    // The debouncing listener filters out rapid repeat clicks before passing the view on to
    // onClicked.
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
    AboutWeActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvContent = null;
    target.imgPic = null;
    target.tvDesc = null;
    target.tvTitle = null;
    target.tvVerson = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
