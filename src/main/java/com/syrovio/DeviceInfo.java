/*
 * A holder for device and app facts. Each value has its own one-letter setter, which other code
 * fills in during setup.
 */
package com.syrovio;

/** What the app knows of the device. */
public class DeviceInfo {
    public String mac, model, brand, operator, versionName, os, api, resolution, density, androidId, abi;
    public int versionCode, offset;

    public void h(String value) {
        mac = value;
    }

    public void i(String value) {
        model = value;
    }

    public void c(String value) {
        brand = value;
    }

    public void d(String value) {
        operator = value;
    }

    public void m(String value) {
        versionName = value;
    }

    public void f(String value) {
        os = value;
    }

    public void k(String value) {
        api = value;
    }

    public void j(String value) {
        resolution = value;
    }

    public void e(String value) {
        density = value;
    }

    /**
     * b(int) sets versionCode and b(String) sets androidId. Likewise a(int) sets offset and
     * a(String) sets abi, so the argument type picks the field.
     */
    public void b(int value) {
        versionCode = value;
    }

    public void b(String value) {
        androidId = value;
    }

    public void a(String value) {
        abi = value;
    }

    public void a(int value) {
        offset = value;
    }
}
