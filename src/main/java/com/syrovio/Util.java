/*
 * Holds a process-wide log level, set by a(int), and a null-or-empty check on strings.
 */
package com.syrovio;

/** The log level and the empty-string check. */
public class Util {
    public static int level;

    public static void a(int logLevel) {
        level = logLevel;
    }

    public static boolean a(String text) {
        return text == null || text.isEmpty();
    }
}
