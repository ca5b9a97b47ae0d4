/*
 * Binds ResetPassWordActivity's toolbar, title, phone, code and password fields and its code
 * button by id from a root view. Clicks on the code button, back icon and submit button go through
 * debounced listeners to onViewClicked. The three click sources are kept so that unbind(), which
 * may run only once, can remove their listeners after nulling the activity's fields.
 */
package com.pelvator.pelvator.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;

public class ResetPassWordActivity_ViewBinding implements Unbinder {
  private ResetPassWordActivity target;

  /**
   * Code button, saved so its listener can be removed on unbind.
   */
  private View view2131297085;

  /**
   * Back icon, saved so its listener can be removed on unbind.
   */
  private View view2131296514;

  /**
   * Submit button, saved so its listener can be removed on unbind.
   */
  private View view2131296350;

  public ResetPassWordActivity_ViewBinding(ResetPassWordActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPassWordActivity_ViewBinding(final ResetPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.icon_title, "field 'titleView'", TextView.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneView'", EditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'codeEdit'", EditText.class);
    target.pwdView = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'pwdView'", EditText.class);
    // Found as a View first because it backs both the codeBtn field and a click handler; the cast
    // to TextView happens after.
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'codeBtn' and method 'onViewClicked'");
    target.codeBtn = Utils.castView(view, R.id.tv_verification_code, "field 'codeBtn'", TextView.class);
    view2131297085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has a click handler and no field, so it is only looked up and stored for
    // cleanup.
    view = Utils.findRequiredView(source, R.id.icon_rv_left, "method 'onViewClicked'");
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPassWordActivity target = this.target;
    // A second unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleView = null;
    target.phoneView = null;
    target.codeEdit = null;
    target.pwdView = null;
    target.codeBtn = null;

    // Listeners are removed through the saved views after the activity's fields have been cleared.
    view2131297085.setOnClickListener(null);
    view2131297085 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
  }
}
