package com.app.bmddigital.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Login and the home screen's paths: Login, the state/city list (GeneralApi), GetBalance, the guest
 * home (GetBannerAndNews), the ads and shop categories (shopping/CategoryList) and NotificationList.
 * What they show besides the user comes from the seed's "home" object: banners, news, popupImage,
 * the social links, the support numbers, bcIds (user id to BC id), ads, categories, states,
 * cities and notifications (userId "" reaches everyone; addDate in epoch seconds).
 * PayAccountCharge is WalletRoutes', affiliate/Affiliateurl AepsRoutes'.
 */
final class HomeRoutes {
    static final String RELOGIN = "Invalid access details please login again.";

    private HomeRoutes() {
    }

    static void register() {
        BackendStub.route("Login", c -> {
            Store.User u = Store.get().byLogin(c.field("loginId"));
            if (u == null) return Json.fail("Login id not found");
            if (!u.password.equals(c.field("password"))) return Json.fail("Invalid password");
            if (!"Active".equals(u.status)) return Json.fail("Your account is not active. Contact your distributor.");
            Store.get().issueSession(u);
            JsonObject home = home();
            JsonObject o = Json.success("Login successful");
            o.addProperty("userId", u.userId);
            o.addProperty("authKey", u.authKey);
            o.addProperty("tokenNumber", u.tokenNumber);
            o.addProperty("userType", u.role);
            o.addProperty("mobile", u.mobile);
            o.add("supportNumber1", home.get("supportNumber1"));
            o.add("supportNumber2", home.get("supportNumber2"));
            o.addProperty("parentId", u.parentId);
            o.addProperty("email", u.email);
            o.addProperty("name", u.name);
            o.addProperty("outletName", u.outletName);
            o.addProperty("currentBalance", Store.money(u.balance));
            if (home.has("popupImage")) o.addProperty("popupImage", url(c, home.get("popupImage").getAsString()));
            o.add("news", home.get("news"));
            o.add("banner", banners(c));
            return Json.envelope(o);
        });

        BackendStub.route("GeneralApi", c -> {
            JsonObject inner = new JsonObject();
            inner.add("state", home().get("states"));
            inner.add("city", home().get("cities"));
            JsonObject o = new JsonObject();
            o.add("MOBILE_APPLICATION", inner);
            return o;
        });

        BackendStub.route("GetBalance", c -> {
            Store.User u = user(c);
            if (u == null) return Json.fail(RELOGIN);
            JsonObject home = home();
            JsonObject o = Json.success("Balance");
            o.addProperty("currentBalance", Store.money(u.balance));
            o.addProperty("dmtBalance", Store.money(u.dmtBalance));
            o.addProperty("aepsBalance", Store.money(u.aepsBalance));
            o.addProperty("name", u.name);
            o.addProperty("outletName", u.outletName);
            o.addProperty("isTransferPin", u.transferPin);
            o.add("news", home.get("news"));
            o.add("banner", banners(c));
            for (String k : new String[]{"instagramUrl", "facebookUrl", "youtubeUrl", "twitterUrl"}) o.add(k, home.get(k));
            o.add("bcId", home.getAsJsonObject("bcIds").get(u.userId));
            o.addProperty("isPaid", u.isPaid);
            o.addProperty("activationAmount", Store.money(u.activationAmount));
            o.addProperty("transactionAmount", Store.money(u.transactionAmount));
            o.addProperty("totalAmount", Store.money(u.activationAmount.add(u.transactionAmount)));
            o.addProperty("rentalType", u.rentalType);
            return Json.envelope(o);
        });

        // The guest home: no login, no body.
        BackendStub.route("GetBannerAndNews", c -> {
            JsonObject o = Json.success("Banner and news");
            o.add("news", home().get("news"));
            o.add("banner", banners(c));
            return Json.envelope(o);
        });

        BackendStub.route("shopping/CategoryList", c -> {
            if (user(c) == null) return Json.camelEnvelope(Json.failInner(RELOGIN));
            JsonObject o = Json.success("Category list");
            JsonArray ads = new JsonArray();
            for (JsonElement e : home().getAsJsonArray("ads")) {
                JsonObject ad = e.getAsJsonObject().deepCopy();
                ad.addProperty("imageUrl", url(c, ad.get("imageUrl").getAsString()));
                ads.add(ad);
            }
            o.add("addList", ads);
            JsonArray categories = new JsonArray();
            for (JsonElement e : home().getAsJsonArray("categories")) {
                JsonObject cat = e.getAsJsonObject().deepCopy();
                for (JsonElement s : cat.getAsJsonArray("subCategoryList")) {
                    JsonObject sub = s.getAsJsonObject();
                    sub.addProperty("imageUrl", url(c, sub.get("imageUrl").getAsString()));
                }
                categories.add(cat);
            }
            o.add("categoryList", categories);
            return Json.camelEnvelope(o);
        });

        BackendStub.route("NotificationList", c -> {
            Store.User u = user(c);
            if (u == null) return Json.fail(RELOGIN);
            JsonArray list = new JsonArray();
            for (JsonElement e : home().getAsJsonArray("notifications")) {
                JsonObject n = e.getAsJsonObject();
                String to = n.get("userId").getAsString();
                if (to.isEmpty() || to.equals(u.userId)) {
                    JsonObject r = new JsonObject();
                    r.add("notificationText", n.get("text"));
                    r.add("addDate", n.get("addDate"));
                    list.add(r);
                }
            }
            JsonObject o = Json.success("Notifications");
            o.add("record", list);
            return Json.envelope(o);
        });
    }

    static JsonObject home() {
        return Store.get().data.getAsJsonObject("home");
    }

    /** The session's user, when the request's userId is that user's; else null. */
    static Store.User user(BackendStub.Call c) {
        Store.User u = c.user();
        return u != null && u.userId.equals(c.field("userId")) ? u : null;
    }

    /** The banners as the app keeps them: [{"imgUrl": ...}]. */
    static JsonArray banners(BackendStub.Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : home().getAsJsonArray("banners")) {
            JsonObject b = new JsonObject();
            b.addProperty("imgUrl", url(c, e.getAsString()));
            out.add(b);
        }
        return out;
    }

    /** A seed path (below /mobile/) as a URL on this server. */
    static String url(BackendStub.Call c, String path) {
        return "http://" + c.headers.get("host") + "/mobile/" + path;
    }
}
