/*
 * Base for every fragment. onCreateView inflates setLayoutId() without attaching it to the
 * container, binds ButterKnife to that view, and then calls initData before initView. Subclasses
 * may therefore use bound views in both, and data loaded in initData in initView. onDestroyView
 * cancels requests tagged with the fragment and releases the bindings.
 */
package com.pelvator.pelvator.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lzy.okgo.OkGo;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Every fragment: inflates setLayoutId(), binds its views, then runs initData() and initView().
 * Requests tagged with the fragment are cancelled when its view is destroyed.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // This is refreshed each time the view is created, so it holds the activity the fragment
        // is attached to then.
        mActivity = getActivity();
        View view = inflater.inflate(setLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        initView();
        return view;
    }

    protected abstract int setLayoutId();

    protected void initData() {
    }

    protected void initView() {
    }

    protected Starter starter() {
        return new Starter(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only requests tagged with this fragment object are cancelled. Requests tagged with the
        // activity keep running.
        OkGo.getInstance().cancelTag(this);
        // After unbind, the bound view fields are cleared. Callbacks arriving later must not touch
        // them.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
