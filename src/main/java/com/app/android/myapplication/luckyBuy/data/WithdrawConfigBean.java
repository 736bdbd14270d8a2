package com.app.android.myapplication.luckyBuy.data;

/**
 * The numeric fields are boxed and may be null, so unboxing them in limit checks needs a null
 * guard.
 */
public class WithdrawConfigBean {

    public String withdrawalSwitch;//控制前端显示提现入口
    public Double balance;//体检币 押金钱包显示，红包无需
    public Integer multiple;//支持提现的金额的倍数
    public Integer withdrawalFee;//提现手续费
    public Integer withdrawalUserMin;//提现账户必须押金
    public Integer withdrawalUserDayMax;//人每天最多提现
    public String withdrawalInstr;//提现门槛说明
    public Integer withdrawal_amount;//单笔金额必须大于多少元
}
