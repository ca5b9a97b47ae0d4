/*
 * Binds AddressListActivity's title text and recycler by id, and routes both the toolbar back
 * button and the add-address button to onClicked, which tells them apart by view id. unbind clears
 * the fields and detaches both listeners, and it may run only once.
 */
package com.pelvator.pelvator.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View titleBackView;

  private View addNewBtnView;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field when the id is missing or the
    // view has another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.toobar_public_title_text, "field 'titleView'", TextView.class);
    target.addressRecycler = Utils.findRequiredViewAsType(source, R.id.address_list_recycler, "field 'addressRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toobar_public_title_back, "method 'onClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // The same local variable is reused here, and the add button keeps its own field so that
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.address_add_new_btn, "method 'onClicked'");
    addNewBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    // Refuses a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.addressRecycler = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    addNewBtnView.setOnClickListener(null);
    addNewBtnView = null;
  }
}
