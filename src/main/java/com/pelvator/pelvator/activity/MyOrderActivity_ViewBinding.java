/*
 * Binds MyOrderActivity's view fields by id and connects the toolbar back button to its onClick
 * through a debouncing listener. unbind clears every bound field and the click listener, and may
 * be called only once.
 */
package com.pelvator.pelvator.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.widget.MyOrderTopView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  /**
   * Holds the back button so unbind can detach its listener.
   */
  private View view7f0902db;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Binds from the activity's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and names the field
    // in the message.
    target.toobarPublicTitleText = Utils.findRequiredViewAsType(source, R.id.toobar_public_title_text, "field 'toobarPublicTitleText'", TextView.class);
    target.myOrderTopView = Utils.findRequiredViewAsType(source, R.id.myOrderTopView, "field 'myOrderTopView'", MyOrderTopView.class);
    target.rvOrderUnpaid = Utils.findRequiredViewAsType(source, R.id.rv_order_unpaid, "field 'rvOrderUnpaid'", RecyclerView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
    view = Utils.findRequiredView(source, R.id.toobar_public_title_back, "method 'onClick'");
    view7f0902db = view;
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession before calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toobarPublicTitleText = null;
    target.myOrderTopView = null;
    target.rvOrderUnpaid = null;
    target.rvOrder = null;
    target.refreshLayout = null;
    target.toolbar = null;

    // Removes the listener so the button no longer refers to the activity.
    view7f0902db.setOnClickListener(null);
    view7f0902db = null;
  }
}
