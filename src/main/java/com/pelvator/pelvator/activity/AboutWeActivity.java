/*
 * Shows the about screen. initView fills in fixed labels and the installed version, while initData
 * posts the stored token to the about-us endpoint. On success it renders the returned HTML content
 * and loads the returned image into the picture view. The ButterKnife binding fills the view
 * fields before these methods touch them, and the toolbar back button closes the screen through
 * onClicked.
 */
package com.pelvator.pelvator.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.bean.AboutUsBean;
import com.pelvator.pelvator.callback.JsonCallback;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class AboutWeActivity extends BaseActivity {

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
    @BindView(R.id.tv_version)
    TextView tvVerson;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_we;
    }

    @Override
    protected void initData() {
        super.initData();
        // The token saved in shared preferences is the only parameter; the data field of the
        // response body carries both the content and the image address.
        OkGo.<LzyResponse<AboutUsBean>>post("https://shop.example/api/Us/userAboutUs")
                .params("token", SPUtils.getString("token"))
                .execute(new JsonCallback<LzyResponse<AboutUsBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AboutUsBean>> response) {
                        AboutUsBean aboutUs = response.body().data;
                        // The content arrives as HTML, so Html.fromHtml turns its markup into
                        // styled text instead of showing raw tags.
                        tvContent.setText(Html.fromHtml(aboutUs.getContent()));
                        Glide.with(mActivity).load(aboutUs.getWximage())
                                .into(imgPic);
                    }
                });
    }

    /**
     * Reads the installed package's versionName; if the package lookup fails, it prints the stack
     * trace and returns the initial empty string.
     */
    public static String versionName(Context context) {
        PackageManager manager = context.getPackageManager();
        String name = "";
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            name =  info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }
    @Override
    protected void initView() {
        super.initView();
        // With a versionName of 1.2.0, the label reads 版本号：V1.2.0.
        tvVerson.setText("版本号：V" + versionName(this));
        titleView.setText("关于我们");
        tvTitle.setText("关于我们");
        tvDesc.setText("扫描二维码");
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
