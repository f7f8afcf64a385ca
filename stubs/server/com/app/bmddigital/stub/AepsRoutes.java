package com.app.bmddigital.stub;

import static com.app.bmddigital.stub.MemberRoutes.withUser;
import static com.app.bmddigital.stub.MemberRoutes.withUserCamel;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * AEPS (the AEPS client's paths, below the same /mobile/): the bank list, and balance enquiry,
 * mini statement, cash withdrawal and Aadhaar pay on a customer's bank account found by Aadhaar
 * number and bank, each with the fingerprint's PID data. Withdrawals and Aadhaar pay debit the
 * customer's account, credit the user's AEPS wallet and are recorded for the AEPS history. Banks and
 * accounts come from the seed keys aepsBanks and aepsAccounts. Also the insurance partner's
 * affiliate URL and the page it points to.
 */
final class AepsRoutes {
    static final String SERVICE = "AePS";
    /** How many of the account's latest entries a mini statement shows. */
    static final int STATEMENT_ENTRIES = 10;

    private AepsRoutes() {
    }

    interface AccountRoute {
        Object handle(Store.User u, JsonObject bank, JsonObject account);
    }

    static void register() {
        BackendStub.route("BankList", c -> withUser(c, u -> {
            JsonObject o = Json.success("Bank list");
            o.add("bankList", Store.get().list("aepsBanks"));
            return Json.envelope(o);
        }));
        BackendStub.route("BalanceInquiry", c -> withAccount(c, (u, bank, account) -> {
            JsonObject o = Json.success("Balance enquiry successful");
            o.addProperty("balanceAmount", Store.money(account.get("balance").getAsBigDecimal()));
            return Json.envelope(o);
        }));
        BackendStub.route("MiniStatement", c -> withAccount(c, (u, bank, account) -> {
            JsonArray entries = account.getAsJsonArray("entries");
            JsonArray recent = new JsonArray();
            for (int i = Math.max(0, entries.size() - STATEMENT_ENTRIES); i < entries.size(); i++) {
                recent.add(entries.get(i));
            }
            JsonObject o = Json.success("Mini statement");
            o.addProperty("balanceAmount", Store.money(account.get("balance").getAsBigDecimal()));
            o.add("dataList", recent);
            return Json.envelope(o);
        }));
        BackendStub.route("CashWithdrawal", c -> withAccount(c, (u, bank, account) ->
                pay(c, u, bank, account, "Cash Withdrawal", "AEPS CASH WITHDRAWAL")));
        BackendStub.route("AadhaarPay", c -> withAccount(c, (u, bank, account) ->
                pay(c, u, bank, account, "Aadhaar Pay", "AADHAAR PAY " + u.outletName.toUpperCase())));

        BackendStub.route("affiliate/Affiliateurl", c -> withUserCamel(c, u -> {
            JsonObject o = Json.success("Affiliate url");
            o.addProperty("url", "http://" + c.headers.get("host") + "/mobile/affiliate/Insurance?agent=" + u.userId);
            return Json.camelEnvelope(o);
        }));
        BackendStub.route("affiliate/Insurance", c -> {
            String agent = c.query == null ? "" : c.query.replaceFirst("^.*agent=([^&]*).*$", "$1");
            Store.User u = Store.get().users.get(agent);
            String outlet = u == null ? "" : u.outletName;
            return "<!DOCTYPE html><html><head><title>Insurance</title></head><body>"
                    + "<h1>Insurance</h1><p>Partner page for " + outlet + "</p></body></html>";
        });
    }

    /** Moves the amount from the customer's account to the user's AEPS wallet and records it. */
    static Object pay(BackendStub.Call c, Store.User u, JsonObject bank, JsonObject account, String operator,
                      String narration) {
        BigDecimal amount = Store.amount(c.field("amount"));
        if (amount == null) return Json.fail("Enter a valid amount");
        BigDecimal balance = account.get("balance").getAsBigDecimal();
        if (balance.compareTo(amount) < 0) return Json.fail("Insufficient balance in customer account");
        balance = balance.subtract(amount);
        account.addProperty("balance", balance);
        JsonObject entry = new JsonObject();
        entry.addProperty("date", Store.now().substring(0, 10));
        entry.addProperty("narration", narration);
        entry.addProperty("txnType", "Dr");
        entry.addProperty("amount", Store.money(amount));
        account.getAsJsonArray("entries").add(entry);

        u.aepsBalance = u.aepsBalance.add(amount);
        String aadhaar = c.field("aadhaarNumber");
        Store.Txn t = Store.get().record(u, SERVICE, operator, aadhaar, amount, "Credit", "Success");
        t.wallet = "AEPS";
        t.balanceAfter = u.aepsBalance;
        t.extra.addProperty("operatorType", SERVICE);
        t.extra.addProperty("aadhaarNumber", "XXXXXXXX" + aadhaar.substring(8));
        t.extra.addProperty("endCustMobile", c.field("mobileNumber"));
        t.extra.addProperty("bankName", bank.get("bankName").getAsString());
        t.extra.addProperty("rrn", String.format("%012d", Long.parseLong(Store.get().newId(""))));
        t.extra.addProperty("accountBalance", Store.money(balance));

        JsonObject o = Json.success(operator + " of Rs " + Store.money(amount) + " successful");
        o.addProperty("balanceAmount", Store.money(balance));
        return Json.envelope(o);
    }

    /** Checks the request's bank, Aadhaar number, mobile and fingerprint, then finds the account. */
    static Object withAccount(BackendStub.Call c, AccountRoute r) {
        return withUser(c, u -> {
            JsonObject bank = null;
            for (JsonElement e : Store.get().list("aepsBanks")) {
                if (e.getAsJsonObject().get("bankId").getAsString().equals(c.field("bankId"))) bank = e.getAsJsonObject();
            }
            if (bank == null) return Json.fail("Select the customer's bank");
            String aadhaar = c.field("aadhaarNumber");
            if (!aadhaar.matches("\\d{12}")) return Json.fail("Enter a valid Aadhaar number");
            if (!c.field("mobileNumber").matches("\\d{10}")) return Json.fail("Enter a valid mobile number");
            // The RD service reports a good capture with errCode="0" in its PidData.
            if (!c.field("pidData").contains("errCode=\"0\"")) return Json.fail("Fingerprint not captured, please scan again");
            for (JsonElement e : Store.get().list("aepsAccounts")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("aadhaar").getAsString().equals(aadhaar) && a.get("bankId").getAsString().equals(c.field("bankId"))) {
                    return r.handle(u, bank, a);
                }
            }
            return Json.fail("Aadhaar number is not linked with " + bank.get("bankName").getAsString());
        });
    }
}
