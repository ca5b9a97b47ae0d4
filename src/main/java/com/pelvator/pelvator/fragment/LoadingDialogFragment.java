/*
 * Inflates the loading layout for a DialogFragment, binds its indicator, and then adjusts the
 * fragment's own dialog. The binding made in onCreateView is released in onDestroyView, because a
 * fragment can outlive its view.
 */
package com.pelvator.pelvator.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvator.pelvator.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * A spinner on a see-through dialog, shown while something loads; a tap outside does not close it.
 */
public class LoadingDialogFragment extends DialogFragment {

    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loading_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getDialog() is used here, so the fragment must be shown as a dialog through show()
        // rather than added as an ordinary fragment.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references after the view is gone, so avi isn't read from a destroyed
        // view.
        unbinder.unbind();
    }
}
