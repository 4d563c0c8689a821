package com.syrovio;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UnicodeRangeEscaperTest {
    @Test
    public void escapesOutsideTheRangeOrWithInvertInsideItBothBoundsIncluded() {
        // 0x20 and 0x7E, the bounds, stay as they are, while 0x1F and 0x7F just outside are
        // escaped.
        assertEquals(" ~\\u001F\\u007F\\u4E2D", new UnicodeRangeEscaper(0x20, 0x7E, false).escape(" ~\u001F\u007F\u4E2D"));
        assertEquals("a\\u4E00\\u9FFF\u3000", new UnicodeRangeEscaper(0x4E00, 0x9FFF, true).escape("a\u4E00\u9FFF\u3000"));
    }

    @Test
    public void supplementaryCodePointIsWrittenAsItsSurrogatePair() {
        assertEquals("x\\uD83D\\uDE00", new UnicodeRangeEscaper(0, 0x7F, false).escape("x\uD83D\uDE00"));
        // A range up to 0x10FFFF leaves the pair unescaped.
        assertEquals("\uD83D\uDE00", new UnicodeRangeEscaper(0, 0x10FFFF, false).escape("\uD83D\uDE00"));
    }
}
