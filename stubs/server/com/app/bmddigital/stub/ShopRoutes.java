package com.app.bmddigital.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The product shop: product list and detail, the cart (add, list, quantity change), the delivery
 * address with the pincode look-up, and placing the order (paid from the main wallet, recorded as a
 * "Shopping" transaction whose orderId is the order's id). Products (with their stock) and pincodes
 * come from the seed's "shop" object; carts, addresses and orders are kept in Store.data under
 * "shopCart", "shopAddresses" and "shopOrders" (orderId, userId, orderStatus, items as
 * OrderDetailAdapter shows them). shopping/CategoryList is HomeRoutes', shopping/MyOrderDetail
 * HistoryRoutes'.
 */
final class ShopRoutes {
    static final String SERVICE = "Shopping";

    private ShopRoutes() {
    }

    static void register() {
        BackendStub.route("shopping/ProductList", c -> MemberRoutes.withUserCamel(c, u -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : shop().getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                if (!p.get("subCategoryId").getAsString().equals(c.field("subCategoryId"))) continue;
                JsonObject r = new JsonObject();
                r.add("productId", p.get("productId"));
                r.add("productName", p.get("productName"));
                r.add("productPrice", p.get("productPrice"));
                r.addProperty("images", HomeRoutes.url(c, p.get("images").getAsString()));
                list.add(r);
            }
            if (list.size() == 0) return Json.camelEnvelope(Json.failInner("No products found"));
            JsonObject o = Json.success("Product list");
            o.add("productList", list);
            return Json.camelEnvelope(o);
        }));

        BackendStub.route("shopping/ProductDetails", c -> MemberRoutes.withUserCamel(c, u -> {
            JsonObject p = product(c.field("productId"));
            if (p == null) return Json.camelEnvelope(Json.failInner("Product not found"));
            JsonObject d = new JsonObject();
            for (String k : new String[]{"productName", "productPrice", "shippingCharge", "description"}) d.add(k, p.get(k));
            d.addProperty("images", HomeRoutes.url(c, p.get("images").getAsString()));
            d.add("size", p.get("size"));
            JsonArray colors = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("color")) {
                JsonObject color = e.getAsJsonObject().deepCopy();
                color.addProperty("imageLink", HomeRoutes.url(c, color.get("imageLink").getAsString()));
                colors.add(color);
            }
            d.add("color", colors);
            JsonObject o = Json.success("Product details");
            o.add("productDetails", d);
            return Json.camelEnvelope(o);
        }));

        BackendStub.route("shopping/AddToCart", c -> MemberRoutes.withUserCamel(c, u -> {
            JsonObject p = product(c.field("productId"));
            if (p == null) return Json.camelEnvelope(Json.failInner("Product not found"));
            int quantity;
            try {
                quantity = Integer.parseInt(c.field("quantity"));
            } catch (NumberFormatException e) {
                quantity = 0;
            }
            if (quantity < 1) return Json.camelEnvelope(Json.failInner("Invalid quantity"));
            String size = c.field("size"), color = c.field("color");
            if (p.getAsJsonArray("size").size() > 0 && size.isEmpty()) return Json.camelEnvelope(Json.failInner("Please select a size"));
            if (p.getAsJsonArray("color").size() > 0 && color.isEmpty()) return Json.camelEnvelope(Json.failInner("Please select a colour"));
            // The same product in the same size and colour is one cart line.
            JsonObject line = null;
            for (JsonObject l : cartOf(u)) {
                if (l.get("productId").getAsString().equals(c.field("productId")) && l.get("size").getAsString().equals(size)
                        && l.get("color").getAsString().equals(color)) line = l;
            }
            int total = quantity + (line == null ? 0 : line.get("quantity").getAsInt());
            String why = stockShort(p, total);
            if (why != null) return Json.camelEnvelope(Json.failInner(why));
            if (line == null) {
                line = new JsonObject();
                line.addProperty("cartItemId", Store.get().newId("C"));
                line.addProperty("userId", u.userId);
                line.add("productId", p.get("productId"));
                line.addProperty("size", size);
                line.addProperty("color", color);
                Store.get().list("shopCart").add(line);
            }
            line.addProperty("quantity", total);
            return Json.camelEnvelope(Json.success(p.get("productName").getAsString() + " added to cart"));
        }));

        BackendStub.route("shopping/CartItems", c -> MemberRoutes.withUserCamel(c, u -> cart(c, u)));

        // action "1" one more, "0" one less (the line goes at nought), "2" remove the line.
        BackendStub.route("shopping/ChangeQuantity", c -> MemberRoutes.withUserCamel(c, u -> {
            JsonObject line = null;
            for (JsonObject l : cartOf(u)) if (l.get("cartItemId").getAsString().equals(c.field("cartItemId"))) line = l;
            if (line == null) return Json.camelEnvelope(Json.failInner("Cart item not found"));
            int quantity = line.get("quantity").getAsInt();
            switch (c.field("action")) {
                case "1":
                    String why = stockShort(product(line.get("productId").getAsString()), quantity + 1);
                    if (why != null) return Json.camelEnvelope(Json.failInner(why));
                    quantity++;
                    break;
                case "0":
                    quantity--;
                    break;
                case "2":
                    quantity = 0;
                    break;
                default:
                    return Json.camelEnvelope(Json.failInner("Invalid action"));
            }
            if (quantity == 0) Store.get().list("shopCart").remove(line);
            else line.addProperty("quantity", quantity);
            return cart(c, u);
        }));

        // GET shopping/PincodeDetail?pincode=... (the app sends no session with it).
        BackendStub.route("shopping/PincodeDetail", c -> {
            String pin = c.query == null ? "" : c.query.replaceFirst("^.*pincode=", "").replaceFirst("&.*$", "");
            JsonObject place = pincode(pin);
            if (place == null) return Json.camelEnvelope(Json.failInner("Invalid pincode " + pin));
            JsonObject o = Json.success("Pincode details");
            o.add("city", place.get("city"));
            o.add("state", place.get("state"));
            return Json.camelEnvelope(o);
        });

        BackendStub.route("shopping/UpdateShippingAddress", c -> MemberRoutes.withUserCamel(c, u -> {
            if (c.field("name").trim().isEmpty() || c.field("mobile").trim().isEmpty() || c.field("address").trim().isEmpty())
                return Json.camelEnvelope(Json.failInner("Please enter the delivery name, mobile and address"));
            JsonObject place = pincode(c.field("pincode"));
            if (place == null) return Json.camelEnvelope(Json.failInner("Delivery is not available at pincode " + c.field("pincode")));
            JsonObject address = new JsonObject();
            address.addProperty("userId", u.userId);
            for (String k : new String[]{"name", "mobile", "address", "pincode"}) address.addProperty(k, c.field(k));
            address.add("city", place.get("city"));
            address.add("state", place.get("state"));
            JsonArray addresses = Store.get().list("shopAddresses");
            JsonObject old = addressOf(u);
            if (old != null) addresses.remove(old);
            addresses.add(address);
            return Json.camelEnvelope(Json.success("Delivery address saved"));
        }));

        BackendStub.route("shopping/PlaceOrder", c -> MemberRoutes.withUserCamel(c, u -> {
            List<JsonObject> lines = cartOf(u);
            if (lines.isEmpty()) return Json.camelEnvelope(Json.failInner("Your cart is empty"));
            JsonObject address = addressOf(u);
            if (address == null) return Json.camelEnvelope(Json.failInner("Please add the delivery address"));
            BigDecimal total = BigDecimal.ZERO;
            JsonArray items = new JsonArray();
            for (JsonObject l : lines) {
                JsonObject p = product(l.get("productId").getAsString());
                int quantity = l.get("quantity").getAsInt();
                String why = stockShort(p, quantity);
                if (why != null) return Json.camelEnvelope(Json.failInner(p.get("productName").getAsString() + ": " + why));
                BigDecimal paid = lineAmount(p, quantity);
                total = total.add(paid);
                JsonObject item = new JsonObject();
                item.add("productName", p.get("productName"));
                item.addProperty("paidAmount", Store.money(paid));
                item.addProperty("quantity", String.valueOf(quantity));
                item.add("size", l.get("size"));
                item.add("color", l.get("color"));
                item.addProperty("images", HomeRoutes.url(c, p.get("images").getAsString()));
                items.add(item);
            }
            String orderId = Store.get().newId("");
            Store.Txn t = Store.get().debit(u, SERVICE, SERVICE, orderId, total, BigDecimal.ZERO, "Success");
            if (t == null) return Json.camelEnvelope(Json.failInner("Insufficient balance"));
            t.orderId = orderId;
            for (JsonObject l : lines) {
                JsonObject p = product(l.get("productId").getAsString());
                p.addProperty("stock", p.get("stock").getAsInt() - l.get("quantity").getAsInt());
                Store.get().list("shopCart").remove(l);
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderId", orderId);
            order.addProperty("userId", u.userId);
            order.addProperty("txnId", t.id);
            order.addProperty("orderStatus", "Ordered");
            order.addProperty("totalAmount", Store.money(total));
            order.add("address", address.deepCopy());
            order.add("items", items);
            Store.get().list("shopOrders").add(order);
            JsonObject o = Json.success("Order " + orderId + " placed for \u20B9 " + Store.money(total));
            o.addProperty("orderId", orderId);
            o.addProperty("currentBalance", Store.money(u.balance));
            return Json.camelEnvelope(o);
        }));
    }

    static JsonObject shop() {
        return Store.get().data.getAsJsonObject("shop");
    }

    static JsonObject product(String productId) {
        for (JsonElement e : shop().getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("productId").getAsString().equals(productId)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject pincode(String pin) {
        for (JsonElement e : shop().getAsJsonArray("pincodes")) {
            if (e.getAsJsonObject().get("pincode").getAsString().equals(pin)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Why quantity pieces of the product can't be had, or null when the stock holds them. */
    static String stockShort(JsonObject p, int quantity) {
        int stock = p.get("stock").getAsInt();
        if (stock <= 0) return "Out of stock";
        if (quantity > stock) return "Only " + stock + " left in stock";
        return null;
    }

    /** A cart line's amount: price times quantity, plus the product's shipping charge once per line. */
    static BigDecimal lineAmount(JsonObject p, int quantity) {
        return new BigDecimal(p.get("productPrice").getAsString()).multiply(BigDecimal.valueOf(quantity))
                .add(new BigDecimal(p.get("shippingCharge").getAsString()));
    }

    static List<JsonObject> cartOf(Store.User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Store.get().list("shopCart")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(u.userId)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    static JsonObject addressOf(Store.User u) {
        for (JsonElement e : Store.get().list("shopAddresses")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(u.userId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user's whole cart and its total, as CartItems and ChangeQuantity answer. */
    static JsonObject cart(BackendStub.Call c, Store.User u) {
        JsonArray result = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject l : cartOf(u)) {
            JsonObject p = product(l.get("productId").getAsString());
            int quantity = l.get("quantity").getAsInt();
            total = total.add(lineAmount(p, quantity));
            JsonObject r = new JsonObject();
            r.add("cartItemId", l.get("cartItemId"));
            r.add("productName", p.get("productName"));
            r.add("productPrice", p.get("productPrice"));
            r.addProperty("quantity", String.valueOf(quantity));
            r.add("shippingCharge", p.get("shippingCharge"));
            r.addProperty("images", HomeRoutes.url(c, p.get("images").getAsString()));
            result.add(r);
        }
        JsonObject o = Json.success(result.size() == 0 ? "Your cart is empty" : "Cart items");
        o.add("result", result);
        o.addProperty("totalAmount", Store.money(total));
        return Json.camelEnvelope(o);
    }
}
