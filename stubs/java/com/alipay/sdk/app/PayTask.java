/*
 * Plain stand-in for Alipay's payment (com.alipay.sdk.app): paying needs Alipay's own app or pages,
 * which can't be had here, so every payment ends unpaid, as a cancelled one: resultStatus "6001".
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Called off the main thread, like the real one; answers at once. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        return result;
    }
}
