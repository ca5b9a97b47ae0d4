/*
 * Connects OpinionActivity's annotated fields to views found under a given root view, and sends
 * clicks from three views to its onClick method. The one-argument constructor uses the activity's
 * window decor view as that root. Each click listener debounces taps before it calls onClick.
 * unbind clears the fields and listeners once, and a second call throws IllegalStateException.
 */
package com.pelvator.pelvator.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;
import com.w4lle.library.NineGridlayout;

public class OpinionActivity_ViewBinding implements Unbinder {
  private OpinionActivity target;

  /**
   * These click sources are kept so unbind can remove their listeners.
   */
  private View imageSelectClick;

  private View titleBackClick;

  private View submitBtnClick;

  public OpinionActivity_ViewBinding(OpinionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpinionActivity_ViewBinding(final OpinionActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.toobar_public_title_text, "field 'titleView'", TextView.class);
    target.opinionEdit = Utils.findRequiredViewAsType(source, R.id.opinion_edit, "field 'opinionEdit'", EditText.class);
    target.opinionEmail = Utils.findRequiredViewAsType(source, R.id.opinion_email, "field 'opinionEmail'", EditText.class);
    View view;
    // The picture slot is both a bound field and a click source, so it is looked up once and
    // reused for the cast and the listener.
    view = Utils.findRequiredView(source, R.id.opinion_img_select, "field 'imageSelectView' and method 'onClick'");
    target.imageSelectView = Utils.castView(view, R.id.opinion_img_select, "field 'imageSelectView'", ImageView.class);
    imageSelectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridlayout = Utils.findRequiredViewAsType(source, R.id.opinion_gridlayout, "field 'gridlayout'", NineGridlayout.class);
    // The back button has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.toobar_public_title_back, "method 'onClick'");
    titleBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.opinion_submit_btn, "method 'onClick'");
    submitBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpinionActivity target = this.target;
    // target is nulled first, so a repeated unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.opinionEdit = null;
    target.opinionEmail = null;
    target.imageSelectView = null;
    target.gridlayout = null;

    // Removing each listener before dropping its reference stops the views from calling into the
    // activity.
    imageSelectClick.setOnClickListener(null);
    imageSelectClick = null;
    titleBackClick.setOnClickListener(null);
    titleBackClick = null;
    submitBtnClick.setOnClickListener(null);
    submitBtnClick = null;
  }
}
