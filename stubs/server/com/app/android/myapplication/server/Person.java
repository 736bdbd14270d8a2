// Part of the backend replacement (see BackendServer): a stand-in for the app's backend.
package com.app.android.myapplication.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * The person screens: profile and passwords, real-name state with the ID photos, follows, invite
 * relations and posters, income records, the agreement texts and the published app version.
 */
public class Person {

    private final BackendServer server;
    private final JsonObject seed;
    /** Who each user follows. */
    private final Map<Integer, Set<Integer>> follows = new HashMap<>();
    /** Senior real-name: the ID photos (front, back) of each user who sent them. */
    private final Map<Integer, String[]> idPhotos = new HashMap<>();
    /** The latest published version: version, version_code, description, is_forced. */
    public final JsonObject version;

    Person(BackendServer server) {
        this.server = server;
        seed = server.seed.root.getAsJsonObject("person");
        version = seed.getAsJsonObject("app_version").deepCopy();
        for (JsonElement e : seed.getAsJsonArray("invited_users")) {
            JsonObject o = e.getAsJsonObject();
            Accounts.User user = new Accounts.User();
            user.id = server.accounts.users.size() + 1;
            user.phone = o.get("phone").getAsString();
            user.password = o.get("password").getAsString();
            user.name = o.get("name").getAsString();
            user.code = o.get("code").getAsString();
            user.text = o.get("text").getAsString();
            user.inviterId = server.accounts.byPhone(o.get("inviter").getAsString()).id;
            server.accounts.users.add(user);
        }
        JsonObject contribution = seed.getAsJsonObject("contribution");
        for (String phone : contribution.keySet()) {
            server.accounts.byPhone(phone).text = contribution.get(phone).getAsString();
        }
        for (JsonElement e : seed.getAsJsonArray("follows")) {
            JsonArray pair = e.getAsJsonArray();
            follow(server.accounts.byPhone(pair.get(0).getAsString()), server.accounts.byPhone(pair.get(1).getAsString()));
        }
    }

    void register() {
        server.on("PATCH", "api/user", this::updateUser);
        server.on("POST", "api/user/password", call -> {
            Accounts.User user = call.user();
            String password = call.required("password", "请输入新密码");
            if (password.length() < 6) {
                throw ApiError.invalid("密码不能小于6位");
            }
            server.accounts.checkCode(user.phone, "modify-login-pass", call.param("code"));
            user.password = password;
            server.accounts.dropTokens(user);
            return new LinkedHashMap<>();
        });
        server.on("POST", "api/user/paypassword", call -> {
            Accounts.User user = call.user();
            String password = call.required("password", "请输入支付密码");
            server.accounts.checkCode(user.phone, "set-pay-pass", call.param("code"));
            user.payPassword = password;
            return new LinkedHashMap<>();
        });
        server.on("POST", "api/senior", this::realName);
        server.on("POST", "api/user/real-auth/info", call -> authInfo(call.user()));
        server.on("POST", "api/user/real-auth/senior", this::idPhotos);
        server.on("GET", "api/info", call -> {
            Map<String, String> texts = new LinkedHashMap<>();
            texts.put("user", seed.get("agreement").getAsString());
            return texts;
        });
        server.on("POST", "api/users/{id}/follows", call -> {
            Accounts.User target = server.accounts.byId(call.pathInt(0));
            Accounts.User user = call.user();
            if (target == null) {
                throw ApiError.invalid("用户不存在");
            }
            if (target == user) {
                throw ApiError.invalid("不能关注自己");
            }
            follow(user, target);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("add_friend_code", 1);
            result.put("msg", "关注成功");
            return result;
        });
        server.on("DELETE", "api/users/{id}/follows", call -> {
            follows(call.user().id).remove(call.pathInt(0));
            return new LinkedHashMap<>();
        });
        server.on("GET", "api/invite/posters", this::posters);
        server.on("GET", "api/invite/records", call -> {
            Accounts.User user = call.user();
            List<Object> invited = new ArrayList<>();
            for (int i = server.accounts.users.size() - 1; i >= 0; i--) {
                Accounts.User u = server.accounts.users.get(i);
                if (u.inviterId != null && u.inviterId == user.id) invited.add(record(u));
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("list", call.page(invited));
            result.put("user_info", record(user));
            return result;
        });
        server.on("GET", "luck_blind_box/lucky/log", this::incomes);
        server.on("GET", "api/app/version", call -> {
            if (!"android".equals(call.param("platform"))) {
                throw ApiError.invalid("暂无该平台的版本");
            }
            String key = "apk/shop-" + version.get("version").getAsString() + ".apk";
            server.uploads.files.computeIfAbsent(key, k -> apk(version.get("version").getAsString()));
            JsonObject answer = version.deepCopy();
            answer.addProperty("link", server.baseUrl() + "cdn/" + key);
            return answer;
        });
    }

    /** PATCH api/user: the fields sent in the query (name, sign, avatar) change; answers the user. */
    private Object updateUser(Call call) {
        Accounts.User user = call.user();
        if (call.query.containsKey("name")) {
            user.name = call.required("name", "昵称不能为空");
        }
        if (call.query.containsKey("sign")) {
            user.sign = call.required("sign", "请输入个性签名");
        }
        if (call.query.containsKey("avatar")) {
            user.avatar = call.param("avatar");
        }
        return server.accounts.toJson(user);
    }

    private Object realName(Call call) {
        Accounts.User user = call.user();
        String name = call.required("certName", "请输入姓名");
        String number = call.required("certNo", "请输入身份证号");
        if (!number.matches("\\d{17}[\\dXx]")) {
            throw ApiError.invalid("身份证号格式不正确");
        }
        user.cerStatus = 1;
        user.cerName = name;
        user.cerNumber = number.toUpperCase();
        return new LinkedHashMap<>();
    }

    private Object idPhotos(Call call) {
        Accounts.User user = call.user();
        if (user.cerStatus != 1) {
            throw ApiError.invalid("请先进行初级实名认证");
        }
        String front = call.required("id_card_front", "请上传身份证正面照片");
        String back = call.required("id_card_back", "请上传身份证反面照片");
        String cdn = server.baseUrl() + "cdn/";
        for (String url : new String[]{front, back}) {
            if (!url.startsWith(cdn) || !server.uploads.files.containsKey(url.substring(cdn.length()))) {
                throw ApiError.invalid("请先上传身份证照片");
            }
        }
        idPhotos.put(user.id, new String[]{front, back});
        return new LinkedHashMap<>();
    }

    public JsonObject authInfo(Accounts.User user) {
        String[] photos = idPhotos.get(user.id);
        JsonObject info = new JsonObject();
        info.addProperty("auth_status", user.cerStatus);
        info.addProperty("senior_auth_status", photos == null ? 0 : 1);
        info.addProperty("real_name", user.cerName);
        // the ID number is shown with its middle hidden
        info.addProperty("id_card", user.cerNumber.replaceAll("(?<=.{4}).(?=.{4})", "*"));
        info.addProperty("id_card_front", photos == null ? "" : photos[0]);
        info.addProperty("id_card_back", photos == null ? "" : photos[1]);
        return info;
    }

    private Set<Integer> follows(int userId) {
        return follows.computeIfAbsent(userId, id -> new HashSet<>());
    }

    public boolean isFollowing(Accounts.User user, int otherId) {
        return follows(user.id).contains(otherId);
    }

    /** The user follows the target, who gets a "follow" notice from the user. */
    public void follow(Accounts.User user, Accounts.User target) {
        if (follows(user.id).add(target.id)) {
            server.notices.add(target.id, "follow", "follow", user.name + "关注了你", "").senderId = user.id;
        }
    }

    private Map<String, Object> record(Accounts.User u) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("avatar", u.avatar);
        record.put("name", u.name);
        record.put("phone", u.phone);
        record.put("created_at", u.createdAt);
        record.put("text", u.text);
        return record;
    }

    /** The user's invite posters: one picture per poster colour of the seed, stored under cdn/. */
    private Object posters(Call call) {
        Accounts.User user = call.user();
        List<String> urls = new ArrayList<>();
        JsonArray colours = seed.getAsJsonArray("invite_posters");
        for (int i = 0; i < colours.size(); i++) {
            String key = "poster/" + user.code + "-" + (i + 1) + ".png";
            Color colour = Color.decode(colours.get(i).getAsString());
            server.uploads.files.computeIfAbsent(key, k -> png(colour));
            urls.add(server.baseUrl() + "cdn/" + key);
        }
        return urls;
    }

    private static byte[] png(Color colour) {
        BufferedImage image = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, colour.getRGB());
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The package of a version: an archive naming the version. */
    private static byte[] apk(String versionName) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(("versionName=" + versionName + "\n").repeat(200).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /**
     * Red-packet income, dated from startTime on: status 0 the red packets of not-won group orders
     * still to claim, otherwise the claimed ones credited to the red_packet wallet.
     */
    private Object incomes(Call call) {
        Accounts.User user = call.user();
        String from = call.param("startTime") == null ? "" : call.param("startTime");
        List<Object> rows = new ArrayList<>();
        if (call.intParam("status", 0) == 0) {
            for (JsonObject o : server.groupBuy.unclaimed(user)) {
                String date = o.get("created_at").getAsString();
                if (date.compareTo(from) >= 0) {
                    rows.add(income("拼团红包-" + o.get("name").getAsString(), date, o.get("red_packet_amount").getAsString(), 0, "待领取"));
                }
            }
        } else {
            for (Wallets.Log log : server.wallets.logs(user, "red_packet")) {
                if (log.action == 1 && log.createdAt.compareTo(from) >= 0) {
                    rows.add(income(log.title, log.createdAt, Wallets.money(log.amount), 1, "已到账"));
                }
            }
        }
        return call.page(rows);
    }

    private static Map<String, Object> income(String title, String date, String amount, int status, String info) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("title", title);
        row.put("created_at", date);
        row.put("action", 1);
        row.put("amount", amount);
        row.put("status", status);
        Map<String, String> extend = new LinkedHashMap<>();
        extend.put("info", info);
        row.put("extend", extend);
        return row;
    }
}
