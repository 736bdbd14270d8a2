/*
 * Models one notice category as an unread count plus its newest notice, and turns codes and notice
 * fields into the icon, title and one-line text a list row can show. getIcon and getTitle share
 * one integer type code scheme, 0 through 5, and fall back to 0 and an empty string for any other
 * code. NewestBean carries the raw notice fields with nested sender and extra beans. Its getDes
 * picks a description by testing action first, then target_type, then taking the sender's name.
 */
package com.app.android.myapplication.bean;

import com.app.android.myapplication.R;

import java.io.Serializable;
import java.util.Map;

public class MessageNoticeItem {

    /**
     * Stored exactly as set; no code here derives it from newest.is_read.
     */
    private int unread;
    /**
     * Only the latest notice is held, not a list, and it stays null until setNewest is called.
     */
    private NewestBean newest;

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public NewestBean getNewest() {
        return newest;
    }

    public void setNewest(NewestBean newest) {
        this.newest = newest;
    }


    /**
     * Maps a type code to a drawable resource id, using the same codes as getTitle, so code 3
     * gives the comments icon here and "评论" there. Any code outside 0 to 5, negatives included,
     * returns 0, which Android never assigns as a resource id, so callers must test for it before
     * setting an image.
     */
    public int getIcon(int type){

        if (type == 1) return R.drawable.ic_news_like;// 点赞
        if (type == 0) return R.drawable.ic_news_fans;// 关注
        if (type == 2) return R.drawable.ic_news_shang;// 打赏
        if (type == 4) return R.drawable.ic_sys_message;// 系统消息
        if (type == 3) return R.drawable.ic_news_comments;// 评论
        if (type == 5) return R.drawable.ic_sys_notice;// 系统公告

        return 0;
    }

    /**
     * Returns the heading for the same codes as getIcon, for example 1 gives "获赞" and 5 gives
     * "系统公告". An unknown code yields an empty string, not null. Like getIcon it reads no field, so
     * every instance gives the same answer.
     */
    public String getTitle(int type){

        if (type == 1) return "获赞";// 点赞
        if (type == 0) return "粉丝";// 关注
        if (type == 2) return "获赏";// 打赏
        if (type == 4) return "系统消息";// 系统消息
        if (type == 3) return "评论";// 评论
        if (type == 5) return "系统公告";// 系统公告

        return "";
    }


    /**
     * The newest notice in a category. It is Serializable so it can be passed in a Bundle or
     * Intent, and SenderBean and ExtraBean are Serializable as well, so an instance with either
     * one set can be serialized too.
     */
    public static class NewestBean implements Serializable {

        private int id;
        private int user_id;
        private String content;
        private String type;
        private int target_id;
        private String target_type;
        /**
         * action and target_type together choose the text getDes builds; type is not read by any
         * method here.
         */
        private String action;
        private int sender_id;
        private int sender_role;
        private int is_read;
        private ExtraBean extra;
        private String created_at;
        private String updated_at;
        private SenderBean sender;
        private String title;
        /**
         * Read only when action and target_type are both "system", and then only its "content"
         * entry.
         */
        private Map<String,Object> system;


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Map<String, Object> getSystem() {
            return system;
        }

        /**
         * Tries cases in order, so "system" and "message" notices return before the sender check
         * and still show text when sender is null. Every other recognised action prefixes the
         * sender's name to a fixed phrase chosen by action and target_type.
         */
        public String getDes(){

            // action must be non-null, since each test calls equals on it. target_type is compared
            // with the literal on the left, so a null target_type just falls through to the
            // default wording.
            String action = getAction();

            if(action.equals("system")) {
                // A "system" action with any other target_type, null included, returns the title
                // field, which may itself be null.
                if("system".equals(target_type)) {
                    // When the map is present it must hold a non-null "content" value, because
                    // toString is called on it directly.
                    if (getSystem() == null) return "";
                    return getSystem().get("content").toString();
                }else{
                    return getTitle();
                }
            }
            if(action.equals("message")){
                return getTitle();
            }
            // Every branch below starts with the sender's name, so a notice without a sender shows
            // the same "暂无消息" text as an unmatched action. A null name would be concatenated as
            // the text "null".
            if(sender == null) return "暂无消息";
            String name = getSender().getName();

            // Example: action "like", target_type "dynamic" and sender name "A" give "A赞了你的动态".
            // Any other target_type, or null, gets the generic works wording.
            if (action.equals("like")) {
                if("comment".equals(target_type)) return name +"赞了你的评论";
                if("dynamic".equals(target_type)) return name +"赞了你的动态";
                if("dynamic_comment".equals(target_type)) return name +"赞了你的动态评论";

                return name+"赞了你的作品";
            }
            if (action.equals("follow")) return  name+"关注了你";
            if (action.equals("reward")) return  name+"打赏了你的作品";
            if (action.equals("reply")) return name+"回复了你的评论";

            // Here target_type "dynamic_reply" switches to reply wording, while "reply" as an
            // action ignores target_type entirely.
            if (action.equals("comment")){
                if("dynamic".equals(target_type)) return name+"评论了你的动态";
                if("dynamic_reply".equals(target_type)) return name+"回复了你的动态评论";

                return name+"评论了你的作品";
            }

            return "暂无消息";
        }


        public void setSystem(Map<String,Object> system) {
            this.system = system;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getTarget_id() {
            return target_id;
        }

        public void setTarget_id(int target_id) {
            this.target_id = target_id;
        }

        public String getTarget_type() {
            return target_type;
        }

        public void setTarget_type(String target_type) {
            this.target_type = target_type;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public int getSender_id() {
            return sender_id;
        }

        public void setSender_id(int sender_id) {
            this.sender_id = sender_id;
        }

        public int getSender_role() {
            return sender_role;
        }

        public void setSender_role(int sender_role) {
            this.sender_role = sender_role;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public ExtraBean getExtra() {
            return extra;
        }

        public void setExtra(ExtraBean extra) {
            this.extra = extra;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public SenderBean getSender() {
            return sender;
        }

        public void setSender(SenderBean sender) {
            this.sender = sender;
        }

        /**
         * getDes reads only the name; is_follow, id and avatar are carried for callers.
         */
        public static class SenderBean implements Serializable {
            private boolean is_follow;
            private int id;
            private String name;
            private String avatar;

            public boolean isIs_follow() {
                return is_follow;
            }

            public void setIs_follow(boolean is_follow) {
                this.is_follow = is_follow;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }

        /**
         * Not read by getDes. reward_num is kept as a String, so any arithmetic on it needs
         * parsing by the caller.
         */
        public static class ExtraBean implements Serializable {

            private String comment_content;
            private String reward_num;
            private String reply_content;
            private int video_id;
            private String video_cover;
            private int dynamic_id;
            private int dynamic_type;
            private String dynamic_image;
            private String dynamic_content;

            public String getComment_content() {
                return comment_content;
            }

            public void setComment_content(String comment_content) {
                this.comment_content = comment_content;
            }

            public String getReply_content() {
                return reply_content;
            }

            public void setReply_content(String reply_content) {
                this.reply_content = reply_content;
            }

            public String getReward_num() {
                return reward_num;
            }

            public void setReward_num(String reward_num) {
                this.reward_num = reward_num;
            }

            public int getVideo_id() {
                return video_id;
            }

            public void setVideo_id(int video_id) {
                this.video_id = video_id;
            }

            public String getVideo_cover() {
                return video_cover;
            }

            public void setVideo_cover(String video_cover) {
                this.video_cover = video_cover;
            }


            public int getDynamic_id() {
                return dynamic_id;
            }

            public void setDynamic_id(int dynamic_id) {
                this.dynamic_id = dynamic_id;
            }

            public int getDynamic_type() {
                return dynamic_type;
            }

            public void setDynamic_type(int dynamic_type) {
                this.dynamic_type = dynamic_type;
            }

            public String getDynamic_image() {
                return dynamic_image;
            }

            public void setDynamic_image(String dynamic_image) {
                this.dynamic_image = dynamic_image;
            }

            public String getDynamic_content() {
                return dynamic_content;
            }

            public void setDynamic_content(String dynamic_content) {
                this.dynamic_content = dynamic_content;
            }
        }
    }
}
