/*
 * Reads a possibly non-public field declared on a chosen class in an object's hierarchy.
 */
package com.jalsania.hushuo.util;

import java.lang.reflect.Field;

public class ReflectUtils {

    @SuppressWarnings("unchecked")
    public static<T> T getFieldValue(Object object, Class sourceClazz, String propertyName) throws NoSuchFieldException, IllegalAccessException {
        Field field;
        Class clazz = object.getClass();
        // Climbs superclasses until reaching sourceClazz; if it is not an ancestor, the result is
        // null rather than an exception.
        while (clazz != null && !clazz.equals(sourceClazz)) {
            clazz = clazz.getSuperclass();
        }
        if (clazz == null) {
            return null;
        }
        field = clazz.getDeclaredField(propertyName);
        field.setAccessible(true);
        return (T) field.get(object);
    }

}
