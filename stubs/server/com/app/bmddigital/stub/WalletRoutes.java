/*
 * Serves the wallet top-up routes from data kept in Store, and no gateway is ever contacted. A
 * gateway payment is credited only when its UTR is already in receivedUtrs.
 */
package com.app.bmddigital.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Adding money to the wallet: the company's gateways and charges (seed keys walletGateways,
 * walletCharges, walletUpiId), orders for the UPI app, UPI gateway, QR, Razorpay and CCAvenue, the
 * encrypted answer Addmoney sends after a UPI app returns, the UTR of a gateway payment (credited
 * only when listed in data.receivedUtrs), and the account activation charge. Orders are kept in
 * data.walletOrders; each credits the wallet once.
 */
final class WalletRoutes {
    private WalletRoutes() {
    }

    static void register() {
        BackendStub.route("CompanyAccountDetails", c -> MemberRoutes.withUserCamel(c, u -> {
            JsonObject o = Json.success("Company account details");
            o.add("chargeDetails", Store.get().list("walletCharges"));
            o.add("pgDetails", Store.get().list("walletGateways"));
            return Json.camelEnvelope(o);
        }));
        BackendStub.route("UpiTokenRequest", c -> MemberRoutes.withUser(c, u -> {
            JsonObject order = newOrder(u, "UPI", c.field("amount"));
            if (order == null) return Json.fail("Enter a valid amount");
            JsonObject o = Json.success("Order created");
            o.add("transactionAmount", order.get("amount"));
            o.add("transactionCharge", order.get("charge"));
            o.add("totalAmount", order.get("total"));
            o.add("orderId", order.get("orderId"));
            o.addProperty("upiId", Store.get().data.get("walletUpiId").getAsString());
            return Json.envelope(o);
        }));
        // The app appends the encrypted UPI app answer to this path (settings indiamulti.addmoneyurl + addmoney).
        BackendStub.route("UpiAddMoney", c -> MemberRoutes.withUser(c, u -> {
            String plain = decrypt(c.query);
            if (plain == null) return Json.fail("Invalid payment data");
            Map<String, String> p = params(plain);
            if (!u.userId.equals(p.get("userId"))) return Json.fail(HomeRoutes.RELOGIN);
            JsonObject order = order(u, p.get("tokenId"));
            if (order == null) return Json.fail("Order not found");
            if (!order.get("status").getAsString().equals("Pending"))
                return Json.fail("This payment has already been processed");
            String status = p.getOrDefault("Status", p.getOrDefault("status", ""));
            if (!status.equalsIgnoreCase("SUCCESS")) {
                order.addProperty("status", "Failed");
                return Json.fail("Payment failed or cancelled");
            }
            Store.Txn t = credit(u, order, p.getOrDefault("txnId", ""));
            JsonObject o = Json.success("\u20B9 " + order.get("amount").getAsString() + " added to your wallet");
            o.addProperty("currentBalance", Store.money(u.balance));
            o.add("requestAmount", order.get("amount"));
            o.addProperty("paymentStatus", "Success");
            o.addProperty("transactionNumber", t.id);
            o.add("totalAmount", order.get("total"));
            o.add("transactionCharge", order.get("charge"));
            o.addProperty("date", t.date);
            return Json.envelope(o);
        }));
        BackendStub.route("pg/UpiGatewayTokenRequest", c -> MemberRoutes.withUserCamel(c, u -> {
            String gateway = null;
            for (JsonElement e : Store.get().list("walletGateways")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("recordId").getAsString().equals(c.field("gateway")) && g.get("isActive").getAsString().equals("on"))
                    gateway = g.get("pgName").getAsString();
            }
            if (gateway == null) return Json.camelEnvelope(Json.failInner("This payment gateway is not active"));
            JsonObject order = newOrder(u, gateway, c.field("amount"));
            if (order == null) return Json.camelEnvelope(Json.failInner("Enter a valid amount"));
            JsonObject o = Json.success("Order created");
            // The payment URL leads back to this server's own pg/UpiGatewayPage rather than to a
            // gateway, and the order's id is the token.
            o.addProperty("payment_url", System.getProperty("indiamulti.baseurl") + "pg/UpiGatewayPage?token=" + order.get("orderId").getAsString());
            o.add("tokenId", order.get("orderId"));
            return Json.camelEnvelope(o);
        }));
        // The gateway's page: the UPI link for the order's total; the payer then enters the UTR in the app.
        BackendStub.route("pg/UpiGatewayPage", c -> {
            JsonObject order = orderById(c.query == null ? "" : c.query.replaceFirst("^token=", ""));
            if (order == null) return page("Payment", "<p>Unknown payment.</p>");
            String link = "upi://pay?pa=" + Store.get().data.get("walletUpiId").getAsString() + "&pn=BMD%20Digital&tr="
                    + order.get("orderId").getAsString() + "&am=" + order.get("total").getAsString() + "&cu=INR";
            return page("Pay \u20B9 " + order.get("total").getAsString(),
                    "<p>Order " + order.get("orderId").getAsString() + ": \u20B9 " + order.get("amount").getAsString()
                            + " + charge \u20B9 " + order.get("charge").getAsString() + "</p>"
                            + "<p><a href=\"" + link + "\">Pay with a UPI app</a></p>"
                            + "<p>After paying, enter the UTR number of the payment below.</p>");
        });
        BackendStub.route("pg/SubmitUtrNumber", c -> MemberRoutes.withUser(c, u -> {
            JsonObject order = order(u, c.field("tokenId"));
            if (order == null) return Json.fail("Order not found");
            if (!order.get("status").getAsString().equals("Pending"))
                return Json.fail("This payment has already been processed");
            String utr = c.field("utr").trim();
            if (!utr.matches("\\d{12}")) return Json.fail("Enter the 12 digit UTR number");
            // Only a UTR the bank has reported as received (the list receivedUtrs, which the seed
            // leaves empty) is paid.
            if (!Store.get().list("receivedUtrs").contains(new JsonPrimitive(utr)))
                return Json.fail("No payment was received with this UTR number");
            for (JsonElement e : Store.get().list("walletOrders"))
                if (utr.equals(e.getAsJsonObject().has("utr") ? e.getAsJsonObject().get("utr").getAsString() : null))
                    return Json.fail("This UTR number is already used");
            order.addProperty("utr", utr);
            credit(u, order, utr);
            return Json.envelope(Json.success("\u20B9 " + order.get("amount").getAsString() + " added to your wallet"));
        }));
        BackendStub.route("pg/RazorpayPgTokenRequest", c -> MemberRoutes.withUserCamel(c, u -> {
            JsonObject order = newOrder(u, "Razorpay", c.field("amount"));
            if (order == null) return Json.camelEnvelope(Json.failInner("Enter a valid amount"));
            JsonObject o = Json.success("Order created");
            o.addProperty("key", "order_" + order.get("orderId").getAsString());
            // Razorpay counts in paise.
            o.addProperty("totalAmount", order.get("total").getAsBigDecimal().movePointRight(2).intValueExact());
            o.addProperty("orderId", order.get("orderId").getAsInt());
            o.addProperty("outletName", u.outletName);
            return Json.camelEnvelope(o);
        }));
        BackendStub.route("pg/CcavenueToken", c -> MemberRoutes.withUserCamel(c, u -> {
            JsonObject order = newOrder(u, "CCAvenue", c.field("am"));
            if (order == null) return Json.camelEnvelope(Json.failInner("Enter a valid amount"));
            String id = order.get("orderId").getAsString();
            String base = System.getProperty("indiamulti.baseurl");
            JsonObject o = Json.success("Order created");
            // The request is only Base64 of the plain order text. A CCAvenue encrypted request is
            // ciphered with the merchant's working key, so a reader here needs only to
            // Base64-decode it.
            o.addProperty("enc_val", Base64.getEncoder().encodeToString(("order_id=" + id + "&amount="
                    + order.get("total").getAsString() + "&currency=INR").getBytes(StandardCharsets.UTF_8)));
            o.addProperty("redirect_url", base + "pg/CcavenuePage?order=" + id);
            o.addProperty("cancel_url", base + "pg/CcavenueCancel?order=" + id);
            o.addProperty("orderId", id);
            // Every order gets this same fixed access code, where CCAvenue gives each merchant its
            // own.
            o.addProperty("access_code", "AVSTANDIN");
            return Json.camelEnvelope(o);
        }));
        // CCAvenue's page for the order. No card payment can be taken here, so it only offers to cancel.
        BackendStub.route("pg/CcavenuePage", c -> {
            JsonObject order = orderById(c.query == null ? "" : c.query.replaceFirst("^order=", ""));
            if (order == null) return page("CCAvenue", "<p>Unknown order.</p>");
            return page("CCAvenue: pay \u20B9 " + order.get("total").getAsString(),
                    "<p>Order " + order.get("orderId").getAsString() + ": \u20B9 " + order.get("amount").getAsString()
                            + " + charge \u20B9 " + order.get("charge").getAsString() + "</p>"
                            + "<p><a href=\"" + System.getProperty("indiamulti.baseurl") + "pg/CcavenueCancel?order="
                            + order.get("orderId").getAsString() + "\">Cancel</a></p>");
        });
        BackendStub.route("pg/CcavenueCancel", c -> {
            JsonObject order = orderById(c.query == null ? "" : c.query.replaceFirst("^order=", ""));
            if (order != null && order.get("status").getAsString().equals("Pending")) order.addProperty("status", "Cancelled");
            return page("CCAvenue", "<p>Payment cancelled.</p>");
        });
        BackendStub.route("PayAccountCharge", c -> MemberRoutes.withUser(c, u -> {
            if (!u.isPaid.equals("No")) return Json.fail("Your ID is already active");
            Store.Txn t = Store.get().debit(u, "ID Activation", u.rentalType, u.mobile, u.activationAmount, u.transactionAmount, "Success");
            if (t == null) return Json.fail("Insufficient balance");
            u.isPaid = "Yes";
            JsonObject o = Json.success("Your ID is active now. \u20B9 " + Store.money(t.amount.add(t.charge)) + " paid.");
            o.addProperty("currentBalance", Store.money(u.balance));
            return Json.envelope(o);
        }));
    }

    /** The charge of the mode (a fixed amount, or a percent of the amount when IsFixed is "off"). */
    static BigDecimal charge(String mode, BigDecimal amount) {
        for (JsonElement e : Store.get().list("walletCharges")) {
            JsonObject ch = e.getAsJsonObject();
            if (!ch.get("mode").getAsString().equals(mode)) continue;
            BigDecimal v = ch.get("charge").getAsBigDecimal();
            return (ch.get("isFixed").getAsString().equals("on") ? v
                    : amount.multiply(v).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP)).setScale(2, RoundingMode.HALF_UP);
        }
        return BigDecimal.ZERO.setScale(2);
    }

    /** A pending order of the amount plus the mode's charge; null when the amount is not a positive number. */
    static JsonObject newOrder(Store.User u, String mode, String amountText) {
        BigDecimal amount = Store.amount(amountText);
        if (amount == null) return null;
        BigDecimal charge = charge(mode, amount);
        JsonObject order = new JsonObject();
        order.addProperty("orderId", Store.get().newId(""));
        order.addProperty("userId", u.userId);
        order.addProperty("mode", mode);
        order.addProperty("amount", Store.money(amount));
        order.addProperty("charge", Store.money(charge));
        order.addProperty("total", Store.money(amount.add(charge)));
        order.addProperty("status", "Pending");
        Store.get().list("walletOrders").add(order);
        return order;
    }

    static JsonObject orderById(String id) {
        for (JsonElement e : Store.get().list("walletOrders"))
            if (e.getAsJsonObject().get("orderId").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject order(Store.User u, String id) {
        JsonObject o = orderById(id);
        return o != null && o.get("userId").getAsString().equals(u.userId) ? o : null;
    }

    /** Credits the order's amount (its charge was paid on top) and closes the order. */
    static Store.Txn credit(Store.User u, JsonObject order, String reference) {
        order.addProperty("status", "Success");
        Store.Txn t = Store.get().credit(u, "Add Money", order.get("mode").getAsString(), reference,
                order.get("amount").getAsBigDecimal(), "Success");
        t.charge = order.get("charge").getAsBigDecimal();
        t.orderId = order.get("orderId").getAsString();
        return t;
    }

    static Map<String, String> params(String text) {
        Map<String, String> p = new HashMap<>();
        for (String kv : text.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(kv.substring(0, i), kv.substring(i + 1));
        }
        return p;
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
    }

    /**
     * Reads back what Addmoney sent: Base64 (its line breaks dropped by the URL) of the text
     * app.utils.Encryptor made with the password and salt the settings indiamulti.data2 and
     * indiamulti.data give the app. Null when it does not decrypt.
     */
    static String decrypt(String query) {
        if (query == null || !query.startsWith("data=")) return null;
        char[] password = setting("indiamulti.data2").toCharArray();
        byte[] salt = setting("indiamulti.data").getBytes(StandardCharsets.UTF_8);
        try {
            // '+' is a Base64 character here, not a space.
            String b64 = URLDecoder.decode(query.substring(5).replace("+", "%2B"), StandardCharsets.UTF_8);
            byte[] sealed = Base64.getDecoder().decode(new String(Base64.getMimeDecoder().decode(b64), StandardCharsets.UTF_8));
            // As app.utils.Encryptor: PBKDF2WithHmacSHA1 (10000 rounds, 256 bits) key, AES/CBC with the IV in front.
            byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password, salt, 10000, 256)).getEncoded();
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(sealed, 0, 16));
            return new String(cipher.doFinal(sealed, 16, sealed.length - 16), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | RuntimeException e) {
            return null;
        }
    }

    /** The text a Base64 setting holds, as the app decodes it. */
    private static String setting(String key) {
        return new String(Base64.getDecoder().decode(System.getProperty(key)), StandardCharsets.UTF_8);
    }
}
