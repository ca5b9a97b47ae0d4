/*
 * Shows support contact details: on initData it posts the stored token, and on success it loads
 * the returned QR image into imgQr and writes the QQ, WeChat and phone values into their text
 * views. The back view closes the screen.
 */
package com.pelvator.pelvator.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.bean.ContactUsBean;
import com.pelvator.pelvator.callback.DialogCallback;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class CustomerServiceActivity extends BaseActivity {
    @BindView(R.id.img_qr)
    ImageView imgQr;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    protected void initData() {
        super.initData();
        // The callback receives mActivity and fills the views only on success; the request has no
        // tag.
        OkGo.<LzyResponse<ContactUsBean>>post("https://shop-api.example/api/us/userLinkUs").params("token", SPUtils.getString("token")).execute(new DialogCallback<LzyResponse<ContactUsBean>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<ContactUsBean>> response) {
                ContactUsBean contactUsBean = response.body().data;
                // Glide is bound to the image view itself, and the image loads asynchronously
                // after the text fields are set.
                Glide.with(imgQr).load(contactUsBean.getWximage()).into(imgQr);
                tvQq.setText(contactUsBean.getQqnum());
                tvWechat.setText(contactUsBean.getWxnum());
                tvPhone.setText(contactUsBean.getPhonenum());
            }
        });
    }

    /**
     * The handler is bound to kefu_back only, so the default branch is never reached from this
     * binding.
     */
    @OnClick(R.id.kefu_back)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.kefu_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }

}
