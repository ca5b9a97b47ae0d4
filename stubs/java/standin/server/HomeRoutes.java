/* Stand-in server (see ShopServer): the home tab's categories, hot goods, ads, notices and lives,
   the share URL, the chat token and the find tab's articles. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.chat.ChatCloud;

import static standin.server.ShopServer.fail;
import static standin.server.ShopServer.ok;

class HomeRoutes {

    static void install(ShopServer server) {
        server.route("users/Index/index_category", call -> ok("ok", call.state.get("categories")));
        server.route("users/Index/index_goods", HomeRoutes::hotGoods);
        server.route("users/Index/index_ad", call -> ok("ok", call.state.get("ads")));
        server.route("users/Index/index_notice", call -> ok("ok", call.page(call.state.getAsJsonArray("notices"), 10)));
        server.route("users/Index/index_fxurl", call -> ok("ok", call.state.get("share_url")));
        server.route("Live/getUnderwayPushList", HomeRoutes::lives);
        server.route("message/User/GetToken", HomeRoutes::chatToken);
        server.route("users/content/list", HomeRoutes::contents);
    }

    private static JsonObject hotGoods(ShopServer.Call call) {
        JsonArray hot = new JsonArray();
        for (JsonElement element : call.state.getAsJsonArray("goods")) {
            JsonObject goods = element.getAsJsonObject();
            if ("1".equals(goods.get("hot").getAsString())) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "user_id", "shop_id", "name", "mainimage", "price1", "price2", "price3"}) {
                    item.add(key, goods.get(key));
                }
                hot.add(item);
            }
        }
        return ok("ok", hot);
    }

    /** True when the user follows the seller (state "follows": {user_id, seller_id}). */
    private static boolean follows(ShopServer.Call call, JsonObject user, String sellerId) {
        if (user == null || !call.state.has("follows")) {
            return false;
        }
        for (JsonElement follow : call.state.getAsJsonArray("follows")) {
            JsonObject row = follow.getAsJsonObject();
            if (row.get("user_id").getAsString().equals(user.get("id").getAsString())
                    && row.get("seller_id").getAsString().equals(sellerId)) {
                return true;
            }
        }
        return false;
    }

    /** The shops whose live_status is "1", one stream each, as HomeLiveBean reads them. */
    private static JsonObject lives(ShopServer.Call call) {
        JsonObject user = call.user();
        JsonArray online = new JsonArray();
        for (JsonElement element : call.state.getAsJsonArray("shops")) {
            JsonObject shop = element.getAsJsonObject();
            if (!"1".equals(shop.get("live_status").getAsString())) {
                continue;
            }
            String stream = shop.get("stream_name").getAsString();
            JsonObject seller = new JsonObject();
            seller.addProperty("seller_id", shop.get("user_id").getAsString());
            seller.addProperty("stream_name", stream);
            seller.addProperty("seller_name", shop.get("name").getAsString());
            seller.addProperty("push_url", "rtmp://" + call.param("PushDomain") + "/app/" + stream);
            for (String key : new String[]{"play_url", "header_image", "live_image", "fans_num", "shop_id"}) {
                seller.add(key, shop.get(key));
            }
            seller.addProperty("shopName", shop.get("name").getAsString());
            seller.addProperty("is_follow", follows(call, user, shop.get("user_id").getAsString()) ? "1" : "0");
            JsonObject info = new JsonObject();
            info.addProperty("AppName", "app");
            info.addProperty("StreamName", stream);
            info.addProperty("DomainName", call.param("PushDomain"));
            info.add("seller_info", seller);
            online.add(info);
        }
        JsonObject data = new JsonObject();
        int num = call.number("num", 10);
        data.addProperty("TotalNum", String.valueOf(online.size()));
        data.addProperty("TotalPage", String.valueOf((online.size() + num - 1) / num));
        data.addProperty("PageNum", String.valueOf(call.number("page", 1)));
        data.addProperty("PageSize", String.valueOf(num));
        data.add("OnlineInfo", call.page(online, 10));
        return ok("ok", data);
    }

    /** The user's (nameId's) chat token, which the chat cloud issues. */
    private static JsonObject chatToken(ShopServer.Call call) {
        String nameId = call.param("nameId");
        if (nameId.isEmpty()) {
            return fail("缺少用户");
        }
        JsonObject data = new JsonObject();
        // The chat cloud's own service hands out user tokens through its server API. Here
        // ChatCloud.token works out the token locally, as "im-", the id, "-" and an HMAC of the
        // id. Only ChatCloud.userOf recognises a token made this way.
        data.addProperty("token", ChatCloud.token(nameId));
        return ok("ok", data);
    }

    private static JsonObject contents(ShopServer.Call call) {
        JsonObject data = new JsonObject();
        data.add("list", call.page(call.state.getAsJsonArray("contents"), 10));
        return ok("ok", data);
    }
}
