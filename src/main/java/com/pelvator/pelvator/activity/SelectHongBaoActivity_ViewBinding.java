package com.pelvator.pelvator.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.widget.pullreflash.XListView;

/**
 * Wires the fields and clicks that SelectHongBaoActivity declares with BindView and OnClick. The
 * constructor finds the title, menu and list views under a root view by id; a missing id makes the
 * required lookup throw with the quoted field name. Clicks on the menu and back views go through
 * debouncing listeners to the activity's onClicked. unbind undoes all of this and may run only
 * once.
 */
public class SelectHongBaoActivity_ViewBinding implements Unbinder {
    private SelectHongBaoActivity target;

    /**
     * Kept only so unbind can detach the back view's listener.
     */
    private View view2131296987;
    private View view2131296988;

    public SelectHongBaoActivity_ViewBinding(SelectHongBaoActivity target) {
        // Uses the window's decor view as root, so the content layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SelectHongBaoActivity_ViewBinding(final SelectHongBaoActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.toobar_public_title_text, "field 'titleView'", TextView.class);
        // One lookup serves both the saveView field and the click listener, because the same id
        // carries both bindings.
        view = Utils.findRequiredView(source, R.id.toobar_public_title_menu, "field 'saveView' and method 'onClicked'");
        target.saveView = Utils.castView(view, R.id.toobar_public_title_menu, "field 'saveView'", TextView.class);
        view2131296988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        target.lvHongBao = Utils.findRequiredViewAsType(source, R.id.lvHongBao, "field 'lvHongBao'", XListView.class);
        view = Utils.findRequiredView(source, R.id.toobar_public_title_back, "method 'onClicked'");
        view2131296987 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectHongBaoActivity target = this.target;
        // The target is cleared before the views, so a second call fails here instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.saveView = null;
        target.lvHongBao = null;

        view2131296988.setOnClickListener(null);
        view2131296988 = null;
        view2131296987.setOnClickListener(null);
        view2131296987 = null;
    }
}
