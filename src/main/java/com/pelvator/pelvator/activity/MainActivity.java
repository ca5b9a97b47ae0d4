/*
 * Hosts the app's four main tabs in a bottom navigation bar, each tab backed by one fragment that
 * the bar pages through without swipe scrolling. On start it fetches a share URL into shared
 * preferences and registers with EventBus, so a posted ShoppingCartEvent switches to the third
 * tab, and onDestroy unregisters it. Results from activities started with the GOTO_ request codes
 * also pick a tab. A second back press within two seconds finishes every activity held by
 * AtyContainer, and an incoming intent carrying the exit extra finishes this activity.
 */
package com.pelvator.pelvator.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.base.AtyContainer;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.bean.LogisticsBean;
import com.pelvator.pelvator.callback.JsonCallback;
import com.pelvator.pelvator.event.ShoppingCartEvent;
import com.pelvator.pelvator.fragment.FindFragment;
import com.pelvator.pelvator.fragment.HomeFragment;
import com.pelvator.pelvator.fragment.MeFragment;
import com.pelvator.pelvator.fragment.ShoppingCartFragment;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.SPUtils;
import com.pelvator.pelvator.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.next.easynavigation.view.EasyNavigationBar;
import com.tencent.bugly.Bugly;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity   {
    private EasyNavigationBar navigationBar ;
    /**
     * tabText, normalIcon, selectIcon and fragments are matched by index, so tab i shows
     * tabText[i] with its two icons and fragment i; all four must keep the same length and order.
     */
    private String[] tabText = {"首页","发现","购物车","我的"};
    private int normalIcon[] = {R.mipmap.shouye_hui, R.mipmap.xiaozhishi_hui, R.mipmap.lanzi_hui, R.mipmap.wode_hui};
    private int selectIcon[] = {R.mipmap.shouye_huang, R.mipmap.xiaozhishi_huang, R.mipmap.gouwuche_huang, R.mipmap.wode_huang};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Request codes read by onActivityResult: 101 returns to the first tab and the other five
     * return to the third tab, but only when the started activity ended with RESULT_OK.
     */
    public static final int GOTO_HONGBAOACTIVITY = 101;
    public static final int GOTO_SHOPDETAIL = 102;
    public static final int GOTO_CATEGORY = 103;
    public static final int GOTO_COLLECTION = 104;
    public static final int GOTO_LIVE = 105;
    public static final int GOTO_SEACH = 106;

    @Override
    protected int getLayoutId() {
        //bugly
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        super.initData();
        getHongBaoShareUrl();

        // Paired with the unregister in onDestroy; EventBus rejects a second registration of the
        // same subscriber, so this must run once per instance.
        EventBus.getDefault().register(this);

    }

    /**
     * Posts the stored token and, only on success, saves the returned data string under
     * HongBaoShareUrl in SPUtils, so a failed call leaves any earlier value in place.
     */
    private void getHongBaoShareUrl(){

        OkGo.<LzyResponse<String>>post("https://api.shop.example/api/users/Index/index_fxurl")
                .params("token", SPUtils.getString("token"))
                .execute(new JsonCallback<LzyResponse<String>>(){

            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                SPUtils.saveString("HongBaoShareUrl", response.body().data);
            }
        });
    }

    private void getLogistics(){

        OkGo.<LzyResponse<LogisticsBean>>post("https://api.shop.example/api/users/order/logistics")
                .params("token", SPUtils.getString("token"))
                .params("order_id","201911221614097888923808")
                .execute(new JsonCallback<LzyResponse<LogisticsBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<LogisticsBean>> response) {
            }
        });
    }

    @Override
    protected void initView() {
        navigationBar = findViewById(R.id.navigationBar);

        fragments.add(new HomeFragment());
        fragments.add(new FindFragment());
        fragments.add(new ShoppingCartFragment());
        fragments.add(new MeFragment());

        // canScroll(false) stops swiping between pages, so the page changes only through the bar's
        // tabs or selectTab.
        navigationBar
                .titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .navigationHeight(49)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .canScroll(false)
                .build();

        // Hooks the bar's ViewPager so that each page selection can refresh the fragment it shows.
        navigationBar.getmViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is the page index, which equals the position in fragments; only
                // fragments implementing Refreshable reload on each selection.
                if( fragments.get(position) instanceof Refreshable){

                    ((Refreshable)fragments.get(position)).refresh();
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShoppingCartEvent event) {
        // Index 2 is the ShoppingCartFragment tab; the handler runs on the main thread because it
        // changes the view.
        navigationBar.selectTab(2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public EasyNavigationBar getNavigationBar() {
        return navigationBar;
    }

    /**
     * Time of the last back press that showed the hint, in milliseconds; starting at 0 makes the
     * first press always show it.
     */
    long startTime = 0;
    @Override
    public void onBackPressed() {
        long curtTime = System.currentTimeMillis();
        // Example: a press at t=10000 shows the hint and stores 10000; a press at 11500 gives
        // 1500, under 2000, so all activities are finished, while a press at 12500 would show the
        // hint again instead.
        if((curtTime-startTime)>=2000){
            startTime = curtTime;
            ToastUtil.showToast("再按一次退出");
        }else{
            AtyContainer.getInstance().finishAllActivity();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as the user backing out, leave the current tab
        // unchanged.
        if(resultCode == RESULT_OK){
            if(requestCode == GOTO_HONGBAOACTIVITY){
                System.out.println("onActivityResult GOTO_HONGBAOACTIVITY");
                navigationBar.selectTab(0);
            }
            if(requestCode == GOTO_SHOPDETAIL||requestCode == GOTO_CATEGORY||requestCode == GOTO_COLLECTION|
                    requestCode == GOTO_LIVE|requestCode == GOTO_SEACH){
                System.out.println("onActivityResult GOTO_SHOPDETAIL");
                navigationBar.selectTab(2);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent whose exit extra is true, such as the one exitApp sends, finishes this
        // instance; any other intent is ignored.
        if (intent != null) {
            boolean isExit = intent.getBooleanExtra("exit", false);
            if (isExit) {
                this.finish();
            }
        }
    }
    /**
     * Starts this activity with the exit extra so onNewIntent finishes it, then ends the process
     * at once.
     */
    private void exitApp(){
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("exit", true);
        startActivity(intent);
        System.exit(0);
    }
    /**
     * Fragments implement this to reload each time their page is selected.
     */
    public interface Refreshable{
        void refresh();
    }
    /**
     * Calls exitApp on any broadcast it receives; as an inner class it holds a reference to this
     * activity.
     */
    public class Recevier extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            exitApp();
        }
    }
}
