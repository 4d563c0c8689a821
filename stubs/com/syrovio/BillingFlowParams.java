package com.syrovio;

/** Stand-in for Play Billing's params: the purchase token to acknowledge. */
public class BillingFlowParams {
    public String token;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public final BillingFlowParams params = new BillingFlowParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.token = purchaseToken;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
