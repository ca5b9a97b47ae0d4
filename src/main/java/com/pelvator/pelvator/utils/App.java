package com.pelvator.pelvator.utils;

import android.app.Application;
import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: keeps its context for the utilities, registers with WeChat and sets up toasts.
 */
public class App extends Application {
    /** The WeChat open platform id that sign-in, sharing and payment go through. */
    public static final String WX_APP_ID = "wx_pelvator_app";
    public static Context mContext;
    public static IWXAPI api;

    public static Context mContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        ToastUtils.init(this);
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
    }
}
