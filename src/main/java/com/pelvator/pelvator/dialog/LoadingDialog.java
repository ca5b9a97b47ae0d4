/*
 * Shows a plain dialog whose layout holds a loading indicator bound with ButterKnife. The window
 * background is transparent, so only the indicator shows. A tap outside doesn't close it, but the
 * back key still can.
 */
package com.pelvator.pelvator.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.pelvator.pelvator.R;
import com.wang.avi.AVLoadingIndicatorView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The spinner shown while a request runs (DialogCallback).
 */
public class LoadingDialog extends Dialog {
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Binding has to follow setContentView, since the indicator view must already exist.
        ButterKnife.bind(this);
    }
}
