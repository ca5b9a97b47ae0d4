package com.pelvator.pelvator.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;

/**
 * Wires ShareActivity's back icon and share button. The constructor finds both by id under a root
 * view, assigns the fields and sends their clicks through debouncing listeners to onClick. unbind
 * clears the fields and listeners. A second unbind call throws.
 */
public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;

    /**
     * Each bound view is kept so unbind can remove its listener.
     */
    private View view2131296624;
    private View view2131296335;

    public ShareActivity_ViewBinding(ShareActivity target) {
        // The decor view is the root, so this must run after the activity's layout is set.
        this(target, target.getWindow().getDecorView());
    }

    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        View view;
        // The same view serves as the ivBack field and as a click source, so it is looked up once
        // and then cast.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        view2131296624 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onClick'");
        target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", Button.class);
        view2131296335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShareActivity target = this.target;
        // Clearing target first makes a repeated unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.btnShare = null;

        view2131296624.setOnClickListener(null);
        view2131296624 = null;
        view2131296335.setOnClickListener(null);
        view2131296335 = null;
    }
}
