/*
 * Carries a single sign_url string for an equity exchange.
 */
package com.app.android.myapplication.fightGroup.data;

public class EquityExchangeBean {
    public String sign_url;
}
