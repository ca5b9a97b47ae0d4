/*
 * Finds CollectionActivity's list and title views, wires its back button to onClicked, and undoes
 * both in unbind.
 */
package com.pelvator.pelvator.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  /**
   * Holds the back button so that unbind can remove its listener.
   */
  private View view7f0902db;

  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view fails at once, and the quoted text names the field in the
    // error.
    target.conllectionRecycler = Utils.findRequiredViewAsType(source, R.id.my_collection_recycler, "field 'conllectionRecycler'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.toobar_public_title_text, "field 'titleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toobar_public_title_back, "method 'onClicked'");
    view7f0902db = view;
    // Repeated quick taps are debounced before onClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectionActivity target = this.target;
    // Calling unbind twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conllectionRecycler = null;
    target.titleView = null;

    view7f0902db.setOnClickListener(null);
    view7f0902db = null;
  }
}
