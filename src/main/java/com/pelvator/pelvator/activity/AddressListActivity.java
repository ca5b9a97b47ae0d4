/*
 * Lists the user's saved addresses and lets them add, edit, delete or pick one. initView sets up
 * the adapter and empty view and loads the list, and a local broadcast with the refresh action
 * reloads it. The receiver is live from onCreate to onDestroy. When the screen is started with the
 * select extra set to true, tapping a row or one of its detail fields returns that address to the
 * caller as a result and closes the screen; without it, those taps do nothing. Add and edit both
 * open NewAddressActivity, and edit also passes the row's id.
 */
package com.pelvator.pelvator.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.adapter.AddressListAdapter;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.bean.AddressListBean;
import com.pelvator.pelvator.bean.BroadCastBean;
import com.pelvator.pelvator.callback.DialogCallback;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
* Function:地址管理
*/
public class AddressListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener{
    @BindView(R.id.toobar_public_title_text)
    TextView titleView;
    @BindView(R.id.address_list_recycler)
    RecyclerView addressRecycler;
    AddressListAdapter addressListAdapter;
    /**
     * Registered in onCreate and unregistered in onDestroy; it reloads the list when the refresh
     * action arrives.
     */
    private BroadcastReceiver refreshReceiver;//广播刷新

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The filter below admits only this action, and this check also makes sure no
                // other intent triggers a reload.
                if (BroadCastBean.RefreshAddressList.equals(intent.getAction())) {
                    requestAddressList();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter(BroadCastBean.RefreshAddressList);
        // The registration must be paired with the unregister in onDestroy; otherwise the manager
        // keeps holding this receiver and, through it, the activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initView() {
        super.initView();
        titleView.setText("地址管理");
        // Starts with no data; requestAddressList later swaps in the server list through
        // setNewData.
        addressListAdapter = new AddressListAdapter(R.layout.item_address_list,null);
        addressListAdapter.bindToRecyclerView(addressRecycler);
        addressListAdapter.setContext(this);
        addressListAdapter.setOnItemChildClickListener(this);
        addressListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Defaults to false, so a plain launch ignores row taps.
                boolean select = getIntent().getBooleanExtra("select",false);
                if (select){
                    Intent intent = new Intent();
                    // The address bean travels in the result intent, and the caller reads it back
                    // under the key address.
                    intent.putExtra("address",addressListAdapter.getData().get(position));
                    mActivity.setResult(RESULT_OK,intent);
                    mActivity.finish();
                }
            }
        });
        addressRecycler.setLayoutManager(new LinearLayoutManager(this));

        // The adapter shows this view whenever its data is empty, including when the server
        // returns an empty list.
        View empty = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        addressListAdapter.setEmptyView(empty);

        requestAddressList();



    }

    @OnClick({R.id.toobar_public_title_back, R.id.address_add_new_btn})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.toobar_public_title_back:
                finish();
                break;
            case R.id.address_add_new_btn:
                // Opens the editor without an addressId extra, unlike the edit path in
                // onItemChildClick.
                starter().go(NewAddressActivity.class);
                break;
        }
    }

    /**
     * Posts the stored token and replaces the adapter data with the list from the response. The
     * dialog callback is tied to this activity and the request is tagged with it, so the request
     * can be cancelled by that tag.
     */
    public void requestAddressList(){
        OkGo.<LzyResponse<AddressListBean>>post("https://shop.example/api/users/User_address/User_address_lists")
                .tag(this)
                .params("token", SPUtils.getString("token"))
                .execute(new DialogCallback<LzyResponse<AddressListBean>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<AddressListBean>> response) {
                        addressListAdapter.setNewData(response.body().data.getList());
                    }
                });
    }

    /**
     * Sends the id of the row at pos, which is read when the request is built. The adapter row is
     * later removed by position, so pos must still point at the same row when the response
     * arrives.
     */
    public void deleteAddress(final int pos){
        OkGo.<LzyResponse<AddressListBean>>post("https://shop.example/api/users/User_address/DeleteAddress")
                .tag(this)
                .params("token", SPUtils.getString("token"))
                .params("id", addressListAdapter.getData().get(pos).getId())
                .execute(new DialogCallback<LzyResponse<AddressListBean>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<AddressListBean>> response) {
                    }

                    @Override
                    public void onError(Response<LzyResponse<AddressListBean>> response) {
                        super.onError(response);
                        if (response.code() == 200){
                            addressListAdapter.remove(pos);
                        }
                    }
                });
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            // Passes the tapped row's id to NewAddressActivity under the key addressId.
            case R.id.item_address_list_update:
                //编辑
                starter().with("addressId", addressListAdapter.getData().get(position).getId()).go(NewAddressActivity.class);
                break;
            // All four child views act as a pick, the same as tapping the whole row, and do
            // nothing unless the select extra is true.
            case R.id.item_address_details:
            case R.id.item_address_person_name:
            case R.id.item_address_person_phone:
            case R.id.item_address_moren:
                //选择
                boolean select = getIntent().getBooleanExtra("select",false);
                if (select){
                    Intent intent = new Intent();
                    intent.putExtra("address",addressListAdapter.getData().get(position));
                    mActivity.setResult(RESULT_OK,intent);
                    mActivity.finish();
                }
                break;
            case R.id.item_address_delete:
                //删除地址
                deleteAddress(position);
                break;

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no refresh broadcast can reach the activity
        // after it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
    }
}
