/*
 * Escapes text one code point at a time. Subclasses decide how each point is written; points they
 * pass on are copied unchanged.
 */
package com.syrovio;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

/** Walks a string's code points and writes each one that escape(int, Writer) leaves alone as it is. */
public abstract class CharEscaper {
    /**
     * Returns true after writing a replacement for cp, and false to have cp copied unchanged.
     */
    public abstract boolean escape(int cp, Writer writer) throws IOException;

    public String escape(String text) {
        StringWriter out = new StringWriter();
        try {
            // Stepping by charCount treats a surrogate pair as one code point. For example, an
            // emoji advances i by 2.
            for (int i = 0; i < text.length(); i += Character.charCount(text.codePointAt(i))) {
                if (!escape(text.codePointAt(i), out)) {
                    out.write(Character.toChars(text.codePointAt(i)));
                }
            }
        } catch (IOException e) {
            // A StringWriter does not throw IOException, so reaching this line would mean a broken
            // invariant.
            throw new AssertionError(e);
        }
        return out.toString();
    }
}
