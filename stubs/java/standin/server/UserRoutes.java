/*
 * Stand-in server (see ShopServer): sign-in, registration and the user's own data. WeChat sign-in
 * is stood in for too: the seed's "wechat" accounts are the WeChat users, each answering with its
 * own code; an account is bound when its user_id names a user. No WeChat server is reached.
 */
package standin.server;

import com.google.gson.JsonElement;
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
        server.route("users/login/getAccessToken", UserRoutes::wechatToken);
        server.route("users/login/third", UserRoutes::wechatSignIn);
        server.route("users/login/bindingmobile", UserRoutes::bindMobile);
        server.route("users/user/index", UserRoutes::info);
        server.route("users/user/update", UserRoutes::update);
        server.route("users/user/resetpwd", UserRoutes::resetPassword);
        server.route("users/user/changemobile", UserRoutes::changeMobile);
    }

    static JsonObject byMobile(ShopServer.Call call, String mobile) {
        for (JsonElement user : call.state.getAsJsonArray("users")) {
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

    /** The user as the app reads it: everything but the password and a pending mobile change. */
    static JsonObject userInfo(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        info.remove("old_mobile_checked");
        return info;
    }

    private static JsonObject login(ShopServer.Call call) {
        JsonObject user = byMobile(call, call.param("mobile"));
        if (user == null || !user.get("password").getAsString().equals(call.param("password"))) {
            return fail("手机号或密码错误");
        }
        return ok("登录成功", signIn(user));
    }

    static JsonObject byId(ShopServer.Call call, String id) {
        for (JsonElement user : call.state.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("id").getAsString().equals(id)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject wechatAccount(ShopServer.Call call, String key, String value) {
        for (JsonElement account : call.state.getAsJsonArray("wechat")) {
            if (account.getAsJsonObject().get(key).getAsString().equals(value)) {
                return account.getAsJsonObject();
            }
        }
        return null;
    }

    /** Trades the code WeChat gave the app for the account's openid and a fresh access token. */
    private static JsonObject wechatToken(ShopServer.Call call) {
        JsonObject account = wechatAccount(call, "code", call.param("code"));
        if (account == null) {
            return fail("微信授权失败");
        }
        account.addProperty("access_token", Long.toHexString(RANDOM.nextLong()));
        JsonObject data = new JsonObject();
        data.addProperty("openid", account.get("openid").getAsString());
        data.addProperty("access_token", account.get("access_token").getAsString());
        data.addProperty("refresh_token", Long.toHexString(RANDOM.nextLong()));
        return ok("获取成功", data);
    }

    /** A bound account signs its user in (error_code "1"); an unbound one gets its WeChat profile back. */
    private static JsonObject wechatSignIn(ShopServer.Call call) {
        JsonObject account = wechatAccount(call, "openid", call.param("openid"));
        if (account == null || !account.has("access_token")
                || !account.get("access_token").getAsString().equals(call.param("access_token"))) {
            return fail("微信授权失败");
        }
        JsonObject data = new JsonObject();
        JsonObject user = byId(call, account.get("user_id").getAsString());
        if (user == null) {
            data.addProperty("error_code", "0");
            JsonObject third = account.deepCopy();
            third.remove("code");
            third.remove("access_token");
            third.remove("user_id");
            data.add("thirdinfo", third);
        } else {
            data.addProperty("error_code", "1");
            data.add("userinfo", signIn(user).get("userinfo"));
        }
        return ok("登录成功", data);
    }

    /** Binds a WeChat account to the mobile (a new user when none has it) and signs that user in. */
    private static JsonObject bindMobile(ShopServer.Call call) {
        String mobile = call.param("mobile");
        JsonObject account = wechatAccount(call, "openid", call.param("openid"));
        if (account == null) {
            return fail("微信授权失败");
        }
        if (!takeCode(call, mobile, call.param("captcha"))) {
            return fail("验证码错误");
        }
        JsonObject user = byMobile(call, mobile);
        if (user == null) {
            user = newUser(call, mobile, call.param("password"), call.param("nickname"),
                    call.param("headimgurl"), call.param("sex"));
        } else if (!user.get("password").getAsString().equals(call.param("password"))) {
            return fail("该手机号已注册，密码错误");
        }
        user.addProperty("is_WxBinding", "1");
        account.addProperty("user_id", user.get("id").getAsString());
        return ok("绑定成功", signIn(user).get("userinfo"));
    }

    private static JsonObject info(ShopServer.Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return fail("请先登录");
        }
        JsonObject info = userInfo(user);
        String sex = user.get("sexdata").getAsString();
        info.addProperty("sexdata_name", sex.equals("1") ? "男" : sex.equals("2") ? "女" : "");
        return ok("获取成功", info);
    }

    /** Saves nickname, sex and birthday; the avatar when a file comes with it. */
    private static JsonObject update(ShopServer.Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return fail("请先登录");
        }
        user.addProperty("nickname", call.param("nickname"));
        user.addProperty("sexdata", call.param("sexdata"));
        user.addProperty("birtime", call.param("birtime"));
        if (call.files.containsKey("avatar_image")) {
            user.addProperty("avatar_image", call.files.get("avatar_image").get(0));
        }
        JsonObject data = userInfo(user);
        data.addProperty("updatetime", String.valueOf(System.currentTimeMillis() / 1000));
        return ok("保存成功", data);
    }

    private static JsonObject resetPassword(ShopServer.Call call) {
        String mobile = call.param("mobile");
        JsonObject user = byMobile(call, mobile);
        if (user == null) {
            return fail("该手机号未注册");
        }
        if (!takeCode(call, mobile, call.param("captcha"))) {
            return fail("验证码错误");
        }
        user.addProperty("password", call.param("password"));
        return ok("修改成功", new Object[0]);
    }

    /**
     * Two steps: "oldmobile" proves the user's own mobile with its code, then "newmobile" moves
     * the account to the new one with that number's code.
     */
    private static JsonObject changeMobile(ShopServer.Call call) {
        JsonObject user = call.user();
        String mobile = call.param("mobile");
        if (user == null) {
            return fail("请先登录");
        }
        if (call.param("type").equals("oldmobile")) {
            if (!mobile.equals(user.get("mobile").getAsString()) || !takeCode(call, mobile, call.param("captcha"))) {
                return fail("验证码错误");
            }
            user.addProperty("old_mobile_checked", true);
            return ok("验证成功", new Object[0]);
        }
        if (!user.has("old_mobile_checked")) {
            return fail("请先验证原手机号");
        }
        if (byMobile(call, mobile) != null) {
            return fail("该手机号已注册");
        }
        if (!takeCode(call, mobile, call.param("captcha"))) {
            return fail("验证码错误");
        }
        user.addProperty("mobile", mobile);
        user.remove("old_mobile_checked");
        return ok("更换成功", new Object[0]);
    }
}
