/*
 * Lets a user write feedback, give an email or phone contact, and attach up to three pictures,
 * then uploads all of it as one multipart request. Tapping the picture slot asks for the storage
 * permission and opens a gallery picker. The result handler turns the chosen items into compressed
 * file paths in imgs and shows them in a grid. checkData requires text, a contact and at least one
 * picture before submitOpinion builds File objects from imgs and posts them with the login token.
 * The screen closes only when the reply body's code equals 1.
 */
package com.pelvator.pelvator.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.adapter.OpinionImageAdapter;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.callback.DialogCallback;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.SPUtils;
import com.pelvator.pelvator.utils.ToastUtil;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.w4lle.library.NineGridlayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OpinionActivity extends BaseActivity {
    @BindView(R.id.toobar_public_title_text)
    TextView titleView;
    @BindView(R.id.opinion_edit)
    EditText opinionEdit;
    @BindView(R.id.opinion_email)
    EditText opinionEmail;
    @BindView(R.id.opinion_img_select)
    ImageView imageSelectView;
    @BindView(R.id.opinion_gridlayout)
    NineGridlayout gridlayout;
    /**
     * Compressed image paths shown in the grid and uploaded. They are rebuilt from selectList
     * after every pick except the first.
     */
    List<String> imgs = new ArrayList<>();
    /**
     * The last picker result, passed back to the picker so earlier choices open preselected.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Counts successful picks. Zero means imgs has never been filled.
     */
    int selectCount = 0;
    OpinionImageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opinion;
    }

    @Override
    protected void initView() {
        super.initView();
        titleView.setText("意见反馈");
    }

    @OnClick({R.id.toobar_public_title_back, R.id.opinion_submit_btn, R.id.opinion_img_select})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toobar_public_title_back:
                finish();
                break;
            case R.id.opinion_submit_btn:
                //提交
                checkData();
                break;
            case R.id.opinion_img_select:
                // With three paths already held, the picker does not open: sizes 0, 1 and 2
                // continue, and 3 returns.
                if (imgs.size() > 2) {
                    return;
                }
                // The gallery opens only after the storage permission group is granted. A denial
                // does nothing.
                PermissionUtils.permission("android.permission-group.STORAGE").callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        selectPics();
                    }

                    @Override
                    public void onDenied() {

                    }
                }).request();
                break;
        }
    }

    private void selectPics() {
        // Opens a multi-select gallery of at most three images, compressed to PNG with the
        // previous selection preselected. The result returns to onActivityResult under
        // CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .compress(true)
                .selectionMedia(selectList)
                .maxSelectNum(3)
                .minimumCompressSize(100)
                .withAspectRatio(1, 1)
                .imageFormat(PictureMimeType.PNG)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Replacing selectList means the next picker opens with these items preselected.
            selectList = PictureSelector.obtainMultipleResult(data);
            // After the first pick, imgs is rebuilt instead of appended to. For example, if you
            // pick 2 and then reopen and end with 3 selected, imgs is cleared and then holds 3,
            // not 5.
            if (selectCount != 0) {
                imgs.clear();
            }
            // Compression is judged from the first item only, and the compressed path of every
            // item is then used.
            if (selectList.get(0).isCompressed()) {
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia localMedia = selectList.get(i);
                    String path = localMedia.getCompressPath();
                    imgs.add(path);
                }
                selectCount++;
                // A fresh adapter is set each time so the grid shows the rebuilt list.
                adapter = new OpinionImageAdapter(this, imgs);
                gridlayout.setAdapter(adapter);
            } else {
                ToastUtils.show("选择图片失败");
            }
        }
    }

    private void checkData() {
        if (TextUtils.isEmpty(opinionEdit.getText())) {
            ToastUtils.show("意见内容不能为空");
            return;
        }
        if (TextUtils.isEmpty(opinionEmail.getText())) {
            ToastUtils.show("请输入邮箱或手机号");
            return;
        }
        // At least one picture is required.
        if (imgs.size() < 1) {
            ToastUtil.showToast("请至少选择一张图片");
            return;
        }
        submitOpinion();
    }
    private void submitOpinion() {
        // Each path becomes a File, and all of them are sent under the repeated "file[]" key,
        // alongside the text fields and type "user".
        List<File> files = new ArrayList<>();
        for (String str : imgs) {
            File file = new File(str);
            files.add(file);
        }
        OkGo.<LzyResponse<Object>>post("https://shop.example/api/Feedback/submit")
                .tag(this)
                .params("token", SPUtils.getString("token"))
                .params("type", "user")
                .addFileParams("file[]", files)
                .params("opinion", opinionEdit.getText().toString())
                .params("contact", opinionEmail.getText().toString())
                .execute(new DialogCallback<LzyResponse<Object>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        // Any other body code leaves the screen open with no message from this
                        // method.
                        if (response.body().code==1){
                            ToastUtil.showToast("反馈成功");
                            finish();
                        }
                    }
                });
    }
}
