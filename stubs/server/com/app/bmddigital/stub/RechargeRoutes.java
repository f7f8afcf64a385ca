package com.app.bmddigital.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.Function;

/**
 * Recharge and bill payment: the number lookup, operator, circle, plan, DTH and R-offer lists, the
 * bill-payment operators with their parameters, every bill fetch, MobileRecharge and each bill pay.
 * The lists come from the seed's "recharge" object: operators (mobile and DTH, operatorType
 * Prepaid/Postpaid/DTH, selectOperator = the brand token a number series names), circles, series
 * (number prefix to brand and circle), plans and dthPlans and offers (by operatorId), billOperators
 * (by serviceType, with operatorParams). A fetched bill is computed from the customer number; a
 * payment debits the wallet and records the transaction with its operator and number.
 */
final class RechargeRoutes {
    private RechargeRoutes() {
    }

    static void register() {
        BackendStub.route("other/OperatorCheck", c -> withUser(c, u -> {
            String mobile = c.field("mobile");
            if (!mobile.matches("[0-9]{10}")) return Json.fail("Enter a valid mobile number");
            String op = "0", state = "0";
            for (JsonElement e : seed().getAsJsonArray("series")) {
                JsonObject s = e.getAsJsonObject();
                if (mobile.startsWith(s.get("prefix").getAsString())) {
                    op = s.get("selectOperator").getAsString();
                    state = s.get("selectState").getAsString();
                }
            }
            JsonObject o = operatorList(u, "Prepaid", "Postpaid");
            o.addProperty("selectOperator", op);
            o.addProperty("selectState", state);
            return Json.envelope(o);
        }));
        BackendStub.route("GetMobileRechargeOperator", c -> withUser(c, u -> {
            JsonObject o = operatorList(u, c.field("operatorType"));
            o.addProperty("selectOperator", "0");
            o.addProperty("selectState", "0");
            return Json.envelope(o);
        }));
        BackendStub.route("other/GetPlan", c -> withUser(c, u -> list(u, "plans", "result", c.field("operatorId"), "Prepaid")));
        BackendStub.route("other/DthPlan", c -> withUser(c, u -> list(u, "dthPlans", "result", c.field("operatorId"), "DTH")));
        BackendStub.route("other/GetRoffer", c -> withUser(c, u -> list(u, "offers", "records", c.field("operatorId"), "Prepaid", "DTH")));
        BackendStub.route("other/DthCustomerInfo", c -> withUser(c, u -> {
            if (operator(c.field("operatorId"), "DTH") == null) return Json.fail("Invalid operator");
            String number = c.field("number");
            if (number.isEmpty()) return Json.fail("Enter subscriber number");
            JsonObject o = Json.success("Customer found");
            o.addProperty("currentBalance", Store.money(u.balance));
            o.addProperty("customerName", "Customer " + tail(number));
            o.addProperty("monthlyRecharge", Store.money(new BigDecimal(200 + hash(number) % 400)));
            o.addProperty("nextRechargeDate", day(5 + hash(number) % 20));
            o.addProperty("isTransferPin", u.transferPin);
            return Json.envelope(o);
        }));
        BackendStub.route("billpayment/GetBillPaymentOperator", c -> withUser(c, u -> {
            JsonArray records = new JsonArray();
            for (JsonElement e : seed().getAsJsonArray("billOperators"))
                if (e.getAsJsonObject().get("serviceType").getAsString().equals(c.field("serviceType"))) records.add(e);
            JsonObject o = Json.success("Operators");
            o.addProperty("currentBalance", Store.money(u.balance));
            o.add("record", records);
            return Json.envelope(o);
        }));

        fetch("billpayment/BillFetch", "Electricity", "Water");
        fetch("billpayment/GasBillFetch", "GAS");
        fetch("billpayment/LandlineBillFetch", "Landline");
        fetch("billpayment/FastagBillFetch", "FASTag");
        fetch("billpayment/InsuranceBillFetch", "Insurance");
        fetch("billpayment/LoanRepaymentBillFetch", "LoanRepayment");
        BackendStub.route("billpayment/PostpaidBillFetch", c -> {
            Store.User u = HomeRoutes.user(c);
            if (u == null) return Json.camelEnvelope(Json.failInner(HomeRoutes.RELOGIN));
            // The postpaid requests name their fields after the form's variables.
            if (operator(c.field("selectedOperatorId"), "Postpaid") == null) return Json.camelEnvelope(Json.failInner("Invalid operator"));
            if (!c.field("billMobileNumber").matches("[0-9]{10}")) return Json.camelEnvelope(Json.failInner("Enter a valid mobile number"));
            return Json.camelEnvelope(bill(u, c.field("billMobileNumber")));
        });

        BackendStub.route("MobileRecharge", c -> withUser(c, "uid", u -> {
            JsonObject op = operator(c.field("opid"), "Prepaid", "DTH");
            if (op == null) return Json.fail("Invalid operator");
            String type = op.get("operatorType").getAsString();
            if (type.equals("Prepaid") && !c.field("mobile").matches("[0-9]{10}")) return Json.fail("Enter a valid mobile number");
            return pay(c, u, type, op, c.field("mobile"), "Recharge successful");
        }));
        BackendStub.route("billpayment/PostpaidBillPay", c -> withUser(c, u -> {
            JsonObject op = operator(c.field("selectedOperatorId"), "Postpaid");
            if (op == null) return Json.fail("Invalid operator");
            return pay(c, u, "Postpaid", op, c.field("mobile"), "Bill paid successfully");
        }));
        billPay("billpayment/ElectricityBillPay", "Electricity");
        billPay("billpayment/LandlineBillPay", "Landline");
        billPay("billpayment/GasBillPay", "GAS");
        billPay("billpayment/FastagPay", "FASTag");
        billPay("billpayment/BillPayment", "Water", "DTHService");
        billPay("billpayment/Insurance", "Insurance");
        billPay("billpayment/LoanRepayment", "LoanRepayment");
        billPay("connection/DTHConnection", "DTHConnection");
    }

    static JsonObject seed() {
        return Store.get().data.getAsJsonObject("recharge");
    }

    private static JsonObject withUser(BackendStub.Call c, Function<Store.User, JsonObject> then) {
        return withUser(c, "userId", then);
    }

    /** Runs then for the session's user when the request's user id (under key) is that user's. */
    private static JsonObject withUser(BackendStub.Call c, String key, Function<Store.User, JsonObject> then) {
        Store.User u = c.user();
        return u == null || !u.userId.equals(c.field(key)) ? Json.fail(HomeRoutes.RELOGIN) : then.apply(u);
    }

    /** The mobile/DTH operator with that id and one of the types, or null. */
    private static JsonObject operator(String id, String... types) {
        for (JsonElement e : seed().getAsJsonArray("operators")) {
            JsonObject o = e.getAsJsonObject();
            for (String t : types)
                if (o.get("operatorId").getAsString().equals(id) && o.get("operatorType").getAsString().equals(t)) return o;
        }
        return null;
    }

    /** The bill-payment operator with that id in one of the services, or null. */
    private static JsonObject billOperator(String id, String... services) {
        for (JsonElement e : seed().getAsJsonArray("billOperators")) {
            JsonObject o = e.getAsJsonObject();
            for (String s : services)
                if (o.get("operatorId").getAsString().equals(id) && o.get("serviceType").getAsString().equals(s)) return o;
        }
        return null;
    }

    /** The operator lookup's answer: the operators of the types and all circles. */
    private static JsonObject operatorList(Store.User u, String... types) {
        JsonArray records = new JsonArray();
        for (JsonElement e : seed().getAsJsonArray("operators"))
            for (String t : types) if (e.getAsJsonObject().get("operatorType").getAsString().equals(t)) records.add(e);
        JsonObject o = Json.success("Operators");
        o.addProperty("currentBalance", Store.money(u.balance));
        o.addProperty("isTransferPin", u.transferPin);
        o.add("record", records);
        o.add("stateList", seed().getAsJsonArray("circles"));
        return o;
    }

    /** The seed list's rows of an operator (plans, DTH plans, offers) under the answer's key. */
    private static JsonObject list(Store.User u, String seedKey, String key, String operatorId, String... types) {
        if (operator(operatorId, types) == null) return Json.fail("Invalid operator");
        JsonArray rows = new JsonArray();
        for (JsonElement e : seed().getAsJsonArray(seedKey))
            if (e.getAsJsonObject().get("operatorId").getAsString().equals(operatorId)) rows.add(e);
        JsonObject o = Json.success("Plans");
        o.add(key, rows);
        return Json.envelope(o);
    }

    /** The first empty required parameter's message, or null when all are there. */
    private static String missing(BackendStub.Call c, JsonObject op) {
        for (JsonElement e : op.getAsJsonArray("operatorParams")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("isRequired").getAsString().equals("on") && c.field(p.get("fieldId").getAsString() + "Value").trim().isEmpty())
                return "Enter the " + p.get("fieldName").getAsString();
        }
        return null;
    }

    private static void fetch(String path, String... services) {
        BackendStub.route(path, c -> {
            Store.User u = HomeRoutes.user(c);
            if (u == null) return Json.camelEnvelope(Json.failInner(HomeRoutes.RELOGIN));
            JsonObject op = billOperator(c.field("operatorId"), services);
            if (op == null) return Json.camelEnvelope(Json.failInner("Invalid operator"));
            String missing = missing(c, op);
            if (missing != null) return Json.camelEnvelope(Json.failInner(missing));
            return Json.camelEnvelope(bill(u, c.field("option1Value")));
        });
    }

    /** The bill of a customer number: the same number always gets the same bill. */
    private static JsonObject bill(Store.User u, String number) {
        JsonObject o = Json.success("Bill fetched");
        o.addProperty("currentBalance", Store.money(u.balance));
        o.addProperty("customername", "Customer " + tail(number));
        o.addProperty("billNumber", "BN" + number);
        o.addProperty("billDate", day(-10));
        o.addProperty("duedate", day(10));
        o.addProperty("dueamount", Store.money(new BigDecimal(100 + hash(number) % 1900)));
        o.addProperty("referenceId", Store.get().newId("REF"));
        o.addProperty("isTransferPin", u.transferPin);
        return o;
    }

    private static void billPay(String path, String... services) {
        BackendStub.route(path, c -> withUser(c, u -> {
            JsonObject op = billOperator(c.field("operatorId"), services);
            if (op == null) return Json.fail("Invalid operator");
            String missing = missing(c, op);
            if (missing != null) return Json.fail(missing);
            return pay(c, u, op.get("serviceType").getAsString(), op, c.field("option1Value"), "Bill paid successfully");
        }));
    }

    /** Checks amount and PIN, debits the wallet and answers with the receipt and the new balance. */
    private static JsonObject pay(BackendStub.Call c, Store.User u, String service, JsonObject op, String number, String message) {
        if ("DOWN".equals(op.get("status").getAsString())) return Json.fail("Currently this operator is down.");
        BigDecimal amount = Store.amount(c.field("amount"));
        if (amount == null) return Json.fail("Enter a valid amount");
        if (u.transferPin.equals("on") && !u.pin.equals(c.field("pin"))) return Json.fail("Invalid transfer PIN");
        String operatorName = op.get("operatorName").getAsString();
        Store.Txn t = Store.get().debit(u, service, operatorName, number, amount, BigDecimal.ZERO, "Success");
        if (t == null) return Json.fail("Insufficient balance");
        t.orderId = c.field("referenceId");
        JsonObject o = Json.success(message);
        o.addProperty("currentBalance", Store.money(u.balance));
        o.addProperty("transactionAmount", Store.money(amount));
        o.addProperty("rechargeStatus", "Success");
        o.addProperty("transactionNumber", t.id);
        o.addProperty("accountNumber", number);
        o.addProperty("crDrAmountt", Store.money(amount));
        return Json.envelope(o);
    }

    private static int hash(String s) {
        int h = 0;
        for (char ch : s.toCharArray()) h = (h * 31 + ch) % 100003;
        return h;
    }

    private static String tail(String number) {
        return number.length() > 4 ? number.substring(number.length() - 4) : number;
    }

    private static String day(int fromToday) {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date(System.currentTimeMillis() + fromToday * 86400000L));
    }
}
