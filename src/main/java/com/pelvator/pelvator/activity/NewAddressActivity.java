/*
 * Collects a delivery address (recipient name, phone, region, street detail and a default flag)
 * and sends it to the shop backend, either as a new address or as an edit of an existing one.
 * initData reads an optional address id from the launching intent, and checkData later uses that
 * id to choose the create or the update request. The region picker sets both the visible region
 * text and the district id kept in cityId, which each request sends as area_id. When a request
 * succeeds, a local broadcast asks address lists to refresh and the screen closes.
 */
package com.pelvator.pelvator.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.bean.AddressListBean;
import com.pelvator.pelvator.bean.BroadCastBean;
import com.pelvator.pelvator.callback.DialogCallback;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.SPUtils;
import com.pelvator.pelvator.utils.ToastUtil;
import com.hjq.toast.ToastUtils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class NewAddressActivity extends BaseActivity {
    @BindView(R.id.toobar_public_title_text)
    TextView titleView;
    @BindView(R.id.new_address_city_view)
    TextView cityView;
    @BindView(R.id.address_user_name)
    TextView userName;
    @BindView(R.id.address_user_phone)
    TextView userPhone;
    @BindView(R.id.address_details)
    TextView addressDetails;
    @BindView(R.id.address_default)
    SwitchView defaultView;
    /**
     * Empty or null means a new address is being created. initData overwrites this initial value
     * with the intent extra.
     */
    private String addressId="";
    /**
     * District id from the last picker selection on this screen. It stays empty until the user
     * picks a region.
     */
    private String cityId="";
    /**
     * One picker for the activity's lifetime. It is initialised in initView and shown later from
     * selectCity.
     */
    CityPickerView mPicker =new CityPickerView();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_address;
    }
    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // A missing extra gives null, which TextUtils.isEmpty in checkData treats like an empty
        // id, so the screen creates an address instead of updating one.
        addressId=intent.getStringExtra("addressId");
    }

    @Override
    protected void initView() {
        super.initView();
        //初始化控件
        mPicker.init(this);
        titleView.setText("收货地址");
    }
    @OnClick({R.id.toobar_public_title_back,R.id.new_address_submit_btn,R.id.new_address_city_view})
    public void onClicked(View v){
        switch (v.getId()){
            case R.id.toobar_public_title_back:
                finish();
                break;
            case R.id.new_address_submit_btn:
                //提交地址
                checkData();
                break;
            case R.id.new_address_city_view:
                // The keyboard is hidden before the region wheel opens, so the two do not overlap.
                hintKbTwo();
                //选择省市区
                selectCity();
                break;
        }
    }

    /**
     * Checks the four text fields in on-screen order and stops at the first empty one with a
     * toast, so each tap shows one message. The default switch is not checked because it always
     * holds a value. Only when all four pass does it choose create or update from addressId.
     */
    private void checkData() {
        if (TextUtils.isEmpty(userName.getText())){
            ToastUtils.show("收货人姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(userPhone.getText())){
            ToastUtils.show("收货人电话不能为空");
            return;
        }
        if (TextUtils.isEmpty(cityView.getText())){
            ToastUtils.show("收货地区不能为空");
            return;
        }
        if (TextUtils.isEmpty(addressDetails.getText())){
            ToastUtil.showToast("请输入详细地址");
            return;
        }
        // Null and "" both take the create branch. Any non-empty id updates that address instead.
        if (TextUtils.isEmpty(addressId)){
            //创建新地址
            createaAddress();
        }else {
            //修改地址
            updateAddress();
        }
    }

    private void selectCity() {
        //设置条件:默认值可自行更改
        CityConfig cityConfig = new CityConfig.Builder()
                .province("辽宁省")
                .city("沈阳市")
                .district("沈河区")
                .build();

        // The config sets where the wheels start, with the given province, city and district
        // preselected. It is rebuilt each time the picker opens.
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Only the district id is kept, so area_id carries the district level. The label
                // joins the three names with no separator: for example, province A, city B and
                // district C display as "ABC".
                cityId = district.getId();
                cityView.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {
                // Cancelling leaves cityId and the region text as they were.
                ToastUtil.showToast("已取消");
            }
        });
        mPicker.showCityPicker();
    }
    public void createaAddress(){
        // Posts the form fields together with the stored login token. tag(this) ties the request
        // to this activity, so OkGo can cancel it by that tag.
        OkGo.<LzyResponse<AddressListBean>>post("https://shop.example/api/users/User_address/CreateAddress")
                .tag(this)
                .params("token", SPUtils.getString("token"))
                .params("name",userName.getText().toString())
                .params("mobile",userPhone.getText().toString())
                .params("area_id",cityId)
                .params("details",addressDetails.getText().toString())
                .params("default_address",defaultView.isOpened())
                .execute(new DialogCallback<LzyResponse<AddressListBean>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<AddressListBean>> response) {
                        ToastUtil.showToast("添加成功");
                        // The refresh broadcast is sent before finish, so a listening address list
                        // can reload while this screen closes.
                        LocalBroadcastManager.getInstance(NewAddressActivity.this).sendBroadcast(new Intent(BroadCastBean.RefreshAddressList));
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<AddressListBean>> response) {
                        super.onError(response);
                        // An error callback whose HTTP status is 200 is handled like onSuccess,
                        // with the same toast, broadcast and finish. Any other error leaves the
                        // screen open after the superclass handling.
                        if (response.code()==200){
                            ToastUtil.showToast("添加成功");
                            LocalBroadcastManager.getInstance(NewAddressActivity.this).sendBroadcast(new Intent(BroadCastBean.RefreshAddressList));
                            finish();
                        }
                    }
                });
    }
    public void updateAddress(){
        // Sends the same parameters as createaAddress plus id = addressId, posted to the update
        // path. area_id is whatever the picker last set on this screen.
        OkGo.<LzyResponse<AddressListBean>>post("https://shop.example/api/users/User_address/Update_address")
                .tag(this)
                .params("token", SPUtils.getString("token"))
                .params("id", addressId)
                .params("name",userName.getText().toString())
                .params("mobile",userPhone.getText().toString())
                .params("area_id",cityId)
                .params("details",addressDetails.getText().toString())
                .params("default_address",defaultView.isOpened())
                .execute(new DialogCallback<LzyResponse<AddressListBean>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<AddressListBean>> response) {
                        ToastUtil.showToast("修改成功");
                        LocalBroadcastManager.getInstance(NewAddressActivity.this).sendBroadcast(new Intent(BroadCastBean.RefreshAddressList));
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<AddressListBean>> response) {
                        super.onError(response);
                        // As in createaAddress, a 200 status reaching onError is treated as a
                        // completed update.
                        if (response.code()==200){
                            ToastUtil.showToast("修改成功");
                            LocalBroadcastManager.getInstance(NewAddressActivity.this).sendBroadcast(new Intent(BroadCastBean.RefreshAddressList));
                            finish();
                        }
                    }
                });
    }
    /**
     * 隐藏键盘 方法二
     */
    private void hintKbTwo() {
        // The keyboard is hidden only when the input method is active and a focused view with a
        // window token exists. Otherwise nothing happens.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
