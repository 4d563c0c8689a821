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
 * services by key and runs the start hooks. Messages posted here reach d(Message), then the
 * listeners, on the main thread.
 */
public abstract class BaseApplication extends Application {
    public static final Call.Factory http = new HttpClient();
    public final HashMap<String, Object> modules = new HashMap<>();
    public final ArrayList<Handler.Callback> listeners = new ArrayList<>();
    public final DeviceInfo deviceInfo = new DeviceInfo();
    public Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(Looper.getMainLooper(), message -> {
            d(message);
            for (Handler.Callback listener : new ArrayList<>(listeners)) {
                listener.handleMessage(message);
            }
            return true;
        });
        PrefStore.instance = new PrefStore(this);
        d();
        for (ModuleEntry entry : ((ModuleProvider) this).m()) {
            modules.put(entry.key, entry.module);
        }
        for (ServiceEntry entry : ((ServiceProvider) this).n()) {
            modules.put(entry.key, entry.module);
        }
        try {
            r();
            s();
            t();
            u();
        } catch (Exception e) {
            e.printStackTrace();
        }
        c();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        a(level);
    }

    public Object a(String key) {
        return modules.get(key);
    }

    public void b(int what) {
        handler.sendEmptyMessage(what);
    }

    public void b(Message message) {
        handler.sendMessage(message);
    }

    public void a(Message message, long delayMs) {
        handler.sendMessageDelayed(message, delayMs);
    }

    public String f() {
        return getFilesDir().getPath();
    }

    public DeviceInfo g() {
        return deviceInfo;
    }

    public abstract BaseComponent d();

    public abstract void d(Message message);

    /** Runs once the start is done. */
    public abstract void c();

    /** Gets the level of each onTrimMemory. */
    public abstract void a(int level);

    public abstract void a(Message message);

    public abstract void r() throws Exception;

    public void s() throws PackageManager.NameNotFoundException, UnsupportedEncodingException {
    }

    public abstract void t();

    public void u() {
    }
}
