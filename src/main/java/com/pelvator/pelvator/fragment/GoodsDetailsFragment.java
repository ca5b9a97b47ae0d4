/*
 * Shows one product's details from a GoodsDetailBean passed in the fragment arguments. initData
 * fills an image banner, the name, sales and postage labels, and hands three titled image groups
 * to a list adapter that initView attaches to the recycler. onViewCreated sizes the banner to
 * three quarters of the screen width.
 */
package com.pelvator.pelvator.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.adapter.GoodsPicsAdapter;
import com.pelvator.pelvator.base.BaseFragment;
import com.pelvator.pelvator.bean.GoodsDetailBean;
import com.pelvator.pelvator.bean.GoodsPicsBean;
import com.pelvator.pelvator.utils.TestGlideImageLoader;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsFragment extends BaseFragment {

    @BindView(R.id.goods_details_banner)
    Banner detailsBanner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_volume)
    TextView tvVolume;
    @BindView(R.id.tv_postage)
    TextView tvPostage;

    @BindView(R.id.rv_pics)
    RecyclerView rvPics;

    private GoodsDetailBean mGoods;
    /**
     * Created empty up front so that both initView, which attaches it to rvPics, and initData,
     * which supplies its rows, can use it.
     */
    private GoodsPicsAdapter mGoodsPicsAdapter = new GoodsPicsAdapter(null);

    public String goods_id;

    String testUrl= "https://www.bing.com/th?id=OIP.SF4rFm3fFzap-gZQGDqWkAHaE8&w=212&h=141&c=7&o=5&pid=1.7";
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_goods_details;
    }

    @Override
    protected void initData() {
        super.initData();
        // Callers must put a serializable GoodsDetailBean under the key "goods" in the arguments,
        // and everything below reads from it.
        mGoods = (GoodsDetailBean) getArguments().getSerializable("goods");
        detailsBanner.setImageLoader(new TestGlideImageLoader());
        detailsBanner.setDelayTime(3000);
        List<String> images = new ArrayList<>();
        for (String image:
             mGoods.getBanerimages()) {
            // Each image path from the bean is prefixed with a fixed base address to form a full
            // URL.
            images.add("http://api.example/" + image);
        }
        detailsBanner.setImages(images);
        detailsBanner.setIndicatorGravity(5);
        detailsBanner.start();

        goods_id = mGoods.getId();
        tvName.setText(mGoods.getName());
        tvVolume.setText(String.format("月销量：%s件", mGoods.getSale_volume()));
        // A freedata value of exactly "1" selects the free-postage label, and any other value
        // shows the freight after the yuan sign.
        tvPostage.setText(String.format("邮费：%s", mGoods.getFreedata().equals("1") ? "包邮" : "¥ " + mGoods.getFreight()));

        List<GoodsPicsBean> mList = new ArrayList<>();
        // Three sections in a fixed order, each pairing a title with one image list from the bean.
        mList.add(new GoodsPicsBean("商品详情", mGoods.getDetailsimages()));
        mList.add(new GoodsPicsBean("产地环境", mGoods.getEnvironimages()));
        mList.add(new GoodsPicsBean("价格说明", mGoods.getPriceimages()));

        mGoodsPicsAdapter.setNewData(mList);
    }

    @Override
    protected void initView() {
        super.initView();
        mGoodsPicsAdapter.bindToRecyclerView(rvPics);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewGroup.LayoutParams layoutParams = detailsBanner.getLayoutParams();
        // Width is multiplied before dividing in integer math, so a 1080-pixel-wide screen gives
        // 1080*3/4 = 810.
        layoutParams.height = (ScreenUtils.getScreenWidth()*3/4);
        detailsBanner.setLayoutParams(layoutParams);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
