/*
 * Binds shipping-address entries to rows of R.layout.item_address_list, showing the merged area
 * text, a labelled receiver name and phone, and a marker that is visible only when is_check is
 * "1". Taps on six child views are registered, so the host receives them through
 * BaseQuickAdapter's child-click listener and tells them apart by view id.
 */
package com.pelvator.pelvator.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.bean.AddressListBean;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AddressListBean.ListBean, BaseViewHolder> {
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Every instance inflates R.layout.item_address_list, whatever layoutResId holds.
     */
    public AddressListAdapter(int layoutResId, @Nullable List<AddressListBean.ListBean> data) {
        super(R.layout.item_address_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.ListBean item) {
        helper.setText(R.id.item_address_details, item.getArea().getMergename());
        helper.setText(R.id.item_address_person_name, "收货人：" + item.getName());
        helper.setText(R.id.item_address_person_phone, "电话：" + item.getMobile());
        // getIs_check() must be non-null because equals is called on it. "1" shows the marker and
        // any other value hides it.
        helper.setVisible(R.id.item_address_moren, item.getIs_check().equals("1"));
        // Registering the detail, name and phone text views as well as the buttons means a tap
        // anywhere on those texts also reaches the child-click listener.
        helper.addOnClickListener(R.id.item_address_list_update).addOnClickListener(R.id.item_address_delete)
                .addOnClickListener(R.id.item_address_details)
                .addOnClickListener(R.id.item_address_moren)
                .addOnClickListener(R.id.item_address_person_name)
                .addOnClickListener(R.id.item_address_person_phone);
    }
}
