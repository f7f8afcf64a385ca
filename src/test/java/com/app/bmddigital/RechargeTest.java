/*
 * Drives each recharge and bill-payment job through the real activities and fragments under
 * Robolectric, from a Dashboard tile to the Thankyou_recharge receipt. BackendStub answers the
 * calls, and Store holds the wallet and the transactions. setUp resets the backend and logs in
 * before every test, so each test starts from the same user and balance, and assertReceipt
 * subtracts from that balance. Helpers open a tile, wait for asynchronous lists and text, lay
 * lists out so their rows exist, and fill the fields each operator defines. Many steps read static
 * fields of the fragments and of Mobile_Recharge, so they see the screen that was built most
 * recently.
 */
package com.app.bmddigital;

import static com.app.bmddigital.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Activity.Browse_plan;
import com.app.bmddigital.Activity.Dashboard;
import com.app.bmddigital.Activity.Dynamic_operator;
import com.app.bmddigital.Activity.Mobile_Recharge;
import com.app.bmddigital.Activity.Thankyou_recharge;
import com.app.bmddigital.Activity.offers;
import com.app.bmddigital.Activity.operator;
import com.app.bmddigital.stub.BackendStub;
import com.app.bmddigital.stub.Json;
import com.app.bmddigital.stub.Store;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ui.BillConfirmFragment;
import app.ui.DthRechargeFields;
import app.ui.PostpaidFragment;
import app.ui.PrepaidRechargeFragment;

/** Recharge and bill payment, each job from its dashboard tile to the receipt, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    static final String MOBILE = "9876543210"; // an Airtel number of the Rajasthan circle in the seed
    Store.User user;

    @Before
    public void setUp() {
        // Order matters: the backend is reset before login, and user is fetched afterwards so it
        // is the Store record that payments change and the tests assert on.
        TestSupport.freshBackend();
        TestSupport.login("retailer1", "pass123");
        user = Store.get().byLogin("retailer1");
    }

    /** The tile's first screen, opened from the dashboard. */
    static <T extends Activity> T tile(int id, Class<T> type) {
        // A fresh Dashboard is built on every call, so no earlier screen's started intents are in
        // the way when next reads the one this click starts.
        Dashboard home = Robolectric.buildActivity(Dashboard.class).setup().get();
        home.findViewById(id).performClick();
        return next(home, type);
    }

    /** Taps row i of the screen's list once it is loaded. */
    static void tapRow(Activity a, int listId, int i, int viewId) {
        RecyclerView list = a.findViewById(listId);
        // Rows arrive asynchronously; waiting until the adapter holds more than i items keeps
        // findViewHolderForAdapterPosition from returning null.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        // Robolectric does not lay views out by itself, so the list is measured and placed at a
        // fixed 1080x1920 to bind holders; a row that would fall below 1920 px still has no
        // holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // i is an adapter position, and the click goes to the child viewId inside that row rather
        // than to the row view.
        list.findViewHolderForAdapterPosition(i).itemView.findViewById(viewId).performClick();
    }

    static String text(Activity a) {
        // Reads the activity's whole decor view, so the check covers whichever fragment is in the
        // form's frame, but not dialogs, which have their own windows.
        return TestSupport.screenText(a.getWindow().getDecorView());
    }

    static void waitForText(Activity a, String s) {
        TestSupport.waitFor(() -> text(a).contains(s));
    }

    /** The receipt shows the wallet balance the stand-in now holds, below the start. */
    Store.Txn assertReceipt(Activity from, String service, String number, BigDecimal paid) {
        Thankyou_recharge receipt = next(from, Thankyou_recharge.class);
        // The start is taken as 5000.00; paying 199.00 must leave 4801.00. BigDecimal.equals also
        // compares scale, so paid must carry two decimals, which is why callers pass "199.00" or
        // setScale(2).
        assertEquals(new BigDecimal("5000.00").subtract(paid), user.balance);
        // The receipt shows the rupee sign, a space, then Store.money of the new balance.
        assertEquals("\u20B9 " + Store.money(user.balance), ((TextView) receipt.findViewById(R.id.balance)).getText().toString());
        // The newest transaction is taken as the one this job made.
        Store.Txn t = Store.get().txns.get(Store.get().txns.size() - 1);
        assertEquals(service, t.service);
        assertEquals(number, t.number);
        assertEquals(number, ((TextView) receipt.findViewById(R.id.mobile)).getText().toString());
        return t;
    }

    /** A prepaid form with the number looked up (operator and circle chosen by the lookup). */
    static Mobile_Recharge prepaidForm() {
        Mobile_Recharge form = tile(R.id.prepaid, Mobile_Recharge.class);
        PrepaidRechargeFragment.etmobile.requestFocus();
        PrepaidRechargeFragment.etmobile.setText(MOBILE);
        // The lookup runs asynchronously; waiting for the operator name means the operator and
        // circle are set before the caller goes on.
        TestSupport.waitFor(() -> PrepaidRechargeFragment.operatorTextView.getText().toString().equals("Airtel"));
        return form;
    }

    @Test
    public void prepaidRecharge() {
        Mobile_Recharge form = prepaidForm();
        assertEquals("Rajasthan", PrepaidRechargeFragment.stateTextView.getText().toString());
        PrepaidRechargeFragment.etamount.setText("199");
        // R.id.login is the submit button on every form here; on the prepaid form it opens the
        // confirmation dialog, whose proceed button sends the recharge.
        form.findViewById(R.id.login).performClick();
        PrepaidRechargeFragment.PaymentConfirmationDialog.proceedButton.performClick();
        // 5000.00 - 199.00 leaves 4801.00, and the transaction records the operator the lookup
        // chose.
        assertEquals("Airtel", assertReceipt(form, "Prepaid", MOBILE, new BigDecimal("199.00")).operator);
    }

    @Test
    public void rechargeAnsweredWithHttpError() {
        // Every MobileRecharge request throws inside its route, which this test counts as an HTTP
        // error answer.
        BackendStub.route("MobileRecharge", c -> {
            throw new IllegalStateException("backend down");
        });
        Mobile_Recharge form = prepaidForm();
        PrepaidRechargeFragment.etamount.setText("199");
        form.findViewById(R.id.login).performClick();
        PrepaidRechargeFragment.PaymentConfirmationDialog.proceedButton.performClick();
        // The loader is the newest dialog once proceed is tapped; keeping a reference lets the
        // wait watch this dialog in particular.
        Dialog loader = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> !loader.isShowing());
        // The failed call must start no receipt.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void rechargeAnsweredAfterLeaving() {
        Mobile_Recharge form = prepaidForm();
        PrepaidRechargeFragment.etamount.setText("199");
        form.findViewById(R.id.login).performClick();
        PrepaidRechargeFragment.PaymentConfirmationDialog.proceedButton.performClick();
        Dialog loader = ShadowDialog.getLatestDialog();
        // The fragment is removed while the request is still in flight, so the answer arrives
        // after the screen has gone.
        form.getSupportFragmentManager().beginTransaction()
                .remove(form.getSupportFragmentManager().findFragmentById(R.id.frame)).commitNow();
        TestSupport.waitFor(() -> !loader.isShowing());
        // The backend still charged the 199.00: 5000.00 - 199.00 = 4801.00.
        assertEquals(new BigDecimal("4801.00"), user.balance);
    }

    @Test
    public void operatorCirclePlanAndOffer() {
        Mobile_Recharge form = prepaidForm();
        form.findViewById(R.id.oprl).performClick();
        operator ops = next(form, operator.class);
        // Row 1 of the operator list; choosing an operator opens Browse_plan, which lists circles
        // here.
        tapRow(ops, R.id.operator_list, 1, R.id.recyclerview); // Jio
        Browse_plan circles = next(ops, Browse_plan.class);
        tapRow(circles, R.id.plan_list, 2, R.id.state_code); // Delhi NCR
        assertEquals("Jio", PrepaidRechargeFragment.operatorTextView.getText().toString());
        assertEquals("Delhi NCR", PrepaidRechargeFragment.stateTextView.getText().toString());
        // The chosen ids are kept in static fields of Mobile_Recharge, which is where the recharge
        // request takes them from.
        assertEquals("2", Mobile_Recharge.opid);
        assertEquals("3", Mobile_Recharge.sopid);

        // Browse_plan is opened again, this time for plans; tapping the amount of row 0 fills
        // etamount and finishes the plan screen.
        form.findViewById(R.id.plan).performClick();
        Browse_plan plans = next(form, Browse_plan.class);
        tapRow(plans, R.id.plan_list, 0, R.id.amount);
        assertEquals("239", PrepaidRechargeFragment.etamount.getText().toString());
        assertTrue(plans.isFinishing());

        // The offer tapped from row 0 overwrites the amount the plan had set.
        form.findViewById(R.id.offer).performClick();
        offers offerList = next(form, offers.class);
        tapRow(offerList, R.id.offer_list, 0, R.id.amount);
        assertEquals("149", PrepaidRechargeFragment.etamount.getText().toString());
    }

    @Test
    public void postpaidBill() {
        Mobile_Recharge form = tile(R.id.postpaid, Mobile_Recharge.class);
        PostpaidFragment.mobileInput.requestFocus();
        PostpaidFragment.mobileInput.setText(MOBILE);
        // Typing the number into the postpaid form runs the same kind of lookup, and it picks the
        // postpaid operator.
        TestSupport.waitFor(() -> PostpaidFragment.operatorText.getText().toString().equals("Airtel Postpaid"));
        form.findViewById(R.id.bill).performClick();
        // The bill fetch opens PostpaidBillDialog; the wait holds until its customer name is on
        // screen.
        TestSupport.waitFor(() -> PostpaidFragment.PostpaidBillDialog.customerNameText.isShown());
        // The customer name ends in the last four digits of the number.
        assertEquals("Customer 3210", PostpaidFragment.PostpaidBillDialog.customerNameText.getText().toString());
        // Sending from the dialog copies the due amount into amountInput, which is read next as
        // the sum to pay.
        PostpaidFragment.PostpaidBillDialog.sendButton.performClick();
        String due = PostpaidFragment.amountInput.getText().toString();
        form.findViewById(R.id.login).performClick();
        PostpaidFragment.ConfirmPaymentDialog.proceedButton.performClick();
        // setScale(2) makes the typed due amount compare equal to the two-decimal balance; it
        // would throw if the text had more than two decimals.
        assertReceipt(form, "Postpaid", MOBILE, new BigDecimal(due).setScale(2));
    }

    @Test
    public void dthRecharge() {
        // The DTH tile opens the operator list first; the form comes only after an operator is
        // picked.
        operator ops = tile(R.id.dth, operator.class);
        tapRow(ops, R.id.operator_list, 0, R.id.recyclerview); // Tata Play
        Mobile_Recharge form = next(ops, Mobile_Recharge.class);
        type(form, R.id.mobile, "1203456789");
        // The info button fetches the subscriber, whose name ends in the last four digits of the
        // typed number.
        form.findViewById(R.id.info).performClick();
        waitForText(form, "Customer 6789");
        form.findViewById(R.id.plan).performClick();
        Browse_plan plans = next(form, Browse_plan.class);
        tapRow(plans, R.id.plan_list, 0, R.id.amount);
        // On this form the plan amount lands in DthRechargeFields, not in the prepaid fragment.
        assertEquals("350", DthRechargeFields.dthAmountInput.getText().toString());
        // No confirmation dialog on this path: submitting leads straight to the receipt.
        form.findViewById(R.id.login).performClick();
        assertEquals("Tata Play", assertReceipt(form, "DTH", "1203456789", new BigDecimal("350.00")).operator);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The text boxes the form built from the operator's parameters, in order. */
    static List<EditText> fields(View v, List<EditText> out) {
        // isShown is false for a box that is hidden itself or sits inside a hidden parent, so only
        // the fields the operator actually shows are collected.
        if (v instanceof EditText && v.isShown()) out.add((EditText) v);
        // Depth-first, children in index order, so the boxes come back in layout order, matching
        // the order of values.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) fields(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** Picks the service's first operator, fills its parameter fields and submits them. */
    static Mobile_Recharge billForm(Dynamic_operator ops, String... values) {
        tapRow(ops, R.id.operator_list, 0, R.id.recyclerview);
        Mobile_Recharge form = next(ops, Mobile_Recharge.class);
        List<EditText> boxes = fields(form.findViewById(R.id.frame), new ArrayList<>());
        // The caller must give exactly one value per visible field, empty strings included, or the
        // test fails here.
        assertEquals(values.length, boxes.size());
        for (int i = 0; i < values.length; i++) boxes.get(i).setText(values[i]);
        // Submitting either starts a bill fetch or moves straight to BillConfirmFragment,
        // depending on the operator.
        form.findViewById(R.id.login).performClick();
        return form;
    }

    /** Waits for the confirmation (the fetched bill or the typed fields), types the amount if given, and pays. */
    static void confirmAndPay(Mobile_Recharge form, String amount) {
        // current idles the main looper on every poll, so pending fragment transactions get
        // committed while waiting.
        TestSupport.waitFor(() -> current(form) instanceof BillConfirmFragment);
        // null keeps the amount the fetched bill filled in; a value is typed into R.id.amt for
        // operators that have no fetch.
        if (amount != null) type(form, R.id.amt, amount);
        // After the swap, the same login id belongs to the pay button of BillConfirmFragment.
        form.findViewById(R.id.login).performClick();
    }

    static Fragment current(Mobile_Recharge form) {
        // Idling first runs queued main-thread work such as fragment commits, so the fragment
        // returned is the one now in the frame.
        shadowOf(Looper.getMainLooper()).idle();
        return form.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /** A bill job: tile, operator, fields, fetched bill (due amount filled in), pay, receipt. */
    Store.Txn fetchedBill(int tile, String service, String number, String... more) {
        // The account number goes first, then the extra parameters; one extra value gives an array
        // of length 2 with the number at index 0.
        String[] values = new String[more.length + 1];
        values[0] = number;
        System.arraycopy(more, 0, values, 1, more.length);
        Mobile_Recharge form = billForm(tile(tile, Dynamic_operator.class), values);
        confirmAndPay(form, null);
        // The fetched customer name ends in the last four characters of the number, so "...5678"
        // must show "Customer 5678".
        assertTrue(text(form).contains("Customer " + number.substring(number.length() - 4)));
        // The amount filled in from the fetch is the sum charged, and it must already carry two
        // decimals for the equality check in assertReceipt.
        String due = ((EditText) form.findViewById(R.id.amt)).getText().toString();
        return assertReceipt(form, service, number, new BigDecimal(due));
    }

    @Test
    public void electricityBill() {
        // The operator recorded is the name of the first operator in the electricity list.
        assertEquals("Jaipur Vidyut Vitran Nigam", fetchedBill(R.id.electricity, "Electricity", "210012345678").operator);
    }

    @Test
    public void billFetchAnsweredPending() {
        JsonObject pending = new JsonObject();
        pending.addProperty("response", "Pending");
        // BillFetch answers with an envelope whose response is Pending instead of a bill; the test
        // only requires that the loader closes afterwards.
        BackendStub.route("billpayment/BillFetch", c -> Json.camelEnvelope(pending));
        billForm(tile(R.id.electricity, Dynamic_operator.class), "210012345678");
        Dialog loader = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> !loader.isShowing());
    }

    @Test
    public void insurancePremium() {
        // The empty string fills the operator's second field, which must still be visible for the
        // count in billForm to match.
        fetchedBill(R.id.insurance, "Insurance", "4455667788", "");
    }

    @Test
    public void loanRepayment() {
        fetchedBill(R.id.loan_, "LoanRepayment", "BJF000123456");
    }

    @Test
    public void gasBill() {
        // A landline bill fetched first: its second field does not carry into the gas bill.
        Mobile_Recharge landline = billForm(tile(R.id.landline, Dynamic_operator.class), "01412345678", "9988776655");
        // The landline form reaches its confirmation first, so any leftover field values are in
        // place before the gas job starts.
        TestSupport.waitFor(() -> current(landline) instanceof BillConfirmFragment);
        Mobile_Recharge form = billForm(tile(R.id.gas, Dynamic_operator.class), "5100223344");
        TestSupport.waitFor(() -> current(form) instanceof BillConfirmFragment);
        assertFalse(text(form).contains("9988776655"));
        confirmAndPay(form, null);
        // The amount is read from the confirmation after paying, so it is the fetched due that was
        // charged.
        assertReceipt(form, "GAS", "5100223344", new BigDecimal(((EditText) form.findViewById(R.id.amt)).getText().toString()));
    }

    @Test
    public void landlineBill() {
        fetchedBill(R.id.landline, "Landline", "01412345678", "9988776655");
    }

    @Test
    public void waterBill() {
        // No tile opens water bills; OperatorAdapter2 takes them from the operator list.
        Intent intent = new Intent().putExtra("from_", "Water");
        // The from_ extra decides which service Dynamic_operator lists.
        Dynamic_operator ops = Robolectric.buildActivity(Dynamic_operator.class, intent).setup().get();
        Mobile_Recharge form = billForm(ops, "900011112222");
        confirmAndPay(form, null);
        String due = ((EditText) form.findViewById(R.id.amt)).getText().toString();
        assertReceipt(form, "Water", "900011112222", new BigDecimal(due));
    }

    @Test
    public void fastagRecharge() {
        // The FASTag operator takes a typed amount: no bill fetch.
        Mobile_Recharge form = billForm(tile(R.id.fastag_, Dynamic_operator.class), "RJ14CA1234");
        // The typed 500 is charged as 500.00.
        confirmAndPay(form, "500");
        assertReceipt(form, "FASTag", "RJ14CA1234", new BigDecimal("500.00"));
    }

    @Test
    public void dthService() {
        Mobile_Recharge form = billForm(tile(R.id.dth_ser, Dynamic_operator.class), "1203456789", "No signal");
        confirmAndPay(form, null);
        // 150.00 is the charge the confirmation shows for this service; nothing is typed as an
        // amount.
        assertReceipt(form, "DTHService", "1203456789", new BigDecimal("150.00"));
    }

    @Test
    public void dthConnection() {
        Mobile_Recharge form = billForm(tile(R.id.dth_conn, Dynamic_operator.class),
                "9812345678", "Mohan Lal", "12 Gandhi Path, Jaipur", "302021");
        confirmAndPay(form, null);
        // As with the DTH service, the 1499.00 charge comes from the confirmation, not from typed
        // input.
        assertReceipt(form, "DTHConnection", "9812345678", new BigDecimal("1499.00"));
    }

    @Test
    public void lookupRunsAtTenDigits() {
        tile(R.id.prepaid, Mobile_Recharge.class);
        PrepaidRechargeFragment.etmobile.requestFocus();
        PrepaidRechargeFragment.etmobile.setText("987654321");
        // With nine digits and a second of main-looper time passed, no lookup must have filled the
        // operator.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", PrepaidRechargeFragment.operatorTextView.getText().toString());
        // Appending the tenth digit is what starts the lookup.
        PrepaidRechargeFragment.etmobile.append("0");
        TestSupport.waitFor(() -> PrepaidRechargeFragment.operatorTextView.getText().toString().equals("Airtel"));
        // A number of no known series preselects nothing.
        PrepaidRechargeFragment.etmobile.setText("8123456789");
        // Ten digits outside the known series clear opid to empty instead of keeping the previous
        // choice.
        TestSupport.waitFor(() -> Mobile_Recharge.opid.isEmpty());
        assertEquals("", PrepaidRechargeFragment.stateTextView.getText().toString());
    }

    @Test
    public void amountAndPinChecks() {
        // With transferPin set to "on", the form shows the PIN row and asks for a PIN before
        // paying.
        user.transferPin = "on";
        Mobile_Recharge form = prepaidForm();
        assertEquals(View.VISIBLE, form.findViewById(R.id.pinrl).getVisibility());
        View recharge = form.findViewById(R.id.login);
        recharge.performClick();
        // An empty amount stops the submit before any dialog and puts the prompt in edit_amt.
        assertEquals("Enter Amount", ((TextView) form.findViewById(R.id.edit_amt)).getText().toString());
        PrepaidRechargeFragment.etamount.setText("50");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        recharge.performClick();
        assertEquals("Enter PIN", ((TextView) form.findViewById(R.id.edit_pin)).getText().toString());
        // A wrong PIN passes the local checks; the backend then refuses it with the message
        // awaited below.
        PrepaidRechargeFragment.etpin.setText("9999");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        recharge.performClick();
        PrepaidRechargeFragment.PaymentConfirmationDialog.proceedButton.performClick();
        waitForText(form, "Invalid transfer PIN");
        PrepaidRechargeFragment.etpin.setText("1234");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        recharge.performClick();
        PrepaidRechargeFragment.PaymentConfirmationDialog.proceedButton.performClick();
        // The correct PIN goes through, and 5000.00 - 50.00 leaves 4950.00.
        assertReceipt(form, "Prepaid", MOBILE, new BigDecimal("50.00"));
    }

    @Test
    public void requiredOperatorParams() {
        // The landline operator's second field is left empty.
        Mobile_Recharge form = billForm(tile(R.id.landline, Dynamic_operator.class), "01412345678", "");
        waitForText(form, "Enter the Account Number");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Even after a second of idle time the form never moves to the confirmation, and no
        // transaction exists.
        assertFalse(current(form) instanceof BillConfirmFragment);
        assertTrue(Store.get().txns.isEmpty());
    }

    @Test
    public void failPaths() {
        // Not enough balance
        user.balance = new BigDecimal("20.00");
        Mobile_Recharge form = prepaidForm();
        PrepaidRechargeFragment.etamount.setText("199");
        form.findViewById(R.id.login).performClick();
        PrepaidRechargeFragment.PaymentConfirmationDialog.proceedButton.performClick();
        waitForText(form, "Insufficient balance");
        // An operator the backend does not know
        user.balance = new BigDecimal("5000.00");
        // The static operator id is set by hand to one the backend does not know, skipping the
        // operator list.
        Mobile_Recharge.opid = "99";
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        form.findViewById(R.id.login).performClick();
        PrepaidRechargeFragment.PaymentConfirmationDialog.proceedButton.performClick();
        waitForText(form, "Invalid operator");
        // peekNextStartedActivity leaves the queue as it is; neither refused attempt started a
        // receipt or recorded a transaction.
        assertNull(shadowOf(form).peekNextStartedActivity());
        assertTrue(Store.get().txns.isEmpty());
    }
}
