package com.app.android.myapplication.fightGroup.data;

import com.google.gson.annotations.SerializedName;

/**
 * Ratios arrive as strings and must be parsed before any arithmetic.
 */
public class EquityInitBean {
    /// 佰能互通 开关 1开 其他不展示
    @SerializedName("switch")
    public String switchX;
    /// 有效元气量
    public String amount;
    /// RMB 兑换 元气比例
    public String rmb_to_inte_ratio;
    /// 元气额度兑换比例 格式 0~1
    public String equity_to_rmb_ratio;
    /// 说明
    public String explain;
    /// 参与分红（0：不参与,1：参与）
    public int part_stats_num;
}
