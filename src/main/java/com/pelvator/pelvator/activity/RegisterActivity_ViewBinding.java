/*
 * Wires RegisterActivity to its layout. The constructor fills fifteen activity fields from the
 * source root. It sends clicks from the left icon, code button, submit button, login-immediately
 * row and the iv_weixinlogin view to onViewClicked. unbind nulls those fields, removes all five
 * listeners, and throws if it is called again.
 */
package com.pelvator.pelvator.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which marks the bindings as cleared.
   */
  private RegisterActivity target;

  /**
   * Views that carry a listener are kept here so unbind can remove the listener without relying on
   * the activity's fields.
   */
  private View iconRvLeftView;
  private View tvVerificationCodeView;
  private View btnLoginView;
  private View loginImmediatelyView;
  /**
   * Holds the iv_weixinlogin view, which has no activity field; this reference is the only way
   * unbind can detach its listener.
   */
  private View iconWeixinLoginView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the window's decor view, so the layout must be inflated before this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.registrationAgreement = Utils.findRequiredViewAsType(source, R.id.registration_agreement, "field 'registrationAgreement'", TextView.class);
    // Found as a View first, then cast, so one lookup serves both the typed field and the listener
    // registration. A view of the wrong class makes castView throw.
    view = Utils.findRequiredView(source, R.id.icon_rv_left, "field 'iconRvLeft' and method 'onViewClicked'");
    target.iconRvLeft = Utils.castView(view, R.id.icon_rv_left, "field 'iconRvLeft'", RelativeLayout.class);
    iconRvLeftView = view;
    // Each listener forwards to the same onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconTitle = Utils.findRequiredViewAsType(source, R.id.icon_title, "field 'iconTitle'", TextView.class);
    target.iconTvRight = Utils.findRequiredViewAsType(source, R.id.icon_tv_right, "field 'iconTvRight'", TextView.class);
    target.iconRight = Utils.findRequiredViewAsType(source, R.id.icon_right, "field 'iconRight'", RelativeLayout.class);
    // Must be a support Toolbar, matching the type initImmersionBar passes to ImmersionBar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onViewClicked'");
    target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    tvVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_immediately, "field 'loginImmediately' and method 'onViewClicked'");
    target.loginImmediately = Utils.castView(view, R.id.login_immediately, "field 'loginImmediately'", LinearLayout.class);
    loginImmediatelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity has no field for this view, so only the listener is wired.
    view = Utils.findRequiredView(source, R.id.iv_weixinlogin, "method 'onViewClicked'");
    iconWeixinLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // unbind may run only once; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registrationAgreement = null;
    target.iconRvLeft = null;
    target.iconTitle = null;
    target.iconTvRight = null;
    target.iconRight = null;
    target.toolbar = null;
    target.etPhone = null;
    target.llPhone = null;
    target.etVerificationCode = null;
    target.tvVerificationCode = null;
    target.llCode = null;
    target.etPassword = null;
    target.llPassword = null;
    target.btnLogin = null;
    target.loginImmediately = null;

    // Listeners are detached through the kept views after the activity fields are nulled, and then
    // those references are dropped too.
    iconRvLeftView.setOnClickListener(null);
    iconRvLeftView = null;
    tvVerificationCodeView.setOnClickListener(null);
    tvVerificationCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    loginImmediatelyView.setOnClickListener(null);
    loginImmediatelyView = null;
    iconWeixinLoginView.setOnClickListener(null);
    iconWeixinLoginView = null;
  }
}
