/*
 * Drives the home screen. initView sets up the live-room and recommended-goods grids and fires
 * four requests for categories, notices, banner ads and hot goods, while initData configures the
 * top banner and fetches a messaging token. Each response fills its own view, and only the banner
 * request ends the pull-to-refresh indicator. onResume clears and reloads the live list, and a
 * pull refresh or the host activity's refresh call repeats all five fetches. Taps on either grid
 * open a live room or goods details through the host activity, with a request code from
 * MainActivity.
 */
package com.pelvator.pelvator.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.GoodsDetailsActivity;
import com.pelvator.pelvator.activity.LiveActivity;
import com.pelvator.pelvator.activity.MainActivity;
import com.pelvator.pelvator.activity.SearchActivity;
import com.pelvator.pelvator.activity.ShareActivity;
import com.pelvator.pelvator.adapter.CategoryAdapter;
import com.pelvator.pelvator.adapter.HotLiveAdapter;
import com.pelvator.pelvator.adapter.ReCommendGoodsAdapter;
import com.pelvator.pelvator.base.BaseFragment;
import com.pelvator.pelvator.bean.CategoryBean;
import com.pelvator.pelvator.bean.HomeBannerBean;
import com.pelvator.pelvator.bean.HomeLiveBean;
import com.pelvator.pelvator.bean.HotGoodsBean;
import com.pelvator.pelvator.bean.IMTokenBean;
import com.pelvator.pelvator.bean.NoticeBean;
import com.pelvator.pelvator.callback.DialogCallback;
import com.pelvator.pelvator.callback.JsonCallback;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.GlideImageLoader;
import com.pelvator.pelvator.utils.SPUtils;
import com.pelvator.pelvator.widget.DragView;
import com.pelvator.pelvator.widget.MyBanner;
import com.pelvator.pelvator.widget.TextSwitchView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements OnRefreshLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, MainActivity.Refreshable {

    @BindView(R.id.main_frag1_serch_edit)
    TextView toSearchView;
    @BindView(R.id.frag1_title_banner)
    Banner titleBanner;
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.home_hot_live_recycler)
    RecyclerView hotLiveRecyclerView;
    @BindView(R.id.home_banner_vp)
    MyBanner viewpager;
    @BindView(R.id.home_recommend_recycler)
    RecyclerView recommendRecycler;

    HotLiveAdapter liveAdapter;
    ReCommendGoodsAdapter reCommendGoodsAdapter;
    @BindView(R.id.home_notice_textswitch)
    TextSwitchView textSwitch;
    @BindView(R.id.mDragView)
    DragView mDragView;
    @BindView(R.id.search_container)
    RelativeLayout searchContainer;

    List<View> indicatorImages;
    /**
     * Categories split into pages of at most ten, cleared and rebuilt on each category response.
     */
    List<List<CategoryBean.DataBean>> vpDatas = new ArrayList<>();
    /**
     * Stays null until the token request succeeds, and live-room taps are ignored until then.
     */
    private String imToken;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        super.initData();

        // The banner's loader and interval are set here; its images arrive later in setBannerData.
        titleBanner.setImageLoader(new GlideImageLoader());
        titleBanner.setDelayTime(5000);
        getIMToken();
    }

    /**
     * Fires four independent requests whose callbacks may arrive in any order, and each callback
     * updates only its own view.
     */
    private void requestData() {
        requestCategory();
        requestNotice();
        requestBanner();
        requestHotGoods();
    }


    @OnClick(R.id.main_frag1_serch_edit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.main_frag1_serch_edit) {
            Intent intent = new Intent(getActivity(),SearchActivity.class);
            // Started from the activity, not the fragment, so the result is delivered to the
            // activity's onActivityResult under GOTO_SEACH.
            getActivity().startActivityForResult(intent, MainActivity.GOTO_SEACH);

        }
    }

    private void requestBanner() {
        // Tagged with this fragment so OkGo can match or cancel the request by tag, and the saved
        // login token is sent as a parameter.
        OkGo.<LzyResponse<List<HomeBannerBean.DataBean>>>post("https://api.example/api/users/Index/index_ad")
                .tag(this)
                .params("token", SPUtils.getString("token"))
                .execute(new DialogCallback<LzyResponse<List<HomeBannerBean.DataBean>>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<HomeBannerBean.DataBean>>> response) {
                        List<HomeBannerBean.DataBean> datas = response.body().data;
                        setBannerData(datas);
                        // Only this request ends the refresh indicator, so a refresh finishes when
                        // the banner responds, whatever the other requests do.
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(true);

                    }

                    @Override
                    public void onError(Response<LzyResponse<List<HomeBannerBean.DataBean>>> response) {
                        super.onError(response);
                        // Only the refresh is marked failed, because load more is disabled in
                        // initView.
                        refreshLayout.finishRefresh(false);
                    }
                });
    }

    private void setBannerData(final List<HomeBannerBean.DataBean> datas) {
        // URLs are collected in the same order as datas, so a banner click position indexes the
        // matching ad.
        List<String> urls = new ArrayList<>();
        for (HomeBannerBean.DataBean bean : datas) {
            urls.add(bean.getAd_image());
        }
        titleBanner.setImages(urls);
        titleBanner.start();
        titleBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Only a non-null ad whose type is "2" opens the share screen.
                if (datas.get(position) != null && !StringUtils.isEmpty(datas.get(position).getType())) {
                    if ("0".equals(datas.get(position).getType())) {

                    } else if ("1".equals(datas.get(position).getType())) {

                    } else if ("2".equals(datas.get(position).getType())) {
                        starter().go(ShareActivity.class);
                    }
                }

            }

        });
    }

    private void requestCategory() {

        OkGo.<LzyResponse<List<CategoryBean.DataBean>>>post("https://api.example/api/users/Index/index_category")
                .tag(this)
                .params("token", SPUtils.getString("token"))
                .execute(new DialogCallback<LzyResponse<List<CategoryBean.DataBean>>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<CategoryBean.DataBean>>> response) {
                        vpDatas.clear();
                        List<CategoryBean.DataBean> dataBeans = response.body().data;
                        int size = dataBeans.size();
                        int datasize = 10;
                        // This is ceiling division: 23 categories give 23/10+1 = 3 pages, and 20
                        // give exactly 2.
                        int page = size % datasize == 0 ? size / datasize : size / datasize + 1;
                        // With no categories the pager is left as it was, even though vpDatas has
                        // already been emptied.
                        if (size == 0) return;
                        // split the categories into pages of ten for the pager
                        for (int i = 0; i < page; i++) {
                            List<CategoryBean.DataBean> dataBeanList = new ArrayList<>();
                            for (int j = i * datasize; j < i * datasize + datasize; j++) {
                                // Ends the last partial page at the end of the list, so with 23
                                // items the third page takes indexes 20 to 22.
                                if (j == size) {
                                    break;
                                }
                                dataBeanList.add(dataBeans.get(j));
                            }
                            vpDatas.add(dataBeanList);
                        }
                        setCategoryData(vpDatas);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setCategoryData(List<List<CategoryBean.DataBean>> vpDatas) {
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < vpDatas.size(); i++) {
            // Each group gets its own inflated page with a five-column grid, so a full page of ten
            // shows as two rows of five.
            View page = LayoutInflater.from(getActivity()).inflate(R.layout.item_fenlei, null);
            RecyclerView rv = page.findViewById(R.id.fenlei_recyclerview);
            rv.setLayoutManager(new GridLayoutManager(getActivity(), 5));
            CategoryAdapter pagerAdapter = new CategoryAdapter(getActivity());
            pagerAdapter.setDatas(vpDatas.get(i));
            rv.setAdapter(pagerAdapter);
            pages.add(page);
        }

        viewpager.setDelayTime(3000);
        viewpager.isAutoPlay(true);
        // All pages are replaced together, so the pager shows the latest split.
        viewpager.setImageList(pages);
    }

    private void getPushList() {
        // Asks for the first page of up to ten ongoing live streams, and the result replaces the
        // live grid's data.
        OkGo.<LzyResponse<HomeLiveBean>>post("https://api.example/api/Live/getUnderwayPushList")
                .tag(this)
                .params("token",SPUtils.getString("token"))
                .params("PushDomain", "push.example")
                .params("num", 10)
                .params("page", 1)
                .execute(new JsonCallback<LzyResponse<HomeLiveBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<HomeLiveBean>> response) {
                        HomeLiveBean homeLiveBean = response.body().data;
                        setLiveData(homeLiveBean.getOnlineInfo());
                    }
                });
    }

    /**
     * Replaces the live grid contents; an empty list shows the no-live view set in initView.
     */
    private void setLiveData(List<HomeLiveBean.OnlineInfoBean> list) {
        liveAdapter.setNewData(list);

    }

    private void requestNotice() {
        OkGo.<LzyResponse<List<NoticeBean>>>post("https://api.example/api/users/Index/index_notice")
                .tag(this)
                .params("token", SPUtils.getString("token"))
                .execute(new DialogCallback<LzyResponse<List<NoticeBean>>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<NoticeBean>>> response) {
                        // Notices are set only on the first response, and while the switcher
                        // already holds a list, later refreshes leave it unchanged.
                        if (textSwitch.getResource() == null) {
                            List<NoticeBean> data = response.body().data;
                            textSwitch.setResources(data);
                            textSwitch.setTextStillTime(3000L);
                        }
                    }
                });
    }

    private void requestHotGoods() {
        OkGo.<LzyResponse<List<HotGoodsBean>>>post("https://api.example/api/users/Index/index_goods")
                .tag(this)
                .params("token", SPUtils.getString("token"))
                .execute(new DialogCallback<LzyResponse<List<HotGoodsBean>>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<HotGoodsBean>>> response) {
                        // Replaces the whole recommended list with the response, so a refresh does
                        // not append to the old rows.
                        reCommendGoodsAdapter.setNewData(response.body().data);

                    }
                });
    }

    /**
     * Requests a messaging token using the saved id and nickname with an empty portrait, and keeps
     * the token in imToken for later live-room launches.
     */
    public void getIMToken() {
        OkGo.<LzyResponse<IMTokenBean>>post("https://api.example/api/message/User/GetToken")
                .tag(this)
                .params("nameId",SPUtils.getString("id"))
                .params("name", SPUtils.getString("nickName"))
                .params("portraitUri","")
                .params("type","user")
                .execute(new DialogCallback<LzyResponse<IMTokenBean>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<IMTokenBean>> response) {
                        imToken = response.body().data.getToken();
                    }
                });
    }

    @Override
    protected void initView() {
        super.initView();
        // Lets the immersive status bar library offset the search container so the status bar does
        // not cover it.
        ImmersionBar.setTitleBar(mActivity,searchContainer);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Only pull-to-refresh is enabled, which is why onLoadMore has no body.
        refreshLayout.setEnableLoadMore(false);
        hotLiveRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        liveAdapter = new HotLiveAdapter(R.layout.item_hot_live,null);
        // Shown in place of the grid when the live list is empty.
        View noLiveView = LayoutInflater.from(getActivity()).inflate(R.layout.item_no_live_view,null);
        liveAdapter.setEmptyView(noLiveView);
        liveAdapter.setContext(getActivity());
        // Both adapters share this fragment as their click listener, and onItemClick tells them
        // apart by reference.
        liveAdapter.setOnItemClickListener(this);
        hotLiveRecyclerView.setNestedScrollingEnabled(false);
        hotLiveRecyclerView.setAdapter(liveAdapter);

        recommendRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recommendRecycler.setNestedScrollingEnabled(false);
        reCommendGoodsAdapter = new ReCommendGoodsAdapter(R.layout.item_recommend_goods, null);
        reCommendGoodsAdapter.setOnItemClickListener(this);
        reCommendGoodsAdapter.setContext(getActivity());
        recommendRecycler.setAdapter(reCommendGoodsAdapter);

        indicatorImages = new ArrayList<View>();
        // Requests go out only after both adapters exist, because their callbacks write into them.
        requestData();
        // Tapping the draggable button opens the share screen, the same target as a type "2"
        // banner ad.
        mDragView.onClickListener(new DragView.OnClickListener() {
            @Override
            public void onClick() {
                starter().go(ShareActivity.class);
            }

        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Cleared first so old rooms do not linger while the new push list loads, and this runs on
        // every return to the fragment.
        liveAdapter.removeAllData();
        getPushList();
    }

    private void refreshPushList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                getPushList();
            }
        }).start();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reruns the four home requests plus the live list; the messaging token is not fetched
        // again.
        requestData();
        getPushList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == liveAdapter){ // live room item
            // Live taps are dropped while imToken is still null, since LiveActivity receives it as
            // the "token" extra.
            if (imToken == null){
                return;
            }
            // All seller details come from the tapped row's seller info and travel to LiveActivity
            // as string extras.
            String PUSH_URL = liveAdapter.getData().get(position).getSeller_info().getPlay_url();
            String SELLER_ID = liveAdapter.getData().get(position).getSeller_info().getSeller_id();
            String NICKNAME = liveAdapter.getData().get(position).getSeller_info().getSeller_name();
            String FANS = liveAdapter.getData().get(position).getSeller_info().getFans_num();
            String ISFOLLOW = liveAdapter.getData().get(position).getSeller_info().getIs_follow();
            String AVATAR = liveAdapter.getData().get(position).getSeller_info().getHeader_image();
            String SHOP_ID = liveAdapter.getData().get(position).getSeller_info().getShop_id();
            String SHOPNAME = liveAdapter.getData().get(position).getSeller_info().getShopName();
            Intent intent = new Intent(getActivity(), LiveActivity.class);
            intent.putExtra("url",PUSH_URL);
            intent.putExtra("seller_id",SELLER_ID);
            intent.putExtra("name",NICKNAME);
            intent.putExtra("fans",FANS);
            intent.putExtra("token",imToken);
            intent.putExtra("follow",ISFOLLOW);
            intent.putExtra("avatar",AVATAR);
            intent.putExtra("shop_id",SHOP_ID);
            intent.putExtra("shopName",SHOPNAME);

            // Launched from the host activity, so the result returns there under GOTO_LIVE.
            getActivity().startActivityForResult(intent, MainActivity.GOTO_LIVE);
        }else if (adapter == reCommendGoodsAdapter){ // recommended goods item
            // Goods details need the seller, shop and goods ids, and the result goes to the host
            // activity under GOTO_SHOPDETAIL.
            String sellerId = reCommendGoodsAdapter.getData().get(position).getUser_id();
            String shopId = reCommendGoodsAdapter.getData().get(position).getShop_id();
            String id = reCommendGoodsAdapter.getData().get(position).getId();
            Intent intent = new Intent(getActivity(),GoodsDetailsActivity.class);
            intent.putExtra("sellerId",sellerId);
            intent.putExtra("shop_id",shopId);
            intent.putExtra("id",id);
            getActivity().startActivityForResult(intent, MainActivity.GOTO_SHOPDETAIL);

        }
    }

    @Override
    public void refresh() {
        // Lets MainActivity trigger the same reloads as a pull refresh.
        onRefresh(refreshLayout);
    }
}
