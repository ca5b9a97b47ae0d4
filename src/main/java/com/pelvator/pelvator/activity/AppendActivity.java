/*
 * Shows the apply-to-join screen by reusing the about layout. initView sets fixed title and label
 * texts, and initData posts the stored token to the apply endpoint, then renders the returned HTML
 * content and loads the returned image. The layout's version text view is not bound here, so this
 * screen leaves it untouched. The back button finishes the screen.
 */
package com.pelvator.pelvator.activity;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.bean.AppendBean;
import com.pelvator.pelvator.callback.JsonCallback;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class AppendActivity extends BaseActivity {
    @BindView(R.id.toobar_public_title_text)
    TextView titleView;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        // Uses the same layout as AboutWeActivity, so the same view ids resolve here.
        return R.layout.activity_about_we;
    }

    @Override
    protected void initData() {
        super.initData();
        // Only the stored token is sent; the data field of the response holds the content and the
        // image address.
        OkGo.<LzyResponse<AppendBean>>post("https://shop.example/api/Us/userApply")
                .params("token", SPUtils.getString("token"))
                .execute(new JsonCallback<LzyResponse<AppendBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AppendBean>> response) {
                        AppendBean append = response.body().data;
                        // Html.fromHtml turns the server's markup into styled text.
                        tvContent.setText(Html.fromHtml(append.getContent()));
                        Glide.with(mActivity).load(append.getWximage())
                                .into(imgPic);

                    }
                });
    }
    @Override
    protected void initView() {
        super.initView();
        tvDesc.setText("下载链接");
        tvTitle.setText("入驻说明");
        titleView.setText("申请入驻");
    }

    @OnClick({R.id.toobar_public_title_back})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.toobar_public_title_back:
                finish();
                break;

        }
    }
}
