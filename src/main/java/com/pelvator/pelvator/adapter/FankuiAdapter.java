/*
 * Feeds a w4lle NineGridlayout. For each cell it builds a center-cropped ImageView on a light gray
 * background and loads that position's string with Glide.
 */
package com.pelvator.pelvator.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.w4lle.library.NineGridAdapter;

import java.util.List;

public class FankuiAdapter extends NineGridAdapter {
    /**
     * Kept next to the base class's list field. getCount and getItem read the base field, while
     * getUrl and getView index into this one.
     */
    List<String> datas;
    public FankuiAdapter(Context context, List<String> dataList) {
        super(context, dataList);
        this.datas = dataList;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Returns null when the base list's entry at position is null. Otherwise it returns the string
     * at the same index of datas.
     */
    @Override
    public String getUrl(int position) {
        return getItem(position) == null ? null : datas.get(position);
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * convertView is never reused; every call creates a fresh ImageView.
     */
    @Override
    public View getView(int position, View convertView) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(Color.parseColor("#f5f5f5"));
        Glide.with(context).load(datas.get(position)).into(imageView);
        return imageView;
    }
}
