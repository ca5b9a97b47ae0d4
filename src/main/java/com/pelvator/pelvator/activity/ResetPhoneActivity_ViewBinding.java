/*
 * Binds ResetPhoneActivity's toolbar, title, phone and code inputs, code text and next button from
 * a view tree. Taps on the code text, the next button and the left icon all go to the activity's
 * single onClick. The constructor must run before the activity reads those fields. unbind undoes
 * both the field assignments and the listeners, and it may be called only once.
 */
package com.pelvator.pelvator.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;

public class ResetPhoneActivity_ViewBinding implements Unbinder {
  private ResetPhoneActivity target;

  private View view7f09033d;

  private View view7f09005a;

  private View view7f090102;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public ResetPhoneActivity_ViewBinding(ResetPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPhoneActivity_ViewBinding(final ResetPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.icon_title, "field 'titleView'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etCode'", EditText.class);
    // findRequiredView throws if the layout lacks this id. The description string names the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'codeView' and method 'onClick'");
    target.codeView = Utils.castView(view, R.id.tv_verification_code, "field 'codeView'", TextView.class);
    view7f09033d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'nextView' and method 'onClick'");
    target.nextView = Utils.castView(view, R.id.btn_next, "field 'nextView'", Button.class);
    view7f09005a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The left icon gets a listener but no field, so its view is kept here only so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.icon_rv_left, "method 'onClick'");
    view7f090102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPhoneActivity target = this.target;
    // A second unbind fails fast instead of clearing references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleView = null;
    target.etPhone = null;
    target.etCode = null;
    target.codeView = null;
    target.nextView = null;

    view7f09033d.setOnClickListener(null);
    view7f09033d = null;
    view7f09005a.setOnClickListener(null);
    view7f09005a = null;
    view7f090102.setOnClickListener(null);
    view7f090102 = null;
  }
}
