/* Replacement for EasyNavigationBar (com.next.easynavigation), which no registry serves: a ViewPager
   of fragments over a bottom row of tabs (icon over title); tapping a tab selects its page, and the
   selected tab shows its select icon and a coloured title. */
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Keeps only titles, icons, row height, pages and swiping; the library's bar also has settable
 * text colours and sizes, a centre button and unread badges, none of which exist here, so the
 * colours and the 12 sp text size below are fixed.
 */
public class EasyNavigationBar extends LinearLayout {
    private static final int NORMAL_TEXT = Color.parseColor("#666666");
    private static final int SELECT_TEXT = Color.parseColor("#C77C00");
    private final ViewPager mViewPager;
    private final LinearLayout tabBar;
    private String[] titles;
    private int[] normalIcons;
    private int[] selectIcons;
    private int navigationHeight = 49;
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    private boolean canScroll;

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Swiping between pages works only when canScroll is on.
        mViewPager = new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return canScroll && super.onInterceptTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return canScroll && super.onTouchEvent(ev);
            }
        };
        mViewPager.setId(ViewCompat.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        tabBar = new LinearLayout(context);
        tabBar.setBackgroundColor(Color.WHITE);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markTab(position);
            }
        });
    }

    public EasyNavigationBar titleItems(String[] titles) {
        this.titles = titles;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIcons) {
        this.normalIcons = normalIcons;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIcons) {
        this.selectIcons = selectIcons;
        return this;
    }

    /** Height of the tab row, in dp. */
    public EasyNavigationBar navigationHeight(int navigationHeight) {
        this.navigationHeight = navigationHeight;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragments) {
        this.fragments = fragments;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar canScroll(boolean canScroll) {
        this.canScroll = canScroll;
        return this;
    }

    /** Makes one tab per title and shows the fragments, the first one selected. */
    public void build() {
        tabBar.getLayoutParams().height = (int) (navigationHeight * getResources().getDisplayMetrics().density);
        tabBar.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(12);
            tab.setText(titles[i]);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // All pages stay alive, so switching tabs does not rebuild their views.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        markTab(0);
    }

    public ViewPager getmViewPager() {
        return mViewPager;
    }

    public void selectTab(int position) {
        mViewPager.setCurrentItem(position, false);
    }

    private void markTab(int position) {
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            TextView tab = (TextView) tabBar.getChildAt(i);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, i == position ? selectIcons[i] : normalIcons[i], 0, 0);
            tab.setTextColor(i == position ? SELECT_TEXT : NORMAL_TEXT);
        }
    }
}
