/*
 * Plain stand-in for Bugly crash reporting (com.tencent.bugly): nothing is collected or sent.
 * The served crashreport package has no com.tencent.bugly.Bugly.
 */
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

public class Bugly {
    public static void init(Context context, String appId, boolean debug) {
        Log.i("Bugly", "crash reporting stand-in: nothing is sent");
    }
}
