/*
 * Shows a centred success dialog that the back key and outside touches cannot cancel; its
 * success_dialog_i_know button dismisses it.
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

public class PaySuccessDialog extends AlertDialog {

    public PaySuccessDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_success);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        // A fully transparent background drawable replaces the window's default one, so only the
        // layout's own shapes show.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));

        // Binding comes after setContentView because the button is looked up in the window's
        // views, and the lookup throws when it is missing.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.success_dialog_i_know})
    public void onClick(View v) {
        dismiss();
    }

}
