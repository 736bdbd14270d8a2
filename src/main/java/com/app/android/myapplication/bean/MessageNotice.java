/*
 * Groups six notice entries, one per category, each a MessageNoticeItem behind a getter and
 * setter. A category missing from the source stays null, and the getters return it unchanged.
 */
package com.app.android.myapplication.bean;

public class MessageNotice {
    /**
     * Each entry is null until set, so check it before calling into it.
     */
    private MessageNoticeItem like;
    private MessageNoticeItem follow;
    private MessageNoticeItem reward;
    private MessageNoticeItem system;
    private MessageNoticeItem comment;
    private MessageNoticeItem message;//全站消息

    public MessageNoticeItem getLike() {
        return like;
    }

    public void setLike(MessageNoticeItem like) {
        this.like = like;
    }

    public MessageNoticeItem getFollow() {
        return follow;
    }

    public void setFollow(MessageNoticeItem follow) {
        this.follow = follow;
    }

    public MessageNoticeItem getReward() {
        return reward;
    }

    public void setReward(MessageNoticeItem reward) {
        this.reward = reward;
    }

    public MessageNoticeItem getSystem() {
        return system;
    }

    public void setSystem(MessageNoticeItem system) {
        this.system = system;
    }

    public MessageNoticeItem getComment() {
        return comment;
    }

    public void setComment(MessageNoticeItem comment) {
        this.comment = comment;
    }

    public MessageNoticeItem getMessage() {
        return message;
    }

    public void setMessage(MessageNoticeItem message) {
        this.message = message;
    }
}
