/*
 * Connects LoginActivity's annotated fields and its click handler to views in a layout tree. The
 * constructor finds each id, casts it, assigns it to the target and, for the five clickable ids,
 * installs a listener that forwards to onViewClicked. The one-argument constructor uses the
 * window's decor view as the root. unbind undoes the binding once, nulling fields and detaching
 * listeners, and a second call throws.
 */
package com.pelvator.pelvator.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which makes it the "already cleared" flag.
   */
  private LoginActivity target;

  /**
   * The five view fields keep each clicked view so that unbind can detach its listener without
   * looking it up again.
   */
  private View view7f090102;

  private View view7f090057;

  private View view7f09032c;

  private View view7f09030e;

  private View view7f090179;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the whole window, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, with a message naming the
    // field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.icon_rv_left, "field 'iconRvLeft' and method 'onViewClicked'");
    target.iconRvLeft = Utils.castView(view, R.id.icon_rv_left, "field 'iconRvLeft'", RelativeLayout.class);
    view7f090102 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding, which keeps a
    // double tap from firing the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which combines the lookup and the
    // cast in one step.
    target.iconTitle = Utils.findRequiredViewAsType(source, R.id.icon_title, "field 'iconTitle'", TextView.class);
    target.iconTvRight = Utils.findRequiredViewAsType(source, R.id.icon_tv_right, "field 'iconTvRight'", TextView.class);
    target.iconRight = Utils.findRequiredViewAsType(source, R.id.icon_right, "field 'iconRight'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view7f090057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view7f09032c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    view7f09030e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixinlogin, "field 'ivWeixinlogin' and method 'onViewClicked'");
    target.ivWeixinlogin = Utils.castView(view, R.id.iv_weixinlogin, "field 'ivWeixinlogin'", ImageView.class);
    view7f090179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind, because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before its fields, so the guard fails on any later call.
    this.target = null;

    target.iconRvLeft = null;
    target.iconTitle = null;
    target.iconTvRight = null;
    target.iconRight = null;
    target.toolbar = null;
    target.etPhone = null;
    target.llPhone = null;
    target.etPassword = null;
    target.llPassword = null;
    target.btnLogin = null;
    target.tvRegister = null;
    target.tvForgetPassword = null;
    target.ivWeixinlogin = null;

    // Detaching the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, alive.
    view7f090102.setOnClickListener(null);
    view7f090102 = null;
    view7f090057.setOnClickListener(null);
    view7f090057 = null;
    view7f09032c.setOnClickListener(null);
    view7f09032c = null;
    view7f09030e.setOnClickListener(null);
    view7f09030e = null;
    view7f090179.setOnClickListener(null);
    view7f090179 = null;
  }
}
