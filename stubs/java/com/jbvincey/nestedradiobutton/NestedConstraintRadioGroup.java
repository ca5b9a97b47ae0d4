/* Replacement for NestedConstraintRadioGroup (com.jbvincey.nestedradiobutton), which no registry
   serves: a ConstraintLayout whose NestedRadioButtons, nested at any depth, form one radio group. */
package com.jbvincey.nestedradiobutton;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class NestedConstraintRadioGroup extends ConstraintLayout {
    private final NestedRadioGroupManager manager = new NestedRadioGroupManager();

    public NestedConstraintRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addButtons(this);
    }

    private void addButtons(View view) {
        if (view instanceof NestedRadioButton) {
            manager.addNestedRadioButton((NestedRadioButton) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                addButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public void setOnCheckedChangeListener(NestedRadioGroupManager.OnCheckedChangeListener listener) {
        manager.setOnCheckedChangeListener(listener);
    }
}
