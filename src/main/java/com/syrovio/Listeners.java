package com.syrovio;

import java.util.List;

/** The callbacks that the app takes. */
public class Listeners {
    public interface Callback {
        void onBillingClientReady(BillingClient client);

        void onAcknowledgePurchaseResponse(BillingResult result);

        void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);

        void onTaskEnd(BackgroundTask task, TaskContext context, Object result);

        void onModuleEvent(ModuleEvent event);

        void onAppEvent(AppEvent event);
    }
}
