/*
 * Drives the money-transfer screens end to end under Robolectric. Each test resets the backend and
 * logs in as retailer1, then clicks through Remitter_number, Beneficiary_list, Add_beneficiary,
 * the BeneficiaryAdapter dialogs and the history dialogs. It checks both what the screens show and
 * the Store records the backend keeps. Screen state passes through static fields such as
 * Remitter_number.remitterMobile and the dialog widgets held by BeneficiaryAdapter and
 * RechargeHistoryAdapter3, so they must be set before an activity starts. Backend answers arrive
 * asynchronously, so every check after a click first waits with TestSupport.waitFor or settle. The
 * balance sums below all start from 5000.00.
 */
package com.app.bmddigital;

import static com.app.bmddigital.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.app.bmddigital.Activity.Add_beneficiary;
import com.app.bmddigital.Activity.Beneficiary_list;
import com.app.bmddigital.Activity.Dashboard;
import com.app.bmddigital.Activity.Remitter_number;
import com.app.bmddigital.Activity.Select_bankdmt;
import com.app.bmddigital.Activity.Thankyou_moneyTransfer;
import com.app.bmddigital.stub.BackendStub;
import com.app.bmddigital.stub.Store;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapters.BeneficiaryAdapter;
import app.adapters.RechargeHistoryAdapter3;

/** Money transfer: senders, beneficiaries, transfers, refunds and receipts against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTransferTest {
    /**
     * Mobile of a sender the store already knows, with two beneficiaries of which only row 1 is
     * unverified; tests that need the beneficiary list use it as the remitter.
     */
    static final String SENDER = "9123456780";
    /**
     * The logged-in retailer's record in the Store; tests set balance or transferPin on it
     * directly, and the transfers in these tests then run against those values.
     */
    Store.User user;

    @Before
    public void setUp() {
        // A fresh backend comes first so every test starts from the same balances, senders and OTP
        // map; user is looked up afterwards, so it is the record in the new store.
        TestSupport.freshBackend();
        TestSupport.login("retailer1", "pass123");
        user = Store.get().byLogin("retailer1");
    }

    /** The row view at i once the list has laid it out. */
    static View row(RecyclerView list, int i) {
        // RecyclerView creates view holders only during layout, so the list is measured and laid
        // out at a fixed 1080x1920 first; a row outside that area would have no holder and the
        // lookup would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Waits until the loader the last request showed is gone (its answer has been handled). */
    static void settle() {
        // getLatestDialog is the most recently shown dialog, so this relies on the last request
        // having shown a loader; if another dialog appeared later, that one is what gets waited
        // on.
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The sender's beneficiary list, loaded. */
    Beneficiary_list beneficiaries(int count) {
        // The sender reaches Beneficiary_list through this static field rather than the intent, so
        // it is set before the activity is built.
        Remitter_number.remitterMobile = SENDER;
        Beneficiary_list list = Robolectric.buildActivity(Beneficiary_list.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        // The list fills asynchronously; waiting for the exact count also checks how many
        // beneficiaries the sender has, for example 3 after one is added.
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == count);
        return list;
    }

    /** Opens the transfer dialog of row i and submits the amount (and PIN when given). */
    static void transfer(Beneficiary_list list, int i, String amount, String pin) {
        // Tapping row i's rl view opens the transfer dialog, whose widgets are then reached
        // through BeneficiaryAdapter.TransferDialog's static fields.
        row(list.findViewById(R.id.rv), i).findViewById(R.id.rl).performClick();
        // The submit button ignores a tap within 1.5 s of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        BeneficiaryAdapter.TransferDialog.amountEdit.setText(amount);
        // With pin null the PIN field is left untouched, for tests where the transfer PIN is off.
        if (pin != null) BeneficiaryAdapter.TransferDialog.pinEdit.setText(pin);
        BeneficiaryAdapter.TransferDialog.submitButton.performClick();
    }

    /**
     * Keeps only this retailer's Money Transfer transactions, so an empty result means no transfer
     * part was booked, whatever other services did.
     */
    List<Store.Txn> transfers() {
        List<Store.Txn> out = new ArrayList<>();
        for (Store.Txn t : Store.get().txnsOf(user.userId)) if ("Money Transfer".equals(t.service)) out.add(t);
        return out;
    }

    /**
     * Finds the sender by mobile in the store's dmtSenders list and returns null when none
     * matches, which is how a refused registration is detected.
     */
    static JsonObject sender(String mobile) {
        for (com.google.gson.JsonElement e : Store.get().list("dmtSenders"))
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) return e.getAsJsonObject();
        return null;
    }

    @Test
    public void moneyTileFindsTheSenderAndListsBeneficiaries() {
        // Starts from the dashboard's money tile so the whole path into the sender lookup is
        // covered.
        Dashboard home = Robolectric.buildActivity(Dashboard.class).setup().get();
        home.findViewById(R.id.money).performClick();
        Remitter_number start = next(home, Remitter_number.class);
        type(start, R.id.mobile, SENDER);
        start.findViewById(R.id.proceed).performClick();
        Beneficiary_list list = next(start, Beneficiary_list.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        // The sender already exists, so proceeding lists its two beneficiaries instead of showing
        // registration.
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertTrue(((TextView) list.findViewById(R.id.sender)).getText().toString().contains("Anil Verma"));
        // In a beneficiary row, amountRangeTv holds the beneficiary's name.
        assertEquals("Sita Verma", ((TextView) row(rv, 0).findViewById(R.id.amountRangeTv)).getText().toString());
        // Only the unverified beneficiary offers verification.
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.verify).getVisibility());
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.verify).getVisibility());
    }

    @Test
    public void unknownSenderRegistersWithTheOtpSentToTheMobile() {
        Remitter_number start = Robolectric.buildActivity(Remitter_number.class).setup().get();
        type(start, R.id.mobile, "9000000001");
        start.findViewById(R.id.proceed).performClick();
        // An unknown mobile reveals the registerll block instead of moving on to the list.
        TestSupport.waitFor(() -> start.findViewById(R.id.registerll).getVisibility() == View.VISIBLE);
        type(start, R.id.name, "Kiran Rao");
        start.findViewById(R.id.getotp).performClick();
        // The OTP sits in the store's dmtOtps map under the key sender:<mobile>, and the map
        // exists only once the getotp request has been handled.
        TestSupport.waitFor(() -> Store.get().data.has("dmtOtps"));
        String otp = Store.get().data.getAsJsonObject("dmtOtps").get("sender:9000000001").getAsString();

        // Picks a code that surely differs from the real one: 222222 if the real OTP is 111111,
        // otherwise 111111.
        type(start, R.id.otp, otp.equals("111111") ? "222222" : "111111");
        start.findViewById(R.id.register).performClick();
        // settle waits for the refusal to be handled, so the null check does not race a pending
        // request.
        settle();
        assertNull("a wrong OTP registers nobody", sender("9000000001"));

        // The right OTP registers the sender under the typed name and moves on to its beneficiary
        // list.
        type(start, R.id.otp, otp);
        start.findViewById(R.id.register).performClick();
        next(start, Beneficiary_list.class);
        assertEquals("Kiran Rao", sender("9000000001").get("name").getAsString());
    }

    @Test
    public void addsVerifiesAndDeletesABeneficiary() {
        Beneficiary_list list = beneficiaries(2);
        list.findViewById(R.id.add).performClick();
        Add_beneficiary form = next(list, Add_beneficiary.class);
        // In Select_bankdmt, row 1 is HDFC Bank; choosing it closes the picker and fills
        // Add_beneficiary's static bankText.
        form.findViewById(R.id.bank).performClick();
        Select_bankdmt banks = next(form, Select_bankdmt.class);
        RecyclerView bankList = banks.findViewById(R.id.rv);
        TestSupport.waitFor(() -> bankList.getAdapter() != null);
        row(bankList, 1).findViewById(android.R.id.text1).performClick();
        assertTrue(banks.isFinishing());
        assertEquals("HDFC Bank", Add_beneficiary.bankText.getText().toString());
        // getifsc fills in the IFSC for the chosen bank asynchronously, so the test waits for the
        // field to become non-empty.
        form.findViewById(R.id.getifsc).performClick();
        TestSupport.waitFor(() -> ((EditText) form.findViewById(R.id.ifsc)).getText().length() > 0);
        assertEquals("HDFC0000240", ((EditText) form.findViewById(R.id.ifsc)).getText().toString());
        type(form, R.id.name, "Geeta Nair");
        type(form, R.id.acc, "50100200300");
        type(form, R.id.mobile, "9123400003");
        form.findViewById(R.id.submit).performClick();
        // The form finishes only after the new beneficiary has been accepted.
        TestSupport.waitFor(form::isFinishing);

        // Reopening the list shows the new beneficiary as row 2, after the two existing ones.
        Beneficiary_list reloaded = beneficiaries(3);
        RecyclerView rv = reloaded.findViewById(R.id.rv);
        row(rv, 2).findViewById(R.id.verify).performClick();
        BeneficiaryAdapter.VerifyDialog.yesButton.performClick();
        TestSupport.waitFor(() -> row(rv, 2).findViewById(R.id.verify).getVisibility() == View.GONE);
        // Verifying a beneficiary is charged to the retailer: 5000.00 - 3.00 = 4997.00.
        assertEquals(new BigDecimal("4997.00"), user.balance);

        // Deleting row 1 leaves two rows on screen and two beneficiaries in the stored sender
        // record.
        row(rv, 1).findViewById(R.id.delete).performClick();
        BeneficiaryAdapter.DeleteDialog.yesButton.performClick();
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(2, sender(SENDER).getAsJsonArray("beneficiaries").size());
    }

    @Test
    public void aTransferAbove5000GoesInPartsOfAtMost5000AndShowsTheReceipt() {
        // The balance is raised so both parts and their charges fit: 10000.00 - (5000 + 50) -
        // (2000 + 20) = 2930.00.
        user.balance = new BigDecimal("10000.00");
        Beneficiary_list list = beneficiaries(2);
        transfer(list, 0, "7000", null);
        // 7000 is split into a 5000 part and a 2000 part, each booked as its own Money Transfer
        // transaction.
        TestSupport.waitFor(() -> transfers().size() == 2);
        List<String> parts = new ArrayList<>();
        for (Store.Txn t : transfers()) parts.add(t.amount.toPlainString() + "+" + t.charge.toPlainString());
        // Sorted because the order in which the parts are booked is not part of what is checked.
        Collections.sort(parts);
        assertEquals("[2000.00+20.00, 5000.00+50.00]", parts.toString());
        // Both parts carry one orderId, which ties them to the same request.
        assertEquals(transfers().get(0).orderId, transfers().get(1).orderId);
        assertEquals(new BigDecimal("2930.00"), user.balance);

        TestSupport.answered();
        // The receipt opens only once the main looper has run 9 seconds of queued work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        Thankyou_moneyTransfer receipt = next(list, Thankyou_moneyTransfer.class);
        assertEquals("30112233445", ((TextView) receipt.findViewById(R.id.acc)).getText().toString());
        // The split receipt shows the whole-rupee total of the parts that went (7000) and the
        // account number the receipt carries.
        assertEquals("\u20B9 7000 sent by IMPS", ((TextView) receipt.findViewById(R.id.msg)).getText().toString());
        // Back home, the new balance.
        Dashboard home = Robolectric.buildActivity(Dashboard.class).setup().get();
        TextView balance = home.findViewById(R.id.balance);
        // The dashboard loads the balance asynchronously and shows it with the rupee sign.
        TestSupport.waitFor(() -> balance.getText().toString().equals("\u20B9 2930.00"));
    }

    @Test
    public void theTransferPinIsCheckedWhenItIsOn() {
        // With transferPin on, the dialog shows a PIN field and the PIN is checked: 9999 is
        // refused and 1234 is accepted further down.
        user.transferPin = "on";
        Beneficiary_list list = beneficiaries(2);
        transfer(list, 0, "3000", "9999");
        settle();
        assertEquals(View.VISIBLE, BeneficiaryAdapter.TransferDialog.pinLayout.getVisibility());
        assertTrue("a wrong PIN moves nothing", transfers().isEmpty());
        // A split amount with a wrong PIN is refused as a whole, so no part is booked and no
        // receipt starts.
        transfer(list, 0, "7000", "9999");
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull("nor in parts, and no receipt says it did", shadowOf(list).getNextStartedActivity());
        // 12.5 is turned away in the dialog with the same message as an empty amount.
        transfer(list, 0, "12.5", "1234");
        assertEquals("Enter the amount", BeneficiaryAdapter.TransferDialog.amountError.getText().toString());

        transfer(list, 0, "3000", "1234");
        Thankyou_moneyTransfer receipt = next(list, Thankyou_moneyTransfer.class);
        // A single-part receipt shows the amount with two decimals and the beneficiary's name; the
        // balance is 5000.00 - 3000 - 30 = 1970.00.
        assertTrue(((TextView) receipt.findViewById(R.id.msg)).getText().toString().startsWith("\u20B9 3000.00 sent to Sita Verma"));
        assertEquals("\u20B9 1970.00", ((TextView) receipt.findViewById(R.id.balance)).getText().toString());
    }

    @Test
    public void aTransferBeyondTheBalanceFails() {
        Beneficiary_list list = beneficiaries(2);
        // 5000 plus its 50 charge comes to 5050, more than the 5000.00 balance, so nothing is
        // booked, the balance stays and no receipt starts.
        transfer(list, 0, "5000", null);
        settle();
        assertTrue(transfers().isEmpty());
        assertEquals(new BigDecimal("5000.00"), user.balance);
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aSplitTransferWhosePartFailsShowsOnlyWhatWent() {
        Beneficiary_list list = beneficiaries(2);
        // From 5000, the part of 5000 (charge 50) is refused and the part of 2000 (charge 20) goes.
        transfer(list, 0, "7000", null);
        // The new balance lands in the Mypreference shared preferences; 5000.00 - 2000 - 20 =
        // 2980.00 shows that only the smaller part was charged.
        TestSupport.waitFor(() -> "2980.00".equals(list.getSharedPreferences("Mypreference", Context.MODE_PRIVATE)
                .getString("currentBalance", "")));
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        Thankyou_moneyTransfer receipt = next(list, Thankyou_moneyTransfer.class);
        // The receipt reports just the 2000 that went, not the 7000 asked for.
        assertEquals("\u20B9 2000 sent by IMPS", ((TextView) receipt.findViewById(R.id.msg)).getText().toString());
    }

    @Test
    public void anAmountThatIsNoWholeNumberIsAskedForAgain() {
        Beneficiary_list list = beneficiaries(2);
        // A value this large gets the same message as an empty amount, and nothing is booked.
        transfer(list, 0, "10000000000", null);
        assertEquals("Enter the amount", BeneficiaryAdapter.TransferDialog.amountError.getText().toString());
        assertTrue(transfers().isEmpty());
        // Spaces around a whole number are dropped.
        transfer(list, 0, " 1000 ", null);
        next(list, Thankyou_moneyTransfer.class);
        // 1000 plus its 10 charge: 5000.00 - 1010 = 3990.00, so the surrounding spaces did not
        // stop the transfer.
        assertEquals(new BigDecimal("3990.00"), user.balance);
    }

    @Test
    public void aTransferWhoseAnswerIsLostSaysSo() {
        Beneficiary_list list = beneficiaries(2);
        // The transfer route now throws, so the app gets no answer and must send the user to the
        // history instead of letting them retry blindly.
        BackendStub.route("dmt/PaymentTransfer", c -> {
            throw new IllegalStateException("backend down");
        });
        transfer(list, 0, "1000", null);
        // screenText gathers the text under the window's decor view, where the message is expected
        // to appear.
        TestSupport.waitFor(() -> TestSupport.screenText(list.getWindow().getDecorView())
                .contains("No answer for this transfer, check the history before trying again"));
    }

    @Test
    public void aReturnedTransferIsRefundedOnceWithItsOtpAndHasAReceipt() {
        // The transfer to row 1 is the one refunded further down.
        Beneficiary_list list = beneficiaries(2);
        transfer(list, 1, "1000", null);
        next(list, Thankyou_moneyTransfer.class);
        assertEquals(new BigDecimal("3990.00"), user.balance);
        // The booked transaction's id keys its refund OTP as refund:<id>.
        Store.Txn sent = transfers().get(0);

        // Its row in the history tab.
        Dashboard home = Robolectric.buildActivity(Dashboard.class).setup().get();
        home.findViewById(R.id.history).performClick();
        // The history list view exists only once its tab is shown, so the test waits first for the
        // view and then for its single row.
        TestSupport.waitFor(() -> home.findViewById(R.id.rv_history) != null);
        RecyclerView history = home.findViewById(R.id.rv_history);
        TestSupport.waitFor(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 1);
        row(history, 0).findViewById(R.id.rl).performClick();
        // refundLayout in the detail dialog requests a refund OTP, which the OTP dialog then
        // submits.
        RechargeHistoryAdapter3.RechargeDetailDialog.refundLayout.performClick();
        TestSupport.waitFor(() -> Store.get().data.has("dmtOtps"));
        String otp = Store.get().data.getAsJsonObject("dmtOtps").get("refund:" + sent.id).getAsString();
        RechargeHistoryAdapter3.OtpDialog.otpInput.setText(otp);
        RechargeHistoryAdapter3.OtpDialog.transferButton.performClick();
        // The refund returns the whole 1010 debit: 3990.00 + 1010 = 5000.00, seen in both the
        // preferences and the store.
        TestSupport.waitFor(() -> "5000.00".equals(list.getSharedPreferences("Mypreference", Context.MODE_PRIVATE)
                .getString("currentBalance", "")));
        assertEquals(new BigDecimal("5000.00"), user.balance);

        // A second refund request is refused: no new OTP is issued and the balance does not
        // change.
        RechargeHistoryAdapter3.RechargeDetailDialog.refundLayout.performClick();
        settle();
        assertFalse("refunded once", Store.get().data.getAsJsonObject("dmtOtps").has("refund:" + sent.id));
        assertEquals(new BigDecimal("5000.00"), user.balance);

        // printLayout queues a download of the receipt; its URL is fetched to check that it is a
        // PDF naming the beneficiary.
        RechargeHistoryAdapter3.RechargeDetailDialog.printLayout.performClick();
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        TestSupport.waitFor(() -> shadowOf(downloads).getRequestCount() == 1);
        String url = shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString();
        assertTrue(fetch(url).startsWith("%PDF"));
        assertTrue(fetch(url).contains("Mohan Das"));
    }

    /**
     * Reads the whole body at url as UTF-8, turning an IOException into an AssertionError so the
     * test fails with the cause attached.
     */
    static String fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
