/*
 * Stand-in server (see ShopServer): delivery addresses, orders and their payment, shipment,
 * refunds and comments. Every path needs a signed-in token. Orders hold their lines as
 * child_order (status 待付款, then 待发货, 待收货, 待评价, 已完成); shipping is the seller's, so
 * shipped orders come from the seed.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import static standin.server.ShopServer.GSON;
import static standin.server.ShopServer.fail;
import static standin.server.ShopServer.ok;

class OrderRoutes {
    /** Pictures are served from the shop host; order and goods-details replies carry full URLs. */
    static final String IMG = "http://shop.example/";
    /** The merchant's WeChat app id and the key both sides sign pay requests with. */
    private static final String WX_APP_ID = "wx_pelvator_app";
    private static final String PAY_KEY = "standin-merchant-key";
    private static final Random RANDOM = new Random();
    /** city-data.json as the city picker shows it: district id to {province, city, district}. */
    private static final JsonArray AREAS = GSON.fromJson(new InputStreamReader(
            OrderRoutes.class.getResourceAsStream("/city-data.json"), StandardCharsets.UTF_8), JsonArray.class);

    private interface UserRoute {
        JsonObject handle(ShopServer.Call call, JsonObject user);
    }

    static void install(ShopServer server) {
        route(server, "users/User_address/User_address_lists", OrderRoutes::addresses);
        route(server, "users/User_address/CreateAddress", OrderRoutes::saveAddress);
        route(server, "users/User_address/Update_address", OrderRoutes::saveAddress);
        route(server, "users/User_address/DeleteAddress", OrderRoutes::deleteAddress);
        route(server, "users/Index/index", OrderRoutes::statement);
        route(server, "users/Order/create", OrderRoutes::create);
        route(server, "users/Order/WxPayOrder", OrderRoutes::wxPay);
        route(server, "users/Order/AliPayOrder", OrderRoutes::aliPay);
        route(server, "users/Order/PayUpdateState", OrderRoutes::paid);
        route(server, "users/Order/ReminderShipment", OrderRoutes::remind);
        route(server, "users/order/lists", OrderRoutes::lists);
        route(server, "users/order/orderinfo", OrderRoutes::orderInfo);
        route(server, "users/order/childOrderInfo", OrderRoutes::childOrderInfo);
        route(server, "users/order/closeOrder", OrderRoutes::close);
        route(server, "users/order/receipt", OrderRoutes::receipt);
        route(server, "users/order/logistics", OrderRoutes::logistics);
        route(server, "users/order/requestRefund", OrderRoutes::requestRefund);
        route(server, "users/order/refund", OrderRoutes::refund);
        route(server, "users/order/refundList", OrderRoutes::refundList);
        route(server, "users/order/cancelRefund", OrderRoutes::cancelRefund);
        route(server, "users/Evaluates/Insert_evaluate", OrderRoutes::comment);
        route(server, "users/Evaluates/User_evaluate_lists", OrderRoutes::comments);
    }

    private static void route(ShopServer server, String path, UserRoute route) {
        server.route(path, call -> {
            JsonObject user = call.user();
            return user == null ? fail("请先登录") : route.handle(call, user);
        });
    }

    // ---- state helpers

    static JsonArray array(ShopServer.Call call, String key) {
        if (!call.state.has(key)) {
            call.state.add(key, new JsonArray());
        }
        return call.state.getAsJsonArray(key);
    }

    static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement item : array) {
            if (str(item.getAsJsonObject(), key).equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean mine(JsonObject item, JsonObject user) {
        return item != null && str(item, "user_id").equals(str(user, "id"));
    }

    private static String nextId(JsonArray array) {
        int max = 0;
        for (JsonElement item : array) {
            max = Math.max(max, Integer.parseInt(str(item.getAsJsonObject(), "id")));
        }
        return String.valueOf(max + 1);
    }

    /** An amount as text without trailing zeros: 59.80 gives "59.8", 0.0 gives "0". */
    private static String money(String amount) {
        return new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    private static JsonObject data(String key, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(key, value);
        return data;
    }

    // ---- addresses

    /** {province, city, district} names of a district id, or null. */
    private static String[] area(String districtId) {
        for (JsonElement province : AREAS) {
            for (JsonElement city : province.getAsJsonObject().getAsJsonArray("cities")) {
                JsonObject district = find(city.getAsJsonObject().getAsJsonArray("districts"), "id", districtId);
                if (district != null) {
                    return new String[]{str(province.getAsJsonObject(), "name"), str(city.getAsJsonObject(), "name"), str(district, "name")};
                }
            }
        }
        return null;
    }

    private static JsonObject addresses(ShopServer.Call call, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement item : array(call, "addresses")) {
            if (mine(item.getAsJsonObject(), user)) {
                JsonObject address = item.getAsJsonObject().deepCopy();
                address.add("area", data("mergename", GSON.toJsonTree(String.join("", area(str(address, "area_id"))))));
                list.add(address);
            }
        }
        return ok("获取成功", data("list", list));
    }

    /** Creates, or with an id updates, an address; default_address "true" makes it the default. */
    private static JsonObject saveAddress(ShopServer.Call call, JsonObject user) {
        JsonArray addresses = array(call, "addresses");
        if (area(call.param("area_id")) == null) {
            return fail("请选择所在地区");
        }
        JsonObject address;
        if (call.param("id").isEmpty()) {
            address = new JsonObject();
            address.addProperty("id", nextId(addresses));
            address.addProperty("user_id", str(user, "id"));
            addresses.add(address);
        } else {
            address = find(addresses, "id", call.param("id"));
            if (!mine(address, user)) {
                return fail("地址不存在");
            }
        }
        for (String key : new String[]{"name", "mobile", "area_id", "details"}) {
            address.addProperty(key, call.param(key));
        }
        boolean isDefault = "true".equals(call.param("default_address"));
        if (isDefault) {
            for (JsonElement other : addresses) {
                if (mine(other.getAsJsonObject(), user)) {
                    other.getAsJsonObject().addProperty("is_check", "0");
                }
            }
        }
        address.addProperty("is_check", isDefault ? "1" : "0");
        return ok(call.param("id").isEmpty() ? "添加成功" : "修改成功", new JsonArray());
    }

    private static JsonObject deleteAddress(ShopServer.Call call, JsonObject user) {
        JsonObject address = find(array(call, "addresses"), "id", call.param("id"));
        if (!mine(address, user)) {
            return fail("地址不存在");
        }
        array(call, "addresses").remove(address);
        return ok("删除成功", new JsonArray());
    }

    private static JsonObject statement(ShopServer.Call call, JsonObject user) {
        return ok("获取成功", data("statement", call.state.get("statement")));
    }

    // ---- orders

    /**
     * slave {slave:[{seller_id, shop_id, goods_id, nums, norms, goodscost, mailcost, allcos,
     * cart_id}]}, address_id (the default address when empty), total_fee, useredenvelope_id (a
     * usable red packet, then used). The cart lines ordered (cart_id) leave the cart.
     */
    private static JsonObject create(ShopServer.Call call, JsonObject user) {
        JsonObject address = null;
        for (JsonElement item : array(call, "addresses")) {
            JsonObject candidate = item.getAsJsonObject();
            if (mine(candidate, user) && (call.param("address_id").isEmpty()
                    ? "1".equals(str(candidate, "is_check")) : call.param("address_id").equals(str(candidate, "id")))) {
                address = candidate;
            }
        }
        if (address == null) {
            return fail("请选择收货地址");
        }
        JsonObject packet = null;
        if (!call.param("useredenvelope_id").isEmpty()) {
            packet = find(array(call, "redenvelopes"), "id", call.param("useredenvelope_id"));
            if (!mine(packet, user) || !"0".equals(str(packet, "status"))) {
                return fail("红包不可用");
            }
        }
        JsonArray orders = array(call, "orders");
        int childId = 0;
        for (JsonElement order : orders) {
            childId = Math.max(childId, Integer.parseInt(nextId(order.getAsJsonObject().getAsJsonArray("child_order"))) - 1);
        }
        String orderNo = now("yyyyMMddHHmmss") + (childId + 1);
        JsonArray lines = GSON.fromJson(call.param("slave"), JsonObject.class).getAsJsonArray("slave");
        JsonArray children = new JsonArray();
        for (JsonElement item : lines) {
            JsonObject line = item.getAsJsonObject();
            if (find(array(call, "goods"), "id", str(line, "goods_id")) == null) {
                return fail("商品不存在");
            }
            JsonObject child = new JsonObject();
            child.addProperty("id", String.valueOf(++childId));
            child.addProperty("child_ordernum", orderNo + "-" + (children.size() + 1));
            for (String key : new String[]{"seller_id", "shop_id", "goods_id", "norms", "nums"}) {
                child.addProperty(key, str(line, key));
            }
            for (String key : new String[]{"goodscost", "mailcost", "allcos"}) {
                child.addProperty(key, money(str(line, key)));
            }
            child.addProperty("status", "待付款");
            children.add(child);
        }
        for (JsonElement line : lines) {
            JsonObject cartLine = find(array(call, "carts"), "c_id", str(line.getAsJsonObject(), "cart_id"));
            if (mine(cartLine, user)) {
                array(call, "carts").remove(cartLine);
            }
        }
        String[] area = area(str(address, "area_id"));
        JsonObject order = new JsonObject();
        order.addProperty("out_trade_no", orderNo);
        order.addProperty("user_id", str(user, "id"));
        order.addProperty("createtime", now("yyyy.MM.dd HH:mm"));
        order.addProperty("alltotal_fee", money(call.param("total_fee")));
        order.addProperty("useredenvelope_id", call.param("useredenvelope_id"));
        order.addProperty("province", area[0]);
        order.addProperty("city", area[1]);
        order.addProperty("area", area[2]);
        order.addProperty("details", str(address, "details"));
        order.addProperty("linkname", str(address, "name"));
        order.addProperty("mobile", str(address, "mobile"));
        order.add("child_order", children);
        orders.add(order);
        if (packet != null) {
            packet.addProperty("status", "1");
            packet.addProperty("updatetime", String.valueOf(System.currentTimeMillis() / 1000));
        }
        JsonObject data = data("order_no", GSON.toJsonTree(orderNo));
        data.add("createtime", order.get("createtime"));
        return ok("下单成功", data);
    }

    /** The user's orders, newest first. */
    private static List<JsonObject> orders(ShopServer.Call call, JsonObject user) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement order : array(call, "orders")) {
            if (mine(order.getAsJsonObject(), user)) {
                orders.add(0, order.getAsJsonObject());
            }
        }
        return orders;
    }

    private static JsonObject order(ShopServer.Call call, JsonObject user, String orderNo) {
        JsonObject order = find(array(call, "orders"), "out_trade_no", orderNo);
        return mine(order, user) ? order : null;
    }

    private static boolean unpaid(JsonObject order) {
        return "待付款".equals(str(order.getAsJsonArray("child_order").get(0).getAsJsonObject(), "status"));
    }

    /** {order, line} of one of the user's order lines by key (child_ordernum or id), or null. */
    private static JsonObject[] child(ShopServer.Call call, JsonObject user, String key, String value) {
        for (JsonObject order : orders(call, user)) {
            JsonObject child = find(order.getAsJsonArray("child_order"), key, value);
            if (child != null) {
                return new JsonObject[]{order, child};
            }
        }
        return null;
    }

    /** A line as the app reads it: with its order's address, its goods, shop and spec names. */
    private static JsonObject line(ShopServer.Call call, JsonObject order, JsonObject child) {
        JsonObject goods = find(array(call, "goods"), "id", str(child, "goods_id"));
        JsonObject line = child.deepCopy();
        for (String key : new String[]{"out_trade_no", "createtime", "province", "city", "area", "details", "linkname", "mobile"}) {
            line.add(key, order.get(key));
        }
        line.addProperty("goods_name", str(goods, "name"));
        line.addProperty("mainimage", IMG + str(goods, "mainimage"));
        for (int n = 1; n <= 3; n++) {
            line.addProperty("norms" + n, str(goods, "norms" + n));
        }
        line.addProperty("shop_name", str(find(array(call, "shops"), "shop_id", str(child, "shop_id")), "name"));
        line.addProperty("alltotal_fee", str(child, "allcos"));
        return line;
    }

    /** The same line with its spec's name as norms, as the order details show it. */
    private static JsonObject detail(ShopServer.Call call, JsonObject order, JsonObject child) {
        JsonObject line = line(call, order, child);
        line.addProperty("norms", str(line, "norms" + str(child, "norms")));
        return line;
    }

    /** status 全部 (unpaid orders and every paid line), 待付款, or a paid line's status. */
    private static JsonObject lists(ShopServer.Call call, JsonObject user) {
        String status = call.param("status");
        List<JsonObject> unpaid = new ArrayList<>();
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject order : orders(call, user)) {
            if (unpaid(order)) {
                if ("全部".equals(status) || "待付款".equals(status)) {
                    JsonArray children = new JsonArray();
                    for (JsonElement child : order.getAsJsonArray("child_order")) {
                        children.add(line(call, order, child.getAsJsonObject()));
                    }
                    JsonObject item = data("child_order", children);
                    item.add("out_trade_no", order.get("out_trade_no"));
                    item.add("alltotal_fee", order.get("alltotal_fee"));
                    unpaid.add(item);
                }
            } else {
                for (JsonElement child : order.getAsJsonArray("child_order")) {
                    if ("全部".equals(status) || status.equals(str(child.getAsJsonObject(), "status"))) {
                        paid.add(line(call, order, child.getAsJsonObject()));
                    }
                }
            }
        }
        JsonObject data = data("no_orderlist", call.page(unpaid, Integer.MAX_VALUE));
        data.add("yes_orderlist", call.page(paid, Integer.MAX_VALUE));
        return ok("获取成功", data);
    }

    private static JsonObject orderInfo(ShopServer.Call call, JsonObject user) {
        JsonObject order = order(call, user, call.param("ordernum"));
        if (order == null) {
            return fail("订单不存在");
        }
        JsonArray lines = new JsonArray();
        for (JsonElement child : order.getAsJsonArray("child_order")) {
            JsonObject line = detail(call, order, child.getAsJsonObject());
            line.add("alltotal_fee", order.get("alltotal_fee"));
            lines.add(line);
        }
        JsonObject data = data("orderinfo", lines);
        data.add("userredenvelopes", find(array(call, "redenvelopes"), "id", str(order, "useredenvelope_id")));
        return ok("获取成功", data);
    }

    private static JsonObject childOrderInfo(ShopServer.Call call, JsonObject user) {
        JsonObject[] found = child(call, user, "child_ordernum", call.param("child_ordernum"));
        return found == null ? fail("订单不存在") : ok("获取成功", data("orderinfo", detail(call, found[0], found[1])));
    }

    /** Cancels an unpaid order: it is gone. */
    private static JsonObject close(ShopServer.Call call, JsonObject user) {
        JsonObject order = order(call, user, call.param("ordernum"));
        if (order == null || !unpaid(order)) {
            return fail("订单不能取消");
        }
        array(call, "orders").remove(order);
        return ok("订单已取消", new JsonObject());
    }

    /** Moves one line from a status to the next, stamping the time field; fails otherwise. */
    private static JsonObject advance(ShopServer.Call call, JsonObject user, String from, String to, String timeField, String done, String refused) {
        JsonObject[] found = child(call, user, "child_ordernum", call.param("child_ordernum"));
        if (found == null || !from.equals(str(found[1], "status"))) {
            return fail(refused);
        }
        found[1].addProperty("status", to);
        found[1].addProperty(timeField, now("yyyy.MM.dd HH:mm"));
        return ok(done, new JsonObject());
    }

    private static JsonObject receipt(ShopServer.Call call, JsonObject user) {
        return advance(call, user, "待收货", "待评价", "dealtime", "已确认收货", "该订单不能确认收货");
    }

    /** Notes the reminder for the seller; the line waits for shipping as before. */
    private static JsonObject remind(ShopServer.Call call, JsonObject user) {
        return advance(call, user, "待发货", "待发货", "remindtime", "已提醒卖家发货", "该订单不需要提醒发货");
    }

    /** order_id is the line's id; its tracking comes with the seller's shipping. */
    private static JsonObject logistics(ShopServer.Call call, JsonObject user) {
        JsonObject[] found = child(call, user, "id", call.param("order_id"));
        if (found == null || !found[1].has("logistics")) {
            return fail("暂无物流信息");
        }
        JsonObject logistics = found[1].getAsJsonObject("logistics").deepCopy();
        logistics.add("createtime", found[1].get("mailtime"));
        return ok("获取成功", logistics);
    }

    // ---- payment

    /** A signature as the pay services make one: MD5 of the fields in order and the key. */
    private static String sign(String... fields) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(
                    (String.join("&", fields) + "&key=" + PAY_KEY).getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new java.math.BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject wxPay(ShopServer.Call call, JsonObject user) {
        JsonObject order = order(call, user, call.param("order_no"));
        if (order == null || !unpaid(order)) {
            return fail("订单不能支付");
        }
        // WeChat Pay gives out the prepay id from its unified-order API, which the merchant server
        // calls with the order. This one is made up locally from the order number and a random
        // number, so WeChat never issued it.
        String prepayId = "wx" + str(order, "out_trade_no") + Long.toHexString(RANDOM.nextLong());
        String nonce = Long.toHexString(RANDOM.nextLong());
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject data = new JsonObject();
        data.addProperty("appid", WX_APP_ID);
        data.addProperty("partnerid", "1900000109");
        data.addProperty("prepayid", prepayId);
        data.addProperty("package", "Sign=WXPay");
        data.addProperty("noncestr", nonce);
        data.addProperty("timestamp", timestamp);
        // WeChat Pay's MD5 signing rule sorts the fields by name in ascending order before
        // appending "&key=". sign() joins the fields in the order given and does not sort them, so
        // these are passed already in that order. Any new field must be slotted in by hand.
        data.addProperty("sign", sign("appid=" + WX_APP_ID, "noncestr=" + nonce, "package=Sign=WXPay",
                "partnerid=1900000109", "prepayid=" + prepayId, "timestamp=" + timestamp));
        return ok("获取成功", data);
    }

    private static JsonObject aliPay(ShopServer.Call call, JsonObject user) {
        JsonObject order = order(call, user, call.param("order_no"));
        if (order == null || !unpaid(order)) {
            return fail("订单不能支付");
        }
        // Alipay's app-pay order string carries further parameters such as charset, sign_type,
        // timestamp and version, URL-encoded, and is signed with the merchant's RSA2 private key.
        // This one holds only app_id, biz_content and method, and is signed with sign()'s MD5 and
        // shared key instead.
        String content = "biz_content={\"out_trade_no\":\"" + str(order, "out_trade_no") + "\",\"total_amount\":\""
                + str(order, "alltotal_fee") + "\"}";
        return ok("获取成功", data("orderInfo", GSON.toJsonTree("app_id=2021000000000000&" + content
                + "&method=alipay.trade.app.pay&sign=" + sign(content))));
    }

    /** The app's word that the pay service answered paid: the order's lines wait for shipping. */
    private static JsonObject paid(ShopServer.Call call, JsonObject user) {
        JsonObject order = order(call, user, call.param("ordernum"));
        if (order == null || !unpaid(order)) {
            return fail("订单不能支付");
        }
        order.addProperty("pay_type", call.param("pay_type"));
        for (JsonElement child : order.getAsJsonArray("child_order")) {
            child.getAsJsonObject().addProperty("status", "待发货");
            child.getAsJsonObject().addProperty("paytime", now("yyyy.MM.dd HH:mm"));
        }
        return ok("支付成功", new JsonObject());
    }

    // ---- refunds

    private static JsonObject pendingRefund(ShopServer.Call call, String childOrderNum) {
        for (JsonElement refund : array(call, "refunds")) {
            JsonObject item = refund.getAsJsonObject();
            if (str(item, "child_ordernum").equals(childOrderNum) && "申请退款中".equals(str(item, "status"))) {
                return item;
            }
        }
        return null;
    }

    /** A received line (待收货) may be refunded, once at a time. */
    private static JsonObject requestRefund(ShopServer.Call call, JsonObject user) {
        JsonObject[] found = child(call, user, "child_ordernum", call.param("child_ordernum"));
        if (found == null || !"待收货".equals(str(found[1], "status"))) {
            return fail("该订单不能申请退款");
        }
        if (pendingRefund(call, call.param("child_ordernum")) != null) {
            return fail("已申请退款，请等待处理");
        }
        JsonObject refund = new JsonObject();
        for (String key : new String[]{"child_ordernum", "reason", "content"}) {
            refund.addProperty(key, call.param(key));
        }
        refund.addProperty("user_id", str(user, "id"));
        refund.addProperty("status", "申请退款中");
        refund.addProperty("status_explain", "");
        refund.addProperty("createtime", now("yyyy.MM.dd HH:mm"));
        array(call, "refunds").add(refund);
        return ok("退款申请已提交", new JsonObject());
    }

    private static JsonObject refund(ShopServer.Call call, JsonObject user) {
        JsonObject[] found = child(call, user, "child_ordernum", call.param("child_ordernum"));
        return found == null ? fail("订单不存在") : ok("获取成功", line(call, found[0], found[1]));
    }

    private static JsonObject refundList(ShopServer.Call call, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement item : array(call, "refunds")) {
            JsonObject refund = item.getAsJsonObject();
            JsonObject[] found = child(call, user, "child_ordernum", str(refund, "child_ordernum"));
            if (mine(refund, user) && found != null) {
                JsonObject line = line(call, found[0], found[1]);
                line.add("status", refund.get("status"));
                line.add("status_explain", refund.get("status_explain"));
                list.add(0, line);
            }
        }
        return ok("获取成功", data("orderlist", call.page(list, Integer.MAX_VALUE)));
    }

    private static JsonObject cancelRefund(ShopServer.Call call, JsonObject user) {
        JsonObject refund = pendingRefund(call, call.param("child_ordernum"));
        if (!mine(refund, user)) {
            return fail("没有待处理的退款申请");
        }
        array(call, "refunds").remove(refund);
        return ok("已取消申请", new JsonArray());
    }

    // ---- comments

    /** Comments a line waiting for one (待评价), which is then done; pictures come as images[i]. */
    private static JsonObject comment(ShopServer.Call call, JsonObject user) {
        JsonObject[] found = child(call, user, "child_ordernum", call.param("child_ordernum"));
        if (found == null || !"待评价".equals(str(found[1], "status"))) {
            return fail("该订单不能评价");
        }
        List<String> images = new ArrayList<>();
        for (int i = 0; call.files.containsKey("images[" + i + "]"); i++) {
            images.addAll(call.files.get("images[" + i + "]"));
        }
        JsonArray evaluates = array(call, "evaluates");
        JsonObject evaluate = new JsonObject();
        evaluate.addProperty("id", nextId(evaluates));
        evaluate.addProperty("user_id", str(user, "id"));
        for (String key : new String[]{"seller_id", "goods_id", "child_ordernum", "content", "describe_star", "logistics_star", "service_star"}) {
            evaluate.addProperty(key, call.param(key));
        }
        evaluate.addProperty("images", String.join(",", images));
        evaluate.addProperty("recontent", "");
        evaluate.add("norms", found[1].get("norms"));
        evaluate.add("goodscost", found[1].get("goodscost"));
        evaluate.addProperty("createtime", String.valueOf(System.currentTimeMillis() / 1000));
        evaluates.add(evaluate);
        found[1].addProperty("status", "已完成");
        return ok("评价成功", new JsonObject());
    }

    /** The user's comments, newest first, with their goods, shop and seller. */
    private static JsonObject comments(ShopServer.Call call, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement item : array(call, "evaluates")) {
            if (mine(item.getAsJsonObject(), user)) {
                JsonObject comment = item.getAsJsonObject().deepCopy();
                comment.addProperty("createtime", new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA)
                        .format(new Date(Long.parseLong(str(comment, "createtime")) * 1000)));
                JsonObject goods = find(array(call, "goods"), "id", str(comment, "goods_id"));
                if (goods != null) {
                    JsonObject shop = find(array(call, "shops"), "shop_id", str(goods, "shop_id"));
                    JsonObject info = data("name", goods.get("name"));
                    info.add("mainimage", goods.get("mainimage"));
                    comment.add("goods", info);
                    comment.add("shop", data("name", shop.get("name")));
                    comment.add("seller", data("avatar_image", shop.get("avatar_image")));
                }
                list.add(0, comment);
            }
        }
        return ok("获取成功", data("list", call.page(list, Integer.MAX_VALUE)));
    }
}
