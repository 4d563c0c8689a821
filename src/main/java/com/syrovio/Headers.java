/*
 * Stores header pairs in one flat list, with a lookup by name that ignores case.
 */
package com.syrovio;
import java.util.*;
// Header names and values, alternating.
public class Headers {
    /**
     * Names sit at even indexes and each value right after its name; Builder.add keeps that
     * pairing.
     */
    public final List<String> list = new ArrayList<>();
    public String get(String name) {
        // The first match wins, so for a repeated header only its first value is returned.
        for (int i = 0; i < list.size(); i += 2) if (list.get(i).equalsIgnoreCase(name)) return list.get(i + 1);
        return null;
    }
    /**
     * Extends Headers, so the builder is the finished object itself.
     */
    public static class Builder extends Headers {
        public void add(String name, String value) { list.add(name); list.add(value); }
    }
}
