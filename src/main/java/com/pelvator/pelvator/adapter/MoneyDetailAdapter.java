package com.pelvator.pelvator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 零钱明细: the wallet's change records, one line per row. No request of the app returns such
 * records, so the adapter holds none and the list shows empty.
 */
public class MoneyDetailAdapter extends BaseAdapter {

    private Context context;
    private List<String> records = new ArrayList<>();

    public MoneyDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(records.get(position));
        return convertView;
    }
}
