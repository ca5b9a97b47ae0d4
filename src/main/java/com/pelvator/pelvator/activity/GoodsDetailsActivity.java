/*
 * Shows one product from a seller's shop. initData posts the seller, shop and product ids taken
 * from the launching Intent. On success it stores the product in mGoods, builds two stacked
 * fragments that share it, reads the collect flag, and then chains a second request for the
 * seller's shop. That shop request fills the header views, records userid, and sets mIsLive and
 * mLiveInfo; the avatar click later uses these to fetch a messaging token and open LiveActivity.
 * Product-action clicks do nothing until mGoods is set, and tab clicks do nothing until the
 * fragments exist.
 */
package com.pelvator.pelvator.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.bean.GoodsDetailBean;
import com.pelvator.pelvator.bean.IMTokenBean;
import com.pelvator.pelvator.bean.ShopDetailsBean;
import com.pelvator.pelvator.callback.DialogCallback;
import com.pelvator.pelvator.fragment.GoodsCommentsFragment;
import com.pelvator.pelvator.fragment.GoodsDetailsFragment;
import com.pelvator.pelvator.fragment.SpecSelectorFragment;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.SPUtils;
import com.pelvator.pelvator.widget.DragView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoodsDetailsActivity extends BaseActivity {
    @BindView(R.id.add_shopcar_view)
    View shopCarView;
    @BindView(R.id.to_shop_view)
    View shopView;
    @BindView(R.id.baobei_details)
    View detailsView;
    @BindView(R.id.comments_view)
    View commentView;

    @BindView(R.id.toobar_public_title_text)
    TextView title;
    @BindView(R.id.goods_details_shop_name)
    TextView shopName;

    @BindView(R.id.goods_details_avatar)
    CircleImageView avatar;

    @BindView(R.id.goods_details_follow)
    TextView followNum;

    @BindView(R.id.goods_details_miaoshu)
    TextView describel;

    @BindView(R.id.goods_details_taidu)
    TextView taidu;

    @BindView(R.id.goods_details_wuliu)
    TextView wuliu;

    @BindView(R.id.goods_details_introduce)
    TextView introduce;

    @BindView(R.id.goods_details_collect)
    TextView collect;

    @BindView(R.id.v_live_status)
    View vLiveStatus;

    /**
     * sellerid, shopid and id come from Intent extras in initData. userid stays null until
     * requestSellerdetails succeeds, and toCollect sends whatever value it holds at that moment.
     */
    public String sellerid, shopid, userid, id;

    @BindView(R.id.img_detail)
    ImageView imgDetail;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.img_comment)
    ImageView imgComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    /**
     * Null until the product request succeeds. The tab cases in onClicked test it to tell whether
     * the two fragments have been added yet.
     */
    private FragmentManager fragmentManager;

    private GoodsDetailsFragment  detailsFragment;
    private GoodsCommentsFragment commentsFragment;
    @BindView(R.id.mDragView)
    DragView                      mDragView;
    @BindView(R.id.rlShopCar)
    RelativeLayout                rlShopCar;
    /**
     * Set from the product response. Null means the product has not loaded, and onClicked and
     * toCollect return early in that case.
     */
    private GoodsDetailBean       mGoods;
    /**
     * Filled by the shop response and read by GoLive to build the live Intent extras.
     */
    private ShopDetailsBean.SellerLiveBean mLiveInfo;//直播信息
    /**
     * Becomes true only when the shop's live status is exactly "1". While it is false, the avatar
     * click does nothing.
     */
    private boolean               mIsLive = false;//当前卖家是否直播

    @Override
    protected void initView() {
        super.initView();
        title.setText("店铺详情");
        // The cart bar is made visible here. Tapping it finishes this screen with RESULT_OK (see
        // onClicked).
        rlShopCar.setVisibility(View.VISIBLE);
        // A click on the floating drag view opens ShareActivity.
        mDragView.onClickListener(new DragView.OnClickListener() {
            @Override
            public void onClick() {
                starter().go(ShareActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra leaves its field null, and that null is then posted as the parameter.
        sellerid = getIntent().getStringExtra("sellerId");
        shopid = getIntent().getStringExtra("shop_id");
        id = getIntent().getStringExtra("id");

        // Sends the stored login token together with the three ids. DialogCallback is given this
        // activity, and only onSuccess is handled here.
        OkGo.<LzyResponse<GoodsDetailBean>>post("https://farm-shop.example/api/users/Shop/Shop_goods_details")
                .params("token", SPUtils.getString("token"))
                .params("seller_id", sellerid)
                .params("shop_id", shopid)
                .params("id", id)
                .execute(new DialogCallback<LzyResponse<GoodsDetailBean>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<GoodsDetailBean>> response) {
                        // mGoods must be set before initFragment, because the fragments receive it
                        // through their arguments. The shop request starts only after the product
                        // has loaded.
                        mGoods = response.body().data;
                        initFragment();
                        requestSellerdetails();
                        // "1" shows the collected label; any other value shows the collect prompt.
                        collect.setText(response.body().data.getIs_collect().equals("1")?"已收藏":"收藏宝贝");
                    }

                });


    }

    /**
     * Adds both fragments to the same container in one transaction and hides the comments
     * fragment. The tab switches in onClicked then only toggle visibility and never recreate them.
     * Both fragments get the same Bundle, which holds the product under "goods".
     */
    private void initFragment() {
        // Assigning fragmentManager here is also what the tab cases' null test relies on to know
        // the fragments exist.
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        detailsFragment = new GoodsDetailsFragment();
        commentsFragment = new GoodsCommentsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("goods", mGoods);
        detailsFragment.setArguments(bundle);
        commentsFragment.setArguments(bundle);
        transaction.add(R.id.goods_details_framelayout, detailsFragment)
                .add(R.id.goods_details_framelayout, commentsFragment)
                .show(detailsFragment)
                .hide(commentsFragment)
                .commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details;
    }


    /**
     * A single handler serves every bound click, and the clicked view's id selects the case.
     */
    @OnClick({R.id.add_shopcar_view,R.id.goods_details_collect, R.id.to_shop_view, R.id.baobei_details
            , R.id.comments_view, R.id.toobar_public_title_back, R.id.rlShopCar, R.id.goods_details_avatar})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.baobei_details:
                // Before the product loads there are no fragments, so the tab click is ignored.
                if (fragmentManager == null) break;
                fragmentManager.beginTransaction()
                        .hide(commentsFragment)
                        .show(detailsFragment)
                        .commit();
                // The selected tab gets the checked icon and the yellow text color, and the other
                // tab gets the unchecked icon and gray. The comments case mirrors this.
                imgDetail.setImageResource(R.mipmap.icon_goods_detail_checked);
                tvDetail.setTextColor(Color.parseColor("#FFDB25"));
                imgComment.setImageResource(R.mipmap.icon_goods_comment_unchecked);
                tvComment.setTextColor(Color.parseColor("#B3B3B3"));
                break;
            case R.id.comments_view:
                if (fragmentManager == null) break;
                fragmentManager.beginTransaction()
                        .hide(detailsFragment)
                        .show(commentsFragment)
                        .commit();
                imgDetail.setImageResource(R.mipmap.icon_goods_detail_unchecked);
                tvDetail.setTextColor(Color.parseColor("#B3B3B3"));
                imgComment.setImageResource(R.mipmap.icon_goods_comment_checked);
                tvComment.setTextColor(Color.parseColor("#FFDB25"));
                break;
            case R.id.toobar_public_title_back:
                finish();
                break;
            case R.id.goods_details_collect:
                toCollect();
                break;
            case R.id.add_shopcar_view:
                if (mGoods == null) break;
                // Opens the spec selector dialog in "shopCar" mode. The next case opens the same
                // dialog in "buy" mode.
                SpecSelectorFragment.getInstance(mGoods, "shopCar").show(getSupportFragmentManager(), "");
                break;
            case R.id.to_shop_view:
                if (mGoods == null) break;
                SpecSelectorFragment.getInstance(mGoods, "buy").show(getSupportFragmentManager(), "");
                break;
            case R.id.rlShopCar:
                // Hands RESULT_OK back to the caller and closes this screen.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.goods_details_avatar://卖家头像跳转直播
                // The token request runs only while the last shop response marked the seller as
                // live.
                if(mIsLive) {
                    getImToken();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Requests a messaging token for the current user: saved id and nickname, an empty portrait
     * and type "user". On success it passes the token to GoLive.
     */
    private void getImToken() {
        OkGo.<LzyResponse<IMTokenBean>>post("https://farm-shop.example/api/message/User/GetToken")
                .tag(this)
                .params("nameId", SPUtils.getString("id"))
                .params("name", SPUtils.getString("nickName"))
                .params("portraitUri", "")
                .params("type", "user")
                .execute(new DialogCallback<LzyResponse<IMTokenBean>>(mActivity){

                    @Override
                    public void onSuccess(Response<LzyResponse<IMTokenBean>> response) {
                        String token = response.body().data.getToken();
                        GoLive(token);
                    }

                });
    }

    /**
     * 观看直播
     */
    private void GoLive(String token) {
        // Reads mLiveInfo from the same shop response that set mIsLive and adds the new token plus
        // this screen's seller and shop ids. It starts LiveActivity with request code 105, which
        // is the code onActivityResult checks.
        Intent intent = new Intent(GoodsDetailsActivity.this, LiveActivity.class);
        intent.putExtra("url", mLiveInfo.getPlay_url());//地址
        intent.putExtra("seller_id", sellerid);//seller_id
        intent.putExtra("name", mLiveInfo.getSeller_name());//用户名
        intent.putExtra("fans", mLiveInfo.getFans_num());//粉丝数
        intent.putExtra("token", token);
        intent.putExtra("follow", mLiveInfo.getIs_follow());//关注
        intent.putExtra("avatar", mLiveInfo.getHeader_image());//头像
        intent.putExtra("shop_id", shopid);//店铺id
        intent.putExtra("shopName", mLiveInfo.getShopName());//店铺名称
        startActivityForResult(intent, 105);
    }

    /**
     * Sends the product's seller id, the details fragment's goods_id and the userid from the shop
     * response. detailsFragment exists whenever mGoods is set, because both are assigned in the
     * same product callback.
     */
    public void toCollect(){
        if (mGoods == null) return;
        OkGo.<LzyResponse<Object>>post("https://farm-shop.example/api/users/Collect/Site_collect_shop")
                .tag(this)
                .params("token",SPUtils.getString("token"))
                .params("seller_id", mGoods.getUser_id())
                .params("goods_id", detailsFragment.goods_id)
                .params("userid",userid)
                .execute(new DialogCallback<LzyResponse<Object>>(this){

                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        // The server message is shown whatever code comes back.
                        ToastUtils.showShort(response.body().msg);
                        if(response.body().code == 1){
                            // On code 1 the label flips between its two texts without reading any
                            // new state from the server. Any other code leaves the label as it
                            // was.
                            collect.setText(collect.getText().toString().equals("收藏宝贝")?"已收藏":"收藏宝贝");
                        }
                    }
                });
    }

    /**
     * Fetches the seller's shop and live data by sellerid. It is called only from the product
     * request's success callback.
     */
    public void requestSellerdetails() {
        OkGo.<LzyResponse<ShopDetailsBean>>post("https://farm-shop.example/api/users/Shop/Seller_Shop_details")
                .tag(this)
                .params("token", SPUtils.getString("token"))
                .params("seller_id", sellerid)
                .execute(new DialogCallback<LzyResponse<ShopDetailsBean>>(this) {

                    @Override
                    public void onSuccess(Response<LzyResponse<ShopDetailsBean>> response) {
                        // userid is kept here for later use by toCollect.
                        userid = response.body().data.getSeller_shop().getUser_id();
                        String name = response.body().data.getSeller_shop().getName();
                        // The avatar path from the response is joined to a fixed host prefix
                        // before Glide loads it into the circular avatar.
                        String avatarUrl = "http://farm-shop.example/" + response.body().data.getSeller_shop().getAvatar_image();
                        String follow = response.body().data.getFollow();
                        String describe_stars = response.body().data.getSeller_shop().getDescribe_stars();
                        String service_stars = response.body().data.getSeller_shop().getService_stars();
                        String logistics_stars = response.body().data.getSeller_shop().getLogistics_stars();
                        String shop_introduce = response.body().data.getSeller_shop().getShop_introduce();

                        shopName.setText(name);
                        Glide.with(GoodsDetailsActivity.this).load(avatarUrl).into(avatar);
                        followNum.setText("粉丝数：" + follow);
                        describel.setText("描述相符：" + describe_stars );
                        taidu.setText("服务态度：" + service_stars);
                        wuliu.setText("物流服务：" + logistics_stars);
                        // A null or empty introduction shows the placeholder text instead.
                        introduce.setText(TextUtils.isEmpty(shop_introduce) ? "暂无介绍" : shop_introduce);
                        // Only the exact string "1" counts as live, and the status drawable on the
                        // next line follows the same flag.
                        mIsLive = response.body().data.getSeller_shop().getLive_status().equals("1");
                        vLiveStatus.setBackground(ContextCompat.getDrawable(mActivity, mIsLive?R.mipmap.zhibozhongtwo:R.mipmap.weizhiboemm));
                        // Stored in the same callback that sets mIsLive, so both values always
                        // come from one response.
                        mLiveInfo = response.body().data.getSeller_live();
                    }

                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 105 is the code GoLive uses. When the live screen returns RESULT_OK, this screen passes
        // RESULT_OK up and closes too, the same exit the cart bar takes.
        if(requestCode == 105 && resultCode == Activity.RESULT_OK){
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

}
