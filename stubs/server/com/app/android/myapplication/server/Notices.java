// Part of the backend replacement (see BackendServer): a stand-in for the app's backend.
package com.app.android.myapplication.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Notices of each user, by type ("system" notices go to everybody), with what each user has read.
 */
public class Notices {

    public static class Notice {
        public int id;
        /** null: for every user. */
        public Integer userId;
        public String type;
        public String action;
        public String title;
        public String content;
        public String createdAt = Clock.now();
        /** The user whose act the notice reports (a follow); null for system notices. */
        public Integer senderId;
        public final Set<Integer> readBy = new HashSet<>();
        public final Set<Integer> clearedBy = new HashSet<>();
    }

    private final BackendServer server;
    public final List<Notice> notices = new ArrayList<>();

    Notices(BackendServer server) {
        this.server = server;
        for (JsonElement e : server.seed.root.getAsJsonArray("notices")) {
            JsonObject o = e.getAsJsonObject();
            add(null, "system", "system", o.get("title").getAsString(), o.get("content").getAsString());
        }
    }

    public Notice add(Integer userId, String type, String action, String title, String content) {
        Notice notice = new Notice();
        notice.id = notices.size() + 1;
        notice.userId = userId;
        notice.type = type;
        notice.action = action;
        notice.title = title;
        notice.content = content;
        notices.add(notice);
        return notice;
    }

    void register() {
        server.on("GET", "api/notifies", call -> {
            Accounts.User user = call.user();
            List<Object> shown = new ArrayList<>();
            for (Notice n : of(user, call.param("types"))) shown.add(toJson(user, n));
            return call.page(shown);
        });
        server.on("GET", "api/notifies/read", call -> {
            Accounts.User user = call.user();
            for (Notice n : of(user, call.param("types"))) n.readBy.add(user.id);
            return new JsonObject();
        });
        server.on("DELETE", "api/notifies", call -> {
            Accounts.User user = call.user();
            for (Notice n : of(user, call.param("types"))) n.clearedBy.add(user.id);
            return new JsonObject();
        });
        server.on("GET", "api/notifies/unread", call -> {
            // per type: the unread count and the newest notice
            Accounts.User user = call.user();
            JsonObject counts = new JsonObject();
            for (String type : new String[]{"like", "follow", "reward", "system", "comment"}) {
                List<Notice> found = of(user, type);
                int unread = 0;
                for (Notice n : found) if (!n.readBy.contains(user.id)) unread++;
                JsonObject item = new JsonObject();
                item.addProperty("unread", unread);
                item.add("newest", found.isEmpty() ? null : toJson(user, found.get(0)));
                counts.add(type, item);
            }
            return counts;
        });
    }

    /** The user's notices of the given types (comma separated; all when empty), newest first. */
    public List<Notice> of(Accounts.User user, String types) {
        List<Notice> found = new ArrayList<>();
        for (int i = notices.size() - 1; i >= 0; i--) {
            Notice n = notices.get(i);
            boolean mine = n.userId == null || n.userId == user.id;
            boolean typed = types == null || types.isEmpty() || ("," + types + ",").contains("," + n.type + ",");
            if (mine && typed && !n.clearedBy.contains(user.id)) found.add(n);
        }
        return found;
    }

    public JsonObject toJson(Accounts.User user, Notice n) {
        JsonObject json = new JsonObject();
        json.addProperty("id", n.id);
        json.addProperty("user_id", user.id);
        json.addProperty("type", n.type);
        json.addProperty("action", n.action);
        json.addProperty("title", n.title);
        json.addProperty("content", n.content);
        json.addProperty("is_read", n.readBy.contains(user.id) ? 1 : 0);
        json.addProperty("created_at", n.createdAt);
        json.addProperty("updated_at", n.createdAt);
        JsonObject system = new JsonObject();
        system.addProperty("content", n.content);
        json.add("system", system);
        Accounts.User sender = n.senderId == null ? null : server.accounts.byId(n.senderId);
        if (sender != null) {
            JsonObject from = new JsonObject();
            from.addProperty("id", sender.id);
            from.addProperty("name", sender.name);
            from.addProperty("avatar", sender.avatar);
            from.addProperty("is_follow", server.person.isFollowing(user, sender.id));
            json.add("sender", from);
        }
        return json;
    }
}
