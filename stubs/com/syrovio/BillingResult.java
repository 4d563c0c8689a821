package com.syrovio;

/** Stand-in for Play Billing's result: its response code, 0 for OK. */
public class BillingResult {
    public final int code;

    public BillingResult(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
