/*
 * Binds a ChatDialogFragment's etContent field and routes btn_send clicks, debounced, to the
 * fragment's no-argument onClick. unbind clears the field and the listener and works once; a
 * second call throws.
 */
package com.pelvator.pelvator.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvator.pelvator.R;

public class ChatDialogFragment_ViewBinding implements Unbinder {
  private ChatDialogFragment target;

  private View view2131296349;

  public ChatDialogFragment_ViewBinding(final ChatDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the view is missing or is not an EditText, so a wrong
    // layout fails here, before the send listener is attached.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClick'");
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChatDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;

    view2131296349.setOnClickListener(null);
    view2131296349 = null;
  }
}
