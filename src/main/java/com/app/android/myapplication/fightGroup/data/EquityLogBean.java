package com.app.android.myapplication.fightGroup.data;

/**
 * Source type and action code are separate, so a row is classed by both.
 */
public class EquityLogBean {
    /// 日志id
    public int id;
    /// 日志信息
    public String log_info;
    /// 操作类型(1收入  2支出)
    public int action;
    /// 额度值
    public String amount;
    /// 来源类型(1提现 2消费 3兑换)
    public int source_type;
    /// 其他数据
    public ExtendBean extend;
    /// 创建时间
    public String created_at;

    /**
     * Previous-period values attached to a log entry.
     */
    public static class ExtendBean {
        /// 上期金额
        public String from_amount;
        /// 上期操作类型(1收入 2支出)
        public int from_action;
        /// 数据
        public String info;
    }
}
