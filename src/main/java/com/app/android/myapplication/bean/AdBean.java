package com.app.android.myapplication.bean;

/**
 * One banner ad: its picture, the web url opened on tap when url_type is "1", and the link/link_type
 * pair read by BannerUtils.setClick.
 */
public class AdBean {

    private String image;
    private String url;
    /**
     * A string compared as text, e.g. "1", not a number.
     */
    private String url_type;
    private String link;
    private String link_type;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getUrl_type() {
        return url_type;
    }

    public String getLink() {
        return link;
    }

    public String getLink_type() {
        return link_type;
    }
}
