/*
 * Connects the order detail screen's views to fields of OrderDetailActivity and sends clicks on
 * six of them to the activity's single onClick. The constructor finds each view by id under the
 * root, checks its type and stores it in the target. The confirm, cancel, address,
 * tvDiYongQuanNum, logistics and back views also get a debounced listener, and their View
 * references are kept here. unbind, allowed once, nulls the target's fields and detaches those
 * listeners.
 */
package com.pelvator.pelvator.activity;

import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private OrderDetailActivity target;

  /**
   * Clickable views are kept apart from the target's fields so unbind can still reach them after
   * nulling those fields.
   */
  private View btnSureView;

  private View btnCancelView;

  private View tvAddressView;

  private View tvDiYongQuanNumView;

  private View btnLogisticsView;

  /**
   * The back arrow has no field on the target, so this is its only reference for removing the
   * listener.
   */
  private View backView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * or the first required lookup throws.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent; the description string
    // names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    // castView checks the found view is a Button and throws if it is another type.
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // The debounced listener forwards to the activity's one onClick, which must tell the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler use the combined find-and-cast call, so no View reference is
    // kept for them.
    target.toobarPublicTitleText = Utils.findRequiredViewAsType(source, R.id.toobar_public_title_text, "field 'toobarPublicTitleText'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.groupStatement = Utils.findRequiredViewAsType(source, R.id.group_statement, "field 'groupStatement'", Group.class);
    target.tvStatement = Utils.findRequiredViewAsType(source, R.id.tv_statement, "field 'tvStatement'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvShip = Utils.findRequiredViewAsType(source, R.id.tv_ship, "field 'tvShip'", TextView.class);
    target.tvRealTotal = Utils.findRequiredViewAsType(source, R.id.tv_real_total, "field 'tvRealTotal'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.groupOrderNum = Utils.findRequiredViewAsType(source, R.id.group_order_num, "field 'groupOrderNum'", Group.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvShipTime = Utils.findRequiredViewAsType(source, R.id.tv_ship_time, "field 'tvShipTime'", TextView.class);
    target.tvTransactionTime = Utils.findRequiredViewAsType(source, R.id.tv_transaction_time, "field 'tvTransactionTime'", TextView.class);
    target.tvPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_pay_total, "field 'tvPayTotal'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    // Bound as a plain View with no type check, since the target only needs it as a View.
    target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
    view = Utils.findRequiredView(source, R.id.tvDiYongQuanNum, "field 'tvDiYongQuanNum' and method 'onClick'");
    target.tvDiYongQuanNum = Utils.castView(view, R.id.tvDiYongQuanNum, "field 'tvDiYongQuanNum'", TextView.class);
    tvDiYongQuanNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDiYongQuan = Utils.findRequiredViewAsType(source, R.id.tvDiYongQuan, "field 'tvDiYongQuan'", TextView.class);
    target.divider6 = Utils.findRequiredView(source, R.id.divider6, "field 'divider6'");
    target.groupPayTime = Utils.findRequiredViewAsType(source, R.id.group_pay_time, "field 'groupPayTime'", Group.class);
    target.groupShipTime = Utils.findRequiredViewAsType(source, R.id.group_ship_time, "field 'groupShipTime'", Group.class);
    target.groupTransactionTime = Utils.findRequiredViewAsType(source, R.id.group_transaction_time, "field 'groupTransactionTime'", Group.class);
    view = Utils.findRequiredView(source, R.id.btn_logistics, "field 'btnLogistics' and method 'onClick'");
    target.btnLogistics = Utils.castView(view, R.id.btn_logistics, "field 'btnLogistics'", Button.class);
    btnLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click, so a missing back arrow still fails the whole binding.
    view = Utils.findRequiredView(source, R.id.toobar_public_title_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to these views.
    target.btnSure = null;
    target.btnCancel = null;
    target.toobarPublicTitleText = null;
    target.tvLocation = null;
    target.tvAddress = null;
    target.tvTel = null;
    target.groupStatement = null;
    target.tvStatement = null;
    target.tvTotal = null;
    target.tvShip = null;
    target.tvRealTotal = null;
    target.tvOrderNum = null;
    target.groupOrderNum = null;
    target.tvPayTime = null;
    target.tvShipTime = null;
    target.tvTransactionTime = null;
    target.tvPayTotal = null;
    target.rvGoods = null;
    target.toolbar = null;
    target.tvDiYongQuanNum = null;
    target.tvDiYongQuan = null;
    target.divider6 = null;
    target.groupPayTime = null;
    target.groupShipTime = null;
    target.groupTransactionTime = null;
    target.btnLogistics = null;

    // Each anonymous listener captures the target, so detaching it stops the views from keeping
    // the activity reachable.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvDiYongQuanNumView.setOnClickListener(null);
    tvDiYongQuanNumView = null;
    btnLogisticsView.setOnClickListener(null);
    btnLogisticsView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
