/*
 * Tests whether a string is null or has zero length.
 */
package io.dcloud.common.util;

public class PdrUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
