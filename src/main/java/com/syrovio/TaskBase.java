/*
 * Base for the app's tasks; the constructor stores only the application.
 */
package com.syrovio;

/** A background task of the app's. */
public abstract class TaskBase extends BackgroundTask {
    public TaskBase(BaseApplication application, TaskConfig config) {
        app = application;
    }
}
