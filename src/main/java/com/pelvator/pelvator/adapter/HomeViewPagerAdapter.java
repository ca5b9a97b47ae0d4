/*
 * Pages a list of prebuilt Views in a ViewPager. instantiateItem adds the view at a position to
 * the container and returns that same view as the page key, destroyItem removes it again, and
 * isViewFromObject matches the two by identity.
 */
package com.pelvator.pelvator.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class HomeViewPagerAdapter extends PagerAdapter {
    private List<View> views;
    private Context context;


    public HomeViewPagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * This setter does not call notifyDataSetChanged. Set the views before attaching the adapter,
     * or notify after changing them.
     */
    public void setViews(List<View> views) {
        this.views = views;
    }


    @Override
    public int getCount() {
        return null == views ? 0 : views.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A View can have only one parent, so the view at this position must have been removed by
        // destroyItem before it is added again.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return object == view;
    }
}
