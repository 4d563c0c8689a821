package com.syrovio;

import java.util.List;

/** Stand-in for Play Billing's purchase: its state (1 purchased), token and acknowledgement. */
public class Purchase {
    public final int state;
    public final String token;
    public boolean acknowledged;

    public Purchase(int state, String token) {
        this.state = state;
        this.token = token;
    }

    public int b() {
        return state;
    }

    public String c() {
        return token;
    }

    public boolean e() {
        return acknowledged;
    }

    /** The response code and the purchases of a query. */
    public static class PurchaseResult {
        public final int code;
        public final List<Purchase> purchases;

        public PurchaseResult(int code, List<Purchase> purchases) {
            this.code = code;
            this.purchases = purchases;
        }

        public int c() {
            return code;
        }

        public List<Purchase> b() {
            return purchases;
        }
    }
}
