/** Stand-in for the update-app library com.vector.update_app (not served by any registry): what the app does with the version check's outcome. */
package com.vector.update_app;

/**
 * Steps of UpdateAppManager.checkNewApp, all called on the main thread: onBefore, then
 * hasNewApp or noNewApp, then onAfter.
 */
public abstract class UpdateCallback {

    /**
     * Turns the version server's answer into an UpdateAppBean.
     */
    protected abstract UpdateAppBean parseJson(String json);

    public abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);

    /**
     * @param error why there is nothing to update to
     */
    public void noNewApp(String error) {
    }

    public void onBefore() {
    }

    public void onAfter() {
    }
}
