/*
 * Shows a refund application screen for one child order. On start it posts the stored token and
 * the order number to fetch the refund details, then fills in the product image, name, spec, unit
 * price, quantity and total. Tapping the reason field opens a dialog, and the chosen reason is
 * stored and enables the submit button. Submitting posts the token, order number, reason and
 * free-text description, and the screen closes only when the reply code is 1.
 */
package com.pelvator.pelvator.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.bean.OrderRefundBean;
import com.pelvator.pelvator.bean.OrderRefundDetailBean;
import com.pelvator.pelvator.callback.DialogCallback;
import com.pelvator.pelvator.fragment.RefundReasonDialogFragment;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * @Description 退款申请界面
 */
public class ReimburseActivity extends BaseActivity {

    @BindView(R.id.toobar_public_title_text)
    TextView toobarPublicTitleText;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_norm)
    TextView tvNorm;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.include)
    View toolbar;

    /**
     * Reason picked in the dialog. It stays null until a selection is made and is sent as the
     * "reason" parameter on submit.
     */
    private String mReason;
    /**
     * Child order number read from the launch intent in initData and sent with both the details
     * request and the refund request.
     */
    private String mOrderId;

    /**
     * Launches this screen with the order number under the "orderId" key, which is the same key
     * initData reads back.
     */
    public static void start(Context context,String orderId) {
        Intent starter = new Intent(context, ReimburseActivity.class);
        starter.putExtra("orderId",orderId);
        context.startActivity(starter);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Lets ImmersionBar adjust the included toolbar for the status bar area, so the title row
        // is laid out below it.
        ImmersionBar.setTitleBar(this,toolbar);
    }

    @Override
    protected void initData() {
        super.initData();
        // Read before the details request is built, so the same id is used for the details fetch
        // and later for the refund submission.
        mOrderId = getIntent().getStringExtra("orderId");
        OkGo.<LzyResponse<OrderRefundDetailBean>>post("https://api.farmshop.example/api/users/order/refund")
                .params("token", SPUtils.getString("token"))
                .params("child_ordernum", mOrderId)
                .execute(new DialogCallback<LzyResponse<OrderRefundDetailBean>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<OrderRefundDetailBean>> response) {
                        OrderRefundDetailBean data = response.body().data;
                        String norms = "";
                        // Maps the spec code from the server to a display letter, so "2" becomes
                        // "B". Any other code leaves the spec text empty.
                        switch (data.getNorms()) {
                            case "1":
                                norms = "A";
                                break;
                            case "2":
                                norms = "B";
                                break;
                            case "3":
                                norms = "C";
                                break;
                        }
                        // Glide loads the main image URL asynchronously into imgPic, so the text
                        // fields below are set before the picture appears.
                        Glide.with(mActivity)
                                .load(data.getMainimage())
                                .into(imgPic);
                        tvName.setText(data.getGoods_name());
                        tvNorm.setText(norms);
                        // Values are shown as returned with a yuan prefix, so a goodscost of 12.5
                        // shows "¥ 12.5". The quantity gets an "x" prefix, and the total from
                        // getAllcos goes into tvNum.
                        tvPrice.setText("¥ "+data.getGoodscost());
                        tvQuantity.setText("x"+data.getNums());
                        tvNum.setText("¥ "+data.getAllcos());
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reimburse;
    }

    @Override
    protected void initView() {
        super.initView();
        toobarPublicTitleText.setText("申请退款");
    }

    /**
     * One handler serves the back arrow, the reason field and the submit button, and it dispatches
     * by view id.
     */
    @OnClick({R.id.toobar_public_title_back, R.id.tv_reason, R.id.btn_sure})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.toobar_public_title_back:
                onBackPressed();
                break;
            case R.id.tv_reason:
                // A new dialog is created on every tap. Its listener writes the chosen reason back
                // into mReason and the reason text view.
                RefundReasonDialogFragment fragment = new RefundReasonDialogFragment();
                fragment.setOnReasonSelectListener(new RefundReasonDialogFragment.OnReasonSelectListener() {
                    @Override
                    public void onReasonSelect(String reason) {
                        mReason = reason;
                        tvReason.setText(mReason);
                        // Enabling submit at this point ties the button to a reason having been
                        // chosen.
                        btnSure.setEnabled(true);
                    }
                });
                fragment.show(getSupportFragmentManager(),"");
                break;
            case R.id.btn_sure:
                // Sends the refund request. The description is read from etDesc without any check,
                // so an empty description is sent as an empty string.
                OkGo.<LzyResponse<OrderRefundBean>>post("https://api.farmshop.example/api/users/order/requestRefund")
                        .params("token", SPUtils.getString("token"))
                        .params("child_ordernum", mOrderId)
                        .params("reason", mReason)
                        .params("content", etDesc.getText().toString())
                        .execute(new DialogCallback<LzyResponse<OrderRefundBean>>(this) {
                            @Override
                            public void onSuccess(Response<LzyResponse<OrderRefundBean>> response) {
                                // Code 1 means the request was accepted: the server message is
                                // shown briefly and the screen closes. Any other code keeps the
                                // screen open and shows the message for longer, so the user can
                                // change the input and submit again.
                                if (response.body().code == 1) {
                                    ToastUtils.showShort(response.body().msg);
                                    onBackPressed();
                                } else {
                                    ToastUtils.showLong(response.body().msg);
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }
}
