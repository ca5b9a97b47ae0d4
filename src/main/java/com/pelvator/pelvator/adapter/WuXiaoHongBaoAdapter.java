/*
 * A ListView adapter for HongBaoItem entries. reflash replaces its own copy of the list and asks
 * the view to redraw. getView then fills each row with the name, amount, end time and use info.
 */
package com.pelvator.pelvator.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.bean.model.HongBaoItem;
import com.pelvator.pelvator.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class WuXiaoHongBaoAdapter extends BaseAdapter {
    private Activity activity;
    private List<HongBaoItem> hongBaoData = new ArrayList<>();

    public WuXiaoHongBaoAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list show
     * only after the next call.
     */
    public void reflash(List<HongBaoItem> hongBaoData) {
        this.hongBaoData.clear();
        this.hongBaoData.addAll(hongBaoData);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return hongBaoData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a row only when no recycled view is supplied. Passing the parent with false
        // gives the layout params without attaching the row.
        if (convertView == null)
            convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.wuxiao_hong_bao_item, parent, false);
        TextView tvName = (TextView) convertView.findViewById(R.id.tvName);
        TextView tvMoney = (TextView) convertView.findViewById(R.id.tvMoney);
        TextView tvUseDate = (TextView) convertView.findViewById(R.id.tvUseDate);
        TextView tvUseInfo = (TextView) convertView.findViewById(R.id.tvUseInfo);

        tvName.setText(hongBaoData.get(position).name);
        tvMoney.setText(hongBaoData.get(position).price);
        // The end time stamp is formatted by DateUtils.stampToDate and shown after the validity
        // label.
        tvUseDate.setText("有效期为：" + DateUtils.stampToDate(hongBaoData.get(position).endtime));
        tvUseInfo.setText(hongBaoData.get(position).useinfo);

        return convertView;
    }
}
