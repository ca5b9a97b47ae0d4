/*
 * Attaches a comments fragment's views. The constructor finds the recycler and the refresh layout
 * by id in the given root view and stores them on the fragment, and unbind later clears those
 * fields.
 */
package com.pelvator.pelvator.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsCommentsFragment_ViewBinding implements Unbinder {
    private GoodsCommentsFragment target;

    public GoodsCommentsFragment_ViewBinding(GoodsCommentsFragment target, View source) {
        this.target = target;

        target.commentRecycler = Utils.findRequiredViewAsType(source, R.id.goods_comment_recycler, "field 'commentRecycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.goods_comment_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GoodsCommentsFragment target = this.target;
        // A second unbind finds target already null and fails here rather than quietly succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commentRecycler = null;
        target.refreshLayout = null;
    }
}
