/*
 * Declares the one callback interface the app's parts report through: billing readiness,
 * acknowledgement and purchase results as overloads of a, plus task ends, module events and app
 * events.
 */
package com.syrovio;

import java.util.List;

/** The callbacks that the app takes. */
public class Listeners {
    public interface Callback {
        /** The billing client is ready. */
        void a(BillingClient client);

        /** The answer to an acknowledgement. */
        void a(BillingResult result);

        /** The purchases were updated. */
        void a(BillingResult result, List<Purchase> purchases);

        void onTaskEnd(BackgroundTask task, TaskContext context, Object result);

        void onModuleEvent(ModuleEvent event);

        void onAppEvent(AppEvent event);
    }
}
