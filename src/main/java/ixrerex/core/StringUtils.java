/*
 * Joins two strings; a null argument appears as the text null.
 */
package ixrerex.core;

public abstract class StringUtils {
    public static String concat(String first, String second) {
        return first + second;
    }
}
