/*
 * Screen with a back icon and a share button that opens a bottom share dialog for a red-envelope
 * link. On a tap, the base link is read from SPUtils under "HongBaoShareUrl". If it is empty, it
 * is fetched with the token, saved under that key and then used. showShareDialog appends the user
 * id and the current time to the base link and passes the result to the dialog fragment. The
 * intent extra read in initData is overwritten by every showShareDialog call.
 */
package com.pelvator.pelvator.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.callback.JsonCallback;
import com.pelvator.pelvator.fragment.ShareBottomDialogFragment;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * &#x5206;&#x4EAB;
 */
public class ShareActivity extends BaseActivity {

    @BindView(R.id.btnShare)
    Button btnShare;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    /**
     * Holds the last full link given to the dialog, or the intent extra until the first share.
     */
    String shareHongBaoUrl;

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        shareHongBaoUrl = getIntent().getStringExtra("shareHongBaoUrl");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.share_activity;
    }

    @OnClick({R.id.ivBack, R.id.btnShare})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnShare:
                String shareUrl = SPUtils.getString("HongBaoShareUrl");
                // StringUtils.isEmpty is true for null and for a zero-length string, so either
                // case triggers the request.
                if (!StringUtils.isEmpty(shareUrl)){
                    showShareDialog(shareUrl);
                }else {
                    OkGo.<LzyResponse<String>>post("https://api.example/api/users/Index/index_fxurl")
                            .params("token", SPUtils.getString("token"))
                            .execute(new JsonCallback<LzyResponse<String>>() {
                                @Override
                                public void onSuccess(Response<LzyResponse<String>> response) {
                                    String url = response.body().data;
                                    // Saving the result lets later taps skip the request and open
                                    // the dialog at once.
                                    SPUtils.saveString("HongBaoShareUrl",url);
                                    showShareDialog(url);
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    private void showShareDialog(String url) {
        ShareBottomDialogFragment fragment = new ShareBottomDialogFragment();
        fragment.setShareType(ShareBottomDialogFragment.SHARE_HONGBAO);
        shareHongBaoUrl = url + "?uid=" + SPUtils.getString("id") + "&time=" + System.currentTimeMillis();
        fragment.setShareHongBaoUrl(shareHongBaoUrl);
        // The fragment is tagged with its simple class name.
        fragment.show(getSupportFragmentManager(), fragment.getClass().getSimpleName());
    }
}
