/*
 * Shows a centered failure notice on a transparent window background. Clicking the fail_i_know
 * view dismisses it, and outside touches do not close it.
 */
package com.pelvator.pelvator.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvator.pelvator.R;

public class PayFailDialog extends AlertDialog {

    public PayFailDialog(Context context) {
        super(context);
    }

    @Override
    protected  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_fail);
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        // A transparent window lets only the layout's own drawn shape show.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // Binding after setContentView lets the click handler find its view.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.fail_i_know)
    public void onClick(View view) {
        dismiss();
    }
}
