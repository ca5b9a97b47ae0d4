/*
 * Shows an unpaid order's amount and the time left to pay it, then pays it through Alipay or
 * WeChat Pay. start packs the order id, total and creation time into the intent, and initData
 * reads them back. initView depends on those fields: it renders the amount and starts a one-second
 * countdown that disables the pay button once the payment window closes. The pay button routes by
 * the checked radio button. Each branch asks the server for payment parameters, hands them to the
 * matching payment client, and on a reported success posts a state update whose success, like the
 * back arrow, leads to MyOrderActivity through onBackPressed.
 */
package com.pelvator.pelvator.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.bean.AliPayBean;
import com.pelvator.pelvator.bean.WechatPayBean;
import com.pelvator.pelvator.callback.DialogCallback;
import com.pelvator.pelvator.callback.JsonCallback;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.App;
import com.pelvator.pelvator.utils.SPUtils;
import com.pelvator.pelvator.wxapi.Constants;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class PayOrderActivity extends BaseActivity {

    @BindView(R.id.toobar_public_title_text)
    TextView titleView;
    @BindView(R.id.toobar_public_title_back)
    ImageView toobarPublicTitleBack;
    @BindView(R.id.toobar_public_title_menu)
    TextView toobarPublicTitleMenu;
    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.imageView5)
    ImageView imageView5;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.divider15)
    View divider15;
    @BindView(R.id.divider16)
    View divider16;
    @BindView(R.id.divider17)
    View divider17;
    @BindView(R.id.rb_ali)
    RadioButton rbAli;
    @BindView(R.id.rb_wechat)
    RadioButton rbWechat;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;
    @BindView(R.id.btn_pay)
    Button btnPay;


    /**
     * The order number goes into every server call; the total is both displayed and posted as
     * total_fee.
     */
    private String mOrderId;
    private double mTotal;
    /**
     * Kept so onDestroy can cancel it; stays null when the order has already expired or the
     * creation time fails to parse.
     */
    private CountDownTimer mTimer;
    private String mCreateTime;

    /**
     * The extra keys here must match the ones initData reads, and createTime must follow the
     * yyyy.MM.dd HH:mm pattern parsed in initView, otherwise no countdown is shown.
     */
    public static void start(Context context, String orderId, double total,String createTime) {
        Intent starter = new Intent(context, PayOrderActivity.class);
        starter.putExtra("orderId", orderId);
        starter.putExtra("total", total);
        starter.putExtra("createTime", createTime);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_order;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.setTitleBar(this, toolbar);
    }

    @Override
    protected void initData() {
        super.initData();
        mOrderId = getIntent().getStringExtra("orderId");
        // Falls back to 0 when the extra is missing, so a zero amount would be shown and posted.
        mTotal = getIntent().getDoubleExtra("total", 0);
        mCreateTime=getIntent().getStringExtra("createTime");
    }

    @Override
    protected void initView() {
        super.initView();
        titleView.setText("支付订单");
        // The double is concatenated as is, so a total of 10 displays as ¥10.0 and 12.5 as ¥12.5;
        // the pay button text below is built the same way.
        tvNum.setText("¥" + mTotal);
        btnPay.setText(String.format(Locale.getDefault(), "支付 ¥" + mTotal));
        //设置倒计时
        long diff=0;
        // The time is parsed in the device's default time zone and compared with the device clock.
        // A ParseException skips the countdown entirely and leaves the pay button enabled.
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            Date now = new Date(System.currentTimeMillis());
            Date ct = df.parse(mCreateTime);
            // the order can be paid within seven days of its creation
            diff=7*24*60*60*1000-(now.getTime()-ct.getTime());
            // Worked case: an order created eight days ago gives a negative diff, so the expiry
            // text is shown, paying is disabled and mTimer is never created.
            if (diff<=0){
                tvCountDown.setText("订单超时");
                btnPay.setEnabled(false);
                return;
            }
            // Splits the remaining milliseconds into whole units by subtracting the larger units
            // already counted. For diff = 100,000,000 this gives 1 day, 27 − 24 = 3 hours, 1666 −
            // 1440 − 180 = 46 minutes, and 100000 − 86400 − 10800 − 2760 = 40 seconds.
            long day = diff / (24 * 60 * 60 * 1000);
            long hour = (diff / (60 * 60 * 1000) - day * 24);
            long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            tvCountDown.setText(String.format(Locale.getDefault(),"%d天%d小时%d分%d秒", day, hour, min, s));
            // Counts down the same remaining time with a tick every 1000 ms. Each tick re-renders
            // through setCountDown, and onFinish applies the same expiry handling as the early
            // return above.
            mTimer=new CountDownTimer(diff,1000){

                @Override
                public void onTick(long millisUntilFinished) {
                    setCountDown(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    tvCountDown.setText("订单超时");
                    btnPay.setEnabled(false);
                }
            };
            mTimer.start();

        }catch (ParseException e){
            e.printStackTrace();
        }

    }
    /**
     * Applies the same unit breakdown as initView to the timer's remaining milliseconds; a zero or
     * negative value shows the expiry text and disables the pay button instead.
     */
    private void setCountDown(long diff){
            if (diff>0){
                long day = diff / (24 * 60 * 60 * 1000);
                long hour = (diff / (60 * 60 * 1000) - day * 24);
                long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
                long s = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
                tvCountDown.setText(String.format(Locale.getDefault(),"%d天%d小时%d分%d秒", day, hour, min, s));
            }else{
                tvCountDown.setText("订单超时");
                btnPay.setEnabled(false);
            }

    }

    /**
     * If neither payment option is checked, getCheckedRadioButtonId returns -1, no case matches
     * and the tap does nothing.
     */
    @OnClick({R.id.toobar_public_title_back, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toobar_public_title_back:
                onBackPressed();
                break;
            case R.id.btn_pay:
                switch (rgPay.getCheckedRadioButtonId()) {
                    case R.id.rb_ali:
                        payByAli();
                        break;
                    case R.id.rb_wechat:
                        payByWechat();
                        break;
                }
                break;
        }
    }

    /**
     * Requests WeChat Pay parameters for this order, copies each response field into a PayReq and
     * sends it through App.api. The outcome does not return to this method. It arrives through the
     * static Constants.payCallback installed after sending, which on success reports the payment
     * with pay_type Wxpay.
     */
    private void payByWechat() {
        OkGo.<LzyResponse<WechatPayBean>>post("https://api.example/api/users/Order/WxPayOrder")
                .params("token", SPUtils.getString("token"))
                .params("order_no", mOrderId)
                .params("total_fee", mTotal)
                .execute(new DialogCallback<LzyResponse<WechatPayBean>>(this) {
                    @Override
                    public void onSuccess(final Response<LzyResponse<WechatPayBean>> response) {
                        WechatPayBean bean = response.body().data;
                        PayReq request = new PayReq();
                        request.appId = bean.getAppid();
                        request.partnerId = bean.getPartnerid();
                        request.prepayId = bean.getPrepayid();
                        request.packageValue = bean.getPackageX();
                        request.nonceStr = bean.getNoncestr();
                        request.timeStamp = bean.getTimestamp();
                        request.sign = bean.getSign();
                        System.out.println("wechat : bean.getAppid() : " + bean.getAppid() + ", bean.getPartnerid():" + bean.getPartnerid() + ", bean.getPrepayid():" + bean.getPrepayid() + ",bean.getPackageX() : " + bean.getPackageX() + " ,bean.getNoncestr():" + bean.getNoncestr() + ",bean.getTimestamp():" + bean.getTimestamp() + ", bean.getSign():" + bean.getSign());
                        App.api.sendReq(request);
                        // Assigning the shared static field replaces any earlier callback, so only
                        // the latest payment attempt gets notified.
                        Constants.payCallback = new Constants.PayCallback() {
                            @Override
                            public void paySuccess() {

                                OkGo.post("https://api.example/api/users/Order/PayUpdateState")
                                        .params("token", SPUtils.getString("token"))
                                        .params("ordernum", mOrderId)
                                        .params("pay_type", "Wxpay")
                                        .execute(new JsonCallback<Object>() {
                                            @Override
                                            public void onSuccess(Response<Object> response) {
                                                onBackPressed();
                                            }
                                        });
                            }

                            @Override
                            public void payFailed() {
                                ToastUtils.showLong("付款失败");
                            }

                            @Override
                            public void payCanceled() {
                                ToastUtils.showLong("付款已取消");
                            }
                        };
                    }
                });

    }

    /**
     * Requests an order string for Alipay, then runs PayTask.payV2 on a new thread because that
     * call blocks while the payment flow is open. The result map is passed back through a Handler,
     * checked there and, on success, reported to PayUpdateState with pay_type Alipay.
     */
    private void payByAli() {

        OkGo.<LzyResponse<AliPayBean>>post("https://api.example/api/users/Order/AliPayOrder")
                .params("token", SPUtils.getString("token"))
                .params("order_no", mOrderId)
                .params("total_fee", mTotal)
                .execute(new DialogCallback<LzyResponse<AliPayBean>>(mActivity) {
                    @Override
                    public void onSuccess(final Response<LzyResponse<AliPayBean>> response) {
                        // Created inside onSuccess, so it binds to the looper of that thread, and
                        // handleMessage runs there rather than on the pay thread.
                        final Handler mHandler = new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                Map<String, String> result = (Map<String, String>) msg.obj;
                                String resultStatus = result.get("resultStatus");
                                // Only resultStatus 9000 continues to the server update. 6001 gets
                                // the cancel message, and every other status, including a missing
                                // one, gets the failure message.
                                if ("6001".equals(resultStatus)) {
                                    ToastUtils.showLong("付款已取消");
                                } else if (!"9000".equals(resultStatus)) {
                                    ToastUtils.showLong("付款失败");
                                } else {
                                    OkGo.<Object>post("https://api.example/api/users/Order/PayUpdateState")
                                            .params("token", SPUtils.getString("token"))
                                            .params("ordernum", mOrderId)
                                            .params("pay_type", "Alipay")
                                            .execute(new JsonCallback<Object>() {
                                                @Override
                                                public void onSuccess(Response<Object> response) {
                                                    onBackPressed();
                                                }
                                            });
                                }
                                return true;
                            }
                        });
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(mActivity);
                                System.out.println("支付宝 : " + response.body().data.getOrderInfo());
                                Map<String, String> result = alipay.payV2(response.body().data.getOrderInfo(), true);

                                Message msg = new Message();
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching tvCountDown or btnPay after the activity is
        // destroyed.
        super.onDestroy();
        if (mTimer!=null){
            mTimer.cancel();
        }
    }

    /**
     * Replaces the default back behaviour: both the back arrow and a confirmed payment end here
     * and open MyOrderActivity with a state extra.
     */
    @Override
    public void onBackPressed() {
        starter().with("state","待付款").go(MyOrderActivity.class,true);
    }
}
