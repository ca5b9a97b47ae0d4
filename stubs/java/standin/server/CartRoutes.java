/* Stand-in server (see ShopServer): the signed-in user's cart. State "carts" holds the lines
   {c_id, user_id, goods_id, goods_norms, num}; the list joins them with their goods and shops. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static standin.server.ShopServer.fail;
import static standin.server.ShopServer.ok;

class CartRoutes {
    static void install(ShopServer server) {
        server.route("users/Carts/lists", CartRoutes::lists);
        server.route("users/Carts/add", CartRoutes::add);
        server.route("users/Carts/edit", CartRoutes::edit);
        server.route("users/Carts/delete", CartRoutes::delete);
    }

    static JsonObject byId(ShopServer.Call call, String table, String key, String id) {
        for (JsonElement row : call.state.getAsJsonArray(table)) {
            if (row.getAsJsonObject().get(key).getAsString().equals(id)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's lines, those of one shop together. */
    private static List<JsonObject> lines(ShopServer.Call call, JsonObject user) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement line : call.state.getAsJsonArray("carts")) {
            if (line.getAsJsonObject().get("user_id").getAsString().equals(user.get("id").getAsString())) {
                lines.add(line.getAsJsonObject());
            }
        }
        lines.sort(Comparator.comparing((JsonObject line) -> goods(call, line).get("shop_id").getAsString()));
        return lines;
    }

    private static JsonObject goods(ShopServer.Call call, JsonObject line) {
        return byId(call, "goods", "id", line.get("goods_id").getAsString());
    }

    /** A spec can be bought while its price is above 0. */
    private static boolean offered(JsonObject goods, String norms) {
        try {
            return Double.parseDouble(goods.get("price" + norms).getAsString()) > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static JsonObject lists(ShopServer.Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return fail("请先登录");
        }
        JsonArray all = new JsonArray();
        for (JsonObject line : lines(call, user)) {
            JsonObject goods = goods(call, line);
            JsonObject item = line.deepCopy();
            item.add("seller_id", goods.get("user_id"));
            item.add("shop_id", goods.get("shop_id"));
            item.add("shop_name", byId(call, "shops", "shop_id", goods.get("shop_id").getAsString()).get("name"));
            item.add("goods_name", goods.get("name"));
            for (String key : new String[]{"mainimage", "norms1", "norms2", "norms3", "price1", "price2", "price3", "freedata", "freight"}) {
                item.add(key, goods.get(key));
            }
            item.addProperty("maindata", offered(goods, line.get("goods_norms").getAsString()) ? "1" : "0");
            all.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("cart", call.page(all, 10));
        return ok("ok", data);
    }

    /** Adds the goods in the spec, or raises the count of the line that holds them already. */
    private static JsonObject add(ShopServer.Call call) {
        JsonObject user = call.user();
        JsonObject goods = byId(call, "goods", "id", call.param("goods_id"));
        int num = call.number("num", 1);
        if (user == null) {
            return fail("请先登录");
        }
        if (goods == null || !offered(goods, call.param("norms"))) {
            return fail("该规格暂不能购买");
        }
        for (JsonObject line : lines(call, user)) {
            if (line.get("goods_id").getAsString().equals(call.param("goods_id"))
                    && line.get("goods_norms").getAsString().equals(call.param("norms"))) {
                line.addProperty("num", String.valueOf(Integer.parseInt(line.get("num").getAsString()) + num));
                return ok("添加成功", new JsonObject());
            }
        }
        int id = 0;
        for (JsonElement line : call.state.getAsJsonArray("carts")) {
            id = Math.max(id, Integer.parseInt(line.getAsJsonObject().get("c_id").getAsString()));
        }
        JsonObject line = new JsonObject();
        line.addProperty("c_id", String.valueOf(id + 1));
        line.add("user_id", user.get("id"));
        line.addProperty("goods_id", call.param("goods_id"));
        line.addProperty("goods_norms", call.param("norms"));
        line.addProperty("num", String.valueOf(num));
        call.state.getAsJsonArray("carts").add(line);
        return ok("添加成功", new JsonObject());
    }

    private static JsonObject line(ShopServer.Call call, JsonObject user, String cartId) {
        for (JsonObject line : lines(call, user)) {
            if (line.get("c_id").getAsString().equals(cartId)) {
                return line;
            }
        }
        return null;
    }

    private static JsonObject edit(ShopServer.Call call) {
        JsonObject user = call.user();
        JsonObject line = user == null ? null : line(call, user, call.param("cart_id"));
        if (line == null) {
            return fail("购物车里没有这件商品");
        }
        if (!call.param("num").matches("[1-9]\\d*")) {
            return fail("数量至少为1");
        }
        line.addProperty("num", call.param("num"));
        return ok("修改成功", new JsonObject());
    }

    /** Removes the user's lines named in cart_id ("3" or "3,5"). */
    private static JsonObject delete(ShopServer.Call call) {
        JsonObject user = call.user();
        List<String> ids = Arrays.asList(call.param("cart_id").split(","));
        boolean removed = false;
        if (user != null) {
            for (JsonObject line : lines(call, user)) {
                if (ids.contains(line.get("c_id").getAsString())) {
                    call.state.getAsJsonArray("carts").remove(line);
                    removed = true;
                }
            }
        }
        return removed ? ok("删除成功", new JsonObject()) : fail("购物车里没有这些商品");
    }
}
