/** Stand-in for the Qiyu customer-service SDK com.qiyukf (not served by any registry): notification settings, with nothing to set because no chat runs here. */
package com.qiyukf.nimlib.sdk;

/**
 * Status bar notification settings for chat messages. The stand-in has no chat, so it has no
 * settings.
 */
public class StatusBarNotificationConfig {
}
