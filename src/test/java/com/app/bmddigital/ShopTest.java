/*
 * Exercises the product shop through its real activities under Robolectric: a Dashboard category
 * leads to Product_list and Product_detail, then the Cart's quantity buttons, an order paid from
 * the wallet, and that order in the history. setUp resets the backend and logs in before each
 * test, keeping the Intent that login returns so later Dashboards are built with it. Cart lines
 * are written straight into Store's "shopCart" list so a test can begin from a known cart, and the
 * checks read Store balances and lists as well as screen text. Lists are laid out by hand, and
 * snackbar messages are awaited while the main looper clock moves on.
 */
package com.app.bmddigital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Activity.Cart;
import com.app.bmddigital.Activity.Dashboard;
import com.app.bmddigital.Activity.Product_detail;
import com.app.bmddigital.Activity.Product_list;
import com.app.bmddigital.stub.Store;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.adapters.OrderDetailAdapter;

/** The product shop: home categories, product list and detail, the cart and the order, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    Intent home;
    Store.User user;

    @Before
    public void setUp() {
        TestSupport.freshBackend();
        // home is the intent login returns; Dashboards built later are started with it.
        home = TestSupport.login("retailer1", "pass123");
        user = Store.get().byLogin("retailer1");
    }

    static String text(Activity a) {
        return TestSupport.screenText(a.getWindow().getDecorView());
    }

    /**
     * Waits for the message to show. The snackbar clock is moved on meanwhile: a snackbar left
     * showing by an earlier test must leave (animated, on that clock) before the next one shows.
     */
    static void shows(Activity a, String message) {
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return text(a).contains(message);
        });
    }

    /** Lays a list out so its rows exist to be clicked. */
    static void layout(RecyclerView list) {
        TestSupport.waitFor(() -> list.getAdapter() != null);
        // A height spec of 0 is UNSPECIFIED, so only the width is fixed; layout then gives the
        // list 1080x1920 so its rows become child views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 1920);
    }

    static Product_detail detail(String productId) {
        // The product_name extra is only filler; the name the tests check comes from the product
        // that gets loaded.
        Intent open = new Intent().putExtra("product_id", productId).putExtra("product_name", "x");
        Product_detail d = Robolectric.buildActivity(Product_detail.class, open).setup().get();
        // The wait also ends on "not found", so an unknown id returns a screen instead of hanging.
        TestSupport.waitFor(() -> ((RecyclerView) d.findViewById(R.id.colors)).getAdapter() != null
                || text(d).contains("not found"));
        return d;
    }

    /** A cart line put straight into the stand-in's state. */
    static void inCart(String productId, int quantity, String size, String color) {
        JsonObject line = new JsonObject();
        // newId gives each line a fresh cart id; userId 101 is the same id the order test reads
        // transactions by.
        line.addProperty("cartItemId", Store.get().newId("C"));
        line.addProperty("userId", "101");
        line.addProperty("productId", productId);
        line.addProperty("size", size);
        line.addProperty("color", color);
        line.addProperty("quantity", quantity);
        Store.get().list("shopCart").add(line);
    }

    static Cart cart() {
        Cart c = Robolectric.buildActivity(Cart.class).setup().get();
        // Either the lines are loaded or the empty-cart message is shown.
        TestSupport.waitFor(() -> Cart.cartList.getAdapter() != null || text(c).contains("empty"));
        return c;
    }

    static void address(Cart c, String pincode) {
        ((EditText) c.findViewById(R.id.ship_address)).setText("12 Station Road");
        ((EditText) c.findViewById(R.id.ship_pincode)).setText(pincode);
    }

    @Test
    public void aHomeCategoryOpensItsProducts() {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class, home).setup().get();
        View scroll = dashboard.findViewById(R.id.sv);
        RecyclerView categories = dashboard.findViewById(R.id.vertical_list);
        // The categories load once the ad section scrolls into view.
        TestSupport.waitFor(() -> {
            scroll.scrollBy(0, 40);
            return categories.getAdapter() != null;
        });
        layout(categories);
        // The category row is found by its tag rather than its position.
        categories.findViewWithTag("11").performClick();
        // The click only records the intent; the Product_list is then built from it by hand.
        Intent open = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Product_list.class.getName(), open.getComponent().getClassName());

        Product_list list = Robolectric.buildActivity(Product_list.class, open).setup().get();
        LinearLayout products = list.findViewById(R.id.products);
        // The category holds two products, each added as one child row.
        TestSupport.waitFor(() -> products.getChildCount() == 2);
        assertTrue(text(list).contains("Mobile Accessories\n"));
        assertTrue(text(list).contains("Phone Pouch\n\u20B9 249.00"));
        products.getChildAt(1).performClick();
        // The second row opens the detail screen with that product's id.
        assertEquals("502", shadowOf(list).getNextStartedActivity().getStringExtra("product_id"));
    }

    @Test
    public void theChosenColourAndSizeGoIntoTheCart() {
        Product_detail d = detail("502");
        assertTrue(text(d).contains("Phone Pouch\n\u20B9 249.00\nShipping: \u20B9 30.00"));
        RecyclerView colors = d.findViewById(R.id.colors), sizes = d.findViewById(R.id.sizes);
        layout(colors);
        layout(sizes);
        // Picks the second colour and the third size; the lists are laid out again so the rebound
        // rows reflect the choice.
        colors.getChildAt(1).performClick();
        sizes.getChildAt(2).performClick();
        layout(colors);
        layout(sizes);
        d.findViewById(R.id.add_cart).performClick();
        // Adding to the cart starts the Cart screen and writes the chosen colour and size into the
        // new line.
        assertEquals(Cart.class.getName(), TestSupport.started(d).getComponent().getClassName());
        JsonObject line = Store.get().list("shopCart").get(0).getAsJsonObject();
        assertEquals("Brown", line.get("color").getAsString());
        assertEquals("6.7 in", line.get("size").getAsString());
    }

    @Test
    public void plusMinusAndRemoveChangeTheCartAndItsTotal() {
        inCart("501", 1, "", "Black");
        inCart("503", 2, "3 inch", "");
        Cart c = cart();
        // 199 x 1 + 40 shipping, and 45 x 2 + 20 shipping.
        assertEquals("\u20B9 349.00", Cart.totalAmountView.getText().toString());

        layout(Cart.cartList);
        // Plus on the first line: 199 x 2 + 40 = 438, added to 110 gives 548.00.
        Cart.cartList.getChildAt(0).findViewById(R.id.plus).performClick();
        TestSupport.waitFor(() -> Cart.totalAmountView.getText().toString().equals("\u20B9 548.00"));
        layout(Cart.cartList);
        // Minus on the second line: 45 x 1 + 20 = 65, added to 438 gives 503.00.
        Cart.cartList.getChildAt(1).findViewById(R.id.minus).performClick();
        TestSupport.waitFor(() -> Cart.totalAmountView.getText().toString().equals("\u20B9 503.00"));
        layout(Cart.cartList);
        // "Qty 2" is the first line, which plus raised to two.
        assertTrue(TestSupport.screenText(Cart.cartList).contains("Qty 2"));
        // Removing the first line leaves only the 65.00 line.
        Cart.cartList.getChildAt(0).findViewById(R.id.remove).performClick();
        TestSupport.waitFor(() -> Cart.totalAmountView.getText().toString().equals("\u20B9 65.00"));
        // One less of the last piece takes the line away, and the server says the cart is empty.
        layout(Cart.cartList);
        Cart.cartList.getChildAt(0).findViewById(R.id.minus).performClick();
        shows(c, "Your cart is empty");
        // The line is gone from Store as well as from the screen.
        assertEquals(0, Store.get().list("shopCart").size());
    }

    @Test
    public void theOrderIsPaidFromTheWalletAndShownInHistory() {
        inCart("502", 2, "6.1 in", "Black");
        Cart c = cart();
        address(c, "302001");
        // The pincode lookup fills city and state asynchronously.
        TestSupport.waitFor(() -> ((TextView) c.findViewById(R.id.ship_city)).getText().toString().equals("Jaipur"));
        assertEquals("Rajasthan", ((TextView) c.findViewById(R.id.ship_state)).getText().toString());
        c.findViewById(R.id.place_order).performClick();
        // Placing the order finishes the Cart once it succeeds.
        TestSupport.waitFor(c::isFinishing);

        // 249 x 2 + 30 shipping.
        assertEquals("4472.00", Store.money(user.balance));
        // The new balance, 5000 - 528 = 4472, is also saved under currentBalance in the
        // Mypreference preferences.
        assertEquals("4472.00", c.getSharedPreferences("Mypreference", Context.MODE_PRIVATE).getString("currentBalance", null));
        assertEquals(0, Store.get().list("shopCart").size());
        // The purchase is the first transaction of user 101, recorded with service Shopping.
        Store.Txn paid = Store.get().txnsOf("101").get(0);
        assertEquals("Shopping 528.00", paid.service + " " + Store.money(paid.amount));

        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class, home).setup().get();
        dashboard.findViewById(R.id.history).performClick();
        // The history view is added only after the click, so the wait looks for the view first and
        // then for its single row.
        TestSupport.waitFor(() -> dashboard.findViewById(R.id.rv_history) != null);
        RecyclerView history = dashboard.findViewById(R.id.rv_history);
        TestSupport.waitFor(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 1);
        layout(history);
        // orderDetail is static; it is cleared so the wait sees the value this click loads and not
        // one left by an earlier test.
        OrderDetailAdapter.orderDetail = null;
        history.getChildAt(0).findViewById(R.id.rl).performClick();
        TestSupport.waitFor(() -> OrderDetailAdapter.orderDetail != null);
        assertEquals("Phone Pouch", OrderDetailAdapter.orderDetail.getMobileApplication().getResultArray().get(0).getProductName());
        assertEquals("528.00", OrderDetailAdapter.orderDetail.getMobileApplication().getResultArray().get(0).getPaidAmount());
    }

    @Test
    public void outOfStockUnknownPincodeAndAnEmptyCartAreRefused() {
        Product_detail d = detail("504");
        d.findViewById(R.id.add_cart).performClick();
        // Product 504 has no stock, so adding it is refused with a message.
        shows(d, "Out of stock");

        // Only 3 pouches are in stock.
        inCart("502", 3, "5.5 in", "Black");
        Cart c = cart();
        layout(Cart.cartList);
        // Plus would make 4 of a product with 3 in stock, so it is refused.
        Cart.cartList.getChildAt(0).findViewById(R.id.plus).performClick();
        shows(c, "Only 3 left in stock");

        address(c, "999999");
        // An unknown pincode is reported as soon as it is typed, and placing the order is refused
        // as well.
        shows(c, "Invalid pincode 999999");
        c.findViewById(R.id.place_order).performClick();
        shows(c, "Delivery is not available at pincode 999999");

        // The cart emptied elsewhere while this screen still shows the line.
        Store.get().list("shopCart").remove(0);
        ((EditText) c.findViewById(R.id.ship_pincode)).setText("110001");
        // With a known pincode, the only thing left to refuse is the cart that Store now holds
        // empty.
        c.findViewById(R.id.place_order).performClick();
        shows(c, "Your cart is empty");
        // One address record is kept, and the balance stays at 5000.00 because no order was
        // charged.
        assertEquals(1, Store.get().list("shopAddresses").size());
        assertEquals("5000.00", Store.money(user.balance));
    }
}
