/*
 * Binds the cart screen's toolbar views, list, select-all box, checkout label and refresh layout
 * into ShoppingCartFragment's fields. Clicks on the menu text, the select-all box and the checkout
 * label go to the fragment's onClick. Each lookup by id is required and fails when the view is
 * absent, and castView checks the declared type. unbind nulls the fields and listeners so the
 * fragment holds no views after teardown, and it throws if the bindings were already cleared.
 */
package com.pelvator.pelvator.fragment;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  private ShoppingCartFragment target;

  private View view2131296988;

  private View view2131296357;

  private View view2131296900;

  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredView(source, R.id.toobar_public_title_back, "field 'back'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.toobar_public_title_text, "field 'titleView'", TextView.class);
    // The menu view is both stored in editView and given the click listener, so one lookup serves
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.toobar_public_title_menu, "field 'editView' and method 'onClick'");
    target.editView = Utils.castView(view, R.id.toobar_public_title_menu, "field 'editView'", TextView.class);
    view2131296988 = view;
    // The debouncing listener filters rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopCarRecycler = Utils.findRequiredViewAsType(source, R.id.shoppingcar_recycler, "field 'shopCarRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cb_select_all, "field 'cbSelectAll' and method 'onClick'");
    target.cbSelectAll = Utils.castView(view, R.id.cb_select_all, "field 'cbSelectAll'", AppCompatCheckBox.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopcar_jiesuan, "field 'shopcarJiesuan' and method 'onClick'");
    target.shopcarJiesuan = Utils.castView(view, R.id.shopcar_jiesuan, "field 'shopcarJiesuan'", TextView.class);
    view2131296900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local so its fields can still be cleared after the member is set to
    // null.
    ShoppingCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleView = null;
    target.editView = null;
    target.shopCarRecycler = null;
    target.cbSelectAll = null;
    target.shopcarJiesuan = null;
    target.refreshLayout = null;

    // The clickable views are kept in separate fields because the fragment's own references are
    // nulled above, and these are still needed to remove the listeners.
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
  }
}
