/*
 * Wires RechargeActivity to its layout. It fills titleView from the source root and forwards
 * clicks on the toolbar back button to onClicked. unbind clears the field and detaches the
 * listener, and it throws if called a second time.
 */
package com.pelvator.pelvator.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View toobarPublicTitleBackView;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.toobar_public_title_text, "field 'titleView'", TextView.class);
    // This view has no activity field, so it is kept only here so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.toobar_public_title_back, "method 'onClicked'");
    toobarPublicTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;

    toobarPublicTitleBackView.setOnClickListener(null);
    toobarPublicTitleBackView = null;
  }
}
