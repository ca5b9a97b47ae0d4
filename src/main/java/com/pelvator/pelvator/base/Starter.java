/*
 * Gathers extras into a single Intent and then opens the target with startActivityForResult. All
 * with calls on one Starter add to the same Intent, so reusing a Starter after go carries the
 * earlier extras along.
 */
package com.pelvator.pelvator.base;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens another screen: starter().with(key, value).go(Class). Each screen is started for a result
 * under its own request code, getRequestCode(Class).
 */
public class Starter {
    private final Activity activity;
    private final Intent intent = new Intent();

    /**
     * Package-private, so screens obtain one only through starter() in the base classes.
     */
    Starter(Activity activity) {
        this.activity = activity;
    }

    public Starter with(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public Starter with(String key, boolean value) {
        intent.putExtra(key, value);
        return this;
    }

    public Starter with(String key, float value) {
        intent.putExtra(key, value);
        return this;
    }

    public int getRequestCode(Class<? extends Activity> target) {
        // Keeps the low 15 bits of the class-name hash and sets bit 0x1000, giving a code from
        // 4096 to 32767. That is never zero and fits the 16 bits the support activities allow. For
        // example, a hash of 0x12345 becomes 0x2345, then 0x3345 (13125). Two classes can share a
        // code.
        return (target.getName().hashCode() & 0x7fff) | 0x1000;
    }

    public void go(Class<? extends Activity> target) {
        go(target, false);
    }

    /**
     * With finish true, the current screen closes right after starting the target.
     */
    public void go(Class<? extends Activity> target, boolean finish) {
        intent.setClass(activity, target);
        activity.startActivityForResult(intent, getRequestCode(target));
        if (finish) {
            activity.finish();
        }
    }
}
