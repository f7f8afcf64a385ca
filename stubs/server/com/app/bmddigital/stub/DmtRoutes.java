package com.app.bmddigital.stub;

import static com.app.bmddigital.stub.MemberRoutes.withUser;
import static com.app.bmddigital.stub.MemberRoutes.withUserCamel;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * Money transfer (dmt/...): senders registered with an OTP, their beneficiaries, transfers from the
 * user's wallet with a charge per part, refunds of transfers the beneficiary's bank returned, and
 * receipts. Senders, banks and charges come from the seed keys dmtSenders, dmtBanks, dmtCharge and
 * dmtVerifyCharge. The OTPs issued are kept in data.dmtOtps ("sender:MOBILE", "refund:TXNID").
 */
final class DmtRoutes {
    static final String SERVICE = "Money Transfer";
    private static final SecureRandom RANDOM = new SecureRandom();

    private DmtRoutes() {
    }

    static void register() {
        BackendStub.route("dmt/GetSenderInfo", c -> withUser(c, u -> {
            JsonObject sender = sender(c.field("remitterMobile"));
            if (sender == null) return Json.fail("Sender not registered. Register the sender with OTP.");
            JsonObject o = Json.success("Sender found");
            o.addProperty("name", sender.get("name").getAsString());
            o.addProperty("isTransferPin", u.transferPin);
            o.addProperty("verifyCharge", Store.money(verifyCharge()));
            o.add("beneficiaryList", sender.getAsJsonArray("beneficiaries"));
            return Json.envelope(o);
        }));
        BackendStub.route("dmt/GetSenderRegisterOtp", c -> withUser(c, u -> {
            String mobile = c.field("remitterMobile");
            if (!mobile.matches("\\d{10}")) return Json.fail("Enter a valid mobile number");
            if (sender(mobile) != null) return Json.fail("Sender already registered");
            otps().addProperty("sender:" + mobile, newOtp());
            return Json.envelope(Json.success("OTP sent to " + mobile));
        }));
        BackendStub.route("dmt/SenderRegister", c -> withUser(c, u -> {
            String mobile = c.field("remitterMobile");
            if (sender(mobile) != null) return Json.fail("Sender already registered");
            if (!checkOtp("sender:" + mobile, c.field("otp"))) return Json.fail("Invalid OTP");
            if (c.field("name").trim().isEmpty()) return Json.fail("Enter the sender name");
            JsonObject sender = new JsonObject();
            sender.addProperty("mobile", mobile);
            sender.addProperty("name", c.field("name").trim());
            sender.add("beneficiaries", new JsonArray());
            Store.get().list("dmtSenders").add(sender);
            return Json.envelope(Json.success("Sender registered"));
        }));
        BackendStub.route("dmt/GetDmtBank", c -> withUser(c, u -> {
            JsonArray banks = new JsonArray();
            for (JsonElement e : Store.get().list("dmtBanks")) {
                JsonObject b = new JsonObject();
                b.add("bankId", e.getAsJsonObject().get("bankId"));
                b.add("bankName", e.getAsJsonObject().get("bankName"));
                banks.add(b);
            }
            JsonObject o = Json.success("Bank list");
            o.add("bankList", banks);
            return Json.envelope(o);
        }));
        BackendStub.route("dmt/GetIfscCode", c -> withUser(c, u -> {
            JsonObject bank = bank(c.field("bankId"));
            if (bank == null) return Json.fail("Select a valid bank");
            JsonObject o = Json.success("IFSC found");
            o.addProperty("ifsc", bank.get("ifsc").getAsString());
            return Json.envelope(o);
        }));
        BackendStub.route("dmt/BeneficiaryRegistration", c -> withUser(c, u -> {
            JsonObject sender = sender(c.field("remitterMobile"));
            if (sender == null) return Json.fail("Sender not registered");
            if (bank(c.field("bankId")) == null) return Json.fail("Select a valid bank");
            for (String k : new String[]{"name", "account", "ifsc"})
                if (c.field(k).trim().isEmpty()) return Json.fail("Enter the beneficiary " + k);
            for (JsonElement e : sender.getAsJsonArray("beneficiaries"))
                if (e.getAsJsonObject().get("account").getAsString().equals(c.field("account")))
                    return Json.fail("Beneficiary already added");
            JsonObject b = new JsonObject();
            b.addProperty("id", Store.get().newId("B"));
            b.addProperty("name", c.field("name").trim());
            b.addProperty("account", c.field("account").trim());
            b.addProperty("ifsc", c.field("ifsc").trim().toUpperCase());
            b.addProperty("bankId", c.field("bankId"));
            b.addProperty("mobile", c.field("mobile"));
            b.addProperty("isVerified", "0");
            sender.getAsJsonArray("beneficiaries").add(b);
            return Json.envelope(Json.success("Beneficiary added"));
        }));
        BackendStub.route("dmt/DeleteBeneficiary", c -> withUser(c, u -> {
            JsonObject sender = sender(c.field("remitterMobile"));
            JsonObject b = sender == null ? null : beneficiary(sender, c.field("beneficiaryId"));
            if (b == null) return Json.fail("Beneficiary not found");
            sender.getAsJsonArray("beneficiaries").remove(b);
            return Json.envelope(Json.success("Beneficiary deleted"));
        }));
        BackendStub.route("dmt/VerifyBeneficiary", c -> withUser(c, u -> {
            JsonObject sender = sender(c.field("remitterMobile"));
            JsonObject b = null;
            if (sender != null)
                for (JsonElement e : sender.getAsJsonArray("beneficiaries")) {
                    JsonObject x = e.getAsJsonObject();
                    if (x.get("account").getAsString().equals(c.field("acc")) && x.get("ifsc").getAsString().equals(c.field("ifsc")))
                        b = x;
                }
            if (b == null) return Json.fail("Beneficiary not found");
            if (b.get("isVerified").getAsString().equals("1")) return Json.fail("Beneficiary already verified");
            Store.Txn t = Store.get().debit(u, "Beneficiary Verification", "Beneficiary Verification", b.get("account").getAsString(),
                    verifyCharge(), BigDecimal.ZERO, "Success");
            if (t == null) return Json.fail("Insufficient balance");
            b.addProperty("isVerified", "1");
            JsonObject o = Json.success("Account verified: " + b.get("name").getAsString());
            o.addProperty("currentBalance", Store.money(u.balance));
            return Json.envelope(o);
        }));
        BackendStub.route("dmt/PaymentTransfer", c -> withUser(c, u -> {
            JsonObject sender = sender(c.field("remitterMobile"));
            if (sender == null) return Json.fail("Sender not registered");
            JsonObject b = beneficiary(sender, c.field("beneficiaryId"));
            if (b == null) return Json.fail("Beneficiary not found");
            BigDecimal amount = Store.amount(c.field("amount"));
            if (amount == null) return Json.fail("Enter a valid amount");
            if (amount.compareTo(new BigDecimal(5000)) > 0) return Json.fail("One transfer can be at most 5000");
            if (u.transferPin.equals("on") && !u.pin.equals(c.field("pin"))) return Json.fail("Invalid transfer PIN");
            BigDecimal charge = transferCharge(amount);
            Store.Txn t = Store.get().debit(u, SERVICE, SERVICE, b.get("account").getAsString(), amount, charge, "Success");
            if (t == null) return Json.fail("Insufficient balance");
            // The beneficiary's bank either pays out or returns the money; a returned transfer can be refunded.
            boolean returned = bank(b.get("bankId").getAsString()).has("returnsPayouts");
            t.remark = returned ? "Returned by the beneficiary's bank" : "Paid to " + b.get("name").getAsString();
            t.orderId = c.field("refID");
            t.extra.addProperty("remitterMobile", sender.get("mobile").getAsString());
            t.extra.addProperty("beneficiaryId", b.get("id").getAsString());
            t.extra.addProperty("name", b.get("name").getAsString());
            t.extra.addProperty("ifsc", b.get("ifsc").getAsString());
            t.extra.addProperty("mode", c.field("transferMode"));
            t.extra.addProperty("payout", returned ? "Returned" : "Paid");
            JsonObject o = Json.success("\u20B9 " + Store.money(amount) + " sent to " + b.get("name").getAsString()
                    + " by " + c.field("transferMode") + " (charge \u20B9 " + Store.money(charge) + ")");
            o.addProperty("currentBalance", Store.money(u.balance));
            return Json.envelope(o);
        }));
        BackendStub.route("dmt/RefundPayment", c -> withUser(c, u -> {
            Store.Txn t = transfer(u, c.field("selectedTransactionId"));
            String why = refundable(t);
            if (why != null) return Json.fail(why);
            otps().addProperty("refund:" + t.id, newOtp());
            JsonObject o = Json.success("OTP sent to the sender's mobile " + t.extra.get("remitterMobile").getAsString());
            o.addProperty("currentBalance", Store.money(u.balance));
            return Json.envelope(o);
        }));
        BackendStub.route("dmt/RefundPayment/verifyOtp", c -> withUser(c, u -> {
            Store.Txn t = transfer(u, c.field("selectedTransactionId"));
            String why = refundable(t);
            if (why != null) return Json.fail(why);
            if (!checkOtp("refund:" + t.id, c.field("otp"))) return Json.fail("Invalid OTP");
            BigDecimal back = t.amount.add(t.charge);
            Store.get().credit(u, "Money Transfer Refund", "Money Transfer Refund", t.number, back, "Success").remark = "Refund of " + t.id;
            t.extra.addProperty("refunded", "Yes");
            JsonObject o = Json.success("\u20B9 " + Store.money(back) + " refunded to your wallet");
            o.addProperty("currentBalance", Store.money(u.balance));
            return Json.envelope(o);
        }));
        BackendStub.route("dmt/DmtTransactionHistory/downloadreceipt", c -> withUserCamel(c, u -> {
            Store.Txn t = transfer(u, c.field("selectedTransactionId"));
            if (t == null) return Json.camelEnvelope(Json.failInner("Receipt not found"));
            JsonObject o = Json.success("Receipt ready");
            o.addProperty("certUrl", System.getProperty("indiamulti.baseurl") + "dmt/Receipt?id=" + t.id);
            return Json.camelEnvelope(o);
        }));
        BackendStub.route("dmt/Receipt", c -> {
            String id = c.query == null ? "" : c.query.replaceFirst("^id=", "");
            for (Store.Txn t : Store.get().txns)
                if (t.id.equals(id) && SERVICE.equals(t.service)) return receiptPdf(t);
            return "Receipt not found";
        });
    }

    static JsonObject sender(String mobile) {
        for (JsonElement e : Store.get().list("dmtSenders"))
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject beneficiary(JsonObject sender, String id) {
        for (JsonElement e : sender.getAsJsonArray("beneficiaries"))
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject bank(String bankId) {
        for (JsonElement e : Store.get().list("dmtBanks"))
            if (e.getAsJsonObject().get("bankId").getAsString().equals(bankId)) return e.getAsJsonObject();
        return null;
    }

    /** The charge of one transfer part: the seed's percent of it, at least its minimum. */
    static BigDecimal transferCharge(BigDecimal amount) {
        JsonObject rule = Store.get().data.getAsJsonObject("dmtCharge");
        BigDecimal pct = amount.multiply(rule.get("percent").getAsBigDecimal()).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
        return pct.max(rule.get("min").getAsBigDecimal()).setScale(2, RoundingMode.HALF_UP);
    }

    static BigDecimal verifyCharge() {
        return Store.get().data.get("dmtVerifyCharge").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
    }

    static JsonObject otps() {
        if (!Store.get().data.has("dmtOtps")) Store.get().data.add("dmtOtps", new JsonObject());
        return Store.get().data.getAsJsonObject("dmtOtps");
    }

    static String newOtp() {
        return String.valueOf(100000 + RANDOM.nextInt(900000));
    }

    /** True when the OTP issued under key matches; a matched OTP is used up. */
    static boolean checkOtp(String key, String otp) {
        JsonElement issued = otps().get(key);
        if (issued == null || !issued.getAsString().equals(otp)) return false;
        otps().remove(key);
        return true;
    }

    static Store.Txn transfer(Store.User u, String id) {
        for (Store.Txn t : Store.get().txnsOf(u.userId))
            if (t.id.equals(id) && SERVICE.equals(t.service)) return t;
        return null;
    }

    /** Why the transfer cannot be refunded, or null when it can (returned by the bank, not yet refunded). */
    static String refundable(Store.Txn t) {
        if (t == null) return "Transaction not found";
        if (t.extra.has("refunded")) return "This transfer is already refunded";
        if (!t.extra.get("payout").getAsString().equals("Returned"))
            return "This transfer was paid to the beneficiary and cannot be refunded";
        return null;
    }

    /** A one-page PDF of the transfer (plain ASCII, served as the text of the answer). */
    static String receiptPdf(Store.Txn t) {
        List<String> lines = new ArrayList<>();
        lines.add("Money Transfer Receipt");
        lines.add("Transaction: " + t.id + "    Date: " + t.date);
        lines.add("Sender: " + t.extra.get("remitterMobile").getAsString());
        lines.add("Beneficiary: " + t.extra.get("name").getAsString());
        lines.add("Account: " + t.number + "    IFSC: " + t.extra.get("ifsc").getAsString());
        lines.add("Mode: " + t.extra.get("mode").getAsString() + "    Reference: " + t.orderId);
        lines.add("Amount: Rs. " + Store.money(t.amount) + "    Charge: Rs. " + Store.money(t.charge));
        lines.add("Status: " + t.status + "  (" + t.remark + ")");
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL\n");
        for (String l : lines) text.append('(').append(l.replaceAll("[()\\\\]", "")).append(") Tj T*\n");
        text.append("ET");
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString();
    }
}
