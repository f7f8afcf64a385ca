/*
 * Drives the AEPS screen end to end under Robolectric against the stub Store. Each test fills the
 * Aadhaar, mobile and amount fields, picks a bank, answers the fingerprint capture intent with PID
 * XML, and reads the result line. Results of activities started for a result are fed back by hand
 * through the shadow, so a test must click the bank or scan control first to have a request to
 * answer. The first test walks the real path from the dashboard tile through SelectBank, while the
 * others use openAeps and bank to skip those screens. Money checks read the Store directly once
 * the screen has answered.
 */
package com.app.bmddigital.Activity;

import static com.app.bmddigital.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.R;
import com.app.bmddigital.TestSupport;
import com.app.bmddigital.stub.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AepsTest {
    /** Linked with State Bank of India (607094), balance 8450.00, three entries. */
    static final String AADHAAR = "234567890123";
    /**
     * A successful capture reply with errCode 0. The refusal test swaps only that attribute to get
     * a failed capture, so the attribute must keep this exact spelling.
     */
    static final String CAPTURED = "<PidData><Resp errCode=\"0\" errInfo=\"Success\" fCount=\"1\" fType=\"2\"/>"
            + "<Data type=\"X\">encrypted</Data></PidData>";

    @Before
    public void setUp() {
        // The assertions below rely on the starting state this gives: retailer1's aepsBalance is
        // 1200.00 and the Store holds no transactions.
        TestSupport.freshBackend();
    }

    @Test
    public void cashWithdrawalFromTheAepsTile() {
        // Logging in returns the intent the dashboard is built with. Clicking the AEPS tile only
        // records a started intent, which is then used to build activity_aeps.
        Dashboard home = Robolectric.buildActivity(Dashboard.class, TestSupport.login("retailer1", "pass123")).setup().get();
        home.findViewById(R.id.aeps).performClick();
        activity_aeps aeps = Robolectric.buildActivity(activity_aeps.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        aeps.findViewById(R.id.aeps_withdrawal).performClick();
        // An amount of 300 against the account's 8450.00 leads to the 8150.00 expected after
        // withdrawal.
        fill(aeps, AADHAAR, "9812345678", "300");

        aeps.findViewById(R.id.aeps_bank).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(aeps).getNextStartedActivityForResult();
        // SelectBank is built from the very intent AEPS started for a result, so it sees whatever
        // extras AEPS sent.
        SelectBank select = Robolectric.buildActivity(SelectBank.class, pick.intent).setup().get();
        RecyclerView banks = select.findViewById(R.id.bank_list);
        // The bank list fills asynchronously. Three laid-out rows mean it has arrived and the row
        // views exist to be searched by text.
        waitFor(() -> banks.getChildCount() == 3);
        ArrayList<View> row = new ArrayList<>();
        banks.findViewsWithText(row, "State Bank of India", View.FIND_VIEWS_WITH_TEXT);
        row.get(0).performClick();
        assertTrue(select.isFinishing());
        // Robolectric does not route results between activities built separately, so SelectBank's
        // result code and intent are handed to AEPS under the original request.
        shadowOf(aeps).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("State Bank of India", text(aeps, R.id.aeps_bank));

        scan(aeps, CAPTURED);
        waitFor(() -> text(aeps, R.id.aeps_result).contains("Rs"));
        // The customer account drops from 8450.00 to 8450.00 − 300 = 8150.00.
        assertEquals("Cash Withdrawal of Rs 300.00 successful\nAccount balance: 8150.00", text(aeps, R.id.aeps_result));
        Store.User user = Store.get().byLogin("retailer1");
        // The retailer's AEPS wallet goes from 1200.00 to 1500.00, so it is credited the 300
        // withdrawn.
        assertEquals("1500.00", Store.money(user.aepsBalance));
        // get(0) is the withdrawal, because the fresh backend starts with no transactions.
        Store.Txn txn = Store.get().txnsOf(user.userId).get(0);
        assertEquals("AEPS", txn.wallet);
        // The stored Aadhaar keeps only the last four digits: 234567890123 becomes XXXXXXXX0123.
        assertEquals("XXXXXXXX0123", txn.extra.get("aadhaarNumber").getAsString());
    }

    @Test
    public void balanceEnquiryAndMiniStatementReadTheAccount() {
        activity_aeps aeps = openAeps();
        bank(aeps, "607094", "State Bank of India");
        // The amount is left empty. With no mode chosen, the submission runs a balance enquiry,
        // which moves no money.
        fill(aeps, AADHAAR, "9812345678", "");
        assertEquals("Balance enquiry successful\nAccount balance: 8450.00", submit(aeps, CAPTURED));

        // Switching to mini statement and submitting again reuses the fields and the bank already
        // chosen.
        aeps.findViewById(R.id.aeps_statement_option).performClick();
        assertEquals("Mini statement\nAccount balance: 8450.00", submit(aeps, CAPTURED));
        RecyclerView statement = aeps.findViewById(R.id.aeps_statement);
        // The rows are the account's three entries in order: the first is a 9000.00 credit and the
        // last carries the UPI PAYMENT narration.
        waitFor(() -> statement.getChildCount() == 3);
        assertEquals("9000.00 Cr", ((TextView) statement.getChildAt(0).findViewById(R.id.txt_amount)).getText().toString());
        assertEquals("UPI PAYMENT", ((TextView) statement.getChildAt(2).findViewById(R.id.txt_narration)).getText().toString());
    }

    @Test
    public void refusedRequestsShowTheReasonAndMoveNoMoney() {
        activity_aeps aeps = openAeps();
        // Aadhaar Pay mode. The three refusals each come from a different check: an amount over
        // the account balance, a capture with a nonzero errCode, and an Aadhaar not linked to the
        // chosen bank.
        aeps.findViewById(R.id.aeps_aadhaar_pay).performClick();
        bank(aeps, "607153", "Punjab National Bank");
        fill(aeps, "345678901234", "9812345678", "500");
        assertEquals("Insufficient balance in customer account", submit(aeps, CAPTURED));
        fill(aeps, "345678901234", "9812345678", "200");
        assertEquals("Fingerprint not captured, please scan again",
                submit(aeps, CAPTURED.replace("errCode=\"0\"", "errCode=\"730\"")));
        fill(aeps, AADHAAR, "9812345678", "200");
        assertEquals("Aadhaar number is not linked with Punjab National Bank", submit(aeps, CAPTURED));
        // None of the refusals touches the retailer's wallet or records a transaction.
        assertEquals("1200.00", Store.money(Store.get().byLogin("retailer1").aepsBalance));
        assertTrue(Store.get().txns.isEmpty());
    }

    static activity_aeps openAeps() {
        // Called for its side effect of logging in. The returned intent is not needed, because
        // activity_aeps is built directly.
        TestSupport.login("retailer1", "pass123");
        return Robolectric.buildActivity(activity_aeps.class).setup().get();
    }

    /**
     * Overwrites all three fields every time, so a later call fully replaces an earlier one. An
     * empty amount leaves that field blank.
     */
    static void fill(Activity aeps, String aadhaar, String mobile, String amount) {
        ((EditText) aeps.findViewById(R.id.aeps_aadhaar)).setText(aadhaar);
        ((EditText) aeps.findViewById(R.id.aeps_mobile)).setText(mobile);
        ((EditText) aeps.findViewById(R.id.aeps_amount)).setText(amount);
    }

    /** The bank as SelectBank hands it back. */
    static void bank(Activity aeps, String bankId, String bankName) {
        // The click is still needed: it makes AEPS start the bank picker for a result, and that
        // request is what gets answered below.
        aeps.findViewById(R.id.aeps_bank).performClick();
        Intent picked = new Intent().putExtra("bankId", bankId).putExtra("bankName", bankName);
        // getNextStartedActivityForResult consumes the pending request, so each call answers
        // exactly the picker its own click opened.
        shadowOf(aeps).receiveResult(shadowOf(aeps).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
    }

    /** The scanner is asked through the RD service's capture intent and hands back its PID data. */
    static void scan(Activity aeps, String pidData) {
        aeps.findViewById(R.id.aeps_scan).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(aeps).getNextStartedActivityForResult();
        // The capture request must use the RD service fingerprint capture action and carry PID
        // options XML.
        assertEquals("in.gov.uidai.rdservice.fp.CAPTURE", capture.intent.getAction());
        assertTrue(capture.intent.getStringExtra("PID_OPTIONS").contains("<PidOptions"));
        // PID_DATA carries the device's XML reply, and the errCode inside it decides whether the
        // screen accepts the capture.
        shadowOf(aeps).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("PID_DATA", pidData));
    }

    static String submit(Activity aeps, String pidData) {
        scan(aeps, pidData);
        // Returns once the result line has moved off the wait text. This relies on the capture
        // result putting the wait text up at once; otherwise a previous answer would be read.
        waitFor(() -> !text(aeps, R.id.aeps_result).equals(aeps.getString(R.string.aeps_wait)));
        return text(aeps, R.id.aeps_result);
    }

    static String text(Activity activity, int id) {
        // Also used for the bank control, whose text is the chosen bank's name.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
