/*
 * Holds the server addresses the app calls. SERVER is the API base, and every endpoint constant is
 * SERVER followed by a path. img is a separate host that GlideImageLoader prefixes to image paths.
 * All values are compile-time constants, so each endpoint string is fixed at build time and
 * inlined into callers. Several names share one path: WxLogin and checkBindPhone both point to
 * users/login/third, unFollow and followsSeller both to users/Follows/Site_follows_seller, and
 * goodsComments and shopEvaluateLists both to users/Shop/Shop_goods_evaluate_list.
 */
package com.pelvator.pelvator.utils;

/**
 * Every field is a public static final String and the class has no methods, so callers read the
 * fields directly; for example, Url.orderList resolves to SERVER plus users/order/lists. Path
 * segments are used exactly as written, with mixed casing such as users/order and users/Order.
 */
public class Url {

    /**
     * Base for every endpoint below: it ends in a slash, so each suffix starts without one, and
     * Login becomes this base followed by users/Login/login.
     */
    public static final String SERVER          = "https://shop.example/api/";
    /**
     * Image host that GlideImageLoader joins to the banner path by plain concatenation. It ends in
     * a slash, so an image path such as a/b.jpg yields this host followed directly by a/b.jpg.
     */
    public static final String img          = "http://shop.example/";

    //短信验证码
    public static final String Send              = SERVER+"sms/send";
    //注册
    public static final String Register          = SERVER+"login/register";
    //密码登录
    public static final String Login           = SERVER+"users/Login/login";
    //分类
    public static final String category           = SERVER+"users/Index/index_category";
    //热门商品
    public static final String hotGoods           = SERVER+"users/Index/index_goods";
    //品类推荐
    public static final String CategoryList        = SERVER+"users/Categorys/CategoryList";
    //商品列表
    public static final String goods_list          = SERVER+"users/Categorys/Goods_lists";
    //历史搜索
    public static final String historySearch       = SERVER+"users/search/history_search";
    //热门搜索
    public static final String heatSearch          = SERVER+"users/Search/heatSearch";
    //清除搜索记录
    public static final String clearHistory        = SERVER+"users/search/delete_search";
    //搜索结果
    public static final String searchResult        = SERVER+"users/search/lists";
    //添加收藏
    public static final String collect               = SERVER+"users/Collect/Site_collect_shop";
    //添加购物车
    public static final String addToShopCar        = SERVER+"users/Carts/add";
    //购物车列表
    public static final String shopCarList         = SERVER+"users/Carts/lists";
    //购物车修改
    public static final String shopCarModify       = SERVER+"users/Carts/edit";
    //购物车删除
    public static final String shopCarDelete       = SERVER+"users/Carts/delete";
    //获取即时通讯token
    public static final String getIMToken          = SERVER+"message/User/GetToken";
    //获取收货地址列表
    public static final String addrssList          = SERVER+"users/User_address/User_address_lists";
    //新增收货地址
    public static final String createAddress       = SERVER+"users/User_address/CreateAddress";
    //订单创建
    public static final String createOrder         = SERVER+"users/Order/create";
    //更新地址
    public static final String updateAddress         = SERVER+"users/User_address/Update_address";
    //商品详情
    public static final String goodsDetail         = SERVER+"users/Shop/Shop_goods_details";
    //微信支付
    public static final String wechatPay          = SERVER+"users/Order/WxPayOrder";
    //支付成功更新状态
    public static final String wxPaySuccess          = SERVER+"users/Order/PayUpdateState";
    //支付宝支付
    public static final String aliPay          = SERVER+"users/Order/AliPayOrder";
    //首页公告
    public static final String index_notice        = SERVER+"users/Index/index_notice";
    //用户信息
    public static final String userInfo           = SERVER+"users/user/index";
    //删除地址
    public static final String deleteAddress           = SERVER+"users/User_address/DeleteAddress";
    //进行中的直播推流列表
    public static final String homePush           = SERVER+"Live/getUnderwayPushList";
    //微信登录
    public static final String WxLogin           = SERVER+"users/login/third";
    //用户评价列表
    public static final String evaluateLists           = SERVER+"users/Evaluates/User_evaluate_lists";
    //微信登录
    public static final String getAccessToken           = SERVER+"users/login/getAccessToken";
    //微信登录
    public static final String bindAndRegister           = SERVER+"users/login/bindingmobile";
    //提交评价
    public static final String comment           = SERVER+"users/Evaluates/Insert_evaluate";
    //关注商铺
    public static final String follows           = SERVER+"users/Follows/collect_lists";
    //关注商铺
    public static final String unFollow           = SERVER+"users/Follows/Site_follows_seller";
    //关注商铺
    public static final String followsSeller           = SERVER+"users/Follows/Site_follows_seller";
    //订单列表
    public static final String orderList          = SERVER+"users/order/lists";
    //子订单详情
    public static final String childOrderInfo          = SERVER+"users/order/childOrderInfo";
    //提醒发货
    public static final String remindShip          = SERVER+"users/Order/ReminderShipment";
    //订单详情
    public static final String orderInfo          = SERVER+"users/order/orderinfo";
    //物流信息
    public static final String logistics          = SERVER+"users/order/logistics";
    //订单确认收货
    public static final String orderReceipt          = SERVER+"users/order/receipt";
    //订单关闭
    public static final String orderCancel          = SERVER+"users/order/closeOrder";
    //订单退款
    public static final String orderRefund          = SERVER+"users/order/requestRefund";
    //退款单取消
    public static final String orderRefundCancel          = SERVER+"users/order/cancelRefund";
    //退货单详情
    public static final String orderRefundDetail          = SERVER+"users/order/refund";
    //退款单列表
    public static final String refundOrderList          = SERVER+"users/order/refundList";
    //用户申请
    public static final String append          = SERVER+"Us/userApply";
    //官网声明
    public static final String statement          = SERVER+"users/Index/index";
    //广告
    public static final String indexAd          = SERVER+"users/Index/index_ad";
    //商品评价
    public static final String goodsComments          = SERVER+"users/Shop/Shop_goods_evaluate_list";
    //动态
    public static final String contentList       = SERVER+"users/content/list";
    //检查是否绑定手机号
    public static final String checkBindPhone       = SERVER+"users/login/third";
    //重置密码
    public static final String resetPwd       = SERVER+"users/user/resetpwd";
    //红包分享链接
    public static final String hongBaoShareUrl       = SERVER+"users/Index/index_fxurl";
    //更新用户信息
    public static final String updateUser       = SERVER+"users/user/update";
    //红包列表
    public static final String hongBao       = SERVER+"userredenvelope/searchUserredenvelopes";
    //关于我们
    public static final String aboutUs          = SERVER+"Us/userAboutUs";
    //联系我们
    public static final String contactUs          = SERVER+"us/userLinkUs";
    //收藏列表
    public static final String collect_lists         = SERVER+"users/Collect/collect_lists";
    //商铺详情
    public static final String shopDetails         = SERVER+"users/Shop/Seller_Shop_details";
    //商铺是否点赞
    public static final String hasGood         = SERVER+"users/Shop/Shop_goods_check";
    //商品评价
    public static final String shopEvaluateLists         = SERVER+"users/Shop/Shop_goods_evaluate_list";
    //修改手机号
    public static final String changePhone         = SERVER+"users/user/changemobile";
    //动态详情
    public static final String contentInfo         = SERVER+"users/content/info";
    //提交反馈意见
    public static final String feedBack         = SERVER+"Feedback/submit";




}
