/* Replacement for NineGridAdapter (com.w4lle.library), which no registry serves: the cells a
   NineGridlayout shows, one view per item of the list. */
package com.w4lle.library;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class NineGridAdapter {
    protected Context context;
    protected List<?> list;

    public NineGridAdapter(Context context, List<?> list) {
        this.context = context;
        this.list = list;
    }

    public abstract int getCount();

    public abstract String getUrl(int position);

    public abstract Object getItem(int position);

    public abstract long getItemId(int position);

    public abstract View getView(int position, View view);
}
