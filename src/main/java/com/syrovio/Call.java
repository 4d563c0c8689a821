/*
 * Request contract: run now, queue with a callback, or cancel.
 */
package com.syrovio;

public interface Call extends Cloneable  {
    interface Factory {
        Call newCall(Request request);
    }
    Response execute() ;

    void enqueue(Callback responseCallback);

    void cancel();

}
