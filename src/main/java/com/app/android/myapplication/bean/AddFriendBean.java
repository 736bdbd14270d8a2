package com.app.android.myapplication.bean;

/**
 * 描述：添加好友
 */
public class AddFriendBean {
    public String msg;
    /**
     * Outcome code returned by the server; 1 to 5 each mean a different result.
     */
    public int add_friend_code;//1直接加入群组成功 2发出好友申请 3无效的id 4已经是好友或者拉黑状态 5对方是机器人
}
