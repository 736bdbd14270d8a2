package com.example.common.utils;

/**
 * Wraps rich-text details in an HTML page that fits pictures to the screen width.
 */
public class MarkDownUtils {

    public static String getHtmlData(String body) {
        // A null body gives an empty page. The style keeps images within the screen width and
        // wraps long words.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100% !important;height:auto !important;}body{margin:0;word-wrap:break-word;}</style>"
                + "</head><body>" + (body == null ? "" : body) + "</body></html>";
    }
}
