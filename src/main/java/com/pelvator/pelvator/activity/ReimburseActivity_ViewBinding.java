/*
 * Wires ReimburseActivity's annotated fields and its click handler to views. The constructor looks
 * up each required view under the given root, stores it on the activity, and attaches debounced
 * click listeners that all forward to onClick. It keeps the three clickable views in private
 * fields for later cleanup. unbind() reverses this once by nulling the activity's view fields and
 * removing the listeners, and a second call throws.
 */
package com.pelvator.pelvator.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;

public class ReimburseActivity_ViewBinding implements Unbinder {
  private ReimburseActivity target;

  /**
   * Reason field, kept so unbind can detach its click listener.
   */
  private View view2131297067;

  /**
   * Submit button, kept so unbind can detach its click listener.
   */
  private View view2131296351;

  /**
   * Back arrow, kept so unbind can detach its click listener.
   */
  private View view2131296987;

  public ReimburseActivity_ViewBinding(ReimburseActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReimburseActivity_ViewBinding(final ReimburseActivity target, View source) {
    this.target = target;

    View view;
    target.toobarPublicTitleText = Utils.findRequiredViewAsType(source, R.id.toobar_public_title_text, "field 'toobarPublicTitleText'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNorm = Utils.findRequiredViewAsType(source, R.id.tv_norm, "field 'tvNorm'", TextView.class);
    // The reason view is both a bound field and a click source. It is found once as a plain View
    // and then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'onClick'");
    target.tvReason = Utils.castView(view, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view2131297067 = view;
    // ButterKnife's debouncing listener drops further clicks until its posted re-enable runs, so a
    // fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
    // The back arrow has only a click handler and no field, so this reference exists solely for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.toobar_public_title_back, "method 'onClick'");
    view2131296987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReimburseActivity target = this.target;
    // Guards against a second unbind: target is nulled on the first call, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toobarPublicTitleText = null;
    target.tvPrice = null;
    target.tvQuantity = null;
    target.imgPic = null;
    target.tvName = null;
    target.tvNorm = null;
    target.tvReason = null;
    target.tvNum = null;
    target.etDesc = null;
    target.btnSure = null;
    target.toolbar = null;

    // Listener removal uses the saved views because the activity's fields were already cleared
    // above.
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
  }
}
