package com.app.bmddigital.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Members, slabs, margins and fund histories. A parent's children are the users whose parentId is
 * the caller; their auto-credit setting, slab and joining date are in the seed key memberAccounts.
 * Slabs (memberSlabs) belong to the user who made them; a slab's margins (memberMargins) are rows of
 * a kind (recharge, dmt, aeps, denom, payout), and what the owner receives for a row is the matching
 * row of the owner's own slab. A user's own margin rates are the rows of the slab it is on. Fund
 * requests children sent to their parent are in memberFundRequests.
 */
final class MemberRoutes {
    static final String TRANSFER = "Fund Transfer", RECEIVE = "Fund Receive", DEBIT = "Fund Debit";
    static final int PAGE = 10;

    private MemberRoutes() {
    }

    interface UserRoute {
        Object handle(Store.User u);
    }

    static void register() {
        // ---- members
        BackendStub.route("ChildList", c -> withUser(c, me -> {
            JsonArray users = new JsonArray();
            for (Store.User u : Store.get().users.values()) {
                if (!me.userId.equals(u.parentId)) continue;
                JsonObject acc = account(u.userId);
                JsonObject slab = slab(acc.get("slabId").getAsString());
                int children = 0;
                for (Store.User x : Store.get().users.values()) if (u.userId.equals(x.parentId)) children++;
                JsonObject o = new JsonObject();
                o.addProperty("userId", u.userId);
                o.addProperty("outletName", u.outletName);
                o.addProperty("name", u.name);
                o.addProperty("mobileNumber", u.mobile);
                o.addProperty("email", u.email);
                o.addProperty("address", u.address == null ? "" : u.address);
                o.addProperty("pincode", u.pincode == null ? "" : u.pincode);
                o.addProperty("addDate", acc.get("addDate").getAsString());
                o.addProperty("autoCredit", acc.get("autoCredit").getAsString());
                o.addProperty("autoCreditLimit", acc.get("autoCreditLimit").getAsString());
                o.addProperty("isActive", "Active".equals(u.status) ? "on" : "off");
                o.addProperty("currentBalance", Store.money(u.balance));
                o.addProperty("aeps", Store.money(u.aepsBalance));
                o.addProperty("slabId", slab == null ? "" : slab.get("slabId").getAsString());
                o.addProperty("slabName", slab == null ? "" : slab.get("slabName").getAsString());
                o.addProperty("userType", u.role);
                o.addProperty("totalChild", String.valueOf(children));
                users.add(o);
            }
            JsonArray slabs = new JsonArray();
            for (JsonObject s : slabsOf(me.userId)) {
                JsonObject o = new JsonObject();
                o.add("slabId", s.get("slabId"));
                o.add("slabName", s.get("slabName"));
                slabs.add(o);
            }
            JsonObject o = ok(me, "Member list");
            o.addProperty("slabType", slabs.size() > 0 ? "Channel" : "");
            o.add("slabList", slabs);
            o.add("userList", users);
            return Json.envelope(o);
        }));
        BackendStub.route("UpdateChildProfile", c -> withUser(c, me -> {
            Store.User child = child(me, c.field("selectedUserId"));
            if (child == null) return Json.fail("Invalid member.");
            String slabId = c.field("selectedSlabId");
            JsonObject acc = account(child.userId);
            if (!slabId.equals(acc.get("slabId").getAsString()) && !mine(me, slab(slabId)))
                return Json.fail("Invalid slab.");
            child.name = c.field("name");
            child.outletName = c.field("outletName");
            child.email = c.field("mail");
            child.pincode = c.field("pin");
            child.address = c.field("address");
            acc.addProperty("slabId", slabId);
            return Json.envelope(ok(me, "Profile updated successfully."));
        }));
        BackendStub.route("UpdateUserStatus", c -> withUser(c, me -> {
            Store.User child = child(me, c.field("userId"));
            if (child == null) return Json.fail("Invalid member.");
            child.status = "Active".equals(child.status) ? "Inactive" : "Active";
            boolean on = "Active".equals(child.status);
            JsonObject o = ok(me, on ? "Member activated." : "Member deactivated.");
            o.addProperty("isActive", on ? "on" : "off");
            return Json.envelope(o);
        }));
        BackendStub.route("FundTransferHistory/updateLimit", c -> withUserCamel(c, me -> {
            Store.User child = child(me, c.field("userId"));
            if (child == null) return Json.camelEnvelope(Json.failInner("Invalid member."));
            String status = c.field("autoCreditStatus");
            if (!status.equals("Active") && !status.equals("Deactive"))
                return Json.camelEnvelope(Json.failInner("Select auto credit status."));
            BigDecimal limit = Store.amount(c.field("autoCreditLimit"));
            if (limit == null) return Json.camelEnvelope(Json.failInner("Enter valid limit amount."));
            JsonObject acc = account(child.userId);
            acc.addProperty("autoCredit", status);
            acc.addProperty("autoCreditLimit", c.field("autoCreditLimit"));
            return Json.camelEnvelope(Json.success("Auto credit limit updated."));
        }));
        BackendStub.route("FundTransfer", c -> withUser(c, me -> {
            Store.User child = child(me, c.field("selectedUserId"));
            if (child == null) return Json.fail("Invalid member.");
            BigDecimal amount = Store.amount(c.field("amount"));
            if (amount == null) return Json.fail("Enter valid amount.");
            Store st = Store.get();
            String remark = c.field("remark");
            if (c.field("transferType").equals("Debit")) {
                if (child.balance.compareTo(amount) < 0) return Json.fail("Insufficient balance in member wallet.");
                child.balance = child.balance.subtract(amount);
                st.record(child, DEBIT, me.outletName, me.mobile, amount, "Debit", "Success").remark = remark;
                me.balance = me.balance.add(amount);
                Store.Txn t = st.record(me, TRANSFER, child.outletName, child.mobile, amount, "Credit", "Success");
                t.remark = remark;
                t.extra.addProperty("childId", child.userId);
                return Json.envelope(ok(me, "Fund debited successfully."));
            }
            if (!c.field("transferType").equals("Credit")) return Json.fail("Select transfer type.");
            if (me.balance.compareTo(amount) < 0) return Json.fail("Insufficient balance.");
            me.balance = me.balance.subtract(amount);
            Store.Txn t = st.record(me, TRANSFER, child.outletName, child.mobile, amount, "Debit", "Success");
            t.remark = remark;
            t.extra.addProperty("childId", child.userId);
            // Auto credit: within the member's limit the member is credited at once; otherwise the
            // transfer waits as "Pending Credit" until the parent confirms it in the history.
            JsonObject acc = account(child.userId);
            BigDecimal limit = Store.amount(acc.get("autoCreditLimit").getAsString());
            if (acc.get("autoCredit").getAsString().equals("Active") && limit != null && amount.compareTo(limit) <= 0) {
                st.credit(child, RECEIVE, me.outletName, me.mobile, amount, "Success").remark = remark;
                t.extra.addProperty("autoCredit", "Credited");
                return Json.envelope(ok(me, "Fund transferred successfully."));
            }
            t.extra.addProperty("autoCredit", "Pending Credit");
            return Json.envelope(ok(me, "Fund transfer is pending credit confirmation."));
        }));
        BackendStub.route("FundTransferHistory/updateStatus", c -> withUserCamel(c, me -> {
            Store.Txn t = null;
            for (Store.Txn x : Store.get().txnsOf(me.userId))
                if (x.id.equals(c.field("transactionId")) && TRANSFER.equals(x.service)) t = x;
            if (t == null || !t.extra.has("autoCredit") || !"Pending Credit".equals(t.extra.get("autoCredit").getAsString()))
                return Json.camelEnvelope(Json.failInner("Invalid transaction."));
            Store.User child = Store.get().users.get(t.extra.get("childId").getAsString());
            Store.get().credit(child, RECEIVE, me.outletName, me.mobile, t.amount, "Success").remark = t.remark;
            t.extra.addProperty("autoCredit", "Credited");
            JsonObject o = Json.success("Fund credited successfully.");
            o.addProperty("autoCredit", "Credited");
            return Json.camelEnvelope(o);
        }));
        BackendStub.route("GenerateUserPassword", c -> withUser(c, me -> {
            Store.User child = child(me, c.field("userId"));
            if (child == null) return Json.fail("Invalid member.");
            child.password = String.valueOf(100000 + Math.abs((child.userId + System.nanoTime()).hashCode()) % 900000);
            return Json.envelope(ok(me, "New password sent to " + child.mobile + "."));
        }));
        BackendStub.route("ChildRechargeReport", c -> withUser(c, me -> {
            Store.User child = child(me, c.field("childId"));
            if (child == null) return Json.fail("Invalid member.");
            JsonArray rows = new JsonArray();
            for (Store.Txn t : page(report(child, c, true), c.field("pg"))) {
                JsonObject o = new JsonObject();
                o.addProperty("transactionId", t.id);
                o.addProperty("transactionNumber", t.id);
                o.addProperty("transactionTime", epoch(t.date));
                o.addProperty("operatorName", t.operator);
                o.addProperty("operatorIcon", "http://127.0.0.1/operator/" + t.service + ".png");
                o.addProperty("accountNumber", t.number);
                o.addProperty("transactionAmount", Store.money(t.amount));
                o.addProperty("status", t.status);
                o.addProperty("liveId", t.extra.has("liveId") ? t.extra.get("liveId").getAsString() : t.id);
                rows.add(o);
            }
            JsonObject o = ok(me, "Recharge report");
            o.add("record", rows);
            return Json.envelope(o);
        }));
        BackendStub.route("ChildLadgerReport", c -> withUser(c, me -> {
            Store.User child = child(me, c.field("childId"));
            if (child == null) return Json.fail("Invalid member.");
            JsonArray rows = new JsonArray();
            for (Store.Txn t : page(report(child, c, false), c.field("pg"))) {
                JsonObject o = new JsonObject();
                // The ledger reads "name:mobile" of the other side.
                o.addProperty("outletName", t.operator + ":" + t.number);
                o.addProperty("transactionTime", epoch(t.date));
                o.addProperty("transactionType", t.type);
                o.addProperty("transactionAmount", Store.money(t.amount));
                o.addProperty("liveId", t.id);
                o.addProperty("userBalance", Store.money(t.balanceAfter));
                o.addProperty("status", t.status);
                rows.add(o);
            }
            JsonObject o = ok(me, "Ledger report");
            o.add("record", rows);
            return Json.envelope(o);
        }));

        // ---- slabs and their margins
        BackendStub.route("SlabList", c -> withUser(c, me -> {
            JsonArray rows = new JsonArray();
            for (JsonObject s : slabsOf(me.userId)) rows.add(s);
            JsonObject o = ok(me, "Slab list");
            o.add("userList", rows);
            return Json.envelope(o);
        }));
        BackendStub.route("UpdateSlabStatus", c -> withUser(c, me -> {
            JsonObject s = slab(c.field("slabId"));
            if (!mine(me, s)) return Json.fail("Invalid slab.");
            boolean on = !"on".equals(s.get("isActive").getAsString());
            s.addProperty("isActive", on ? "on" : "off");
            JsonObject o = ok(me, on ? "Slab activated." : "Slab deactivated.");
            o.addProperty("isActive", on ? "on" : "off");
            return Json.envelope(o);
        }));
        BackendStub.route("UpdateSlab", c -> withUser(c, me -> {
            JsonObject s = slab(c.field("selectedSlabId"));
            if (!mine(me, s)) return Json.fail("Invalid slab.");
            if (c.field("amountRange").trim().isEmpty() || c.field("desc").trim().isEmpty())
                return Json.fail("Enter slab name and description.");
            s.addProperty("slabName", c.field("amountRange").trim());
            s.addProperty("slabDetails", c.field("desc").trim());
            return Json.envelope(ok(me, "Slab updated successfully."));
        }));
        BackendStub.route("SlabMarginList", c -> marginList(c, "recharge", "userList"));
        BackendStub.route("DmtSlabMarginList", c -> marginList(c, "dmt", "userList"));
        BackendStub.route("AepsSlabMarginList", c -> marginList(c, "aeps", "userList"));
        BackendStub.route("DenomMarginList", c -> marginList(c, "denom", "dMarginList"));
        BackendStub.route("PayoutMarginList", c -> marginList(c, "payout", "slabList"));
        BackendStub.route("UpdateSlabMargin", c -> withUser(c, me ->
                setMargin(me, c.field("selectedSlab"), "recharge", "operatorId", c.field("operatorId"), c.field("amount"))));
        BackendStub.route("UpdateDmtSlabMargin", c -> withUser(c, me ->
                setMargin(me, c.field("sessionKey"), "dmt", "operatorId", c.field("operatorId"), c.field("amount"))));
        BackendStub.route("UpdateAepsSlabMargin", c -> withUser(c, me ->
                setMargin(me, c.field("sessionKey"), "aeps", "operatorId", c.field("operatorId"), c.field("amount"))));
        BackendStub.route("UpdatePayoutMargin", c -> withUser(c, me ->
                setMargin(me, c.field("selectedId"), "payout", "settSwitchId", c.field("selectedSettSwitchId"), c.field("enteredAmount"))));
        // The denomination update names no slab: the denomination id is unique to a slab's row.
        BackendStub.route("UpdateDenominationMargin", c -> withUser(c, me -> {
            for (JsonElement e : Store.get().list("memberMargins")) {
                JsonObject r = e.getAsJsonObject();
                if (r.has("denomId") && r.get("denomId").getAsString().equals(c.field("denomId")))
                    return setMargin(me, r.get("slabId").getAsString(), "denom", "denomId", c.field("denomId"), c.field("amount"));
            }
            return Json.fail("Invalid denomination.");
        }));
        BackendStub.route("MarginRate", c -> withUser(c, me -> {
            JsonObject o = ok(me, "Margin rates");
            for (String k : new String[]{"prepaid", "postpaid", "dth", "electricity", "fastag", "gas", "insurance",
                    "pan", "dmt", "aeps", "denom", "payout"}) o.add(k, new JsonArray());
            for (JsonObject r : marginsOf(account(me.userId).get("slabId").getAsString())) {
                String kind = r.get("kind").getAsString();
                o.getAsJsonArray(kind.equals("recharge") ? r.get("service").getAsString().toLowerCase(Locale.US) : kind).add(r);
            }
            return Json.envelope(o);
        }));

        // ---- fund histories
        BackendStub.route("FundTransferHistory", c -> withUser(c, me -> {
            JsonArray rows = new JsonArray();
            for (Store.Txn t : newestFirst(me, TRANSFER)) {
                JsonObject o = fundRow(t);
                if (t.extra.has("autoCredit")) o.add("autoCredit", t.extra.get("autoCredit"));
                o.addProperty("transactionId", t.id);
                rows.add(o);
            }
            JsonObject o = ok(me, "Fund transfer history");
            o.add("record", rows);
            return Json.envelope(o);
        }));
        BackendStub.route("FundReceiveHistory", c -> withUser(c, me -> {
            JsonArray rows = new JsonArray();
            for (Store.Txn t : newestFirst(me, RECEIVE)) rows.add(fundRow(t));
            JsonObject o = ok(me, "Fund receive history");
            o.add("record", rows);
            return Json.envelope(o);
        }));
        BackendStub.route("FundOrderReceivedHistory", c -> withUser(c, me -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : Store.get().list("memberFundRequests")) {
                JsonObject r = e.getAsJsonObject();
                if (!r.get("toUserId").getAsString().equals(me.userId)) continue;
                Store.User from = Store.get().users.get(r.get("fromUserId").getAsString());
                JsonObject o = r.deepCopy();
                o.addProperty("outletName", from.outletName);
                o.addProperty("mobileNumber", from.mobile);
                rows.add(o);
            }
            JsonObject o = ok(me, "Fund request history");
            o.add("record", rows);
            return Json.envelope(o);
        }));
    }

    /** Runs the route for the user the auth key belongs to; an unknown key gets the re-login Fail. */
    static Object withUser(BackendStub.Call c, UserRoute r) {
        Store.User u = c.user();
        if (u == null) return Json.fail(HomeRoutes.RELOGIN);
        return r.handle(u);
    }

    /** As withUser, for the paths answered in the mobileApplication envelope. */
    static Object withUserCamel(BackendStub.Call c, UserRoute r) {
        Store.User u = c.user();
        if (u == null) return Json.camelEnvelope(Json.failInner(HomeRoutes.RELOGIN));
        return r.handle(u);
    }

    /** A Success inner object with the caller's balance. */
    static JsonObject ok(Store.User me, String message) {
        JsonObject o = Json.success(message);
        o.addProperty("currentBalance", Store.money(me.balance));
        return o;
    }

    /** The member if it is the caller's child, else null. */
    static Store.User child(Store.User me, String userId) {
        Store.User u = Store.get().users.get(userId);
        return u != null && me.userId.equals(u.parentId) ? u : null;
    }

    static JsonObject account(String userId) {
        for (JsonElement e : Store.get().list("memberAccounts"))
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) return e.getAsJsonObject();
        JsonObject a = new JsonObject();
        a.addProperty("userId", userId);
        a.addProperty("slabId", "");
        a.addProperty("autoCredit", "Deactive");
        a.addProperty("autoCreditLimit", "0");
        a.addProperty("addDate", String.valueOf(System.currentTimeMillis() / 1000));
        Store.get().list("memberAccounts").add(a);
        return a;
    }

    static JsonObject slab(String slabId) {
        for (JsonElement e : Store.get().list("memberSlabs"))
            if (e.getAsJsonObject().get("slabId").getAsString().equals(slabId)) return e.getAsJsonObject();
        return null;
    }

    static boolean mine(Store.User me, JsonObject slab) {
        return slab != null && slab.get("ownerId").getAsString().equals(me.userId);
    }

    static List<JsonObject> slabsOf(String ownerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Store.get().list("memberSlabs"))
            if (e.getAsJsonObject().get("ownerId").getAsString().equals(ownerId)) out.add(e.getAsJsonObject());
        return out;
    }

    static List<JsonObject> marginsOf(String slabId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Store.get().list("memberMargins"))
            if (e.getAsJsonObject().get("slabId").getAsString().equals(slabId)) out.add(e.getAsJsonObject());
        return out;
    }

    /** The row of the slab owner's own slab that matches r: what the owner receives for it. */
    static JsonObject received(JsonObject slab, JsonObject r) {
        JsonObject owner = account(slab.get("ownerId").getAsString());
        for (JsonObject x : marginsOf(owner.get("slabId").getAsString()))
            if (key(x).equals(key(r))) return x;
        return null;
    }

    static String key(JsonObject r) {
        String k = r.get("kind").getAsString() + "|" + r.get("operatorId").getAsString();
        if (r.has("denFromAmount")) k += "|" + r.get("denFromAmount").getAsString();
        if (r.has("fromAmount")) k += "|" + r.get("fromAmount").getAsString();
        return k;
    }

    /** The slab's rows of one kind, each with what the owner receives for it. */
    static Object marginList(BackendStub.Call c, String kind, String listName) {
        return withUser(c, me -> {
            JsonObject slab = slab(c.field("selectedSlabId"));
            if (!mine(me, slab)) return Json.fail("Invalid slab.");
            JsonArray rows = new JsonArray();
            for (JsonObject r : marginsOf(slab.get("slabId").getAsString())) {
                if (!r.get("kind").getAsString().equals(kind)) continue;
                JsonObject o = r.deepCopy();
                JsonObject got = received(slab, r);
                if (got != null) {
                    o.add("receivedCommissionAmount", got.get("commissionAmount"));
                    o.add("receivedCommissionType", got.get("commissionType"));
                    o.add("receivedAmountType", got.get("amountType"));
                }
                rows.add(o);
            }
            JsonObject o = ok(me, "Margin list");
            o.add(listName, rows);
            return Json.envelope(o);
        });
    }

    /**
     * Sets the margin of the caller's slab row whose field equals value. A commission given on may
     * not exceed what the owner receives, a surcharge may not be below what the owner pays.
     */
    static Object setMargin(Store.User me, String slabId, String kind, String field, String value, String amountText) {
        JsonObject slab = slab(slabId);
        if (!mine(me, slab)) return Json.fail("Invalid slab.");
        JsonObject row = null;
        for (JsonObject r : marginsOf(slabId))
            if (r.get("kind").getAsString().equals(kind) && r.has(field) && r.get(field).getAsString().equals(value)) row = r;
        if (row == null) return Json.fail("Invalid operator.");
        BigDecimal amount;
        try {
            amount = new BigDecimal(amountText.trim());
        } catch (RuntimeException e) {
            return Json.fail("Enter valid margin.");
        }
        if (amount.signum() < 0) return Json.fail("Enter valid margin.");
        JsonObject got = received(slab, row);
        if (got != null) {
            BigDecimal max = new BigDecimal(got.get("commissionAmount").getAsString());
            boolean commission = got.get("commissionType").getAsString().equals("1");
            if (commission && amount.compareTo(max) > 0)
                return Json.fail("Margin should not be more than " + max.toPlainString() + ".");
            if (!commission && amount.compareTo(max) < 0)
                return Json.fail("Surcharge should not be less than " + max.toPlainString() + ".");
        }
        row.addProperty("commissionAmount", amount.toPlainString());
        return Json.envelope(ok(me, "Margin updated successfully."));
    }

    /**
     * The member's transactions newest first, filtered by the report's dates (dd-MM-yyyy, both
     * included), and for the recharge report by number and status, leaving out fund movements.
     */
    static List<Store.Txn> report(Store.User child, BackendStub.Call c, boolean recharges) {
        List<Store.Txn> out = new ArrayList<>();
        for (Store.Txn t : Store.get().txnsOf(child.userId)) {
            if (!"Main".equals(t.wallet)) continue;
            String day = t.date.substring(0, 10);
            if (!c.field("fromDate").isEmpty() && day(day) < day(c.field("fromDate"))) continue;
            if (!c.field("toDate").isEmpty() && day(day) > day(c.field("toDate"))) continue;
            if (recharges) {
                if (t.service.equals(TRANSFER) || t.service.equals(RECEIVE) || t.service.equals(DEBIT)) continue;
                if (!c.field("mobileFilter").isEmpty() && !c.field("mobileFilter").equals(t.number)) continue;
                if (!c.field("statusFilter").isEmpty() && !c.field("statusFilter").equals(t.status)) continue;
            }
            out.add(t);
        }
        Collections.reverse(out);
        return out;
    }

    static List<Store.Txn> page(List<Store.Txn> all, String pg) {
        int p;
        try {
            p = Integer.parseInt(pg);
        } catch (NumberFormatException e) {
            p = 0;
        }
        int from = Math.min(all.size(), Math.max(0, p) * PAGE);
        return all.subList(from, Math.min(all.size(), from + PAGE));
    }

    static List<Store.Txn> newestFirst(Store.User me, String service) {
        List<Store.Txn> out = new ArrayList<>();
        for (Store.Txn t : Store.get().txnsOf(me.userId)) if (service.equals(t.service)) out.add(t);
        Collections.reverse(out);
        return out;
    }

    static JsonObject fundRow(Store.Txn t) {
        JsonObject o = new JsonObject();
        o.addProperty("transactionNumber", t.id);
        o.addProperty("transactionTime", epoch(t.date));
        o.addProperty("outletName", t.operator);
        o.addProperty("mobileNumber", t.number);
        o.addProperty("transactionAmount", Store.money(t.amount));
        o.addProperty("userBalance", Store.money(t.balanceAfter));
        o.addProperty("remark", t.remark);
        return o;
    }

    /** A Store date (dd-MM-yyyy HH:mm:ss) as epoch seconds, the form the app's lists read. */
    static String epoch(String date) {
        try {
            return String.valueOf(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).parse(date).getTime() / 1000);
        } catch (ParseException e) {
            throw new IllegalStateException(date, e);
        }
    }

    /** dd-MM-yyyy as a sortable yyyyMMdd number. */
    static int day(String ddMMyyyy) {
        String[] p = ddMMyyyy.split("-");
        return Integer.parseInt(p[2] + p[1] + p[0]);
    }
}
