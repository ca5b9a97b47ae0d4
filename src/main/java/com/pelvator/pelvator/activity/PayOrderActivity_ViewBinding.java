/*
 * Wires PayOrderActivity's annotated fields and its click handler to views in the layout, and
 * undoes that wiring on unbind. The constructors look up each field's view by id from a source
 * view, which defaults to the window's decor view. Clicks on the back arrow and the pay button are
 * routed to target.onClick. unbind can run only once and reverses each of these steps.
 */
package com.pelvator.pelvator.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  /**
   * The two clickable views are kept separately so unbind can detach their listeners after the
   * target's fields are cleared.
   */
  private View toobarPublicTitleBackView;

  private View btnPayView;

  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // Uses the whole window as the search root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is missing or the view has
    // the wrong type, so the layout and the field types must stay in step.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.toobar_public_title_text, "field 'titleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toobar_public_title_back, "field 'toobarPublicTitleBack' and method 'onClick'");
    target.toobarPublicTitleBack = Utils.castView(view, R.id.toobar_public_title_back, "field 'toobarPublicTitleBack'", ImageView.class);
    toobarPublicTitleBackView = view;
    // The debouncing listener ignores a click that arrives before an earlier one has been handled
    // and the listener has been re-enabled on the main thread. This keeps a double tap from firing
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.toobarPublicTitleMenu = Utils.findRequiredViewAsType(source, R.id.toobar_public_title_menu, "field 'toobarPublicTitleMenu'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.imageView5 = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'imageView5'", ImageView.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    target.divider15 = Utils.findRequiredView(source, R.id.divider15, "field 'divider15'");
    target.divider16 = Utils.findRequiredView(source, R.id.divider16, "field 'divider16'");
    target.divider17 = Utils.findRequiredView(source, R.id.divider17, "field 'divider17'");
    target.rbAli = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'rbAli'", RadioButton.class);
    target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWechat'", RadioButton.class);
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.toolbar = Utils.findRequiredView(source, R.id.include, "field 'toolbar'");
  }

  @Override
  public void unbind() {
    PayOrderActivity target = this.target;
    // A second call fails fast here; clearing target first marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.toobarPublicTitleBack = null;
    target.toobarPublicTitleMenu = null;
    target.imageView = null;
    target.tvNum = null;
    target.textView2 = null;
    target.tvCountDown = null;
    target.textView5 = null;
    target.imageView4 = null;
    target.textView8 = null;
    target.imageView5 = null;
    target.textView10 = null;
    target.divider15 = null;
    target.divider16 = null;
    target.divider17 = null;
    target.rbAli = null;
    target.rbWechat = null;
    target.rgPay = null;
    target.btnPay = null;
    target.toolbar = null;

    // Removing the listeners drops their references to the target, so the views no longer reach
    // the activity through click handlers.
    toobarPublicTitleBackView.setOnClickListener(null);
    toobarPublicTitleBackView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
