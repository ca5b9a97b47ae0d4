/* Replacement for NestedRadioGroupManager (com.jbvincey.nestedradiobutton), which no registry serves:
   keeps one of its radio buttons checked at a time and reports each newly checked one. */
package com.jbvincey.nestedradiobutton;

import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

public class NestedRadioGroupManager {
    private final List<NestedRadioButton> buttons = new ArrayList<>();
    private OnCheckedChangeListener listener;

    void addNestedRadioButton(NestedRadioButton button) {
        buttons.add(button);
        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checked, boolean isChecked) {
                if (!isChecked) {
                    return;
                }
                for (NestedRadioButton other : buttons) {
                    if (other != checked) {
                        other.setChecked(false);
                    }
                }
                if (listener != null) {
                    listener.onCheckedChanged(NestedRadioGroupManager.this, checked.getId());
                }
            }
        });
    }

    void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(NestedRadioGroupManager group, int checkedId);
    }
}
