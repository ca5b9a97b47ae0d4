/* Replacement for NestedRadioButton (com.jbvincey.nestedradiobutton), which no registry serves: a radio
   button that its NestedConstraintRadioGroup finds at any depth. */
package com.jbvincey.nestedradiobutton;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

public class NestedRadioButton extends AppCompatRadioButton {
    public NestedRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
