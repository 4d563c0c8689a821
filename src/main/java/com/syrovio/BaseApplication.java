/*
 * Frames the application. One main-looper handler forwards every posted message to handleMessage
 * and then to each registered listener. The modules map holds both modules and services under
 * string keys, and getModule reads from it. A subclass must implement ModuleProvider and
 * ServiceProvider, since onCreate casts this to both.
 */
package com.syrovio;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app frame. onCreate sets up PrefStore, builds the component, registers the modules and the
 * services by key and runs the start hooks. Messages posted here reach handleMessage, then the
 * listeners, on the main thread.
 */
public abstract class BaseApplication extends Application {
    /**
     * Static, so every caller shares one client and its connection pool.
     */
    public static final Call.Factory http = new HttpClient();
    public final HashMap<String, Object> modules = new HashMap<>();
    public final ArrayList<Handler.Callback> listeners = new ArrayList<>();
    public final DeviceInfo deviceInfo = new DeviceInfo();
    public Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(Looper.getMainLooper(), message -> {
            handleMessage(message);
            // Iterating over a copy lets a listener add or remove listeners while a message is
            // being dispatched, without a ConcurrentModificationException.
            for (Handler.Callback listener : new ArrayList<>(listeners)) {
                listener.handleMessage(message);
            }
            // Returning true marks each message handled, so the Handler's own handleMessage is
            // never called.
            return true;
        });
        // Must come before createComponent, because building the component constructs a
        // DownloadManager that reads PrefStore.a().
        PrefStore.instance = new PrefStore(this);
        createComponent();
        // Modules and services share one map, so a service whose key matches a module's replaces
        // that module.
        for (ModuleEntry entry : ((ModuleProvider) this).getModules()) {
            modules.put(entry.key, entry.module);
        }
        for (ServiceEntry entry : ((ServiceProvider) this).getServices()) {
            modules.put(entry.key, entry.module);
        }
        // One try covers all four steps, so the first failure skips the rest; onStarted still runs
        // after the trace is printed.
        try {
            initDeviceInfo();
            initServices();
            initReferrer();
            initDirectories();
        } catch (Exception e) {
            e.printStackTrace();
        }
        onStarted();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        onTrimLevel(level);
    }

    public Object getModule(String key) {
        return modules.get(key);
    }

    /**
     * Sends a message with only its what set; obj stays null.
     */
    public void post(int what) {
        handler.sendEmptyMessage(what);
    }

    public void post(Message message) {
        handler.sendMessage(message);
    }

    /**
     * The delay is counted from now on the uptime clock, so the message runs on the main thread no
     * sooner than delayMs later.
     */
    public void postDelayed(Message message, long delayMs) {
        handler.sendMessageDelayed(message, delayMs);
    }

    public String getFilesPath() {
        return getFilesDir().getPath();
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public abstract BaseComponent createComponent();

    public abstract void handleMessage(Message message);

    public abstract void onStarted();

    public abstract void onTrimLevel(int level);

    public abstract void a(Message message);

    public abstract void initDeviceInfo() throws Exception;

    public void initServices() throws PackageManager.NameNotFoundException, UnsupportedEncodingException {
    }

    public abstract void initReferrer();

    public void initDirectories() {
    }
}
