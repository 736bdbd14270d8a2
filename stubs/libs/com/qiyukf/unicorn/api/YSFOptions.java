/** Stand-in for the Qiyu customer-service SDK com.qiyukf (not served by any registry): SDK options. */
package com.qiyukf.unicorn.api;

import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;

public class YSFOptions {

    public StatusBarNotificationConfig statusBarNotificationConfig;
}
