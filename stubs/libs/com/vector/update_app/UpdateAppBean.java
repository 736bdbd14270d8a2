/** Stand-in for the update-app library com.vector.update_app (not served by any registry): the new version's details, as parsed by the app. */
package com.vector.update_app;

/**
 * Version information. getUpdate() must be "Yes" for UpdateAppManager to offer the update.
 */
public class UpdateAppBean {

    private String update;
    private String newVersion;
    private String apkFileUrl;
    private String updateLog;
    private boolean constraint;

    public String getUpdate() {
        return update;
    }

    public UpdateAppBean setUpdate(String update) {
        this.update = update;
        return this;
    }

    public UpdateAppBean setNewVersion(String newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        return this;
    }

    public UpdateAppBean setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }

    public UpdateAppBean setConstraint(boolean constraint) {
        this.constraint = constraint;
        return this;
    }

    @Override
    public String toString() {
        return "UpdateAppBean{update=" + update + ", newVersion=" + newVersion + ", apkFileUrl=" + apkFileUrl
                + ", updateLog=" + updateLog + ", constraint=" + constraint + "}";
    }
}
