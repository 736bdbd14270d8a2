package com.example.common.apkupdate;

/**
 * The latest app version: version is the name shown, version_code the number compared with the
 * installed one, link the apk download url, description the change log. is_forced above 0 forces
 * the update.
 */
public class AppVersionBean {

    private String version;
    private int version_code;
    private String link;
    private String description;
    /**
     * An int rather than a boolean; any value above 0 counts as forced.
     */
    private int is_forced;

    public String getVersion() {
        return version;
    }

    public int getVersion_code() {
        return version_code;
    }

    public String getLink() {
        return link;
    }

    public String getDescription() {
        return description;
    }

    public int getIs_forced() {
        return is_forced;
    }
}
