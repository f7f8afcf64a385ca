package com.app.bmddigital.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The profile screen's paths: ProfileDetails (profile, shop and KYC documents), UpdateProfile,
 * UpdateShopDetails, and UploadKyc, which the app posts to as a full URL with the document in the
 * query (userId, tokenNumber, recordId, image: the picture as URL-safe Base64). Name, outlet name,
 * email, address, pincode, state and city live on the Store user; the rest comes from the seed's
 * "profiles" object (user id to lname, gstin, panNumber, companyPan, aadharNumber, companyType, shop
 * and kyc). The state/city list is HomeRoutes' GeneralApi, which Login stores for these forms.
 */
final class ProfileRoutes {
    private ProfileRoutes() {
    }

    static void register() {
        BackendStub.route("ProfileDetails", c -> {
            Store.User u = HomeRoutes.user(c);
            if (u == null) return Json.fail(HomeRoutes.RELOGIN);
            JsonObject p = profile(u);
            JsonObject profile = new JsonObject();
            profile.addProperty("name", u.name);
            profile.addProperty("lname", str(p, "lname"));
            profile.addProperty("outletName", u.outletName);
            profile.addProperty("email", u.email);
            profile.addProperty("gstin", str(p, "gstin"));
            profile.addProperty("panNumber", str(p, "panNumber"));
            profile.addProperty("companyPan", str(p, "companyPan"));
            profile.addProperty("aadharNumber", str(p, "aadharNumber"));
            profile.addProperty("pincode", u.pincode == null ? "" : u.pincode);
            profile.addProperty("address", u.address == null ? "" : u.address);
            profile.addProperty("stateId", u.state == null ? "" : u.state);
            profile.addProperty("cityId", u.city);
            if (p.has("companyType")) profile.add("companyType", p.get("companyType"));
            JsonArray kyc = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("kyc")) {
                JsonObject doc = e.getAsJsonObject().deepCopy();
                doc.remove("image");
                if (doc.has("docUrl")) doc.addProperty("docUrl", HomeRoutes.url(c, doc.get("docUrl").getAsString()));
                kyc.add(doc);
            }
            JsonObject o = Json.success("Profile details");
            o.addProperty("currentBalance", Store.money(u.balance));
            o.add("profile", profile);
            o.add("kyc", kyc);
            o.add("bankAccount", new JsonArray());
            if (p.has("shop")) o.add("shop", p.get("shop"));
            return Json.envelope(o);
        });

        BackendStub.route("UpdateProfile", c -> {
            Store.User u = HomeRoutes.user(c);
            if (u == null) return Json.fail(HomeRoutes.RELOGIN);
            JsonObject p = profile(u);
            u.name = c.field("name");
            u.outletName = c.field("outletName");
            u.email = c.field("email");
            u.address = c.field("address");
            u.pincode = c.field("pincode");
            u.state = c.field("stateId");
            u.city = c.field("cityId");
            p.addProperty("lname", c.field("lname"));
            p.addProperty("gstin", c.field("gst"));
            p.addProperty("panNumber", c.field("pan"));
            p.addProperty("companyPan", c.field("companyPan"));
            p.addProperty("aadharNumber", c.field("aadhar"));
            p.addProperty("companyType", c.field("companyType"));
            JsonObject record = new JsonObject();
            record.addProperty("name", u.name);
            record.addProperty("outletName", u.outletName);
            record.addProperty("email", u.email);
            record.addProperty("address", u.address);
            JsonObject o = Json.success("Profile updated successfully");
            o.addProperty("currentBalance", Store.money(u.balance));
            o.add("record", record);
            return Json.envelope(o);
        });

        BackendStub.route("UpdateShopDetails", c -> {
            Store.User u = HomeRoutes.user(c);
            if (u == null) return Json.camelEnvelope(Json.failInner(HomeRoutes.RELOGIN));
            JsonObject shop = new JsonObject();
            shop.addProperty("shopAddress", c.field("address"));
            shop.addProperty("shopCity", c.field("city"));
            shop.addProperty("shopDistrict", c.field("district"));
            shop.addProperty("shopState", c.field("selectedStateId"));
            shop.addProperty("shopPincode", c.field("pin"));
            profile(u).add("shop", shop);
            JsonObject o = Json.success("Shop details updated successfully");
            o.addProperty("currentBalance", Store.money(u.balance));
            return Json.camelEnvelope(o);
        });

        // A new picture puts the document under review.
        BackendStub.route("UploadKyc", c -> {
            Map<String, String> q = query(c.query);
            Store.User u = c.user();
            if (u == null || !u.userId.equals(q.get("userId"))) return Json.fail(HomeRoutes.RELOGIN);
            JsonObject doc = null;
            for (JsonElement e : profile(u).getAsJsonArray("kyc")) {
                if (str(e.getAsJsonObject(), "recordId").equals(q.get("recordId"))) doc = e.getAsJsonObject();
            }
            if (doc == null) return Json.fail("Document not found");
            doc.addProperty("image", q.get("image"));
            doc.addProperty("docUrl", "kyc/" + u.userId + "/" + q.get("recordId") + ".jpg");
            doc.addProperty("verifyStatus", "Pending");
            doc.addProperty("message", "Uploaded on " + Store.now() + ", under review");
            JsonObject o = Json.success("Document uploaded successfully");
            o.addProperty("currentBalance", Store.money(u.balance));
            return Json.envelope(o);
        });
    }

    /** The user's entry under the seed's "profiles" (an empty one with no documents when absent). */
    static JsonObject profile(Store.User u) {
        JsonObject all = Store.get().data.has("profiles") ? Store.get().data.getAsJsonObject("profiles") : new JsonObject();
        Store.get().data.add("profiles", all);
        if (!all.has(u.userId)) {
            JsonObject p = new JsonObject();
            p.add("kyc", new JsonArray());
            all.add(u.userId, p);
        }
        return all.getAsJsonObject(u.userId);
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }
}
