/*
 * Looks up a static int field by name on a class such as a generated R class, returning -1 when
 * the lookup fails.
 */
package com.example.common.utils;

import java.lang.reflect.Field;

public class ResourceMan {

    public static int getResId(String variableName, Class<?> c) {
        int resId = -1;
        try {
            Field idField = c.getDeclaredField(variableName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resId;
    }


}
