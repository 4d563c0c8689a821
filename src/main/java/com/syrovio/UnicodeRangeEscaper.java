package com.syrovio;

import java.io.IOException;
import java.io.Writer;

/**
 * 按给定的码点范围决定是否将字符转义为 Unicode 转义序列的 {@link CharEscaper}。
 */
public class UnicodeRangeEscaper extends CharEscaper {
    public final int lowerBound;
    public final int upperBound;
    public final boolean inverted;

    /**
     * {@code invert} 为 true 时只转义范围内的码点，为 false 时只转义范围外的码点。
     */
    public UnicodeRangeEscaper(int first, int last, boolean invert) {
        this.lowerBound = first;
        this.upperBound = last;
        this.inverted = invert;
    }

    /**
     * 若码点需要转义则写出转义结果并返回 true，否则返回 false。
     */
    @Override
    public boolean escape(int cp, Writer writer) throws IOException {
        // Both bounds are inclusive. When inverted, only points inside the range are escaped,
        // otherwise only points outside it.
        if (inverted) { if (cp < lowerBound || cp > upperBound) { return false; } } else { if (cp >= lowerBound && cp <= upperBound) { return false; } }
        // Code points above 0xFFFF do not fit in four hex digits.
        if (cp > 0xFFFF) {
            writer.write(escapeSupplementary(cp)); // 增补平面字符
        } else {
            writer.write('\\');
            writer.write('u');
            // Writes four nibbles, most significant first, so 0x4E2D gives indices 4, 14, 2, 13.
            writer.write(HexTable.HEX_DIGITS[(cp >>> 12) & 0xF]);
            writer.write(HexTable.HEX_DIGITS[(cp >>> 8) & 0xF]);
            writer.write(HexTable.HEX_DIGITS[(cp >>> 4) & 0xF]);
            writer.write(HexTable.HEX_DIGITS[cp & 0xF]);
        }
        return true;
    }

    /** Writes a supplementary code point as its two UTF-16 surrogates, each escaped like a BMP point. */
    public String escapeSupplementary(int cp) {
        return String.format("\\u%04X\\u%04X", (int) Character.highSurrogate(cp), (int) Character.lowSurrogate(cp));
    }
}
