/*
 * Connects the fragment's layout to its fields and routes clicks from seven views to the
 * fragment's onClick, then undoes both in unbind. The constructor looks each id up in the inflated
 * view and assigns the typed view to the matching field. It also keeps the clickable views in
 * private fields so unbind can detach their listeners. The fragment creates this object through
 * ButterKnife.bind in onCreateView and calls unbind from onDestroyView, so the fields are null
 * before the first call and after the second.
 */
package com.pelvator.pelvator.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;
import com.jbvincey.nestedradiobutton.NestedConstraintRadioGroup;
import com.jbvincey.nestedradiobutton.NestedRadioButton;

public class SpecSelectorFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as released.
   */
  private SpecSelectorFragment target;

  /**
   * Kept only so that unbind can remove the listener from this view.
   */
  private View viewBtnMinus;

  private View viewBtnA;
  private View viewBtnB;
  private View viewBtnC;
  private View viewImgClose;
  private View viewBtnPlus;
  private View viewBtnSure;

  /**
   * Every lookup is required: a missing id or a view of another class fails with an exception that
   * carries the description string. A layout mismatch therefore shows up here, at bind time.
   */
  public SpecSelectorFragment_ViewBinding(final SpecSelectorFragment target, View source) {
    this.target = target;

    View view;
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_minus, "field 'btnMinus' and method 'onClick'");
    target.btnMinus = Utils.castView(view, R.id.btn_minus, "field 'btnMinus'", Button.class);
    viewBtnMinus = view;
    // The debouncing listener drops extra clicks that arrive before the previous click has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    // rgSpec and the radio buttons get no listener here; the fragment sets the group's listener
    // itself in onViewCreated.
    target.rgSpec = Utils.findRequiredViewAsType(source, R.id.rg_spec, "field 'rgSpec'", NestedConstraintRadioGroup.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.rbB = Utils.findRequiredViewAsType(source, R.id.rb_b, "field 'rbB'", NestedRadioButton.class);
    target.rbC = Utils.findRequiredViewAsType(source, R.id.rb_c, "field 'rbC'", NestedRadioButton.class);

    view = Utils.findRequiredView(source, R.id.btn_a, "field 'btnA' and method 'onClick'");
    target.btnA = Utils.castView(view, R.id.btn_a, "field 'btnA'", Button.class);
    viewBtnA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_b, "field 'btnB' and method 'onClick'");
    target.btnB = Utils.castView(view, R.id.btn_b, "field 'btnB'", Button.class);
    viewBtnB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_c, "field 'btnC' and method 'onClick'");
    target.btnC = Utils.castView(view, R.id.btn_c, "field 'btnC'", Button.class);
    viewBtnC = view;
    viewBtnC.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.rbA = Utils.findRequiredViewAsType(source, R.id.rb_a, "field 'rbA'", NestedRadioButton.class);

    // img_close, btn_plus and btn_sure have no fields in the fragment, only the onClick handler,
    // so only the view reference is kept.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_plus, "method 'onClick'");
    viewBtnPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecSelectorFragment target = this.target;
    // Guards against a second unbind: target is cleared right after this check, so a repeated call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy; fragment
    // code that touches them afterwards sees null.
    target.imgPic = null;
    target.tvName = null;
    target.tvPrice = null;
    target.btnMinus = null;
    target.tvQuantity = null;
    target.rgSpec = null;
    target.tvTotal = null;
    target.rbB = null;
    target.rbC = null;
    target.btnA = null;
    target.btnB = null;
    target.btnC = null;
    target.rbA = null;

    // Each listener is removed and its view reference dropped, so the views no longer call back
    // into the fragment.
    viewBtnMinus.setOnClickListener(null);
    viewBtnMinus = null;

    viewBtnA.setOnClickListener(null);
    viewBtnA = null;
    viewBtnB.setOnClickListener(null);
    viewBtnB = null;
    viewBtnC.setOnClickListener(null);
    viewBtnC = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewBtnPlus.setOnClickListener(null);
    viewBtnPlus = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
  }
}
