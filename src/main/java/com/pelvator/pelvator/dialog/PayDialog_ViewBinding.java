/*
 * Connects PayDialog's annotated fields to views found in a source view, which is the window's
 * decor view by default. Clicks on the reduce, add, submit and close views are routed to
 * onClicked. The four clickable views are kept so unbind can detach their listeners and null the
 * target's fields; a second unbind then throws.
 */
package com.pelvator.pelvator.dialog;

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

public class PayDialog_ViewBinding implements Unbinder {
    private PayDialog target;

    /**
     * These clickable views are held so unbind can remove their listeners. Close has no field on
     * the target.
     */
    private View reduceClickView;
    private View addClickView;
    private View submitClickView;
    private View closeClickView;

    public PayDialog_ViewBinding(PayDialog target) {
        // Uses the decor view as the lookup root, so the dialog's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PayDialog_ViewBinding(PayDialog target, View source) {
        this.target = target;

        // Each required lookup fails with the quoted description if the id is absent or has
        // another view type. Layout changes must therefore keep these ids and view classes.
        target.goodsImage = Utils.findRequiredViewAsType(source, R.id.pay_dialog_goods_img, "field 'goodsImage'", ImageView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.pay_dialog_goods_type_group, "field 'radioGroup'", RadioGroup.class);
        target.radioButtonA = Utils.findRequiredViewAsType(source, R.id.pay_dialog_goods_type_A, "field 'radioButtonA'", RadioButton.class);
        target.radioButtonB = Utils.findRequiredViewAsType(source, R.id.pay_dialog_goods_type_B, "field 'radioButtonB'", RadioButton.class);
        target.radioButtonC = Utils.findRequiredViewAsType(source, R.id.pay_dialog_goods_type_C, "field 'radioButtonC'", RadioButton.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.pay_dialog_goods_text, "field 'goodsName'", TextView.class);
        target.priceView = Utils.findRequiredViewAsType(source, R.id.pay_dialog_price, "field 'priceView'", TextView.class);
        target.numView = Utils.findRequiredViewAsType(source, R.id.pay_dialog_num, "field 'numView'", TextView.class);
        View view;
        // A view that is both a field and a click target is found once, cast for the field, then
        // given a listener; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.pay_dialog_reduce, "field 'reduceView' and method 'onClicked'");
        target.reduceView = Utils.castView(view, R.id.pay_dialog_reduce, "field 'reduceView'", TextView.class);
        reduceClickView = view;
        // DebouncingOnClickListener ignores clicks that come too quickly after a previous one.
        // Otherwise it passes the clicked view to onClicked, which switches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_dialog_add, "field 'addView' and method 'onClicked'");
        target.addView = Utils.castView(view, R.id.pay_dialog_add, "field 'addView'", TextView.class);
        addClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicked(clickedView);
            }
        });
        target.totalPriceView = Utils.findRequiredViewAsType(source, R.id.pay_dialog_total_price, "field 'totalPriceView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay_dialog_submit, "field 'submitBtn' and method 'onClicked'");
        target.submitBtn = Utils.castView(view, R.id.pay_dialog_submit, "field 'submitBtn'", Button.class);
        submitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicked(clickedView);
            }
        });
        // The close view is only a click target, so it is found without a cast and stored in no
        // field.
        view = Utils.findRequiredView(source, R.id.pay_dialog_close, "method 'onClicked'");
        closeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PayDialog target = this.target;
        // Guards against unbinding twice. target is cleared before the fields, so the check holds
        // on any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsImage = null;
        target.radioGroup = null;
        target.radioButtonA = null;
        target.radioButtonB = null;
        target.radioButtonC = null;
        target.goodsName = null;
        target.priceView = null;
        target.numView = null;
        target.reduceView = null;
        target.addView = null;
        target.totalPriceView = null;
        target.submitBtn = null;

        // Removing the listeners drops their captured references to the target, so the views no
        // longer hold the dialog.
        reduceClickView.setOnClickListener(null);
        reduceClickView = null;
        addClickView.setOnClickListener(null);
        addClickView = null;
        submitClickView.setOnClickListener(null);
        submitClickView = null;
        closeClickView.setOnClickListener(null);
        closeClickView = null;
    }
}
