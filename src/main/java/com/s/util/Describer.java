/*
 * Builds a log line of the form SimpleName(a=1, b=[1, 2]) from the object's instance fields, read
 * by reflection. Only fields declared by the object's own class appear, not inherited ones, and
 * byte arrays print element by element.
 */
package com.s.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/**
 * Describes a value object by its class and fields, for logs.
 */
public final class Describer {
    private Describer() {
    }

    public static String describe(Object value) {
        StringBuilder out = new StringBuilder(value.getClass().getSimpleName()).append('(');
        String separator = "";
        for (Field field : value.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            Object fieldValue;
            try {
                fieldValue = field.get(value);
            } catch (IllegalAccessException e) {
                // A field that still can't be read shows as ? instead of stopping the whole
                // description.
                fieldValue = "?";
            }
            out.append(separator).append(field.getName()).append('=')
                    .append(fieldValue instanceof byte[] ? Arrays.toString((byte[]) fieldValue) : fieldValue);
            separator = ", ";
        }
        return out.append(')').toString();
    }
}
