/*
 * Background task step that moves download items from state 5 to state 6 and hands the updated
 * state map to the DownloadManager.
 */
package com.syrovio;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskStatusUpdater extends TaskBase {

    public ArtApplication app;

    public TaskStatusUpdater(BaseApplication application, TaskConfig config) {
        super(application, config);
        // The application passed in must be an ArtApplication, or this cast throws.
        app = (ArtApplication) application;
    }

    @Override
    public void c(TaskData data) {
        DownloadManager manager = app.getDownloadManager();

        // Items still in state 5 are switched to state 6 and moved to that list
        Map<Integer, List<VideoDownload>> stateTracking = (HashMap<Integer, List<VideoDownload>>) data.b();
        // Assumes a list exists under key 6 whenever key 5 holds items. Example: 5→[x, y] and
        // 6→[z] become 5→[] and 6→[z, x, y].
        List<VideoDownload> processingItems = stateTracking.get(5);
        if (processingItems != null && processingItems.size() > 0) {
            for (VideoDownload item : processingItems) {
                item.a(6);
            }
            stateTracking.get(6).addAll(stateTracking.get(5));
            stateTracking.get(5).clear();
        }

        // The map is handed on even when nothing was moved.
        manager.a(stateTracking);
    }

}
