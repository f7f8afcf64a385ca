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
        // Add money: where Addmoney sends the encrypted UPI answer (WalletRoutes "UpiAddMoney"), the
        // Razorpay key id, and the salt (data) and password (data2) of app.utils.Encryptor as Base64 text,
        // made anew at each start.
        set("indiamulti.addmoneyurl", baseUrl);
        set("indiamulti.addmoney", "UpiAddMoney?data=");
        set("indiamulti.keyid", "rzp_test_" + randomHex(7));
        set("indiamulti.data", java.util.Base64.getEncoder().encodeToString(randomHex(8).getBytes()));
        set("indiamulti.data2", java.util.Base64.getEncoder().encodeToString(randomHex(12).getBytes()));
    }

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        new java.security.SecureRandom().nextBytes(b);
        StringBuilder hex = new StringBuilder();
        for (byte x : b) hex.append(String.format("%02x", x));
        return hex.toString();
    }

    private static void set(String key, String value) {
        String v = System.getProperty(key);
        if (v == null || v.isEmpty()) System.setProperty(key, value);
    }
}
