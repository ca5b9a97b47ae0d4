package com.pelvator.pelvator.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;

/**
 * Wires WebActivity's web view, progress bar, title text and toolbar, found by id under a root
 * view. Clicks on the back view go through a debouncing listener to the activity's onClick. unbind
 * clears the four fields and the listener. A second unbind call throws.
 */
public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    /**
     * Held so unbind can remove the back view's click listener.
     */
    private View view2131296987;

    public WebActivity_ViewBinding(WebActivity target) {
        // The decor view is the root, so the layout must be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public WebActivity_ViewBinding(final WebActivity target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_webview, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.web_progressbar, "field 'progressBar'", ProgressBar.class);
        target.toobarPublicTitleText = Utils.findRequiredViewAsType(source, R.id.toobar_public_title_text, "field 'toobarPublicTitleText'", TextView.class);
        // The toolbar field is bound to the toolbar1 id.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar1, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.toobar_public_title_back, "method 'onClick'");
        view2131296987 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The activity's onClick takes no argument, so the clicked view is not passed on.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        // Clearing target first makes a repeated unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.progressBar = null;
        target.toobarPublicTitleText = null;
        target.toolbar = null;

        view2131296987.setOnClickListener(null);
        view2131296987 = null;
    }
}
