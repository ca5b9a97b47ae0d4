/*
 * Feeds a ListView with coupon items in one of two modes fixed at construction. reflash copies a
 * new list in and redraws, and getView binds one item's name, amount, formatted end time and usage
 * text to a recycled or newly inflated row. In the list mode the use button only closes the host
 * activity with RESULT_OK, while in the select mode a tap on the row or its button returns the
 * tapped item to the caller.
 */
package com.pelvator.pelvator.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.bean.model.HongBaoItem;
import com.pelvator.pelvator.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class HongBaoAdapter extends BaseAdapter {
    /**
     * 页面一：红包卷列表，用户查看自己的红包列表
     */
    public static final int HONGBAO_LIST = 0;
    /**
     * 页面二：选购一件商品的时候会显示可用的优惠红包卷，点击后选择红包
     */
    public static final int HONGBAO_SELECT = 1;

    /**
     * Owned copy of the data that reflash fills, so later changes to the caller's list don't show
     * until the next reflash.
     */
    private List<HongBaoItem> hongBaoData = new ArrayList<>();
    private Activity activity = null;
    /**
     * Set once in the constructor. Only HONGBAO_LIST and HONGBAO_SELECT wire up clicks, and any
     * other value binds text with no click handling.
     */
    private int curMode = HONGBAO_LIST;

    public HongBaoAdapter(Activity activity, int Mode){
        this.activity = activity;
        curMode = Mode;
    }

    /**
     * Replaces every item in order and then notifies the view. A null list makes addAll throw
     * after the old items are already cleared.
     */
    public void reflash(List<HongBaoItem> hongBaoDatalist) {
        hongBaoData.clear();
        hongBaoData.addAll(hongBaoDatalist);
        notifyDataSetChanged();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when no recycled view is offered, and attachToRoot false
            // leaves adding it to the parent to the ListView.
            convertView = LayoutInflater.from(activity.getBaseContext()).inflate(R.layout.hong_bao_item, parent, false);
        }

        Button btnUseHongBao = (Button)convertView.findViewById(R.id.btnUseHongBao);
        TextView tvName = (TextView)convertView.findViewById(R.id.tvName);
        TextView tvMoney = (TextView)convertView.findViewById(R.id.tvMoney);
        TextView tvUseDate = (TextView)convertView.findViewById(R.id.tvUseDate);
        TextView tvUseInfo = (TextView)convertView.findViewById(R.id.tvUseInfo);

        tvName.setText(hongBaoData.get(position).name);
        tvMoney.setText(hongBaoData.get(position).price);
        tvUseDate.setText("有效期为：" + DateUtils.stampToDate(hongBaoData.get(position).endtime));
        tvUseInfo.setText(hongBaoData.get(position).useinfo);

        if(curMode==HONGBAO_LIST) {
            btnUseHongBao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            });
        }else if (curMode==HONGBAO_SELECT){
            // Both the row and its button return the item at this position in an extra named
            // hongBao, so HongBaoItem has to be Serializable or Parcelable for putExtra to accept
            // it.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("hongBao", hongBaoData.get(position));
                    activity.setResult(Activity.RESULT_OK,intent);
                    activity.finish();
                }
            });

            btnUseHongBao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("hongBao", hongBaoData.get(position));
                    activity.setResult(Activity.RESULT_OK,intent);
                    activity.finish();
                }
            });
        }

        return convertView;
    }
}
