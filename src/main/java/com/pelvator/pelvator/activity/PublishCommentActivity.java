/*
 * Lets a buyer rate and review a purchased item with three star ratings, free text and up to three
 * photos. start passes the seller, goods and order ids as extras, and initData copies them into
 * fields that the request uses later. Chosen photos live in the CommentAdapter's data list. That
 * list is both the preselection handed back to the picker and the source of the uploaded files.
 * Tapping publish checks that every rating is above zero, then posts everything in one multipart
 * request and leaves the screen when the server reports code 1.
 */
package com.pelvator.pelvator.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.adapter.CommentAdapter;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.bean.CommentBean;
import com.pelvator.pelvator.callback.DialogCallback;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishCommentActivity extends BaseActivity {

    @BindView(R.id.toobar_public_title_text)
    TextView toobarPublicTitleText;
    @BindView(R.id.toobar_public_title_menu)
    TextView toobarPublicTitleMenu;
    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.rb_desc)
    RatingBar rbDesc;
    @BindView(R.id.rb_log)
    RatingBar rbLog;
    @BindView(R.id.rb_svc)
    RatingBar rbSvc;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;

    /**
     * Holds the selected LocalMedia items. Its data list is the only record of which photos will
     * be sent.
     */
    private CommentAdapter mCommentAdapter;


    /**
     * Ids copied from the launch intent; the order id is sent as child_ordernum.
     */
    private String mSellerId, mGoodsId, mOrderId;

    /**
     * The cid argument is stored under the orderId extra key, so callers pass the order number
     * here.
     */
    public static void start(Context context,String sellerId, String goodsId, String cid) {
        Intent intent = new Intent(context, PublishCommentActivity.class);
        intent.putExtra("sellerId", sellerId);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("orderId", cid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_comment;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.setTitleBar(this, toolbar);
    }

    @Override
    protected void initData() {
        super.initData();
        mSellerId = getIntent().getStringExtra("sellerId");
        mGoodsId = getIntent().getStringExtra("goodsId");
        mOrderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void initView() {
        super.initView();
        toobarPublicTitleText.setText("发布评价");
        toobarPublicTitleMenu.setText("发布");
        toobarPublicTitleMenu.setTextColor(Color.parseColor("#FFDB25"));
        // Starts with no data. rvPic shows thumbnails once onActivityResult supplies a selection.
        mCommentAdapter = new CommentAdapter(null);
        mCommentAdapter.bindToRecyclerView(rvPic);
    }


    @OnClick({R.id.toobar_public_title_back, R.id.toobar_public_title_menu, R.id.img_add_pic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toobar_public_title_back:
                onBackPressed();
                break;
            case R.id.toobar_public_title_menu:
                // Ratings are checked in the order description, logistics, service. The first one
                // still at zero toasts and returns without sending.
                if (rbDesc.getRating() <= 0) {
                    ToastUtils.showLong("请对描述做出星级评价");
                    return;
                }
                if (rbLog.getRating() <= 0) {
                    ToastUtils.showLong("请对物流服务做出星级评价");
                    return;
                }
                if (rbSvc.getRating() <= 0) {
                    ToastUtils.showLong("请对服务做出星级评价");
                    return;
                }
                comment();
                break;
            case R.id.img_add_pic:
                // The gallery opens only once storage permission is granted; denial does nothing.
                PermissionUtils.permission("android.permission-group.STORAGE")
                        .callback(new PermissionUtils.SimpleCallback() {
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

    /**
     * Allows multiple selection up to three images. Passing the adapter's current data as
     * selectionMedia preselects earlier picks, so the returned list is the complete new selection
     * rather than an addition to it.
     */
    private void selectPics(){
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .selectionMedia(mCommentAdapter.getData())
                .maxSelectNum(3)
                .compress(true)
                .minimumCompressSize(100)
                .withAspectRatio(1, 1)
                .imageFormat(PictureMimeType.PNG)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Replaces the adapter's list instead of appending to it, which relies on the
            // preselection done in selectPics. Photos the user deselected are dropped.
            mCommentAdapter.setNewData(selectList);

        }
    }

    /**
     * Builds one File per selected item from its compressed path, in adapter order.
     */
    private List<File> getPics(){

        List<File> lists = new ArrayList<>();
        for (LocalMedia item : mCommentAdapter.getData()) {
            lists.add(new File(item.getCompressPath()));
        }
        return lists;
    }

    private void comment() {
        // Ratings are sent as float values, so 4 stars sends 4.0.
        PostRequest request = OkGo.<LzyResponse<CommentBean>>post("https://farm-api.example/api/users/Evaluates/Insert_evaluate")
                .params("token", SPUtils.getString("token"))
                .params("seller_id", mSellerId)
                .params("goods_id", mGoodsId)
                .params("describe_star", rbDesc.getRating())
                .params("logistics_star", rbLog.getRating())
                .params("service_star", rbSvc.getRating())
                .params("child_ordernum", mOrderId)
                .params("content", etContent.getText().toString());
        // Each photo becomes an indexed multipart part, such as images[0], images[1] and images[2]
        // for three picks, using the compressed path. With no picks, no image parts are sent.
        for (int i = 0; i < mCommentAdapter.getData().size(); i++) {
            request.params("images["+i+"]",new File(mCommentAdapter.getData().get(i).getCompressPath()));
        }
        // The server message is always toasted. Only code 1 closes the screen; on any other code
        // the form stays filled for another attempt.
        request.execute(new DialogCallback<LzyResponse<CommentBean>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<CommentBean>> response) {
                ToastUtils.showLong(response.body().msg);
                if (response.body().code == 1) {
                    onBackPressed();
                }
            }
        });
    }
}
