/*
 * Looks up the two child views of a MyOrderTopItemView by id and stores them in its fields, then
 * clears them again on unbind.
 */
package com.pelvator.pelvator.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;

public class MyOrderTopItemView_ViewBinding implements Unbinder {
  private MyOrderTopItemView target;

  public MyOrderTopItemView_ViewBinding(MyOrderTopItemView target) {
    // Uses the target itself as the view tree to search.
    this(target, target);
  }

  public MyOrderTopItemView_ViewBinding(MyOrderTopItemView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCheck = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck'");
  }

  @Override
  public void unbind() {
    MyOrderTopItemView target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCheck = null;
  }
}
