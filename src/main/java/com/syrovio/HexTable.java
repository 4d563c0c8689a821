package com.syrovio;

/** The hex digits. */
public class HexTable {
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
}
