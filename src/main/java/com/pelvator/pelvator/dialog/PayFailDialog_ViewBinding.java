/*
 * Wires the fail_i_know view of a PayFailDialog to the dialog's onClick through a debouncing
 * listener, and undoes that wiring in unbind. The one-argument constructor looks the view up in
 * the dialog window's decor view, and the lookup throws when the id is absent, so the dialog's
 * content must be set before binding.
 */
package com.pelvator.pelvator.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;

public class PayFailDialog_ViewBinding implements Unbinder {
  private PayFailDialog target;

  private View view2131296451;

  public PayFailDialog_ViewBinding(PayFailDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayFailDialog_ViewBinding(final PayFailDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fail_i_know, "method 'onClick'");
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296451.setOnClickListener(null);
    view2131296451 = null;
  }
}
