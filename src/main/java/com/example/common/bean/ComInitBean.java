/*
 * Carries the five init values, set once by the constructor in argument order; the fields are
 * public and non-final, so callers can overwrite them later.
 */
package com.example.common.bean;

public class ComInitBean {

    public String baseUrl;
    public String UMKey;
    public String WXKey;
    public String WXScreat;
    public String ZFBKey;

    public ComInitBean(String baseUrl, String UMKey, String WXKey, String WXScreat, String ZFBKey) {
        this.baseUrl = baseUrl;
        this.UMKey = UMKey;
        this.WXKey = WXKey;
        this.WXScreat = WXScreat;
        this.ZFBKey = ZFBKey;
    }
}
