/* Stand-in server (see ShopServer): red packets, the about/contact/apply pages and feedback. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static standin.server.ShopServer.fail;
import static standin.server.ShopServer.ok;

class InfoRoutes {

    static void install(ShopServer server) {
        server.route("userredenvelope/searchUserredenvelopes", InfoRoutes::redEnvelopes);
        server.route("Us/userAboutUs", call -> ok("", us(call, "about")));
        server.route("Us/userApply", call -> ok("", us(call, "apply")));
        server.route("us/userLinkUs", call -> ok("", us(call, "link")));
        server.route("Feedback/submit", InfoRoutes::feedback);
    }

    private static JsonObject us(ShopServer.Call call, String page) {
        return call.state.getAsJsonObject("us").getAsJsonObject(page);
    }

    /** The signed-in user's red packets in the asked status ("0" usable, "1" used or expired). */
    private static JsonObject redEnvelopes(ShopServer.Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return fail("请先登录");
        }
        JsonArray found = new JsonArray();
        for (JsonElement item : call.state.getAsJsonArray("redenvelopes")) {
            JsonObject envelope = item.getAsJsonObject();
            if (envelope.get("user_id").equals(user.get("id")) && envelope.get("status").getAsString().equals(call.param("status"))) {
                found.add(envelope);
            }
        }
        JsonObject data = new JsonObject();
        data.add("userredenvelopes", found);
        return ok("", data);
    }

    /** Keeps the opinion, the contact and the pictures sent as "file[]". */
    private static JsonObject feedback(ShopServer.Call call) {
        List<String> pictures = call.files.get("file[]");
        if (call.param("opinion").isEmpty() || pictures == null) {
            return fail("请填写意见并上传图片");
        }
        JsonObject user = call.user();
        JsonObject saved = new JsonObject();
        saved.addProperty("user_id", user == null ? "" : user.get("id").getAsString());
        saved.addProperty("type", call.param("type"));
        saved.addProperty("opinion", call.param("opinion"));
        saved.addProperty("contact", call.param("contact"));
        saved.add("images", ShopServer.GSON.toJsonTree(pictures));
        if (!call.state.has("feedbacks")) {
            call.state.add("feedbacks", new JsonArray());
        }
        call.state.getAsJsonArray("feedbacks").add(saved);
        return ok("提交成功", new Object[0]);
    }
}
