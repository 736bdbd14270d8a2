// Part of the backend replacement (see BackendServer): a stand-in for the app's backend.
package com.app.android.myapplication.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Users, their tokens and the SMS codes sent to them.
 */
public class Accounts {

    public static class User {
        public int id;
        public String phone;
        public String password;
        public String payPassword;
        public String name;
        public String avatar = "";
        public String code;
        public Integer inviterId;
        public String sign = "";
        public String text = "0";
        public int cerStatus;
        public String cerName = "";
        public String cerNumber = "";
        public String launchHow = "0";
        public boolean vip;
        /** Service-provider level 0-3, studio/centre role 0-2, and whether contribution rewards show. */
        public String market = "0";
        public String jobRole = "0";
        public String performShow = "0";
        /** Gates the usable-balance withdrawal with is_win: 0 and 3 refuse it. */
        public int choiceNum;
        public String createdAt = Clock.now();
    }

    private final BackendServer server;
    private final SecureRandom random = new SecureRandom();
    public final List<User> users = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();

    Accounts(BackendServer server) {
        this.server = server;
        for (com.google.gson.JsonElement e : server.seed.root.getAsJsonArray("users")) {
            com.google.gson.JsonObject o = e.getAsJsonObject();
            User user = new User();
            user.id = users.size() + 1;
            user.phone = o.get("phone").getAsString();
            user.password = o.get("password").getAsString();
            user.name = o.get("name").getAsString();
            user.code = o.get("code").getAsString();
            if (o.has("market")) user.market = o.get("market").getAsString();
            if (o.has("job_role")) user.jobRole = o.get("job_role").getAsString();
            if (o.has("perform_show")) user.performShow = o.get("perform_show").getAsString();
            if (o.has("choice_num")) user.choiceNum = o.get("choice_num").getAsInt();
            users.add(user);
        }
    }

    void register() {
        server.on("GET", "api/config", call -> {
            // pictures and uploads are served by this server under cdn/
            com.google.gson.JsonObject config = server.seed.config().deepCopy();
            config.addProperty("cdn_domain", server.baseUrl() + "cdn");
            return config;
        });
        server.on("POST", "api/verification-codes", this::sendCode);
        server.on("GET", "api/verification-codes/check", call -> {
            String phone = call.required("phone", "请输入手机号");
            String code = call.required("code", "请输入验证码");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("ok", code.equals(codes.get(key(phone, call.required("scene", "scene不能为空")))));
            return result;
        });
        server.on("POST", "api/user/register", this::registerUser);
        server.on("POST", "api/user/login", call -> {
            User user = byPhone(call.required("phone", "请输入手机号"));
            if (user == null || !user.password.equals(call.param("password"))) {
                throw ApiError.invalid("手机号或密码错误");
            }
            return tokenFor(user);
        });
        server.on("GET", "api/user", call -> toJson(call.user()));
    }

    private Object sendCode(Call call) {
        // a signed-in user's own phone when the form has none (payout accounts, withdrawal)
        String phone = call.param("phone") == null ? call.user().phone : call.required("phone", "请输入手机号");
        String scene = call.required("scene", "scene不能为空");
        if (phone.length() != 11) {
            throw ApiError.invalid("请输入正确的手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(key(phone, scene), code);
        // The code is only printed to standard output, and nothing is sent to the phone.
        System.out.println("[sms] " + phone + " " + scene + " " + code);
        return new LinkedHashMap<>();
    }

    private Object registerUser(Call call) {
        String phone = call.required("phone", "请输入手机号");
        String password = call.required("password", "密码不能为空");
        checkCode(phone, "register", call.param("code"));
        if (byPhone(phone) != null) {
            throw ApiError.invalid("该手机号已注册");
        }
        User inviter = byCode(call.required("invite_code", "请输入邀请码"));
        if (inviter == null) {
            throw ApiError.invalid("邀请码不存在");
        }
        if (password.length() < 6) {
            throw ApiError.invalid("密码不能小于6位");
        }
        User user = new User();
        user.id = users.size() + 1;
        user.phone = phone;
        user.password = password;
        user.name = "用户" + phone.substring(7);
        user.inviterId = inviter.id;
        do {
            user.code = Integer.toString(100000 + random.nextInt(900000), 36).toUpperCase();
        } while (byCode(user.code) != null);
        users.add(user);
        return tokenFor(user);
    }

    /** Checks and uses up the code last sent to the phone for the scene. */
    public void checkCode(String phone, String scene, String code) {
        String key = key(phone, scene);
        if (code == null || !code.equals(codes.get(key))) {
            throw ApiError.invalid("验证码错误");
        }
        codes.remove(key);
    }

    public Map<String, String> tokenFor(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.id);
        Map<String, String> result = new LinkedHashMap<>();
        result.put("token", token);
        return result;
    }

    /** Refuses every token issued to the user so far, as servers do once a password changes. */
    void dropTokens(User user) {
        tokens.values().removeIf(id -> id == user.id);
    }

    String codeFor(String phone, String scene) {
        return codes.get(key(phone, scene));
    }

    private static String key(String phone, String scene) {
        return phone + "|" + scene;
    }

    public User byToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : byId(id);
    }

    public User byId(int id) {
        return id >= 1 && id <= users.size() ? users.get(id - 1) : null;
    }

    public User byPhone(String phone) {
        for (User user : users) {
            if (user.phone.equals(phone)) return user;
        }
        return null;
    }

    public User byCode(String code) {
        for (User user : users) {
            if (user.code.equalsIgnoreCase(code)) return user;
        }
        return null;
    }

    /** The user as the app's UserBean reads it. */
    public Map<String, Object> toJson(User user) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", user.id);
        json.put("name", user.name);
        json.put("avatar", user.avatar);
        json.put("phone", user.phone);
        json.put("code", user.code);
        json.put("text", user.text);
        json.put("sign", user.sign);
        json.put("cer_status", user.cerStatus);
        Map<String, Object> cer = new LinkedHashMap<>();
        cer.put("name", user.cerName);
        cer.put("idcard_number", user.cerNumber);
        json.put("cer_info", cer);
        json.put("spell_group_vip", user.vip);
        json.put("paypass_status", user.payPassword != null);
        json.put("launch_how", user.launchHow);
        json.put("created_at", user.createdAt);
        User inviter = user.inviterId == null ? null : byId(user.inviterId);
        Map<String, Object> inviterJson = new LinkedHashMap<>();
        if (inviter != null) {
            inviterJson.put("id", inviter.id);
            inviterJson.put("name", inviter.name);
            inviterJson.put("phone", inviter.phone);
            inviterJson.put("avatar", inviter.avatar);
        }
        json.put("inviter", inviterJson);
        return json;
    }
}
