/*
 * Binds the dialog's avi field to the AVLoadingIndicatorView in its window, looked up from the
 * decor view by default, and clears that field again on unbind.
 */
package com.pelvator.pelvator.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingDialog_ViewBinding implements Unbinder {
    private LoadingDialog target;

    public LoadingDialog_ViewBinding(LoadingDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
        this.target = target;

        target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    }

    @Override
    public void unbind() {
        LoadingDialog target = this.target;
        // A second unbind throws, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avi = null;
    }
}
