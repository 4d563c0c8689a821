package com.syrovio;

/** Stand-in for Play Billing's params: the purchase token to acknowledge. */
public class BillingFlowParams {
    public String token;

    public static Builder c() {
        return new Builder();
    }

    public static class Builder {
        public final BillingFlowParams params = new BillingFlowParams();

        public Builder a(String purchaseToken) {
            params.token = purchaseToken;
            return this;
        }

        public BillingFlowParams a() {
            return params;
        }
    }
}
