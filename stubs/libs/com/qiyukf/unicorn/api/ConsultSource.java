/** Stand-in for the Qiyu customer-service SDK com.qiyukf (not served by any registry): where a consultation was started from. */
package com.qiyukf.unicorn.api;

/**
 * The page a consultation comes from: its uri, its title and a free-form string.
 */
public class ConsultSource {

    final String sourceUri;
    final String sourceTitle;
    final String custom;

    public ConsultSource(String sourceUri, String sourceTitle, String custom) {
        this.sourceUri = sourceUri;
        this.sourceTitle = sourceTitle;
        this.custom = custom;
    }

    @Override
    public String toString() {
        return "ConsultSource{uri=" + sourceUri + ", title=" + sourceTitle + ", custom=" + custom + "}";
    }
}
