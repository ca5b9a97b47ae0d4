/*
 * Shows one order's details and drives its next step: placing a new order from a cart or a single
 * product, paying, cancelling, reminding the seller to ship, confirming receipt, asking for a
 * refund or writing a review. Each of three start methods puts a type, a state label and the order
 * data into the Intent. initData reads them and either renders at once or first fetches the order
 * from the server. updateView then sets which buttons and info groups show for the state, and
 * setDataToView fills in goods, totals and address. The address and red-envelope choices come back
 * through onActivityResult and feed the order-creation requests.
 */
package com.pelvator.pelvator.activity;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.pelvator.pelvator.R;
import com.pelvator.pelvator.adapter.CreateOrderGoodsAdapter;
import com.pelvator.pelvator.base.BaseActivity;
import com.pelvator.pelvator.bean.AddressListBean;
import com.pelvator.pelvator.bean.CancelOrderBean;
import com.pelvator.pelvator.bean.ChildOrderInfoBean;
import com.pelvator.pelvator.bean.CreateOrderBean;
import com.pelvator.pelvator.bean.CreateOrderPostBean;
import com.pelvator.pelvator.bean.Goods;
import com.pelvator.pelvator.bean.GoodsDetailBean;
import com.pelvator.pelvator.bean.HongBaoListBean;
import com.pelvator.pelvator.bean.OrderInfoBean;
import com.pelvator.pelvator.bean.OrderReceiptBean;
import com.pelvator.pelvator.bean.RemindShipBean;
import com.pelvator.pelvator.bean.ShopCarListBean;
import com.pelvator.pelvator.bean.StatementBean;
import com.pelvator.pelvator.bean.model.HongBaoItem;
import com.pelvator.pelvator.callback.DialogCallback;
import com.pelvator.pelvator.callback.JsonCallback;
import com.pelvator.pelvator.model.LzyResponse;
import com.pelvator.pelvator.utils.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Relies on the inherited mActivity field and starter() navigation helper, and on BaseActivity
 * calling getLayoutId, initView and initData.
 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * Values for the "type" extra. initData, setDataToView, onClick and getTotalPrice branch on
     * TYPE_SHOP_CAR, TYPE_SHOP_DETAIL and TYPE_ORDER_LIST.
     */
    private static final String TYPE_ORDER = "order";
    private static final String TYPE_SHOP_CAR = "shopCar";
    private static final String TYPE_SHOP_DETAIL = "shopDetail";
    private static final String TYPE_ORDER_LIST = "orderList";
    private static final String TYPE_UNPAID_ORDER = "unpaidOrder";
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.toobar_public_title_text)
    TextView toobarPublicTitleText;
    @BindView(R.id.include)
    View toolbar;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_ship)
    TextView tvShip;
    @BindView(R.id.tv_real_total)
    TextView tvRealTotal;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_pay_total)
    TextView tvPayTotal;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_ship_time)
    TextView tvShipTime;
    @BindView(R.id.tv_transaction_time)
    TextView tvTransactionTime;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.btn_logistics)
    Button btnLogistics;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tvDiYongQuan)
    TextView tvDiYongQuan;
    @BindView(R.id.tvDiYongQuanNum)
    TextView tvDiYongQuanNum;
    @BindView(R.id.divider6)
    View divider6;
    @BindView(R.id.tv_statement)
    TextView tvStatement;
    @BindView(R.id.group_statement)
    Group groupStatement;
    @BindView(R.id.group_order_num)
    Group groupOrderNum;
    @BindView(R.id.group_pay_time)
    Group groupPayTime;
    @BindView(R.id.group_ship_time)
    Group groupShipTime;
    @BindView(R.id.group_transaction_time)
    Group groupTransactionTime;

    /**
     * Rebuilt and rebound to rvGoods on every setDataToView pass, so a refresh replaces the list
     * rather than adding to it.
     */
    private CreateOrderGoodsAdapter mCreateOrderGoodsAdapter;
    /**
     * Entry type read from the Intent. With mState it picks which source fields hold the goods:
     * mGoodsList for the cart, mGoods and its siblings for a single product.
     */
    private String mType;
    /**
     * Cart lines from the JSON "goodsList" extra; only set when mType is TYPE_SHOP_CAR.
     */
    private List<ShopCarListBean.Good> mGoodsList;

    /**
     * Lines of an unpaid order from the order-info request. It stays null until that callback
     * runs, so the "未付款" branches must not run before it.
     */
    private List<OrderInfoBean.Orderinfo> mOrderinfos;
    private GoodsDetailBean mGoods;
    /**
     * Quantity, spec key, unit price and goods, set only for TYPE_SHOP_DETAIL. mNorms is the key
     * "1", "2" or "3" that getGoodNorms turns into a label.
     */
    private int mQuantity;
    private String mNorms;
    private double mPrice;
    /**
     * Set only when the user picks an address in AddressListActivity. A single-product order
     * cannot be submitted while it is empty.
     */
    private String mAddressId;
    /**
     * Order number from the order list. It is sent as "ordernum" for unpaid orders and as
     * "child_ordernum" for every other state.
     */
    private String mOrderId;
    /**
     * Chinese status label, e.g. "待确认" (to confirm) or "未付款" (unpaid). Every switch in updateView,
     * setDataToView and onClick matches these exact strings.
     */
    private String mState;

    /**
     * Single child order loaded for states other than unpaid. All buttons for shipping, receipt,
     * refund, logistics and review read their ids from it.
     */
    private ChildOrderInfoBean.Orderinfo mPaidOrderInfo;

    /**
     * Opens the screen to confirm a cart checkout. The state is fixed to "待确认", and the list
     * travels as a JSON string that initData parses back with a TypeToken.
     */
    public static void start(Context context, List<ShopCarListBean.Good> goodsList) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("type", TYPE_SHOP_CAR);
        intent.putExtra("state", "待确认");
        intent.putExtra("goodsList", GsonUtils.toJson(goodsList));
        context.startActivity(intent);
    }

    /**
     * Opens the screen to confirm buying one product. goods is passed as a Serializable extra, and
     * norms is the spec key, not its label.
     */
    public static void start(Context context, String state, GoodsDetailBean goods, int quantity, String norms, double price) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("type", TYPE_SHOP_DETAIL);
        intent.putExtra("state", state);
        intent.putExtra("goods", goods);
        intent.putExtra("quantity", quantity);
        intent.putExtra("norms", norms);
        intent.putExtra("price", price);
        context.startActivity(intent);
    }

    /**
     * Opens an existing order from the order list; initData then fetches its data using orderId.
     */
    public static void start(Context context, String orderId, String state) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("type", TYPE_ORDER_LIST);
        intent.putExtra("state", state);
        intent.putExtra("orderId", orderId);

        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Uses ImmersionBar to keep the included toolbar clear of the status bar on this screen.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.setTitleBar(this, toolbar);
    }

    /**
     * getHongBao starts first so the envelope count loads alongside the order data. The "type"
     * extra must be present, because switching on a null String throws.
     */
    @Override
    protected void initData() {
        super.initData();
        getHongBao();
        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        switch (mType) {
            case TYPE_SHOP_CAR:
                mState = intent.getStringExtra("state");
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // ShopCarListBean.Good objects rather than plain maps.
                mGoodsList = GsonUtils.fromJson(intent.getStringExtra("goodsList"), new TypeToken<List<ShopCarListBean.Good>>() {
                }.getType());
                // Cart and single-product data are already in hand, so the view renders at once.
                // The order-list case below renders only from the network callbacks.
                updateView();
                break;
            case TYPE_SHOP_DETAIL:
                mState = intent.getStringExtra("state");
                mGoods = (GoodsDetailBean) intent.getSerializableExtra("goods");
                mQuantity = intent.getIntExtra("quantity", 0);
                mNorms = intent.getStringExtra("norms");
                mPrice = intent.getDoubleExtra("price", 0.00);
                updateView();
                break;
            case TYPE_ORDER_LIST:
                mOrderId = intent.getStringExtra("orderId");
                mState = intent.getStringExtra("state");

                // An unpaid order is fetched as a whole order (possibly several lines). Every
                // other state is fetched as one child order.
                if (mState.equals("未付款")) {
                    getOrderInfo();
                } else {
                    getChildOrderInfo();
                }
                break;
        }
    }

    /**
     * Fetches the unpaid order by its number, keeps both its lines and the full bean, and renders.
     * orderInfoBean is needed later for the envelope already applied to this order.
     */
    private void getOrderInfo() {
        OkGo.<LzyResponse<OrderInfoBean>>post("https://shop.example/api/users/order/orderinfo")
                .params("token", SPUtils.getString("token"))
                .params("ordernum", mOrderId)
                .execute(new DialogCallback<LzyResponse<OrderInfoBean>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<OrderInfoBean>> response) {
                        mOrderinfos = response.body().data.getOrderinfo();
                        orderInfoBean = response.body().data;
                        updateView();
                    }
                });
    }

    /**
     * Fetches one child order and renders it. mPaidOrderInfo must be set before updateView, since
     * the default branch of setDataToView reads it without a null check.
     */
    private void getChildOrderInfo() {
        OkGo.<LzyResponse<ChildOrderInfoBean>>post("https://shop.example/api/users/order/childOrderInfo")
                .params("token", SPUtils.getString("token"))
                .params("child_ordernum", mOrderId)
                .execute(new DialogCallback<LzyResponse<ChildOrderInfoBean>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<ChildOrderInfoBean>> response) {
                        mPaidOrderInfo = response.body().data.getOrderinfo();
                        updateView();
                    }
                });
    }


    /**
     * Sets button text and the visibility of the statement, order number, pay, ship and deal-time
     * groups for mState, then always calls setDataToView. A state not listed here keeps the
     * layout's default visibility.
     */
    private void updateView() {
        switch (mState) {
            case "待确认":
                btnCancel.setVisibility(View.GONE);
                btnSure.setText("去支付");
                groupStatement.setVisibility(View.VISIBLE);
                groupOrderNum.setVisibility(View.GONE);
                groupPayTime.setVisibility(View.GONE);
                groupShipTime.setVisibility(View.GONE);
                groupTransactionTime.setVisibility(View.GONE);
                // Only the confirmation state shows the purchase statement, so only it asks the
                // server for the text.
                getStatement();
                break;
            case "未付款":
                btnCancel.setVisibility(View.VISIBLE);
                btnCancel.setText("取消订单");
                btnSure.setText("去支付");
                groupStatement.setVisibility(View.GONE);
                groupOrderNum.setVisibility(View.VISIBLE);
                groupPayTime.setVisibility(View.GONE);
                groupShipTime.setVisibility(View.GONE);
                groupTransactionTime.setVisibility(View.GONE);
                // Existing orders hide the envelope row and its divider; only a new order can pick
                // an envelope.
                tvDiYongQuanNum.setVisibility(View.GONE);
                tvDiYongQuan.setVisibility(View.GONE);
                divider6.setVisibility(View.GONE);
                break;
            case "待发货":
                btnCancel.setVisibility(View.GONE);
                btnSure.setText("提醒发货");
                groupStatement.setVisibility(View.GONE);
                groupOrderNum.setVisibility(View.VISIBLE);
                groupPayTime.setVisibility(View.VISIBLE);
                groupShipTime.setVisibility(View.GONE);
                groupTransactionTime.setVisibility(View.GONE);
                tvDiYongQuanNum.setVisibility(View.GONE);
                tvDiYongQuan.setVisibility(View.GONE);
                divider6.setVisibility(View.GONE);
                break;
            case "待收货":
                btnCancel.setVisibility(View.VISIBLE);
                btnCancel.setText("申请退款");
                btnSure.setText("确认收货");
                // Only the awaiting-receipt state makes the logistics button visible, and onClick
                // handles that button only in the same state.
                btnLogistics.setVisibility(View.VISIBLE);
                groupStatement.setVisibility(View.GONE);
                groupOrderNum.setVisibility(View.VISIBLE);
                groupPayTime.setVisibility(View.VISIBLE);
                groupShipTime.setVisibility(View.VISIBLE);
                groupTransactionTime.setVisibility(View.GONE);
                tvDiYongQuanNum.setVisibility(View.GONE);
                tvDiYongQuan.setVisibility(View.GONE);
                divider6.setVisibility(View.GONE);
                break;
            case "待评价":
                btnCancel.setVisibility(View.GONE);
                btnSure.setText("去评价");
                groupStatement.setVisibility(View.GONE);
                groupOrderNum.setVisibility(View.VISIBLE);
                groupPayTime.setVisibility(View.VISIBLE);
                groupShipTime.setVisibility(View.VISIBLE);
                groupTransactionTime.setVisibility(View.VISIBLE);
                tvDiYongQuanNum.setVisibility(View.GONE);
                tvDiYongQuan.setVisibility(View.GONE);
                divider6.setVisibility(View.GONE);
                break;
            case "已完成":
                // INVISIBLE rather than GONE keeps the space the buttons take in the layout while
                // hiding them.
                btnSure.setVisibility(View.INVISIBLE);
                btnCancel.setVisibility(View.INVISIBLE);
                groupStatement.setVisibility(View.GONE);
                groupOrderNum.setVisibility(View.VISIBLE);
                groupPayTime.setVisibility(View.VISIBLE);
                groupShipTime.setVisibility(View.VISIBLE);
                groupTransactionTime.setVisibility(View.VISIBLE);
                tvDiYongQuanNum.setVisibility(View.GONE);
                tvDiYongQuan.setVisibility(View.GONE);
                divider6.setVisibility(View.GONE);
                break;
        }

        setDataToView();
    }

    /**
     * Maps a spec key to the goods' spec label: "1" returns getNorms1(), "2" getNorms2(), "3"
     * getNorms3(). Any other value, including null, is returned unchanged.
     */
    private String getGoodNorms(GoodsDetailBean goods, String norms) {
        if ("1".equals(norms)) {
            return goods.getNorms1();
        }
        if ("2".equals(norms)) {
            return goods.getNorms2();
        }
        if ("3".equals(norms)) {
            return goods.getNorms3();
        }
        return norms;
    }

    /**
     * Builds the Goods rows for the adapter and fills totals, shipping, address and order fields
     * from whichever source mState and mType select. It must run after the data for that source is
     * loaded.
     */
    private void setDataToView() {

        List<Goods> goodsList = new ArrayList<>();

        switch (mState) {
            case "待确认":
                switch (mType) {
                    case TYPE_SHOP_CAR:
                        for (ShopCarListBean.Good good : mGoodsList) {
                            goodsList.add(new Goods(good.getMainimage(),
                                    good.getGoods_name(),
                                    good.getGoods_norms(),
                                    good.getPrice1(),
                                    good.getPrice2(),
                                    good.getPrice3(),
                                    good.getNum()));
                        }
                        // Goods total is the sum of number times the unit price each Goods row
                        // reports, e.g. 2 × 30.0 + 1 × 15.0 = 75.0.
                        double total = 0.00;
                        for (Goods goods : goodsList) {
                            total += goods.getNum() * goods.getPrice();
                        }
                        // Freight counts only for lines whose freedata is not "1". For freights
                        // "5" and "8", carShip is 13.0 and the label reads "¥13.0"; a sum of 0
                        // shows "包邮" (free shipping).
                        double carShip = 0.00;
                        for (ShopCarListBean.Good good : mGoodsList) {
                            carShip += "1".equals(good.getFreedata()) ? 0.00 : Double.parseDouble(good.getFreight());
                        }
                        String shipText = carShip != 0 ? "¥" + String.valueOf(carShip) : "包邮";
                        mCreateOrderGoodsAdapter = new CreateOrderGoodsAdapter(goodsList);
                        mCreateOrderGoodsAdapter.bindToRecyclerView(rvGoods);
                        tvTotal.setText("¥" + String.valueOf(total));
                        tvShip.setText(shipText);
                        // The paid amount here is goods plus freight before any envelope.
                        // onActivityResult rewrites this text once an envelope is chosen.
                        tvRealTotal.setText("实付：¥" + String.valueOf(total + carShip));

                        break;
                    case TYPE_SHOP_DETAIL:

                        goodsList.add(new Goods(mGoods.getMainimage(),
                                mGoods.getName(),
                                getGoodNorms(mGoods, mNorms),
                                mPrice,
                                mQuantity));

                        // One line only, so the total is quantity times price, e.g. 3 × 19.9.
                        double detailTotal = goodsList.get(0).getNum() * goodsList.get(0).getPrice();
                        // The label shows the raw freight string, while detailShip2 parses it so
                        // it can be added into the paid total.
                        String detailShip = mGoods.getFreedata().equals("1") ? "包邮" : "¥" + mGoods.getFreight();
                        double detailShip2 = mGoods.getFreedata().equals("1") ? 0 : Double.parseDouble(mGoods.getFreight());
                        mCreateOrderGoodsAdapter = new CreateOrderGoodsAdapter(goodsList);
                        mCreateOrderGoodsAdapter.bindToRecyclerView(rvGoods);
                        tvTotal.setText("¥" + String.valueOf(detailTotal));
                        tvShip.setText(detailShip);
                        tvRealTotal.setText("实付：¥" + String.valueOf(detailTotal + detailShip2));

                        break;
                }

                break;
            case "未付款":
                // Unpaid order: the goods total is the sum of each line's allcos, and shipping is
                // the sum of each line's mailcost. All three loops walk the same list.
                double allTotal = 0;
                double allShip = 0.00;
                for (OrderInfoBean.Orderinfo orderinfo : mOrderinfos) {
                    goodsList.add(new Goods(orderinfo.getMainimage(),
                            orderinfo.getGoods_name(),
                            orderinfo.getNorms(),
                            orderinfo.getGoodscost(),
                            Integer.parseInt(orderinfo.getNums())));
                }
                for (OrderInfoBean.Orderinfo orderInfo : mOrderinfos) {
                    allShip += Double.parseDouble(orderInfo.getMailcost());
                }
                for (OrderInfoBean.Orderinfo orderinfo : mOrderinfos) {
                    allTotal += Double.parseDouble(orderinfo.getAllcos());
                }
                String shipText = allShip != 0 ? "¥" + String.valueOf(allShip) : "包邮";
                // Address, contact and order number are all taken from the first line, so
                // mOrderinfos must hold at least one entry.
                setAddress(mOrderinfos.get(0).getProvince() + mOrderinfos.get(0).getCity() + mOrderinfos.get(0).getArea(),
                        mOrderinfos.get(0).getDetails(),
                        mOrderinfos.get(0).getLinkname() + " " + mOrderinfos.get(0).getMobile());
                mCreateOrderGoodsAdapter = new CreateOrderGoodsAdapter(goodsList);
                mCreateOrderGoodsAdapter.bindToRecyclerView(rvGoods);
                tvTotal.setText("¥" + allTotal);
                tvShip.setText(shipText);
                // The paid amount shown is the server's alltotal_fee for the first line, not
                // allTotal plus allShip.
                tvRealTotal.setText("实付：¥" + mOrderinfos.get(0).getAlltotal_fee());
                tvOrderNum.setText(mOrderinfos.get(0).getOut_trade_no());

                // Shows the envelope already applied to this order if the server returned one with
                // a price. Disabling the label keeps a new envelope from being chosen.
                if (orderInfoBean != null && orderInfoBean.userredenvelopes != null && !StringUtils.isEmpty(orderInfoBean.userredenvelopes.price)) {
                    tvDiYongQuanNum.setText("-¥" + orderInfoBean.userredenvelopes.price);
                    tvDiYongQuanNum.setTextColor(getResources().getColor(R.color.color_text_red));
                    tvDiYongQuanNum.setEnabled(false);

                }

                break;
            // Every other state shows the single child order. The ship label is "包邮" only when
            // mailcost is exactly "0"; a value such as "6" shows "¥6".
            default:
                goodsList.add(new Goods(mPaidOrderInfo.getMainimage(),
                        mPaidOrderInfo.getGoods_name(),
                        mPaidOrderInfo.getNorms(),
                        mPaidOrderInfo.getGoodscost(),
                        Integer.parseInt(mPaidOrderInfo.getNums())));
                double order_total = goodsList.get(0).getNum() * goodsList.get(0).getPrice();
                shipText = mPaidOrderInfo.getMailcost().equals("0") ? "包邮" : "¥" + mPaidOrderInfo.getMailcost();
                setAddress(mPaidOrderInfo.getProvince() + mPaidOrderInfo.getCity() + mPaidOrderInfo.getArea(),
                        mPaidOrderInfo.getDetails(),
                        mPaidOrderInfo.getLinkname() + " " + mPaidOrderInfo.getMobile());

                mCreateOrderGoodsAdapter = new CreateOrderGoodsAdapter(goodsList);
                mCreateOrderGoodsAdapter.bindToRecyclerView(rvGoods);
                tvTotal.setText("¥" + order_total);
                tvShip.setText(shipText);
                tvRealTotal.setText("实付：¥" + mPaidOrderInfo.getAlltotal_fee());

                // Each time field is written only when the server sent a non-empty value, so a
                // missing time keeps the layout's text.
                if (!TextUtils.isEmpty(mPaidOrderInfo.getChild_ordernum())) {
                    tvOrderNum.setText(mPaidOrderInfo.getChild_ordernum());
                }
                if (!TextUtils.isEmpty(mPaidOrderInfo.getPaytime())) {
                    tvPayTime.setText(mPaidOrderInfo.getPaytime());
                }
                if (!TextUtils.isEmpty(mPaidOrderInfo.getMailtime())) {
                    tvShipTime.setText(mPaidOrderInfo.getMailtime());
                }
                if (!TextUtils.isEmpty(mPaidOrderInfo.getDealtime())) {
                    tvTransactionTime.setText(mPaidOrderInfo.getDealtime());
                }

                break;
        }

    }

    @Override
    protected void initView() {
        super.initView();

        toobarPublicTitleText.setText("订单详情");
    }

    /**
     * Starts as an empty bean and is replaced by getOrderInfo. The null checks in setDataToView
     * cover a response whose envelope part is missing.
     */
    OrderInfoBean orderInfoBean = new OrderInfoBean();

    /**
     * One handler for every tappable view. Each action then branches on mState, and for new orders
     * on mType, so a button does only what the current state allows.
     */
    @OnClick({R.id.toobar_public_title_back, R.id.btn_cancel, R.id.btn_sure, R.id.btn_logistics, R.id.tv_address, R.id.tvDiYongQuanNum})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                // The address can only be changed while confirming a new order. The result comes
                // back in onActivityResult.
                if (mState.equals("待确认")) {
                    starter().with("select", true).go(AddressListActivity.class);
                }
                break;
            case R.id.toobar_public_title_back:
                onBackPressed();
                break;
            case R.id.btn_cancel:
                switch (mState) {
                    case "未付款":
                        // Cancelling an unpaid order uses the first line's out_trade_no, the same
                        // number shown in tvOrderNum.
                        cancelOrder(mOrderinfos.get(0).getOut_trade_no());
                        break;
                    case "待收货":
                        requestRefund(mPaidOrderInfo.getChild_ordernum());
                        break;
                }
                break;
            case R.id.btn_logistics:
                switch (mState) {
                    case "待收货":
                        checkLogistics(mPaidOrderInfo.getId());
                        break;
                }
                break;
            case R.id.btn_sure:
                switch (mState) {
                    case "待确认":
                        switch (mType) {
                            case TYPE_SHOP_CAR:
                                payForShopCar();
                                break;
                            case TYPE_SHOP_DETAIL:
                                // Only the single-product path is blocked here when no address is
                                // chosen; the cart path goes straight to payForShopCar.
                                if (TextUtils.isEmpty(mAddressId)) {
                                    ToastUtils.showLong("请选择收货地址");
                                    return;
                                }
                                payForShopDetail();
                                break;
                        }
                        break;
                    case "未付款":
                        payForOrderList();
                        break;
                    case "待发货":
                        remindShip(mPaidOrderInfo.getChild_ordernum());
                        break;
                    case "待收货":
                        confirmReceipt(mPaidOrderInfo.getChild_ordernum());
                        break;
                    case "待评价":
                        comment(mPaidOrderInfo.getSeller_id(), mPaidOrderInfo.getGoods_id(), mPaidOrderInfo.getChild_ordernum());
                        break;
                }
                break;
            case R.id.tvDiYongQuanNum:
                // Opens the envelope picker for a result; onActivityResult matches it by
                // SELECT_HONGBAO_REQUEST.
                Intent intentJUMP = new Intent(this, SelectHongBaoActivity.class);
                startActivityForResult(intentJUMP, SELECT_HONGBAO_REQUEST);

                break;
        }
    }

    private void checkLogistics(String orderId) {
        starter().with("orderId", orderId).go(LogisticsActivity.class);
    }

    /**
     * Loads the purchase statement text shown in the confirmation state. It uses JsonCallback, not
     * the DialogCallback used by the order requests.
     */
    private void getStatement() {
        OkGo.<LzyResponse<StatementBean>>post("https://shop.example/api/users/Index/index")
                .params("token", SPUtils.getString("token"))
                .execute(new JsonCallback<LzyResponse<StatementBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<StatementBean>> response) {
                        tvStatement.setText(response.body().data.getStatement());
                    }
                });
    }

    /**
     * Adds alltotal_fee line by line and stops as soon as the running sum is above zero. For fees
     * ["0", "120.5", "120.5"] the result is 120.5. It then opens payment with the first line's
     * trade number and creation time and closes this screen.
     */
    private void payForOrderList() {
        double totalPrice = 0;
        for (OrderInfoBean.Orderinfo orderinfo : mOrderinfos) {
            totalPrice += Double.parseDouble(orderinfo.getAlltotal_fee());
            if (totalPrice > 0) break;
        }
        PayOrderActivity.start(mActivity, mOrderinfos.get(0).getOut_trade_no(), totalPrice, mOrderinfos.get(0).getCreatetime());
        onBackPressed();
    }

    /**
     * Places a single-product order, then opens payment. Freight is 0 when freedata is empty or
     * "1"; otherwise the freight string is parsed.
     */
    private void payForShopDetail() {
        double shipFee = TextUtils.isEmpty(mGoods.getFreedata()) ? 0.00 : (mGoods.getFreedata().equals("1") ? 0.00 : Double.parseDouble(mGoods.getFreight()));
        double totalFee;
        if (hongBao != null) {

            // Double.toString gives BigDecimal the short decimal form, which avoids the long
            // binary expansion of the double. Example: price 25.5 × 2 + freight 8 = 59.0, minus an
            // envelope priced "10", gives 49.0.
            BigDecimal newshipFee = new BigDecimal(Double.toString((mPrice * mQuantity) + shipFee));
            BigDecimal newhongBao = new BigDecimal(hongBao.price);
            totalFee = newshipFee.subtract(newhongBao).doubleValue();
        } else {
            totalFee = mPrice * mQuantity + shipFee;
        }
        // A separate, effectively final copy is needed because totalFee is assigned in two
        // branches, and the anonymous callback below can only capture effectively final locals.
        double finalTotal = totalFee;

        List<CreateOrderPostBean.Order> list = new ArrayList<>();


        // The order line carries the pre-discount total (price × quantity + freight). The envelope
        // discount only reaches the server through total_fee and useredenvelope_id.
        list.add(new CreateOrderPostBean.Order(mGoods.getUser_id(),
                mGoods.getShop_id(),
                mGoods.getId(),
                String.valueOf(mQuantity),
                mNorms,
                String.valueOf(mPrice),
                String.valueOf(shipFee),
                String.valueOf(mPrice * mQuantity + shipFee)));

        OkGo.<LzyResponse<CreateOrderBean>>post("https://shop.example/api/users/Order/create")
                .params("token", SPUtils.getString("token"))
                .params("slave", GsonUtils.toJson(new CreateOrderPostBean(list)))
                .params("address_id", mAddressId)
                .params("total_fee", finalTotal)
                .params("useredenvelope_id", hongBaoId)
                .execute(new DialogCallback<LzyResponse<CreateOrderBean>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<CreateOrderBean>> response) {
                        // A code of 0 is treated as failure and only shows the server message. Any
                        // other code uses the returned order number and creation time to open
                        // payment, then leaves this screen.
                        if (response.body().code == 0) {
                            ToastUtils.showShort(response.body().msg);
                        } else {
                            PayOrderActivity.start(mActivity, response.body().data.getOrder_no(), finalTotal, response.body().data.getCreatetime());
                            onBackPressed();
                        }
                    }
                });
    }

    /**
     * Places one order for every cart line, each with its own price, freight and cart id. The
     * discounted grand total is posted as total_fee.
     */
    private void payForShopCar() {

        List<CreateOrderPostBean.Order> list = new ArrayList<>();


        double totalFee = 0;
        for (ShopCarListBean.Good good : mGoodsList) {
            double goods_price;


            // The unit price comes from the price field named by the spec key. An unknown key
            // prices the line at 0.00, e.g. key "2", price2 "30", num "3" and freight "5" give
            // 95.0.
            switch (good.getGoods_norms()) {
                case "1":
                    goods_price = Double.parseDouble(good.getPrice1());
                    break;
                case "2":
                    goods_price = Double.parseDouble(good.getPrice2());
                    break;
                case "3":
                    goods_price = Double.parseDouble(good.getPrice3());
                    break;
                default:
                    goods_price = 0.00;
                    break;
            }
            // Same freight rule as the single-product path: an empty freedata or "1" means no
            // freight.
            double ship = TextUtils.isEmpty(good.getFreedata()) ? 0.00 : (good.getFreedata().equals("1") ? 0.00 : Double.parseDouble(good.getFreight()));
            double currentTotal = goods_price * Integer.parseInt(good.getNum()) + ship;
            totalFee += currentTotal;
            list.add(new CreateOrderPostBean.Order(good.getSeller_id(),
                    good.getShop_id(),
                    good.getGoods_id(),
                    good.getNum(),
                    good.getGoods_norms(),
                    String.valueOf(goods_price),
                    String.valueOf(ship),
                    String.valueOf(currentTotal),
                    good.getC_id()));
        }

        // The envelope is subtracted once from the grand total, not from each line.
        if (hongBao != null) {

            BigDecimal newTotalFee = new BigDecimal(Double.toString(totalFee));
            BigDecimal newhongBao = new BigDecimal(hongBao.price);
            totalFee = newTotalFee.subtract(newhongBao).doubleValue() ;
        }

        // Captured by the callback for the payment screen. It equals the totalFee posted below,
        // because the copy is made after the discount.
        double finalTotal = totalFee;
        Log.d("wwd", "payForShopCar: " + GsonUtils.toJson(new CreateOrderPostBean(list)));
        OkGo.<LzyResponse<CreateOrderBean>>post("https://shop.example/api/users/Order/create")
                .params("token", SPUtils.getString("token"))
                .params("slave", GsonUtils.toJson(new CreateOrderPostBean(list)))
                .params("address_id", mAddressId)
                .params("total_fee", totalFee)
                .params("useredenvelope_id", hongBaoId)
                .execute(new DialogCallback<LzyResponse<CreateOrderBean>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<CreateOrderBean>> response) {
                        if (response.body().code == 0) {
                            ToastUtils.showShort(response.body().msg);
                        } else {
                            PayOrderActivity.start(mActivity, response.body().data.getOrder_no(), finalTotal, response.body().data.getCreatetime());
                            onBackPressed();
                        }
                    }
                });
    }

    /**
     * Asks the server to remind the seller to ship this child order. Code 1 closes the screen, and
     * the server message is shown either way.
     */
    private void remindShip(String child_ordernum) {

        OkGo.<LzyResponse<RemindShipBean>>post("https://shop.example/api/users/Order/ReminderShipment")
                .params("token", SPUtils.getString("token"))
                .params("child_ordernum", child_ordernum)
                .execute(new DialogCallback<LzyResponse<RemindShipBean>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<RemindShipBean>> response) {
                        if (response.body().code == 1) {
                            onBackPressed();
                        }
                        ToastUtils.showShort(response.body().msg);
                    }
                });
    }

    /**
     * Confirms receipt of the child order. It closes on code 1 and always toasts the message, as
     * remindShip does.
     */
    private void confirmReceipt(String child_ordernum) {

        OkGo.<LzyResponse<OrderReceiptBean>>post("https://shop.example/api/users/order/receipt")
                .params("token", SPUtils.getString("token"))
                .params("child_ordernum", child_ordernum)
                .execute(new DialogCallback<LzyResponse<OrderReceiptBean>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<OrderReceiptBean>> response) {
                        if (response.body().code == 1) {
                            onBackPressed();
                        }
                        ToastUtils.showShort(response.body().msg);
                    }
                });
    }

    /**
     * Opens the review screen for the seller, goods and child order, then closes this screen so
     * going back skips the detail view.
     */
    private void comment(String seller_id, String goods_id, String child_ordernum) {
        PublishCommentActivity.start(mActivity, seller_id, goods_id, child_ordernum);
        onBackPressed();
    }

    /**
     * Closes an unpaid order by its trade number, with the same code-1 close and message toast as
     * the other status requests.
     */
    private void cancelOrder(String ordernum) {

        OkGo.<LzyResponse<CancelOrderBean>>post("https://shop.example/api/users/order/closeOrder")
                .params("token", SPUtils.getString("token"))
                .params("ordernum", ordernum)
                .execute(new DialogCallback<LzyResponse<CancelOrderBean>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<CancelOrderBean>> response) {
                        if (response.body().code == 1) {
                            onBackPressed();
                        }
                        ToastUtils.showShort(response.body().msg);
                    }
                });
    }

    /**
     * Opens the refund request for the child order and closes this screen.
     */
    private void requestRefund(String child_ordernum) {
        ReimburseActivity.start(mActivity, child_ordernum);
        onBackPressed();
    }

    /**
     * Fills the address block. It clears any drawables on the address text and makes the location
     * line visible, which the layout may start hidden.
     */
    private void setAddress(String location, String address, String phoneAndName) {
        tvLocation.setText(location);
        tvLocation.setVisibility(View.VISIBLE);
        tvAddress.setText(address);
        tvAddress.setCompoundDrawables(null, null, null, null);
        tvTel.setText(phoneAndName);
    }

    /**
     * The envelope picked in SelectHongBaoActivity. While it is null, both order paths post the
     * undiscounted total.
     */
    private HongBaoItem hongBao;
    /**
     * Count of unused envelopes from getHongBao, shown as "N张可用" (N available).
     */
    private int hongBaoNum = 0;

    /**
     * Handles two results: an address pick, matched to the request code the starter helper keeps
     * for AddressListActivity, and an envelope pick, matched to SELECT_HONGBAO_REQUEST. Cancelled
     * results change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == starter().getRequestCode(AddressListActivity.class)) {
            if (resultCode == RESULT_OK) {
                // requireNonNull throws if an OK result arrives without data. Setting mAddressId
                // here is what unblocks the single-product submit.
                AddressListBean.ListBean listBean = (AddressListBean.ListBean) Objects.requireNonNull(data).getSerializableExtra("address");
                setAddress(listBean.getArea().getMergename(), listBean.getDetails(), listBean.getMobile());
                mAddressId = listBean.getId();
            }
        } else if (requestCode == SELECT_HONGBAO_REQUEST) {
            if (resultCode == RESULT_OK) {
                // Stores the envelope and its id for the order requests, then shows the paid total
                // as getTotalPrice() minus its price. For example, 59.0 − "10" shows "实付：¥49.0"
                // (paid: ¥49.0).
                hongBao = (HongBaoItem) data.getSerializableExtra("hongBao");
                System.out.println("hongBaoname : " + hongBao.name + "," + hongBao.redenvelop_id);
                if (hongBao != null) {
                    hongBaoId = hongBao.id;
                    tvDiYongQuanNum.setText("-¥" + hongBao.price);
                    tvDiYongQuanNum.setTextColor(getResources().getColor(R.color.color_text));
                    // Recomputes the total from the source fields instead of parsing tvRealTotal,
                    // so picking again replaces the earlier discount rather than stacking it.
                    BigDecimal newTotalFee = new BigDecimal(Double.toString(getTotalPrice()));
                    BigDecimal newhongBao = new BigDecimal(hongBao.price);

                    tvRealTotal.setText("实付：¥" + String.valueOf(newTotalFee.subtract(newhongBao).doubleValue()));
                    tvDiYongQuanNum.setTextColor(getResources().getColor(R.color.color_text_red_deep));
                } else {
                    // With no envelope, the label returns to "暂无可用" (none available), the same
                    // placeholder getHongBao checks for, and the full total is shown.
                    tvDiYongQuanNum.setText("暂无可用");
                    tvDiYongQuanNum.setTextColor(getResources().getColor(R.color.color_text));
                    tvRealTotal.setText("实付：¥" + String.valueOf(getTotalPrice()));
                }
            }
        }
    }

    /**
     * Gives the pre-discount total for a new order using the same price and freight rules as the
     * submit paths. Any other mType returns 0.
     */
    private double getTotalPrice() {
        if (TYPE_SHOP_DETAIL.equals(mType)) {

            List<Goods> goodsList = new ArrayList<>();
            goodsList.add(new Goods(mGoods.getMainimage(),
                    mGoods.getName(),
                    mNorms,
                    mPrice,
                    mQuantity));

            // Single product: quantity × price + freight, with freight skipped when freedata is
            // "1". For example, 2 × 25.5 + 8 = 59.0.
            double detailTotal = goodsList.get(0).getNum() * goodsList.get(0).getPrice();
            double detailShip2 = mGoods.getFreedata().equals("1") ? 0 : Double.parseDouble(mGoods.getFreight());
            return detailTotal + detailShip2;

        } else if (TYPE_SHOP_CAR.equals(mType)) {
            double total = 0.00;

            for (ShopCarListBean.Good good : mGoodsList) {
                double goods_price = 0;

                // goods_price starts at 0, so a spec key other than "1", "2" or "3" adds only
                // freight for that line, matching payForShopCar.
                switch (good.getGoods_norms()) {
                    case "1":
                        goods_price = Double.parseDouble(good.getPrice1());
                        break;
                    case "2":
                        goods_price = Double.parseDouble(good.getPrice2());
                        break;
                    case "3":
                        goods_price = Double.parseDouble(good.getPrice3());
                        break;
                }
                double ship = TextUtils.isEmpty(good.getFreedata()) ? 0.00 : (good.getFreedata().equals("1") ? 0.00 : Double.parseDouble(good.getFreight()));
                double currentTotal = goods_price * Integer.parseInt(good.getNum()) + ship;
                total += currentTotal;
            }
            return total;

        } else return 0;
    }

    /**
     * Request code for the envelope picker, shared by onClick and onActivityResult.
     */
    private final int SELECT_HONGBAO_REQUEST = 1001;

    // Loads the user's unused red envelopes and shows how many are available
    private void getHongBao() {
        // status "0" asks for this user's envelopes in that status; both the token and the user id
        // come from SPUtils.
        OkGo.<LzyResponse<HongBaoListBean>>post("https://shop.example/api/userredenvelope/searchUserredenvelopes")
                .params("token", SPUtils.getString("token"))
                .params("user_id", SPUtils.getString("id"))
                .params("status", "0")
                .execute(new JsonCallback<LzyResponse<HongBaoListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<HongBaoListBean>> response) {
                        HongBaoListBean hongBaoListBean = response.body().data;
                        hongBaoNum = hongBaoListBean.userredenvelopes.size();
                        // Updates the label only while it still reads "暂无可用", so a count that
                        // arrives late does not overwrite a chosen envelope or an order's applied
                        // discount.
                        if (!"暂无可用".equals(tvDiYongQuanNum.getText().toString().trim())) {
                            return;
                        }
                        // For example, 3 envelopes show "3张可用" in the deep red colour, and 0 keeps
                        // the "暂无可用" placeholder in the normal colour.
                        if (hongBaoNum > 0) {
                            tvDiYongQuanNum.setText(hongBaoNum + "张可用");
                            tvDiYongQuanNum.setTextColor(getResources().getColor(R.color.color_text_red_deep));
                        } else {
                            tvDiYongQuanNum.setText("暂无可用");
                            tvDiYongQuanNum.setTextColor(getResources().getColor(R.color.color_text));
                        }
                    }
                });

    }

    /**
     * Sent as useredenvelope_id with every order request, and set from the chosen envelope in
     * onActivityResult.
     */
    private String hongBaoId = "";
}
