/*
 * Splits a referrer query on "&" into URL-decoded fields and reads the source and campaign from
 * them, giving an empty string when one is absent.
 */
package com.syrovio;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** Reads the fields of a referrer query such as "utm_source=a&utm_campaign=b". */
public class ReferrerParser {
    public static Map<String, String> a(String query) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            // Pairs without "=" or with an empty name are dropped, and for a duplicate name the
            // last pair wins.
            if (i > 0) {
                fields.put(pair.substring(0, i), Uri.decode(pair.substring(i + 1)));
            }
        }
        return fields;
    }

    public static String a(Map<String, String> fields) {
        return fields.getOrDefault("utm_source", "");
    }

    public static String b(Map<String, String> fields) {
        return fields.getOrDefault("utm_campaign", "");
    }
}
