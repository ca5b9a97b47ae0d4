package com.pelvator.pelvator.wxapi;

/**
 * Where WXPayEntryActivity hands WeChat's pay answer: the pay screen sets payCallback before
 * WeChat answers.
 */
public class Constants {

    public static PayCallback payCallback;

    public interface PayCallback {
        void paySuccess();

        void payFailed();

        void payCanceled();
    }
}
