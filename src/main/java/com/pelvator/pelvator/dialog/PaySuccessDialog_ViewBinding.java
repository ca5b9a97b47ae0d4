/*
 * Connects the success_dialog_i_know view of a PaySuccessDialog to the dialog's onClick through a
 * debouncing listener, and keeps that view so unbind can detach it. The one-argument constructor
 * searches the dialog window's decor view, so the dialog's layout must be set before binding.
 */
package com.pelvator.pelvator.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;

public class PaySuccessDialog_ViewBinding implements Unbinder {
  private PaySuccessDialog target;

  private View view2131296934;

  public PaySuccessDialog_ViewBinding(PaySuccessDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessDialog_ViewBinding(final PaySuccessDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.success_dialog_i_know, "method 'onClick'");
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws, since target is nulled the first time; removing the listener
    // stops the button from reaching the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296934.setOnClickListener(null);
    view2131296934 = null;
  }
}
