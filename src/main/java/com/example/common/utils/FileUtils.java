package com.example.common.utils;

import java.util.Arrays;
import java.util.List;

/**
 * File name checks.
 */
public class FileUtils {

    private static final List<String> IMAGE_FORMATS = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");

    /** Extension of a path without the dot, lower case; "" when there is none. */
    public static String getFormatName(String path) {
        int dot = path.lastIndexOf('.');
        // A dot that appears only in a folder name, as in "a.b/c", is not an extension.
        if (dot < 0 || dot < path.lastIndexOf('/')) {
            return "";
        }
        // Lower-cased, so "A.JPG" counts as an image; a trailing dot gives "".
        return path.substring(dot + 1).toLowerCase();
    }

    public static boolean isImageFile(String path) {
        return IMAGE_FORMATS.contains(getFormatName(path));
    }
}
