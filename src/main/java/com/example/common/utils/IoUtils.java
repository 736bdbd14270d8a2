/*
 * createFolder returns true when the folder already exists or was made along with its parents.
 * delFileOrFolder deletes depth first, because a directory can be deleted only once it is empty.
 */
package com.example.common.utils;

import java.io.File;

/**
 * Folder and file housekeeping.
 */
public class IoUtils {

    public static boolean createFolder(File folder) {
        return folder.exists() || folder.mkdirs();
    }

    public static void delFileOrFolder(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delFileOrFolder(child);
            }
        }
        file.delete();
    }
}
