/*
 * Holds the caller-theme module's state, its on/off switch and a torch controller. Themes come
 * from the application's remote config.
 */
package com.syrovio;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

/** The caller module: the caller themes, the caller features switch and the flash. */
public class CallerModule {
    public final ArtApplication app;
    public final CallerModuleState state = new CallerModuleState();
    public final Flash flash = new Flash();
    public boolean enabled;

    public CallerModule(ArtApplication app, String key) {
        this.app = app;
    }

    public CallerModuleState l() {
        return state;
    }

    public ConfigStore k() {
        // Fetched from the application on each call, not cached here.
        return app.getRemoteConfig();
    }

    public Flash getFlash() {
        return flash;
    }

    public void a(boolean enable) {
        enabled = enable;
    }

    /** The camera's torch. */
    public class Flash {
        public void torch(boolean on) throws CameraAccessException {
            CameraManager manager = app.getSystemService(CameraManager.class);
            String[] ids = manager.getCameraIdList();
            // On a device with no cameras the call does nothing. Otherwise the first listed
            // camera's torch is used.
            if (ids.length > 0) {
                manager.setTorchMode(ids[0], on);
            }
        }

        /**
         * Unlike e and g, this lets CameraAccessException reach the caller.
         */
        public void c() throws CameraAccessException {
            torch(true);
        }

        public void e() {
            light(false);
        }

        /** Lights the torch for an incoming call. */
        public void g() {
            light(true);
        }

        /**
         * Swallows camera errors after printing them, so a busy or missing torch never stops the
         * caller.
         */
        public void light(boolean on) {
            try {
                torch(on);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
