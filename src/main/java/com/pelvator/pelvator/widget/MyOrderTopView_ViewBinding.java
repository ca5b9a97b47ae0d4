/*
 * Binds the five tab views of a MyOrderTopView by id, checks that each is a MyOrderTopItemView,
 * and releases them on unbind.
 */
package com.pelvator.pelvator.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;

public class MyOrderTopView_ViewBinding implements Unbinder {
  private MyOrderTopView target;

  public MyOrderTopView_ViewBinding(MyOrderTopView target) {
    // The target serves as its own view source.
    this(target, target);
  }

  public MyOrderTopView_ViewBinding(MyOrderTopView target, View source) {
    this.target = target;

    // Each lookup requires the id to be present and of the given type. The quoted field text names
    // the field in the exception raised otherwise.
    target.itemAll = Utils.findRequiredViewAsType(source, R.id.item_all, "field 'itemAll'", MyOrderTopItemView.class);
    target.itemPay = Utils.findRequiredViewAsType(source, R.id.item_pay, "field 'itemPay'", MyOrderTopItemView.class);
    target.itemShip = Utils.findRequiredViewAsType(source, R.id.item_ship, "field 'itemShip'", MyOrderTopItemView.class);
    target.itemReceipt = Utils.findRequiredViewAsType(source, R.id.item_receipt, "field 'itemReceipt'", MyOrderTopItemView.class);
    target.itemComment = Utils.findRequiredViewAsType(source, R.id.item_comment, "field 'itemComment'", MyOrderTopItemView.class);
  }

  @Override
  public void unbind() {
    MyOrderTopView target = this.target;
    // Unbinding twice throws, since the first call nulled target before clearing the tab fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAll = null;
    target.itemPay = null;
    target.itemShip = null;
    target.itemReceipt = null;
    target.itemComment = null;
  }
}
