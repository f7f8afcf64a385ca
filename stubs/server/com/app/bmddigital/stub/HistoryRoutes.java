package com.app.bmddigital.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Transaction history and reports over the transactions the other areas record in Store.txns. The
 * history tab (TransactionHistory) lists the user's debits, fund transfers aside, newest first, in
 * pages of PAGE rows, filtered by day range (dd-MM-yyyy, both days included), type, status and
 * number; a filter that matches nothing answers Success with no rows. Disputes, on the user's own
 * transactions or its members', are kept in data.disputes, one per transaction. Shop orders are read
 * from data.shopOrders (orderId, userId, orderStatus, items), which the shop area writes; a shop
 * transaction's orderId is its order's id.
 * The profit report is the commission the user's slab margins (MemberRoutes) give on each successful
 * transaction of the service. Top performers are the caller's members ranked by what they spent.
 */
final class HistoryRoutes {
    static final int PAGE = 10;
    static final String DMT = "DMT", VALIDATION = "Account Validation";
    /** Movements between a parent and its members: in the ledger, not in the history. */
    static final List<String> FUNDS = Arrays.asList(MemberRoutes.TRANSFER, MemberRoutes.RECEIVE, MemberRoutes.DEBIT);
    /** The services of the recharge report. */
    static final List<String> RECHARGES = Arrays.asList("Prepaid", "Postpaid", "DTH", "Electricity", "Water", "FASTag",
            "Insurance", "GAS", "DTHConnection", "DTHService", "PANCoupon", "LoanRepayment", "Landline");
    /** The services of the DMT ledger. */
    static final List<String> TRANSFERS = Arrays.asList(DmtRoutes.SERVICE, "Beneficiary Verification", "Money Transfer Refund");
    static final List<String> BANKING = Arrays.asList(AepsRoutes.SERVICE, "mATM", "Payout");

    private HistoryRoutes() {
    }

    static void register() {
        BackendStub.route("TransactionHistory", c -> MemberRoutes.withUser(c, u -> {
            List<Store.Txn> rows = new ArrayList<>();
            for (Store.Txn t : newestFirst(u)) {
                if (!"Debit".equals(t.type) || FUNDS.contains(t.service)) continue;
                if (!inDays(t, c.field("fromDateParam"), c.field("toDateParam"))) continue;
                if (!c.field("typeFilter").isEmpty() && !"All".equals(c.field("typeFilter")) && !c.field("typeFilter").equals(type(t))) continue;
                if (!c.field("statusFilter").isEmpty() && !c.field("statusFilter").equals(t.status)) continue;
                if (!c.field("mobileFilter").isEmpty() && !c.field("mobileFilter").equals(t.number)) continue;
                rows.add(t);
            }
            JsonArray record = new JsonArray();
            for (Store.Txn t : MemberRoutes.page(rows, c.field("page"))) {
                JsonObject o = rechargeRow(t);
                o.addProperty("operatorType", type(t));
                o.addProperty("serviceId", "Shopping".equals(t.service) ? t.orderId : "0");
                record.add(o);
            }
            return answer(u, "Transaction history", record);
        }));
        BackendStub.route("RechargeReport", c -> MemberRoutes.withUser(c, u -> {
            JsonArray record = new JsonArray();
            for (Store.Txn t : newestFirst(u))
                if ("Debit".equals(t.type) && RECHARGES.contains(t.service)) record.add(rechargeRow(t));
            return answer(u, "Recharge report", record);
        }));
        BackendStub.route("AddDispute", c -> MemberRoutes.withUser(c, u -> {
            // The user's own transaction, or (from the member report) one of its members'.
            Store.Txn t = byId(c.field("transactionId"));
            if (t == null || !t.userId.equals(u.userId) && MemberRoutes.child(u, t.userId) == null)
                return Json.fail("Invalid transaction.");
            for (JsonElement e : Store.get().list("disputes"))
                if (e.getAsJsonObject().get("transactionId").getAsString().equals(t.id))
                    return Json.fail("Dispute already raised for this transaction.");
            JsonObject d = new JsonObject();
            d.addProperty("disputeId", Store.get().newId("DSP"));
            d.addProperty("userId", u.userId);
            d.addProperty("transactionId", t.id);
            d.addProperty("message", c.field("message"));
            d.addProperty("status", "Open");
            d.addProperty("addDate", MemberRoutes.epoch(Store.now()));
            Store.get().list("disputes").add(d);
            return Json.envelope(MemberRoutes.ok(u, "Dispute raised successfully."));
        }));
        BackendStub.route("DisputeList", c -> MemberRoutes.withUser(c, u -> {
            List<JsonElement> disputes = new ArrayList<>();
            for (JsonElement e : Store.get().list("disputes")) disputes.add(0, e);
            JsonArray record = new JsonArray();
            for (JsonElement e : disputes) {
                JsonObject d = e.getAsJsonObject();
                if (!d.get("userId").getAsString().equals(u.userId)) continue;
                JsonObject o = rechargeRow(byId(d.get("transactionId").getAsString()));
                for (String k : new String[]{"disputeId", "message", "status", "addDate"}) o.add(k, d.get(k));
                record.add(o);
            }
            return answer(u, "Dispute list", record);
        }));
        BackendStub.route("other/DthRefresh", c -> MemberRoutes.withUser(c, u -> {
            Store.Txn t = txn(u, c.field("transactionId"));
            if (t == null || !"DTH".equals(t.service)) return Json.fail("Invalid transaction.");
            return Json.envelope(Json.success("Transaction " + t.id + " is " + t.status + "."));
        }));
        BackendStub.route("shopping/MyOrderDetail", c -> MemberRoutes.withUserCamel(c, u -> {
            for (JsonElement e : Store.get().list("shopOrders")) {
                JsonObject order = e.getAsJsonObject();
                if (!order.get("orderId").getAsString().equals(c.field("serviceId")) || !order.get("userId").getAsString().equals(u.userId))
                    continue;
                JsonObject o = Json.success("Order detail");
                o.add("orderStatus", order.get("orderStatus"));
                o.add("resultArray", order.get("items"));
                return Json.camelEnvelope(o);
            }
            return Json.camelEnvelope(Json.failInner("Order not found."));
        }));
        BackendStub.route("LadgerReport", c -> MemberRoutes.withUser(c, u -> {
            JsonArray record = new JsonArray();
            for (Store.Txn t : newestFirst(u)) if ("Main".equals(t.wallet)) record.add(ledgerRow(t));
            return answer(u, "Ledger report", record);
        }));
        BackendStub.route("dmt/DmtLadgerReport", c -> MemberRoutes.withUser(c, u -> {
            JsonArray record = new JsonArray();
            for (Store.Txn t : newestFirst(u))
                if ("DMT".equals(t.wallet) || TRANSFERS.contains(t.service)) record.add(ledgerRow(t));
            return answer(u, "DMT ledger report", record);
        }));
        BackendStub.route("ProfitReport", c -> MemberRoutes.withUser(c, u -> {
            String slabId = MemberRoutes.account(u.userId).get("slabId").getAsString();
            Map<String, BigDecimal> byOperator = new LinkedHashMap<>();
            for (Store.Txn t : newestFirst(u)) {
                if (!"Success".equals(t.status) || !"Debit".equals(t.type) || !c.field("serviceType").equals(t.service)) continue;
                byOperator.merge(t.operator, commission(slabId, t), BigDecimal::add);
            }
            JsonArray record = new JsonArray();
            for (Map.Entry<String, BigDecimal> e : byOperator.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("operatorName", e.getKey());
                o.addProperty("operatorCommission", Store.money(e.getValue()));
                record.add(o);
            }
            return answer(u, "Profit report", record);
        }));
        BackendStub.route("TopPerformers", c -> MemberRoutes.withUser(c, u -> {
            String today = Store.now().substring(0, 10);
            Map<Store.User, BigDecimal> spent = new LinkedHashMap<>();
            for (Store.User member : Store.get().users.values()) {
                if (!u.userId.equals(member.parentId)) continue;
                BigDecimal sum = BigDecimal.ZERO;
                for (Store.Txn t : Store.get().txnsOf(member.userId)) {
                    if (!"Debit".equals(t.type) || FUNDS.contains(t.service) || !"Success".equals(t.status)) continue;
                    if ("Today".equals(c.field("mode")) && !t.date.startsWith(today)) continue;
                    if ("Month".equals(c.field("mode")) && !t.date.substring(3, 10).equals(today.substring(3))) continue;
                    sum = sum.add(t.amount);
                }
                if (sum.signum() > 0) spent.put(member, sum);
            }
            List<Map.Entry<Store.User, BigDecimal>> ranked = new ArrayList<>(spent.entrySet());
            ranked.sort((a, b) -> b.getValue().compareTo(a.getValue()));
            JsonArray record = new JsonArray();
            for (Map.Entry<Store.User, BigDecimal> e : ranked) {
                JsonObject o = new JsonObject();
                o.addProperty("outletName", e.getKey().outletName);
                o.addProperty("mobileNumber", e.getKey().mobile);
                o.addProperty("userType", e.getKey().role);
                o.addProperty("transactionAmount", Store.money(e.getValue()));
                record.add(o);
            }
            return answer(u, "Top performers", record);
        }));
        BackendStub.route("aeps/AepsHistory", c -> MemberRoutes.withUser(c, u -> {
            JsonArray record = new JsonArray();
            for (Store.Txn t : newestFirst(u)) {
                String type = t.extra.has("operatorType") ? t.extra.get("operatorType").getAsString() : t.service;
                if (!"AEPS".equals(t.wallet) && !BANKING.contains(type)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("transactionId", t.id);
                o.addProperty("transactionNumber", t.id);
                o.addProperty("operatorName", t.operator);
                o.addProperty("operatorType", type);
                o.addProperty("transactionStatus", t.status);
                o.addProperty("transactionAmount", Store.money(t.amount));
                o.addProperty("addDate", MemberRoutes.epoch(t.date));
                o.addProperty("aadhaarNumber", extra(t, "aadhaarNumber", ""));
                o.addProperty("accountNumber", extra(t, "accountNumber", extra(t, "aadhaarNumber", t.number)));
                o.addProperty("endCustMobile", extra(t, "endCustMobile", ""));
                o.addProperty("bankName", extra(t, "bankName", ""));
                o.addProperty("rrn", extra(t, "rrn", ""));
                o.addProperty("accountBalance", extra(t, "accountBalance", Store.money(t.balanceAfter)));
                record.add(o);
            }
            return answer(u, "AEPS history", record);
        }));
    }

    /** The history's type of a transaction: its service, but for money transfers and validations. */
    static String type(Store.Txn t) {
        if (DmtRoutes.SERVICE.equals(t.service)) return DMT;
        if ("Beneficiary Verification".equals(t.service)) return VALIDATION;
        return t.service;
    }

    static List<Store.Txn> newestFirst(Store.User u) {
        List<Store.Txn> out = Store.get().txnsOf(u.userId);
        Collections.reverse(out);
        return out;
    }

    static Store.Txn txn(Store.User u, String id) {
        Store.Txn t = byId(id);
        return t != null && t.userId.equals(u.userId) ? t : null;
    }

    static Store.Txn byId(String id) {
        for (Store.Txn t : Store.get().txns) if (t.id.equals(id)) return t;
        return null;
    }

    static boolean inDays(Store.Txn t, String from, String to) {
        int day = MemberRoutes.day(t.date.substring(0, 10));
        return (from.isEmpty() || day >= MemberRoutes.day(from)) && (to.isEmpty() || day <= MemberRoutes.day(to));
    }

    static String extra(Store.Txn t, String key, String otherwise) {
        return t.extra.has(key) ? t.extra.get(key).getAsString() : otherwise;
    }

    static JsonObject answer(Store.User u, String message, JsonArray record) {
        JsonObject o = MemberRoutes.ok(u, message);
        o.add("record", record);
        return Json.envelope(o);
    }

    static JsonObject rechargeRow(Store.Txn t) {
        JsonObject o = new JsonObject();
        o.addProperty("transactionId", t.id);
        o.addProperty("transactionNumber", t.id);
        o.addProperty("transactionTime", MemberRoutes.epoch(t.date));
        o.addProperty("operatorName", t.operator);
        o.addProperty("operatorIcon", icon(t));
        o.addProperty("accountNumber", t.number);
        o.addProperty("transactionAmount", Store.money(t.amount));
        o.addProperty("status", t.status);
        o.addProperty("liveId", t.orderId.isEmpty() ? t.id : t.orderId);
        return o;
    }

    /** A ledger line: the wallet's whole movement (amount and charge) and the balance after it. */
    static JsonObject ledgerRow(Store.Txn t) {
        JsonObject o = new JsonObject();
        o.addProperty("outletName", FUNDS.contains(t.service) ? t.operator + ":" + t.number : "null");
        o.addProperty("transactionTime", MemberRoutes.epoch(t.date));
        o.addProperty("transactionType", t.type);
        o.addProperty("transactionAmount", Store.money("Debit".equals(t.type) ? t.amount.add(t.charge) : t.amount));
        o.addProperty("transactionNumber", t.id);
        o.addProperty("userBalance", Store.money(t.balanceAfter));
        o.addProperty("status", t.status);
        o.addProperty("remark", t.remark.isEmpty() ? t.service + " " + t.operator + " " + t.number : t.remark);
        return o;
    }

    /** The operator's icon from the seed's recharge operator lists; a made-up address otherwise. */
    static String icon(Store.Txn t) {
        JsonObject recharge = Store.get().data.getAsJsonObject("recharge");
        for (String list : new String[]{"operators", "billOperators"})
            if (recharge != null && recharge.has(list))
                for (JsonElement e : recharge.getAsJsonArray(list)) {
                    JsonObject op = e.getAsJsonObject();
                    if (op.has("operatorIcon") && op.get("operatorName").getAsString().equals(t.operator))
                        return op.get("operatorIcon").getAsString();
                }
        return "http://127.0.0.1:9/icons/" + t.service.replace(' ', '_') + ".png";
    }

    /** A commission row of the slab (commission type 1) gives its percent (amount type 1) or rupees. */
    static BigDecimal commission(String slabId, Store.Txn t) {
        for (JsonObject r : MemberRoutes.marginsOf(slabId)) {
            if (!"recharge".equals(r.get("kind").getAsString()) || !r.get("service").getAsString().equalsIgnoreCase(t.service)
                    || !r.get("operatorName").getAsString().equals(t.operator) || !"1".equals(r.get("commissionType").getAsString()))
                continue;
            BigDecimal m = new BigDecimal(r.get("commissionAmount").getAsString());
            return "1".equals(r.get("amountType").getAsString())
                    ? t.amount.multiply(m).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP) : m;
        }
        return BigDecimal.ZERO;
    }
}
