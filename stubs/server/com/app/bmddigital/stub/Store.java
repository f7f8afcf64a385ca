/*
 * Keeps every user, transaction and area list in memory only, so nothing survives a restart, and
 * reset() throws all of it away and reloads the seed file. Ids come from one counter that reset()
 * sets back to 1000, so the same ids come back after each reset.
 */
package com.app.bmddigital.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The backend stand-in's state, held in memory and seeded from stubs/server/seed.json (or the file the
 * setting stub.seed names): users with their balances, and every transaction, which the history and
 * report paths list later. Areas keep their own lists in {@link #data}, read from the seed's other keys.
 */
public final class Store {
    private static final Store STORE = new Store();

    /** A user of the app: login, role, parent, wallets and the session issued at login. */
    public static final class User {
        public String userId, loginId, password, pin, role, parentId, name, outletName, mobile, email;
        public String state, city, address, pincode, isPaid = "Yes", transferPin = "off", status = "Active";
        public BigDecimal balance = BigDecimal.ZERO, dmtBalance = BigDecimal.ZERO, aepsBalance = BigDecimal.ZERO;
        public BigDecimal activationAmount = BigDecimal.ZERO, transactionAmount = BigDecimal.ZERO;
        public String rentalType = "", slabId = "";
        /** Issued at login; null until then. */
        public String authKey, tokenNumber;
    }

    /** One money movement or service request; the history and reports list these. */
    public static final class Txn {
        public String id, userId, service, operator, number, status, date, remark = "", orderId = "";
        public BigDecimal amount, charge = BigDecimal.ZERO, commission = BigDecimal.ZERO, balanceAfter;
        /** "Debit" or "Credit" of the wallet named by wallet ("Main", "DMT" or "AEPS"). */
        public String type, wallet = "Main";
        public final JsonObject extra = new JsonObject();
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final List<Txn> txns = new ArrayList<>();
    /** The seed's other keys (operators, plans, banks, ...), each area's lists, changed in place. */
    public JsonObject data = new JsonObject();
    private int nextId;

    private Store() {
    }

    public static Store get() {
        return STORE;
    }

    /** Seeds the state anew from the data file. */
    public synchronized void reset() {
        String file = System.getProperty("stub.seed", "stubs/server/seed.json");
        JsonObject seed;
        try {
            seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed " + file, e);
        }
        users.clear();
        txns.clear();
        nextId = 1000;
        Gson gson = new Gson();
        for (JsonElement u : seed.getAsJsonArray("users")) {
            User user = gson.fromJson(u, User.class);
            users.put(user.userId, user);
        }
        seed.remove("users");
        data = seed;
    }

    public User byAuthKey(String authKey) {
        if (authKey == null) return null;
        for (User u : users.values()) if (authKey.equals(u.authKey)) return u;
        return null;
    }

    public User byLogin(String loginId) {
        for (User u : users.values()) if (u.loginId.equalsIgnoreCase(loginId) || u.mobile.equals(loginId)) return u;
        return null;
    }

    /** Issues a new session to the user. */
    public void issueSession(User u) {
        u.authKey = UUID.randomUUID().toString();
        u.tokenNumber = UUID.randomUUID().toString().substring(0, 8);
    }

    public String newId(String prefix) {
        return prefix + (nextId++);
    }

    /** The seed list under key (an empty one is made when the seed has none). */
    public JsonArray list(String key) {
        if (!data.has(key)) data.add(key, new JsonArray());
        return data.getAsJsonArray(key);
    }

    /** Parses an amount the app sent; null when it is not a positive number. */
    public static BigDecimal amount(String text) {
        try {
            BigDecimal a = new BigDecimal(text.trim());
            return a.signum() > 0 ? a.setScale(2, RoundingMode.HALF_UP) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The balance as the app shows it. */
    public static String money(BigDecimal a) {
        return a.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String now() {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * Debits amount + charge from the user's main wallet and records the transaction; null (nothing
     * moved) when the balance is short.
     */
    public Txn debit(User u, String service, String operator, String number, BigDecimal amount, BigDecimal charge,
                     String status) {
        BigDecimal total = amount.add(charge);
        if (u.balance.compareTo(total) < 0) return null;
        u.balance = u.balance.subtract(total);
        Txn t = record(u, service, operator, number, amount, "Debit", status);
        t.charge = charge;
        return t;
    }

    /** Credits the user's main wallet and records the transaction. */
    public Txn credit(User u, String service, String operator, String number, BigDecimal amount, String status) {
        u.balance = u.balance.add(amount);
        return record(u, service, operator, number, amount, "Credit", status);
    }

    /** Records a transaction with the main balance after it (the caller has moved the money). */
    public Txn record(User u, String service, String operator, String number, BigDecimal amount, String type,
                      String status) {
        Txn t = new Txn();
        t.id = newId("TXN");
        t.userId = u.userId;
        t.service = service;
        t.operator = operator;
        t.number = number;
        t.amount = amount;
        t.type = type;
        t.status = status;
        t.date = now();
        t.balanceAfter = u.balance;
        txns.add(t);
        return t;
    }

    public List<Txn> txnsOf(String userId) {
        List<Txn> out = new ArrayList<>();
        for (Txn t : txns) if (t.userId.equals(userId)) out.add(t);
        return out;
    }
}
