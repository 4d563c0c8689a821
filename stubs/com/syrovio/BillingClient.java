package com.syrovio;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play Billing client (a store service, not reachable here). It answers unpaid:
 * it holds no purchase unless a test adds one to purchases.
 */
public class BillingClient {
    public final Listeners.Callback listener;
    public final List<Purchase> purchases = new ArrayList<>();

    public BillingClient(Listeners.Callback listener) {
        this.listener = listener;
    }

    /** Ready at once: tells the listener. */
    public void startConnection() {
        listener.a(this);
    }

    /** The purchases of that type. */
    public Purchase.PurchaseResult b(String type) {
        return new Purchase.PurchaseResult(0, new ArrayList<>(purchases));
    }

    /** Acknowledges the purchase with the params' token; 8 when none has it. */
    public void a(BillingFlowParams params, Listeners.Callback callback) {
        int code = 8;
        for (Purchase purchase : purchases) {
            if (purchase.token.equals(params.token)) {
                purchase.acknowledged = true;
                code = 0;
            }
        }
        callback.a(new BillingResult(code));
    }
}
