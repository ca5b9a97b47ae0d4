/*
 * Shows and edits the signed-in user's profile: nickname, sex, birth date, avatar, and a read-only
 * phone number. On start it fetches the profile from the server, fills the views and caches the
 * avatar path in SPUtils. Each edit made through a picker or dialog only changes the on-screen
 * text or avatarPath, and it reveals the hidden save button. Saving checks the views, posts them
 * with an optional avatar file, writes the returned values to SPUtils and closes the screen.
 * Signing out clears all stored preferences and restarts at the login screen.
 */
package com.pelvator.pelvator.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.gingold.basislibrary.utils.BasisTimesUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.bean.PersonalUpdateBean;
import com.pelvator.pelvator.bean.UserInfoBean;
import com.pelvator.pelvator.callback.DialogCallback;
import com.pelvator.pelvator.dialog.UpdateAvatarDialog;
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
import com.lzy.okgo.request.PostRequest;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

public class PersonalActivity extends BaseActivity {

    @BindView(R.id.toobar_public_title_text)
    TextView titleView;
    @BindView(R.id.toolbar1)
    Toolbar toolbar;
    @BindView(R.id.toobar_public_title_menu)
    TextView saveView;
    @BindView(R.id.personal_avatar)
    CircleImageView avatarView;
    @BindView(R.id.personal_birthday)
    TextView birthView;
    @BindView(R.id.personal_sex)
    TextView sexView;
    @BindView(R.id.personal_name)
    TextView nameView;
    @BindView(R.id.personal_phone)
    TextView phoneView;

    /**
     * Local path of a newly picked, compressed avatar image, and null until onActivityResult
     * accepts a pick. Whether it is null decides both whether a file is uploaded and whether the
     * returned avatar URL is cached.
     */
    private String avatarPath;

    @Override
    protected void initView() {
        super.initView();
        titleView.setText("个人中心");
        saveView.setText("保存");
        getUserInfo();
        // The profile fetch is asynchronous, so the save button is hidden here before any result
        // arrives. It reappears only after the user changes a field.
        saveView.setVisibility(View.GONE);
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Lets ImmersionBar adjust the toolbar so it sits correctly under the immersive status
        // bar.
        ImmersionBar.setTitleBar(this, toolbar);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }


    /**
     * One handler serves every clickable view, dispatched by view id. The binding class routes
     * each view's debounced click here.
     */
    @OnClick({R.id.personal_birthday, R.id.personal_exit_login, R.id.personal_sex, R.id.personal_name, R.id.toobar_public_title_menu, R.id.toobar_public_title_back, R.id.personal_update_avatar})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.personal_birthday:
                // The picker opens preset to 1990-1-1. The confirmed date is written as
                // year-month-day without zero padding, so 1995, 3, 7 becomes 1995-3-7, and that
                // text is later sent unchanged as birtime.
                BasisTimesUtils.showDatePickerDialog(this, "请选择出生日期", 1990, 1, 1, new BasisTimesUtils.OnDatePickerListener() {
                    @Override
                    public void onConfirm(int year, int month, int day) {
                        birthView.setText(year + "-" + month + "-" + day);
                        saveView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.personal_exit_login:
                // Wiping every saved preference removes the token that the profile requests send,
                // so the session ends locally.
                SPUtils.clearAll();
                Intent intent = new Intent(this, LoginActivity.class);
                // CLEAR_TASK together with NEW_TASK discards the whole current task, so Back from
                // the login screen cannot return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.personal_sex:
                // Choice index 0 is 男 and 1 is 女. The chosen label is what updateUser later maps
                // to the 1 or 2 code.
                String[] sex = new String[]{"男", "女"};
                new AlertDialog.Builder(this)
                        .setItems(sex, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sexView.setText(which == 0 ? "男" : "女");
                                saveView.setVisibility(View.VISIBLE);
                            }
                        })
                        .show();
                break;
            case R.id.personal_name:
                // The EditText is final so the positive-button listener can read it. Empty input
                // is accepted here and only rejected by checkData on save, and cancelling just
                // dismisses the dialog.
                final EditText et = new EditText(this);
                new AlertDialog.Builder(this)
                        .setTitle("请输入昵称")
                        .setView(et)
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        nameView.setText(et.getText());
                                        saveView.setVisibility(View.VISIBLE);
                                    }
                                })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.personal_update_avatar:
                // The camera or gallery choice opens only once storage permission is granted.
                // Denial does nothing.
                PermissionUtils.permission("android.permission-group.STORAGE")
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                new UpdateAvatarDialog(PersonalActivity.this).setOnItemClickListener(new UpdateAvatarDialog.CallBack() {
                                    @Override
                                    public void onCamera() {
                                        getHead(true);
                                    }

                                    @Override
                                    public void onPhoto() {
                                        getHead(false);
                                    }
                                }).show();

                            }

                            @Override
                            public void onDenied() {
                            }
                        }).request();
                break;


            case R.id.toobar_public_title_back:
                finish();
                break;
            case R.id.toobar_public_title_menu:
                // Saving always goes through checkData first; updateUser is reached only when
                // every check passes.
                checkData();
                break;
        }
    }

    /**
     * Checks the fields in a fixed order, toasting for the first empty one and stopping: nickname,
     * sex, birth date, then avatar. An avatar counts as present if either a new file was picked or
     * the image view already holds a drawable, such as one loaded by getUserInfo.
     */
    private void checkData() {
        if (TextUtils.isEmpty(nameView.getText())) {
            ToastUtil.showToast("请输入昵称");
            return;
        }
        if (TextUtils.isEmpty(sexView.getText())) {
            ToastUtil.showToast("请输入性别");
            return;
        }
        if (TextUtils.isEmpty(birthView.getText())) {
            ToastUtil.showToast("请输入出生日期");
            return;
        }

        if (TextUtils.isEmpty(avatarPath) && avatarView.getDrawable() == null) {
            ToastUtil.showToast("请选择一个头像");
            return;
        }
        updateUser();
    }

    private void updateUser() {
        // Sends a multipart form post. Sex is sent as 1 when the view reads 男 and as 2 for any
        // other text, so a label of 女 sends 2.
        PostRequest request = OkGo.<LzyResponse<PersonalUpdateBean>>post("https://farm-api.example/api/users/user/update")
                .tag(this)
                .params("token", SPUtils.getString("token"))
                .params("nickname", nameView.getText().toString())
                .params("sexdata", sexView.getText().equals("男") ? "1" : "2")
                .params("birtime", birthView.getText().toString());
        // Without a new pick, an empty avatar_image string is sent in place of a file. With one,
        // the compressed image file is attached.
        if (avatarPath == null) {
            request.params("avatar_image", "");
        } else {
            request.params("avatar_image", new File(avatarPath));
        }


        // DialogCallback is built with this activity. On success the returned values are cached in
        // SPUtils under nickName, sex and birthday, and then the screen closes.
        request.execute(new DialogCallback<LzyResponse<PersonalUpdateBean>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<PersonalUpdateBean>> response) {
                String nickname = response.body().data.getNickname();
                String sexdata = response.body().data.getSexdata();
                String avatar_image = response.body().data.getAvatar_image();
                String birtime = response.body().data.getBirtime();
                SPUtils.saveString("nickName", nickname);
                SPUtils.saveString("sex", sexdata);

                // Only store the returned avatar URL when a new avatar was uploaded
                if (avatarPath != null) {
                    SPUtils.saveString("avatarUrl", avatar_image);
                }
                SPUtils.saveString("birthday", birtime);
                finish();
            }
        });
    }

    /**
     * Loads the profile when the screen starts. The avatar path from the server is shown by
     * prefixing the API host, but it is cached in SPUtils as returned, without the host. The phone
     * number comes from SPUtils, not from this response.
     */
    private void getUserInfo() {
        OkGo.<LzyResponse<UserInfoBean>>post("https://farm-api.example/api/users/user/index")
                .tag(this)
                .params("token", SPUtils.getString("token"))
                .execute(new DialogCallback<LzyResponse<UserInfoBean>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserInfoBean>> response) {
                        String nickname = response.body().data.getNickname();
                        String sexdata_name = response.body().data.getSexdata_name();
                        String avatar_image = response.body().data.getAvatar_image();
                        String birtime = response.body().data.getBirtime();
                        nameView.setText(nickname);
                        sexView.setText(sexdata_name);
                        Glide.with(PersonalActivity.this).load("https://farm-api.example/" + avatar_image).into(avatarView);
                        SPUtils.saveString("avatarUrl", avatar_image);
                        birthView.setText(birtime);
                        phoneView.setText(SPUtils.getString("phone"));
                    }
                });
    }


    /**
     * camera chooses between taking a photo and picking from the gallery. Both paths share the
     * same selection, crop and compression settings, and the result arrives in onActivityResult.
     */
    private void getHead(boolean camera) {
        // Single pick, square crop, compressed PNG. The request code must match the one checked in
        // onActivityResult.
        PictureSelector selector = PictureSelector.create(this);
        (camera ? selector.openCamera(PictureMimeType.ofImage()) : selector.openGallery(PictureMimeType.ofImage()))
                .selectionMode(1)
                .enableCrop(true)
                .compress(true)
                .minimumCompressSize(100)
                .circleDimmedLayer(true)
                .freeStyleCropEnabled(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .withAspectRatio(1, 1)
                .imageFormat(PictureMimeType.PNG)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code with a successful result is handled. Cancelling leaves
        // avatarPath and the shown avatar unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first item is read, matching the single selection set in getHead. The
            // compressed path is used for both display and upload. If the image was not
            // compressed, nothing changes and a failure toast is shown.
            if (selectList.get(0).isCompressed()) {
                // Logs the size in whole kilobytes by integer division, so 150000 bytes logs 146k.
                Log.i("compress image result:", new File(selectList.get(0).getCompressPath()).length() / 1024 + "k");
                Log.i("图片地址::", selectList.get(0).getCompressPath());
                Glide.with(this).load(selectList.get(0).getCompressPath()).into(avatarView);
                avatarPath = selectList.get(0).getCompressPath();
                saveView.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.show("选择图片失败");
            }

        }
    }
}
