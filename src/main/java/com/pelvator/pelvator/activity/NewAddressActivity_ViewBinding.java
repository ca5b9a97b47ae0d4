/*
 * Connects NewAddressActivity's annotated fields to views found under a given root view, and sends
 * clicks from three views to its onClicked method. The one-argument constructor uses the
 * activity's window decor view as that root. Each click listener debounces taps before it calls
 * onClicked. unbind reverses the binding once: it clears the fields and listeners, and a second
 * call throws IllegalStateException.
 */
package com.pelvator.pelvator.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.pelvator.pelvator.R;

public class NewAddressActivity_ViewBinding implements Unbinder {
  private NewAddressActivity target;

  /**
   * The three click sources are kept so unbind can remove their listeners.
   */
  private View cityViewClick;

  private View titleBackClick;

  private View submitBtnClick;

  public NewAddressActivity_ViewBinding(NewAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewAddressActivity_ViewBinding(final NewAddressActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is absent or the view
    // has another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.toobar_public_title_text, "field 'titleView'", TextView.class);
    View view;
    // The region view is both a bound field and a click source, so it is looked up once and reused
    // for the cast and the listener.
    view = Utils.findRequiredView(source, R.id.new_address_city_view, "field 'cityView' and method 'onClicked'");
    target.cityView = Utils.castView(view, R.id.new_address_city_view, "field 'cityView'", TextView.class);
    cityViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.address_user_name, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.address_user_phone, "field 'userPhone'", TextView.class);
    target.addressDetails = Utils.findRequiredViewAsType(source, R.id.address_details, "field 'addressDetails'", TextView.class);
    target.defaultView = Utils.findRequiredViewAsType(source, R.id.address_default, "field 'defaultView'", SwitchView.class);
    // The back button has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.toobar_public_title_back, "method 'onClicked'");
    titleBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_address_submit_btn, "method 'onClicked'");
    submitBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewAddressActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated call fails here instead of
    // touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.cityView = null;
    target.userName = null;
    target.userPhone = null;
    target.addressDetails = null;
    target.defaultView = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    cityViewClick.setOnClickListener(null);
    cityViewClick = null;
    titleBackClick.setOnClickListener(null);
    titleBackClick = null;
    submitBtnClick.setOnClickListener(null);
    submitBtnClick = null;
  }
}
