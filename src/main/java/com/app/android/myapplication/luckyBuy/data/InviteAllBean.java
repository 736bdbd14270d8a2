/*
 * Pairs a list of InviteRecordBean entries with a single InviteRecordBean in user_info; no logic.
 */
package com.app.android.myapplication.luckyBuy.data;

import com.app.android.myapplication.bean.InviteRecordBean;

import java.util.List;

public class InviteAllBean {

    public List<InviteRecordBean> list;

    public InviteRecordBean user_info;
}
