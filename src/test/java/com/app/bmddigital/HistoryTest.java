/*
 * Every test starts with retailer1 logged into the dashboard and writes transactions straight into
 * the stub Store through pay, debit, credit or record, then reads them back through the screens.
 * history and report open a tab and block until its list holds an expected row count. row and
 * tapRow first lay the RecyclerView out at a fixed size so view holders exist for the positions
 * they touch. Dialog controls are reached through static fields on the adapter and fragment
 * classes, and disputes are checked in the Store's disputes list.
 */
package com.app.bmddigital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Activity.Banking_receipt;
import com.app.bmddigital.Activity.Dashboard;
import com.app.bmddigital.stub.Store;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.adapters.RechargeHistoryAdapter2;
import app.adapters.RechargeHistoryAdapter3;
import app.adapters.RechargeHistoryAdapter3.DisputeDialog;
import app.adapters.RechargeHistoryAdapter3.RechargeDetailDialog;
import app.adapters.TransactionHistoryAdapter;
import app.ui.TransactionHistoryFragment.DateRangeDialog;
import app.ui.TransactionHistoryFragment.MobileDialog;
import app.ui.TransactionHistoryFragment.StatusDialog;
import app.ui.TransactionHistoryFragment.TypeDialog;

/**
 * Transaction history and reports: the history tab with its row detail, the report tab's
 * reports and the AEPS history with its receipt, over transactions recorded as the other areas do.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Rebuilt in the distributor test, so tabs opened after that go through the distributor's
     * dashboard.
     */
    Dashboard dashboard;
    /**
     * The Store record for retailer1, which pay charges.
     */
    Store.User user;

    @Before
    public void setUp() {
        TestSupport.freshBackend();
        dashboard = Robolectric.buildActivity(Dashboard.class, TestSupport.login("retailer1", "pass123")).setup().get();
        user = Store.get().byLogin("retailer1");
    }

    // ---- jobs

    @Test
    public void aHistoryRowGetsADisputeASavedAndASharedReceipt() throws Exception {
        // pay returns the Store transaction, so its status can be set to Failed after the debit.
        // Being recorded first, this row ends up second in the newest-first history.
        pay("Prepaid", "Jio", "9000000001", "10").status = "Failed";
        pay("Prepaid", "Airtel", "9876543210", "199");
        RecyclerView rows = history(2);
        // The row text joins operator, number, amount and status, in that order.
        assertEquals("Airtel 9876543210 \u20B9 199.00 Success", row(rows, 0, R.id.operator, R.id.mob, R.id.bal, R.id.status));

        tapRow(rows, 0);
        RechargeDetailDialog.disputeLayout.performClick();
        DisputeDialog.messageInput.setText("Recharge not received");
        DisputeDialog.sendButton.performClick();
        // The confirmation is searched for in the dialog window's text, not in the list.
        TestSupport.waitFor(() -> TestSupport.screenText(RechargeDetailDialog.rootLayout.getRootView()).contains("Dispute raised successfully."));
        assertTrue(disputes().contains("Recharge not received"));

        // The receipt is saved as a PDF under Documents/Payments and opened in a viewer.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // With the public directory pointed at external storage, Documents resolves to a real
        // folder. mkdirs creates it before the receipt is written beneath it.
        File documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        documents.mkdirs();
        RechargeDetailDialog.printLayout.performClick();
        assertEquals("application/pdf", shadowOf(dashboard).getNextStartedActivity().getType());
        File[] saved = new File(documents, "Payments").listFiles();
        assertEquals(1, saved.length);
        // Read as ISO-8859-1 so every byte maps to one char and the %PDF header compares exactly.
        assertTrue(new String(Files.readAllBytes(saved[0].toPath()), "ISO-8859-1").startsWith("%PDF"));
        assertEquals(View.VISIBLE, RechargeDetailDialog.backLayout.getVisibility());

        // The receipt drawn from the row goes out as an image.
        RechargeDetailDialog.shareLayout.performClick();
        Intent share = shadowOf(dashboard).getNextStartedActivity();
        // The share goes through a chooser whose wrapped intent carries the text and an image
        // stream.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent image = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("I have completed a transaction!", image.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(image.getParcelableExtra(Intent.EXTRA_STREAM) != null);

        // The failed row, opened after the successful one, offers no dispute.
        tapRow(rows, 1);
        assertEquals(View.GONE, RechargeDetailDialog.disputeLayout.getVisibility());
    }

    @Test
    public void aDthRowRefreshesItsStatusAndAShopRowFollowsItsOrder() {
        Store.Txn dth = pay("DTH", "Tata Play", "1234567890", "300");
        Store.Txn shop = pay("Shopping", "Shopping", "9876543210", "450");
        shop.orderId = "7";
        // The orderId 7 on both the shop transaction and this shopOrders entry is what ties the
        // row to its order. Gson reads the single-quoted text with unquoted keys leniently.
        Store.get().list("shopOrders").add(new JsonParser().parse("{orderId:'7',userId:'101',orderStatus:'Shipped',items:[{productName:'USB Cable',"
                + "paidAmount:'450.00',quantity:'1',size:'',color:'Black',images:'http://127.0.0.1:9/p.png'}]}"));
        // The shop payment is newer, so it is row 0 and the DTH payment is row 1.
        RecyclerView rows = history(2);

        tapRow(rows, 0);
        // The cart list gets its adapter only once the order is loaded, so waiting on it keeps the
        // checks below from running early.
        TestSupport.waitFor(() -> RechargeDetailDialog.cartList.getAdapter() != null);
        assertEquals(View.VISIBLE, RechargeDetailDialog.orderCard.getVisibility());
        assertEquals(View.VISIBLE, RechargeDetailDialog.shippedIcon.getVisibility()); // the Shipped step
        assertEquals(1, RechargeDetailDialog.cartList.getAdapter().getItemCount());
        // A shop row offers no status refresh.
        assertEquals(View.GONE, RechargeDetailDialog.refreshLayout.getVisibility());

        tapRow(rows, 1);
        assertFalse(RechargeDetailDialog.trackerLayout.isShown()); // the order's tracker went with the shop row
        assertEquals(View.VISIBLE, RechargeDetailDialog.refreshLayout.getVisibility());
        RechargeDetailDialog.refreshLayout.performClick();
        // The refresh answer names the DTH transaction's id and its Success status.
        TestSupport.waitFor(() -> TestSupport.screenText(RechargeDetailDialog.rootLayout.getRootView()).contains("Transaction " + dth.id + " is Success."));
    }

    @Test
    public void theReportsShowTheRechargesTheLedgerAndTheCommission() {
        pay("Prepaid", "Airtel", "9876543210", "199");
        // The charge of 10 is debited along with the 1000, so the ledger shows 1010.
        Store.get().debit(user, "Money Transfer", "Money Transfer", "30112233445", new BigDecimal("1000"), new BigDecimal("10"), "Success");
        Store.get().credit(user, "Add Money", "UPI", "UTR1", new BigDecimal("500"), "Success");

        // Entry 0 lists recharges only. The transfer and the top-up are left out, hence one row.
        RecyclerView recharges = report(0, 1);
        assertEquals("Airtel 9876543210 \u20B9 199.00", row(recharges, 0, R.id.operator, R.id.mob, R.id.bal));
        tapRow(recharges, 0);
        RechargeHistoryAdapter2.RechargeDetailDialog.disputeLayout.performClick();
        RechargeHistoryAdapter2.DisputeDialog.messageInput.setText("Talktime not credited");
        RechargeHistoryAdapter2.DisputeDialog.sendButton.performClick();
        TestSupport.waitFor(() -> disputes().contains("Talktime not credited"));

        // Newest first, each with the balance after it: 5000 - 199 - 1010 + 500.
        RecyclerView ledger = report(1, 3);
        assertEquals("+ \u20B9 500.00 \u20B9 4291.00", row(ledger, 0, R.id.amt, R.id.bal));
        assertEquals("- \u20B9 1010.00 \u20B9 3791.00", row(ledger, 1, R.id.amt, R.id.bal));
        assertEquals("- \u20B9 199.00 \u20B9 4801.00", row(ledger, 2, R.id.amt, R.id.bal));
        // Entry 3's commission row is 199 × 3 % = 5.97, shown beside the operator.
        assertEquals(1, report(2, 1).getAdapter().getItemCount()); // the DMT ledger: the transfer only
        // retailer1's slab gives 3 % on Airtel prepaid.
        assertEquals("Airtel \u20B9 5.97", row(report(3, 1), 0, R.id.amountRangeTv, R.id.comm));
        // Entry 4 holds nothing for this user and shows the empty-state text with zero rows.
        assertTrue(TestSupport.screenText(report(4, 0).getRootView()).contains("No record found"));

        // A failed recharge opened after a successful one offers no dispute.
        pay("Prepaid", "Jio", "9000000001", "10").status = "Failed";
        // The new failed Jio recharge is newest, so it is row 0 and the Airtel recharge is row 1.
        recharges = report(0, 2);
        tapRow(recharges, 1);
        assertEquals(View.VISIBLE, RechargeHistoryAdapter2.RechargeDetailDialog.disputeLayout.getVisibility());
        tapRow(recharges, 0);
        assertEquals(View.GONE, RechargeHistoryAdapter2.RechargeDetailDialog.disputeLayout.getVisibility());
    }

    @Test
    public void aDistributorSeesItsTopPerformingMember() {
        pay("Prepaid", "Airtel", "9876543210", "199");
        // The retailer's recharge counts toward the distributor's member totals. Entry 8 shows the
        // member's name, mobile, user type and amount.
        dashboard = Robolectric.buildActivity(Dashboard.class, TestSupport.login("distributor1", "dist123")).setup().get();
        assertEquals("Ravi Mobile Point 9876543210 Retailer \u20B9 199.00", row(report(8, 1), 0, R.id.oname, R.id.mob, R.id.utype, R.id.amt));
    }

    @Test
    public void anAepsHistoryRowGetsADisputeAndOpensItsReceipt() {
        user.aepsBalance = user.aepsBalance.add(new BigDecimal("2000"));
        Store.Txn t = Store.get().record(user, "AePS", "Cash Withdrawal", "234567890123", new BigDecimal("2000"), "Credit", "Success");
        t.wallet = "AEPS";
        // These extras fill the receipt: the masked Aadhaar, bank name, rrn and account balance
        // each appear on Banking_receipt.
        t.extra.addProperty("operatorType", "AePS");
        t.extra.addProperty("aadhaarNumber", "XXXXXXXX0123");
        t.extra.addProperty("bankName", "State Bank of India");
        t.extra.addProperty("rrn", "000000001234");
        t.extra.addProperty("accountBalance", "6450.00");
        pay("Prepaid", "Airtel", "9876543210", "199"); // not a banking transaction

        // Entry 9 lists only AEPS records, so the recharge leaves it at one row.
        tapRow(report(9, 1), 0);
        TransactionHistoryAdapter.ReceiptDialog.disputeLayout.performClick();
        TransactionHistoryAdapter.DisputeDialog.messageInput.setText("Cash not dispensed");
        TransactionHistoryAdapter.DisputeDialog.sendButton.performClick();
        TestSupport.waitFor(() -> TestSupport.screenText(TransactionHistoryAdapter.ReceiptDialog.rlLayout.getRootView()).contains("Dispute raised successfully."));
        assertTrue(disputes().contains("Cash not dispensed"));
        TransactionHistoryAdapter.ReceiptDialog.printLayout.performClick();
        Intent receipt = shadowOf(dashboard).getNextStartedActivity();
        // Printing from this dialog opens the Banking_receipt screen rather than writing a PDF.
        assertEquals(Banking_receipt.class.getName(), receipt.getComponent().getClassName());

        Banking_receipt screen = Robolectric.buildActivity(Banking_receipt.class, receipt).setup().get();
        // The receipt is checked as text across the whole window, so each expected value only has
        // to appear somewhere in it.
        String shown = TestSupport.screenText(screen.getWindow().getDecorView());
        for (String s : new String[]{"Success", "Cash Withdrawal", "\u20B9 2000.00", "State Bank of India", "Aadhar Number\nXXXXXXXX0123",
                "000000001234", "\u20B9 6450.00", t.id})
            assertTrue(s, shown.contains(s));

        // A record without a transaction number is listed too.
        Store.get().record(user, "AePS", "Balance Enquiry", "234567890123", BigDecimal.ZERO, "Credit", "Success").wallet = "AEPS";
        // Clears the id of the record just added, which is the last one in the list.
        Store.get().txns.get(Store.get().txns.size() - 1).id = null;
        // Waiting for two rows shows that the record without an id is listed beside the first.
        report(9, 2);
    }

    // ---- rules

    @Test
    public void theHistoryFiltersByTypeStatusNumberAndDay() {
        pay("Prepaid", "Airtel", "9876543210", "199");
        pay("DTH", "Tata Play", "1234567890", "300");
        Store.get().credit(user, "Add Money", "UPI", "UTR1", new BigDecimal("500"), "Success"); // the ledger's, not the history's
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        // Moves the first recorded transaction, the Airtel recharge, to yesterday in the Store's
        // date format, so the day filter keeps it alone.
        Store.get().txns.get(0).date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(yesterday.getTime());
        // The credit is left out of the history, so there are two rows.
        RecyclerView rows = history(2);

        TypeDialog.dthLayout.performClick();
        // Applying a filter swaps the list's adapter, which is what filter waits for.
        filter(rows, TypeDialog.submitButton);
        assertEquals("Tata Play", only(rows));

        // The previous chip is closed before each new filter, so every check runs with a single
        // filter applied.
        filter(rows, rows.getRootView().findViewById(R.id.close2));
        filter(rows, StatusDialog.failLayout);
        assertEquals(0, rows.getAdapter().getItemCount()); // nothing matches: the empty list

        filter(rows, rows.getRootView().findViewById(R.id.close3));
        MobileDialog.numberInput.setText("9876543210");
        filter(rows, MobileDialog.submitButton);
        assertEquals("Airtel", only(rows));

        filter(rows, rows.getRootView().findViewById(R.id.close4));
        // Setting both the from and to dates to yesterday selects that single day.
        pick(DateRangeDialog.fromLayout, yesterday);
        pick(DateRangeDialog.toLayout, yesterday);
        filter(rows, DateRangeDialog.submitButton);
        assertEquals("Airtel", only(rows));

        // Closing a chip lists again without its filter.
        filter(rows, rows.getRootView().findViewById(R.id.close1));
        // With the last chip closed, both rows come back.
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void theHistoryLoadsTheNextPageAtTheEndOfTheList() {
        // The numbers run from 9000000010 for i = 0 up to 9000000021 for i = 11.
        for (int i = 0; i < 12; i++) pay("Prepaid", "Jio", "90000000" + (10 + i), "10");
        // The first page holds ten of the twelve.
        RecyclerView rows = history(10);
        // A 400-pixel-high list shows only part of the page, so scrolling far down reaches its end
        // and asks for the next page.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 400);
        rows.scrollBy(0, 100000);
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 12);
        assertEquals("9000000010", RechargeHistoryAdapter3.list.get(11).getAccountNumber()); // the oldest, from page 1
    }

    // ---- helpers

    Store.Txn pay(String service, String operator, String number, String amount) {
        // Charged with zero fee and Success status. The returned Txn lets a test change it
        // afterwards.
        return Store.get().debit(user, service, operator, number, new BigDecimal(amount), BigDecimal.ZERO, "Success");
    }

    /** Opens the history tab and waits for its first page of n rows. */
    RecyclerView history(int n) {
        dashboard.findViewById(R.id.history).performClick();
        // The tab's list can be found only once its view is attached, so the lookup waits for it.
        TestSupport.waitFor(() -> dashboard.findViewById(R.id.rv_history) != null);
        RecyclerView rows = dashboard.findViewById(R.id.rv_history);
        TestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == n);
        return rows;
    }

    /** Opens the report tab's entry i and waits for its n rows. */
    RecyclerView report(int i, int n) {
        // i is the position in reports_entries. As the tests use them: 0 recharges, 1 ledger, 2
        // DMT ledger, 3 commission, 8 top member and 9 AEPS history.
        dashboard.findViewById(R.id.report).performClick();
        TestSupport.waitFor(() -> dashboard.findViewById(R.id.reports_entries) != null);
        ((LinearLayout) dashboard.findViewById(R.id.reports_entries)).getChildAt(i).performClick();
        TestSupport.waitFor(() -> dashboard.findViewById(R.id.report_list) != null);
        RecyclerView rows = dashboard.findViewById(R.id.report_list);
        TestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == n);
        // Laid out once here so callers can read or tap rows right away.
        text(rows);
        return rows;
    }

    /** Applies a filter through its control and waits for the answer's list. */
    static void filter(RecyclerView rows, View control) {
        RecyclerView.Adapter<?> before = rows.getAdapter();
        control.performClick();
        // Waits for a different adapter instance, so the control must replace the adapter; an
        // in-place update would time out.
        TestSupport.waitFor(() -> rows.getAdapter() != before);
    }

    static String only(RecyclerView rows) {
        assertEquals(1, rows.getAdapter().getItemCount());
        return row(rows, 0, R.id.operator);
    }

    /** The texts of row i's views, space-separated. */
    static String row(RecyclerView rows, int i, int... ids) {
        // findViewHolderForAdapterPosition finds only laid-out rows, so the list is laid out
        // first.
        text(rows);
        StringBuilder out = new StringBuilder();
        for (int id : ids)
            out.append(out.length() > 0 ? " " : "").append(((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText());
        return out.toString();
    }

    static void pick(View opener, Calendar day) {
        opener.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based like Calendar's, so MONTH passes straight
        // through.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Waiting until the picker is closed makes sure the chosen date is applied before the next
        // step.
        TestSupport.waitFor(() -> !picker.isShowing());
    }

    static void tapRow(RecyclerView rows, int i) {
        text(rows);
        // The click goes to the row's rl view, not to the item view itself.
        rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rl).performClick();
    }

    /** Lays the list out and returns its shown texts. */
    static String text(RecyclerView rows) {
        // A 4000-pixel height lets every row these tests read be laid out, so each has a view
        // holder.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        return TestSupport.screenText(rows);
    }

    static String disputes() {
        StringBuilder out = new StringBuilder();
        // Each dispute's message goes on its own line, so a test can check for any one message
        // with contains.
        for (JsonElement e : Store.get().list("disputes")) out.append(e.getAsJsonObject().get("message").getAsString()).append('\n');
        return out.toString();
    }

}
