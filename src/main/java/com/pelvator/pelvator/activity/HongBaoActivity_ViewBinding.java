/*
 * Connects HongBaoActivity's title text, menu button, list and empty-state layout to views found
 * under a source view, and routes clicks on the menu and back buttons to the activity's onClicked.
 * Every lookup is required, so the activity's layout must already be in place when the constructor
 * runs. unbind reverses the work by nulling the activity fields and detaching both listeners, and
 * it may run only once.
 */
package com.pelvator.pelvator.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.widget.pullreflash.XListView;

public class HongBaoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as cleared.
   */
  private HongBaoActivity target;

  private View view2131297038;

  private View view2131297022;

  public HongBaoActivity_ViewBinding(HongBaoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public HongBaoActivity_ViewBinding(final HongBaoActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.toobar_public_title_text, "field 'titleView'", TextView.class);
    // The menu view is both the saveView field and a click source, so it is looked up once, cast,
    // and also kept here for detaching its listener later.
    view = Utils.findRequiredView(source, R.id.toobar_public_title_menu, "field 'saveView' and method 'onClicked'");
    target.saveView = Utils.castView(view, R.id.toobar_public_title_menu, "field 'saveView'", TextView.class);
    view2131297038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.lvHongBao = Utils.findRequiredViewAsType(source, R.id.lvHongBao, "field 'lvHongBao'", XListView.class);
    target.rlNoHongBao = Utils.findRequiredViewAsType(source, R.id.rlNoHongBao, "field 'rlNoHongBao'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.toobar_public_title_back, "method 'onClicked'");
    view2131297022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HongBaoActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.saveView = null;
    target.lvHongBao = null;
    target.rlNoHongBao = null;

    view2131297038.setOnClickListener(null);
    view2131297038 = null;
    view2131297022.setOnClickListener(null);
    view2131297022 = null;
  }
}
