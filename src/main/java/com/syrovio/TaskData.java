/*
 * Wraps the single object a task runs on, returned by b.
 */
package com.syrovio;

/** The data a task runs on. */
public class TaskData {
    public final Object data;

    public TaskData(Object data) {
        this.data = data;
    }

    public Object b() {
        return data;
    }
}
