package com.app.android.myapplication.fightGroup.data;

/**
 * Reply of the group-buy payment (spell_group/order/pay). A success reply alone means paid, so no
 * field of it is read.
 */
public class PayResultBean {
}
