/*
 * Chained setters, each returning this, collect the five init values; creat passes them to a new
 * ComInitBean, with null for any value never set.
 */
package com.example.common.bean;

public class ComInitBuilder {

    private String baseUrl;
    private String UMKey;
    private String WXKey;
    private String WXScreat;
    private String ZFBKey;

    public ComInitBuilder setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public ComInitBuilder setUMKey(String UMKey) {
        this.UMKey = UMKey;
        return this;
    }

    public ComInitBuilder setWXKey(String WXKey) {
        this.WXKey = WXKey;
        return this;
    }

    public ComInitBuilder setWXScreat(String WXScreat) {
        this.WXScreat = WXScreat;
        return this;
    }

    public ComInitBuilder setZFBKey(String ZFBKey) {
        this.ZFBKey = ZFBKey;
        return this;
    }

    /**
     * Each call makes a new bean, so later setter calls leave beans already made unchanged.
     */
    public ComInitBean creat(){
        return new ComInitBean(baseUrl, UMKey, WXKey, WXScreat, ZFBKey);
    }
}
