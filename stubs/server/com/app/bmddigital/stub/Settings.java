package com.app.bmddigital.stub;

/**
 * The settings the native stand-in (stubs/native/indiamulti.c) hands the app: Java system properties
 * pointing it at this server. A value already set (by the start command or a test) is kept.
 */
final class Settings {
    private Settings() {
    }

    static void apply(String host, String baseUrl) {
        set("indiamulti.baseurl", baseUrl);
        set("indiamulti.aepsurl", baseUrl);
    }

    private static void set(String key, String value) {
        String v = System.getProperty(key);
        if (v == null || v.isEmpty()) System.setProperty(key, value);
    }
}
