package com.base.core.ui.mvp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the i-th generic type argument of an object's superclass.
 */
public class TUtil {

    /**
     * Returns null when the superclass has no type arguments, i is out of range, or the class
     * cannot be created.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        try {
            Type type = ((ParameterizedType) o.getClass().getGenericSuperclass()).getActualTypeArguments()[i];
            return ((Class<T>) type).newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
