/*
 * Extends JsonCallback to show a LoadingDialog while a request runs. onStart shows it and onFinish
 * dismisses it. onError first runs the parent's handling, then adds a toast for timeouts and other
 * socket errors.
 */
package com.pelvator.pelvator.callback;

import android.app.Activity;
import android.util.Log;

import com.pelvator.pelvator.dialog.LoadingDialog;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.net.SocketException;
import java.net.SocketTimeoutException;

public abstract class DialogCallback<T> extends JsonCallback<T> {
    private LoadingDialog mLoadingDialog;

    private void initDialog(Activity context) {
        mLoadingDialog=new LoadingDialog(context);
    }

    public DialogCallback(Activity mContext) {
        // If the dialog cannot be built, the failure is only printed and mLoadingDialog stays
        // null; onStart and onFinish then skip the dialog.
        try {
            initDialog(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        // SocketTimeoutException is not a SocketException, so each branch catches only its own
        // kind; any other exception gets no toast here.
        if (response.getException() instanceof SocketTimeoutException) {
            Log.d("JsonCallback, ", "请求超时");
            ToastUtils.show("请求超时");
        } else if (response.getException() instanceof SocketException) {
            Log.d("JsonCallback","网络异常");
            ToastUtils.show("网络不给力");
        }
    }

    @Override
    public void onFinish() {
        try {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
