package com.pelvator.pelvator.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Wires SystemMessageActivity's title view, notice list and refresh layout, found by id under a
 * root view. Clicks on the back view go through a debouncing listener to the activity's onClick.
 * unbind clears the three fields and that listener. A second unbind call throws.
 */
public class SystemMessageActivity_ViewBinding implements Unbinder {
    private SystemMessageActivity target;

    /**
     * Kept so unbind can remove the back view's listener.
     */
    private View view2131296987;

    public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
        // Uses the window's decor view as root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SystemMessageActivity_ViewBinding(final SystemMessageActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.toobar_public_title_text, "field 'titleView'", TextView.class);
        target.messageRecycler = Utils.findRequiredViewAsType(source, R.id.system_message_recycler, "field 'messageRecycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The back view has no field, only a click binding, so it is found but not cast.
        view = Utils.findRequiredView(source, R.id.toobar_public_title_back, "method 'onClick'");
        view2131296987 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SystemMessageActivity target = this.target;
        // Nulling target first means a repeated unbind throws instead of acting on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.messageRecycler = null;
        target.refreshLayout = null;

        view2131296987.setOnClickListener(null);
        view2131296987 = null;
    }
}
