/*
 * Binds SecurityActivity's title and tvWx text views. Taps on the back control and the two reset
 * entries go to onClicked, which branches on view id. unbind clears the two fields and removes the
 * three listeners, and it works only once.
 */
package com.pelvator.pelvator.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;

public class SecurityActivity_ViewBinding implements Unbinder {
  private SecurityActivity target;

  private View view7f0902db;

  private View view7f09027a;

  private View view7f09027b;

  /**
   * Looks views up under the window's decor view, so the content view must be set beforehand.
   */
  public SecurityActivity_ViewBinding(SecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecurityActivity_ViewBinding(final SecurityActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.toobar_public_title_text, "field 'titleView'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    // None of the three clickable views has a field on the activity. They are held here only so
    // unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.toobar_public_title_back, "method 'onClicked'");
    view7f0902db = view;
    // Butter Knife's debouncing listener drops further taps until the main thread has moved past
    // the current one, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.security_reset_phone, "method 'onClicked'");
    view7f09027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.security_reset_pwd, "method 'onClicked'");
    view7f09027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecurityActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvWx = null;

    view7f0902db.setOnClickListener(null);
    view7f0902db = null;
    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
  }
}
