/*
 * Lists the user's saved goods and lets them open or delete each one. initView sets up the list
 * and requests all entries with the stored token, replacing the adapter data. Taps on child views
 * of a row are told apart by view id: one opens the goods details for a result, and the other
 * posts a delete and removes that row once the server confirms. A successful result from the
 * details screen closes this screen with RESULT_OK.
 */
package com.pelvator.pelvator.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.adapter.CollectionAdapter;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.bean.CollectionBean;
import com.pelvator.pelvator.callback.DialogCallback;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.SPUtils;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * Row taps are handled through the child-view listener; the whole-row listener is registered but
 * its handler does nothing.
 */
public class CollectionActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.toobar_public_title_text)
    TextView titleView;
    @BindView(R.id.my_collection_recycler)
    RecyclerView conllectionRecycler;
    CollectionAdapter collectionAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @OnClick({R.id.toobar_public_title_back})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.toobar_public_title_back:
                finish();
                break;
        }
    }
    @Override
    protected void initView() {
        super.initView();
        titleView.setText("我的收藏");
            conllectionRecycler.setLayoutManager(new LinearLayoutManager(this));
        // With no data yet, the inflated empty view shows until the list loads.
        collectionAdapter = new CollectionAdapter(R.layout.item_conllection,null);
        collectionAdapter.setOnItemClickListener(this);
        collectionAdapter.setOnItemChildClickListener(this);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_view,null);
        collectionAdapter.setContext(this);
        collectionAdapter.setEmptyView(emptyView);
        conllectionRecycler.setAdapter(collectionAdapter);
        // The request is sent last, after the adapter and empty view are in place for its
        // callback.
        requestCollectLists();
    }

    public void requestCollectLists(){
        OkGo.<LzyResponse<CollectionBean>>post("https://shop-api.example/api/users/Collect/collect_lists")
                .tag(this)
                .params("token", SPUtils.getString("token"))
                .execute(new DialogCallback<LzyResponse<CollectionBean>>(CollectionActivity.this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<CollectionBean>> response) {
                        // The whole list is replaced rather than appended, since the request has
                        // no paging parameters.
                        collectionAdapter.setNewData(response.body().data.getList());
                    }
                    @Override
                    public void onError(Response<LzyResponse<CollectionBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Posts the seller and goods ids with the token, and on success shows the server's message and
     * removes the row at pos. pos is the position captured when the delete was tapped, so the
     * adapter is expected not to have changed while the request is pending.
     */
    public void deleteCollection(String seller_id, String goods_id, int pos){
        OkGo.<LzyResponse<Object>>post("https://shop-api.example/api/users/Collect/Site_collect_shop")
                .tag(this)
                .params("token", SPUtils.getString("token"))
                .params("seller_id", seller_id)
                .params("goods_id", goods_id)
                .execute(new DialogCallback<LzyResponse<Object>>(CollectionActivity.this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        ToastUtils.show(response.body().msg);
                        collectionAdapter.remove(pos);
                    }
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()){
            // The row body opens the details screen, using the seller id of the entry and the shop
            // and goods ids of its nested goods object, under the same extra keys and request code
            // 102 as elsewhere.
            case R.id.item_conllection_group:
                String seller_id = collectionAdapter.getData().get(position).getSeller_id();
                String shop_id = collectionAdapter.getData().get(position).getGoods().getShop_id();
                String goodsId = collectionAdapter.getData().get(position).getGoods().getId();
                Intent intent = new Intent(CollectionActivity.this, GoodsDetailsActivity.class);
                intent.putExtra("sellerId",seller_id);
                intent.putExtra("shop_id",shop_id);
                intent.putExtra("id",goodsId);
                startActivityForResult(intent,102);
                break;
            // Deletion uses the entry's own getGoodsid value, not the nested goods id used for
            // opening details.
            case R.id.item_collection_delete:
                deleteCollection(collectionAdapter.getData().get(position).getSeller_id(),
                        collectionAdapter.getData().get(position).getGoodsid(),position);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful details result with code 102 passes RESULT_OK on and closes the
        // screen.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
