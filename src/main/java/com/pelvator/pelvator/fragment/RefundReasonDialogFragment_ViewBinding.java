/*
 * Finds the reasons RecyclerView in RefundReasonDialogFragment's view and stores it in rvReason;
 * unbind sets it back to null and throws if the binding was already cleared.
 */
package com.pelvator.pelvator.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;

public class RefundReasonDialogFragment_ViewBinding implements Unbinder {
  private RefundReasonDialogFragment target;

  public RefundReasonDialogFragment_ViewBinding(RefundReasonDialogFragment target, View source) {
    this.target = target;

    target.rvReason = Utils.findRequiredViewAsType(source, R.id.rv_reason, "field 'rvReason'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RefundReasonDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReason = null;
  }
}
