/*
 * Stand-in server (see ShopServer): categories, search, goods and shop details, comments,
 * collections and followed sellers. Searches are kept per user ("search_history", newest first)
 * and counted for the hot words ("search_counts"); "collects" and "follows" hold the user's
 * collected goods and followed sellers, and following changes the shop's fans_num.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.server.ShopServer.fail;
import static standin.server.ShopServer.ok;

class GoodsRoutes {
    private static final String SIGN_IN = "请先登录";

    static void install(ShopServer server) {
        server.route("users/Categorys/CategoryList", GoodsRoutes::categoryList);
        server.route("users/Categorys/Goods_lists", GoodsRoutes::goodsLists);
        server.route("users/search/history_search", GoodsRoutes::historySearch);
        server.route("users/Search/heatSearch", GoodsRoutes::heatSearch);
        server.route("users/search/delete_search", GoodsRoutes::deleteSearch);
        server.route("users/search/lists", GoodsRoutes::searchLists);
        server.route("users/Shop/Shop_goods_details", GoodsRoutes::goodsDetails);
        server.route("users/Shop/Seller_Shop_details", GoodsRoutes::shopDetails);
        server.route("users/Shop/Shop_goods_evaluate_list", GoodsRoutes::evaluateList);
        server.route("users/Shop/Shop_goods_check", GoodsRoutes::goodsCheck);
        server.route("users/Collect/Site_collect_shop", GoodsRoutes::collect);
        server.route("users/Collect/collect_lists", GoodsRoutes::collectLists);
        server.route("users/Follows/collect_lists", GoodsRoutes::followLists);
        server.route("users/Follows/Site_follows_seller", GoodsRoutes::follow);
    }

    /** The first element of the array whose field has the value, or null. */
    private static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get(field).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** {list: the page asked for}, all the items when the call doesn't page. */
    private static JsonObject page(ShopServer.Call call, List<JsonElement> items) {
        JsonObject data = new JsonObject();
        data.add("list", call.page(items, Integer.MAX_VALUE));
        return data;
    }

    /** The categories, the one asked for first, as the screen selects the first. */
    private static JsonObject categoryList(ShopServer.Call call) {
        List<JsonElement> categories = new ArrayList<>();
        for (JsonElement category : call.state.getAsJsonArray("categories")) {
            boolean asked = category.getAsJsonObject().get("id").getAsString().equals(call.param("category_id"));
            categories.add(asked ? 0 : categories.size(), category);
        }
        return ok("获取成功", categories);
    }

    private static JsonObject goodsLists(ShopServer.Call call) {
        List<JsonElement> goods = new ArrayList<>();
        for (JsonElement item : call.state.getAsJsonArray("goods")) {
            if (item.getAsJsonObject().get("category_id").getAsString().equals(call.param("category_id"))) {
                goods.add(item);
            }
        }
        return ok("获取成功", page(call, goods));
    }

    /** The user's searched words, newest first; none before signing in. */
    private static JsonArray history(ShopServer.Call call) {
        JsonObject histories = call.state.getAsJsonObject("search_history");
        JsonObject user = call.user();
        return user == null || !histories.has(user.get("id").getAsString())
                ? new JsonArray() : histories.getAsJsonArray(user.get("id").getAsString());
    }

    private static JsonObject historySearch(ShopServer.Call call) {
        return ok("获取成功", history(call));
    }

    /** The eight most searched words. */
    private static JsonObject heatSearch(ShopServer.Call call) {
        List<Map.Entry<String, JsonElement>> counts = new ArrayList<>(call.state.getAsJsonObject("search_counts").entrySet());
        counts.sort((a, b) -> b.getValue().getAsInt() - a.getValue().getAsInt());
        JsonArray words = new JsonArray();
        for (Map.Entry<String, JsonElement> count : counts.subList(0, Math.min(8, counts.size()))) {
            JsonObject word = new JsonObject();
            word.addProperty("name", count.getKey());
            words.add(word);
        }
        return ok("获取成功", words);
    }

    private static JsonObject deleteSearch(ShopServer.Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return fail(SIGN_IN);
        }
        call.state.getAsJsonObject("search_history").remove(user.get("id").getAsString());
        return ok("清空成功", new Object[0]);
    }

    /** Goods whose name holds the word; the word goes to the top of the user's history. */
    private static JsonObject searchLists(ShopServer.Call call) {
        String name = call.param("name");
        List<JsonElement> goods = new ArrayList<>();
        for (JsonElement item : call.state.getAsJsonArray("goods")) {
            if (item.getAsJsonObject().get("name").getAsString().contains(name)) {
                goods.add(item);
            }
        }
        JsonObject counts = call.state.getAsJsonObject("search_counts");
        counts.addProperty(name, counts.has(name) ? counts.get(name).getAsInt() + 1 : 1);
        JsonObject user = call.user();
        if (user != null) {
            JsonArray history = new JsonArray();
            JsonObject word = new JsonObject();
            word.addProperty("name", name);
            history.add(word);
            for (JsonElement earlier : history(call)) {
                if (!earlier.equals(word)) {
                    history.add(earlier);
                }
            }
            call.state.getAsJsonObject("search_history").add(user.get("id").getAsString(), history);
        }
        return ok("获取成功", page(call, goods));
    }

    /** The user's entry in the state's array whose field has the value, or null. */
    private static JsonObject mine(ShopServer.Call call, String key, JsonObject user, String field, String value) {
        for (JsonElement element : call.state.getAsJsonArray(key)) {
            JsonObject item = element.getAsJsonObject();
            if (user != null && item.get("user_id").equals(user.get("id")) && item.get(field).getAsString().equals(value)) {
                return item;
            }
        }
        return null;
    }

    /** The goods by id; without an id, the shop's first goods (what its live shows). */
    private static JsonObject goodsDetails(ShopServer.Call call) {
        JsonArray all = call.state.getAsJsonArray("goods");
        JsonObject goods = call.param("id").isEmpty() ? find(all, "shop_id", call.param("shop_id")) : find(all, "id", call.param("id"));
        if (goods == null) {
            return fail("商品不存在");
        }
        JsonObject data = goods.deepCopy();
        data.addProperty("mainimage", OrderRoutes.IMG + goods.get("mainimage").getAsString());
        boolean collected = mine(call, "collects", call.user(), "goodsid", goods.get("id").getAsString()) != null;
        data.addProperty("is_collect", collected ? "1" : "0");
        return ok("获取成功", data);
    }

    private static JsonObject shopDetails(ShopServer.Call call) {
        JsonObject shop = find(call.state.getAsJsonArray("shops"), "user_id", call.param("seller_id"));
        if (shop == null) {
            return fail("店铺不存在");
        }
        JsonObject live = new JsonObject();
        live.add("play_url", shop.get("play_url"));
        live.add("seller_name", shop.get("name"));
        live.add("header_image", shop.get("header_image"));
        live.add("fans_num", shop.get("fans_num"));
        boolean following = mine(call, "follows", call.user(), "seller_id", call.param("seller_id")) != null;
        live.addProperty("is_follow", following ? "1" : "0");
        live.add("shopName", shop.get("name"));
        JsonObject data = new JsonObject();
        data.add("follow", shop.get("fans_num"));
        data.add("seller_shop", shop);
        data.add("seller_live", live);
        return ok("获取成功", data);
    }

    /** The seller's comments (of one goods when goods_id is given), newest first, with their writers. */
    private static JsonObject evaluateList(ShopServer.Call call) {
        List<JsonElement> comments = new ArrayList<>();
        for (JsonElement evaluate : call.state.getAsJsonArray("evaluates")) {
            JsonObject comment = evaluate.getAsJsonObject().deepCopy();
            if (comment.get("seller_id").getAsString().equals(call.param("seller_id"))
                    && (call.param("goods_id").isEmpty() || comment.get("goods_id").getAsString().equals(call.param("goods_id")))) {
                JsonObject writer = find(call.state.getAsJsonArray("users"), "id", comment.get("user_id").getAsString());
                JsonObject user = new JsonObject();
                user.add("nickname", writer.get("nickname"));
                user.add("avatar_image", writer.get("avatar_image"));
                comment.add("user", user);
                comments.add(0, comment);
            }
        }
        return ok("获取成功", page(call, comments));
    }

    private static JsonObject goodsCheck(ShopServer.Call call) {
        if (find(call.state.getAsJsonArray("goods"), "shop_id", call.param("shop_id")) == null) {
            return fail("该店铺暂无商品");
        }
        return ok("有商品", new JsonObject());
    }

    /** Collects the goods, or uncollects them when already collected. */
    private static JsonObject collect(ShopServer.Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return fail(SIGN_IN);
        }
        JsonObject collected = mine(call, "collects", user, "goodsid", call.param("goods_id"));
        if (collected != null) {
            call.state.getAsJsonArray("collects").remove(collected);
            return ok("取消收藏成功", new Object[0]);
        }
        JsonObject item = new JsonObject();
        item.add("user_id", user.get("id"));
        item.addProperty("seller_id", call.param("seller_id"));
        item.addProperty("goodsid", call.param("goods_id"));
        call.state.getAsJsonArray("collects").add(item);
        return ok("收藏成功", new Object[0]);
    }

    private static JsonObject collectLists(ShopServer.Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return fail(SIGN_IN);
        }
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement collect : call.state.getAsJsonArray("collects")) {
            JsonObject item = collect.getAsJsonObject().deepCopy();
            if (item.get("user_id").equals(user.get("id"))) {
                item.add("goods", find(call.state.getAsJsonArray("goods"), "id", item.get("goodsid").getAsString()));
                list.add(item);
            }
        }
        return ok("获取成功", page(call, list));
    }

    private static JsonObject followLists(ShopServer.Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return fail(SIGN_IN);
        }
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement follow : call.state.getAsJsonArray("follows")) {
            if (follow.getAsJsonObject().get("user_id").equals(user.get("id"))) {
                JsonObject shop = find(call.state.getAsJsonArray("shops"), "user_id", follow.getAsJsonObject().get("seller_id").getAsString());
                JsonObject seller = new JsonObject();
                seller.add("nickname", shop.get("name"));
                seller.add("avatar_image", shop.get("avatar_image"));
                JsonObject item = new JsonObject();
                item.add("seller_id", shop.get("user_id"));
                item.add("seller_live_status", shop.get("live_status"));
                item.add("seller_Fans_num", shop.get("fans_num"));
                item.add("seller", seller);
                list.add(item);
            }
        }
        return ok("获取成功", page(call, list));
    }

    /** Follows the seller, or unfollows when already following; the shop's fans count goes with it. */
    private static JsonObject follow(ShopServer.Call call) {
        JsonObject user = call.user();
        JsonObject shop = find(call.state.getAsJsonArray("shops"), "user_id", call.param("seller_id"));
        if (user == null) {
            return fail(SIGN_IN);
        }
        if (shop == null) {
            return fail("店铺不存在");
        }
        JsonObject followed = mine(call, "follows", user, "seller_id", call.param("seller_id"));
        int fans = shop.get("fans_num").getAsInt();
        shop.addProperty("fans_num", String.valueOf(followed != null ? fans - 1 : fans + 1));
        if (followed != null) {
            call.state.getAsJsonArray("follows").remove(followed);
            return ok("取消关注成功", new Object[0]);
        }
        JsonObject item = new JsonObject();
        item.add("user_id", user.get("id"));
        item.addProperty("seller_id", call.param("seller_id"));
        call.state.getAsJsonArray("follows").add(item);
        return ok("关注成功", new Object[0]);
    }
}
