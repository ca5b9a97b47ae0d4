/* Stand-in server (see ShopServer): sign-in, registration and the user's own data. */
package standin.server;

import com.google.gson.JsonObject;

import java.util.Random;

import static standin.server.ShopServer.fail;
import static standin.server.ShopServer.ok;

class UserRoutes {
    private static final Random RANDOM = new Random();

    static void install(ShopServer server) {
        server.route("sms/send", UserRoutes::sendSms);
        server.route("login/register", UserRoutes::register);
        server.route("users/Login/login", UserRoutes::login);
    }

    static JsonObject byMobile(ShopServer.Call call, String mobile) {
        for (com.google.gson.JsonElement user : call.state.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** Makes a code for the mobile and logs it; nothing is sent. */
    private static JsonObject sendSms(ShopServer.Call call) {
        String mobile = call.param("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        String code = String.valueOf(1000 + RANDOM.nextInt(9000));
        if (!call.state.has("sms")) {
            call.state.add("sms", new JsonObject());
        }
        call.state.getAsJsonObject("sms").addProperty(mobile, code);
        System.out.println("stand-in sms to " + mobile + " (" + call.param("event") + "): " + code);
        JsonObject data = new JsonObject();
        data.addProperty("mobile", mobile);
        data.addProperty("code", code);
        return ok("发送成功", data);
    }

    /** True when the captcha is the code last sent to the mobile; a code is used once. */
    static boolean takeCode(ShopServer.Call call, String mobile, String captcha) {
        JsonObject sms = call.state.getAsJsonObject("sms");
        if (sms == null || !sms.has(mobile) || !sms.get(mobile).getAsString().equals(captcha)) {
            return false;
        }
        sms.remove(mobile);
        return true;
    }

    private static JsonObject register(ShopServer.Call call) {
        String mobile = call.param("mobile");
        if (call.param("password").isEmpty()) {
            return fail("请输入密码");
        }
        if (!takeCode(call, mobile, call.param("captcha"))) {
            return fail("验证码错误");
        }
        if (byMobile(call, mobile) != null) {
            return fail("该手机号已注册");
        }
        newUser(call, mobile, call.param("password"), "用户" + mobile.substring(mobile.length() - 4), "", "0");
        return ok("注册成功", new Object[0]);
    }

    static JsonObject newUser(ShopServer.Call call, String mobile, String password, String nickname,
                              String avatar, String sex) {
        int id = call.state.getAsJsonArray("users").size() + 1;
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(id));
        user.addProperty("mobile", mobile);
        user.addProperty("password", password);
        user.addProperty("nickname", nickname);
        user.addProperty("avatar_image", avatar);
        user.addProperty("sexdata", sex);
        user.addProperty("birtime", "");
        user.addProperty("is_WxBinding", "0");
        call.state.getAsJsonArray("users").add(user);
        return user;
    }

    /** Gives the user a new token and returns {token, userinfo}. */
    static JsonObject signIn(JsonObject user) {
        String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(System.nanoTime());
        user.addProperty("token", token);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.add("userinfo", userInfo(user));
        return data;
    }

    /** The user as the app reads it: everything but the password. */
    static JsonObject userInfo(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        return info;
    }

    private static JsonObject login(ShopServer.Call call) {
        JsonObject user = byMobile(call, call.param("mobile"));
        if (user == null || !user.get("password").getAsString().equals(call.param("password"))) {
            return fail("手机号或密码错误");
        }
        return ok("登录成功", signIn(user));
    }
}
