/*
 * Holds coin settings as public fields: string switches, instruction texts, per-user minimums and
 * daily maximums, fees and multipliers. Being Serializable, the whole object can go through an
 * Intent extra or a Bundle.
 */
package com.app.android.myapplication.bean;

import java.io.Serializable;

public class CoinConfigData implements Serializable {
    public String rechargeSwitch;
    public String withdrawalSwitch;
    public String transferSwitch;
    public String totgSwitch;

    public String rechargeInstr;
    public String withdrawalInstr;
    public String exchangeInstr;
    public String transferInstr;
    /**
     * Limits and fees are doubles that accept JSON integers too, and an absent key leaves 0.0.
     */
    public double rechargeUserMin;
    public double withdrawalUserMin;
    public double withdrawalUserDayMax;
    public double transferUserMin;
    public double transferUserDayMax;
    public double exchangeUserMin;//最低兑换KS
    public double exchangeUserDayMax;//每天最高兑换KS

    public int multiple;
    public int rechargeMultiple;

    public double extrFee;//每次提币手续费
    public double transferFee;//每次转账手续费
    public double exchangeFee;//兑换上下级手续费
    public double withdrawalFee;
    public double stobFee;
    public String exchangeSwitch;
    public String address;
    public String applyswitch;
    public String toblSwitch;
    public String toblindboxSwitch;
    public String toglcSwitch;
    public String togroupSwitch;
    public String toccSwitch;
    public String toldSwitch;
    public String toluckSwitch;
}
