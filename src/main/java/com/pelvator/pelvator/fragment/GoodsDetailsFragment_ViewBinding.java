/*
 * Attaches the details fragment's views. The constructor finds the banner, three text views and
 * the pictures recycler by id in the root view and assigns them to the fragment's fields. unbind
 * nulls all five fields and its own target reference, and it throws if called twice.
 */
package com.pelvator.pelvator.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;
import com.youth.banner.Banner;

public class GoodsDetailsFragment_ViewBinding implements Unbinder {
    private GoodsDetailsFragment target;

    public GoodsDetailsFragment_ViewBinding(GoodsDetailsFragment target, View source) {
        this.target = target;

        // Each lookup throws with this field description if the id is absent or the view has a
        // different type.
        target.detailsBanner = Utils.findRequiredViewAsType(source, R.id.goods_details_banner, "field 'detailsBanner'", Banner.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
        target.tvPostage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tvPostage'", TextView.class);
        target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GoodsDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailsBanner = null;
        target.tvName = null;
        target.tvVolume = null;
        target.tvPostage = null;
        target.rvPics = null;
    }
}
