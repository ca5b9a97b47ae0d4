/*
 * Binds CustomerServiceActivity's image and three text views and wires its back view to OnClick,
 * and unbind reverses both.
 */
package com.pelvator.pelvator.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  /**
   * Holds the back view so that unbind can detach its click listener.
   */
  private View view7f09017b;

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    // Looks up views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    // Each view is required; a missing id or a mismatched type fails at once, with the quoted
    // field name in the error.
    target.imgQr = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'imgQr'", ImageView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kefu_back, "method 'OnClick'");
    view7f09017b = view;
    // The debouncing listener ignores rapid repeat taps before forwarding to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // Throws on a second call, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgQr = null;
    target.tvQq = null;
    target.tvWechat = null;
    target.tvPhone = null;

    // Detaches the click listener so the back view no longer refers to the activity.
    view7f09017b.setOnClickListener(null);
    view7f09017b = null;
  }
}
