/*
 * Exercises a distributor's member management end to end: logging in as distributor1, opening the
 * member list from the home add-user tile, and working the member, slab, margin and fund-history
 * screens through the dialog views that MemberAdapter, SlabAdapter and FundTransferHistoryAdapter
 * hold in static fields. Tests arrange data by editing the stub Store directly and read it back to
 * check what each screen saved. The dashboard field is shared by the helpers: open, openMembers
 * and openSlab set it, while current, list and openSetting read it, so one of the setters must run
 * first. JUnit builds a fresh instance per test, so it starts null each time.
 */
package com.app.bmddigital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Activity.Dashboard;
import com.app.bmddigital.stub.Store;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.Supplier;

import app.adapters.FundTransferHistoryAdapter;
import app.adapters.MemberAdapter;
import app.adapters.RechargeHistoryAdapter;
import app.adapters.SlabAdapter;
import app.ui.MemberListFragment;

/** Members, slabs, margins and fund histories, as a distributor works them. */
@RunWith(RobolectricTestRunner.class)
public class MembersTest {
    /**
     * Set by the opening helpers; openSlab uses null to tell its first call from later ones.
     */
    Dashboard dashboard;
    /**
     * The stub backend's data, edited to arrange cases and read to check what the screens saved.
     */
    final Store store = Store.get();

    @Before
    public void setUp() {
        TestSupport.freshBackend();
    }

    // ---- jobs

    @Test
    public void aDistributorListsItsMembersAndCreditsOne() {
        RecyclerView members = openMembers();
        assertTrue(text(members).contains("Ravi Mobile Point"));
        transfer(members, "500");

        // 500 moves from distributor 201 (25000.00 to 24500.00) to member 101 (5000.00 to
        // 5500.00); both are polled together since the transfer completes asynchronously.
        TestSupport.waitFor(() -> balance("201").equals("24500.00") && balance("101").equals("5500.00"));
        TestSupport.waitFor(() -> "Fund transferred successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // The member list is shown anew, with the member's new balance.
        RecyclerView again = list();
        // list() reads the frame's rv afresh, since the earlier RecyclerView may belong to a view
        // that was replaced when the list was shown anew.
        TestSupport.waitFor(() -> text(again).contains("Balance: \u20B95500.00"));
    }

    @Test
    public void aMembersProfileAndSlabAreEditedAndItsPasswordRegenerated() {
        openMember(openMembers());
        // The static field holds the edit entry of the member dialog openMember just opened.
        MemberAdapter.MemberDialog.editLayout.performClick();
        idle();
        View form = current().getView();
        ((EditText) form.findViewById(R.id.amountRangeTv)).setText("Ravi K");
        ((EditText) form.findViewById(R.id.addr)).setText("12 Main Road");
        ((EditText) form.findViewById(R.id.pin)).setText("110001");
        ((Spinner) form.findViewById(R.id.typslab)).setSelection(1);
        // Idling after setSelection lets the spinner's selection callback run before Save reads
        // it; index 1 is saved as slabId S2.
        idle();
        form.findViewById(R.id.btn).performClick();
        TestSupport.waitFor(() -> "Ravi K".equals(store.users.get("101").name));
        assertEquals("S2", find("memberAccounts", "userId", "101").get("slabId").getAsString());

        // Back on the member list.
        TestSupport.waitFor(() -> current() instanceof MemberListFragment);
        RecyclerView members = list();
        // Items and attached rows are both awaited, because openMember reads getChildAt(0) and
        // fails on an empty view.
        TestSupport.waitFor(() -> count(members) > 0 && members.getChildCount() > 0);
        openMember(members);
        MemberAdapter.MemberDialog.passwordLayout.performClick();
        // Only a change away from pass123 is checked, since the new password is generated.
        MemberAdapter.PasswordDialog.yesButton.performClick();
        TestSupport.waitFor(() -> !"pass123".equals(store.users.get("101").password));
    }

    @Test
    public void theMembersRechargeReportPagesAndTheLedgerLists() {
        // retailer2 joins as a second member, whose report is opened after the rows are bound.
        store.users.get("102").parentId = "201";
        // Twelve recharges for member 102, the first Failed and the rest Success, so the report
        // spans a page of 10 and a second of 2.
        for (int i = 0; i < 12; i++)
            store.debit(store.users.get("102"), "Prepaid", "Airtel", "98100000" + (10 + i), BigDecimal.TEN, BigDecimal.ZERO, i == 0 ? "Failed" : "Success");
        RecyclerView members = openMembers();
        // Two rows, 101 and the newly attached 102; position 1 opens 102's dialog.
        TestSupport.waitFor(() -> members.getChildCount() == 2);
        members.getChildAt(1).findViewById(R.id.rl).performClick();
        MemberAdapter.MemberDialog.recRepLayout.performClick();
        RecyclerView report = MemberAdapter.MemberReportDialog.recyclerView;
        TestSupport.waitFor(() -> count(report) == 10);
        // Scrolling to the end asks for the next page, which is appended.
        report.scrollBy(0, 100000);
        // Scrolling to the end fetches the second page, taking the count from 10 to 12.
        TestSupport.waitFor(() -> count(report) == 12);
        // The failed one, opened after a successful one, offers no dispute.
        HistoryTest.tapRow(report, 10);
        // Row 10 leaves the dispute entry visible, so GONE at row 11 proves the dialog resets it
        // for the failed row instead of keeping the last row's state.
        assertEquals(View.VISIBLE, RechargeHistoryAdapter.RechargeDialog.disputeLayout.getVisibility());
        HistoryTest.tapRow(report, 11);
        assertEquals(View.GONE, RechargeHistoryAdapter.RechargeDialog.disputeLayout.getVisibility());

        MemberAdapter.MemberDialog.ledgerLayout.performClick();
        // The ledger dialog likewise shows a first page of 10.
        TestSupport.waitFor(() -> count(MemberAdapter.LedgerDialog.recyclerView) == 10);
    }

    /** Once applied, a date filter is gone from a report opened again; apply then needs new days. */
    @Test
    public void aReopenedReportsDateFilterNeedsItsDaysPickedAgain() {
        openMember(openMembers());
        MemberAdapter.MemberDialog.recRepLayout.performClick();
        MemberAdapter.MemberReportDialog.dateLayout.performClick();
        // Both pickers accept their preset day, a one-day range whose report holds 1 row.
        pickDays(MemberAdapter.RecRepDateDialog.fromLayout, MemberAdapter.RecRepDateDialog.toLayout);
        MemberAdapter.RecRepDateDialog.applyButton.performClick();
        assertEquals("1", MemberAdapter.MemberReportDialog.countView.getText().toString());
        MemberAdapter.MemberDialog.recRepLayout.performClick();
        MemberAdapter.MemberReportDialog.dateLayout.performClick();
        // Applying in the reopened date dialog without picking days gives the toast and a count of
        // 0, showing the earlier range was not kept.
        MemberAdapter.RecRepDateDialog.applyButton.performClick();
        assertEquals("Select valid date range.", ShadowToast.getTextOfLatestToast());
        assertEquals("0", MemberAdapter.MemberReportDialog.countView.getText().toString());

        MemberAdapter.MemberDialog.ledgerLayout.performClick();
        MemberAdapter.LedgerDialog.dateLayout.performClick();
        pickDays(MemberAdapter.LedgerDateDialog.fromLayout, MemberAdapter.LedgerDateDialog.toLayout);
        MemberAdapter.LedgerDateDialog.applyButton.performClick();
        assertEquals("1", MemberAdapter.LedgerDialog.countView.getText().toString());
        MemberAdapter.MemberDialog.ledgerLayout.performClick();
        MemberAdapter.LedgerDialog.dateLayout.performClick();
        MemberAdapter.LedgerDateDialog.applyButton.performClick();
        assertEquals("0", MemberAdapter.LedgerDialog.countView.getText().toString());
        TestSupport.answered();
    }

    @Test
    public void aSlabIsSwitchedOffAndRenamed() {
        RecyclerView slabs = openSlab();
        // Switching S1 off stores isActive "off", and its list row then shows Cancel.
        SlabAdapter.SlabDialog.simpleSwitch.performClick();
        TestSupport.waitFor(() -> "off".equals(find("memberSlabs", "slabId", "S1").get("isActive").getAsString()));
        TestSupport.waitFor(() -> text(slabs).contains("Cancel"));

        // Tapping the first row again reopens S1's dialog, whose edit entry leads to the rename
        // form.
        slabs.getChildAt(0).findViewById(R.id.rl).performClick();
        SlabAdapter.SlabDialog.editView.performClick();
        SlabAdapter.SlabEditDialog.slabNameInput.setText("Retailer Platinum");
        SlabAdapter.SlabEditDialog.transferButton.performClick();
        TestSupport.waitFor(() -> "Retailer Platinum".equals(find("memberSlabs", "slabId", "S1").get("slabName").getAsString()));
    }

    @Test
    public void eachKindOfSlabMarginIsEdited() {
        // Each call opens S1 afresh and edits the first row of one margin kind; the last two
        // arguments name the stored row that must then hold the value, e.g. kind "dmt", operatorId
        // "D1" holding 15.
        editFirstMargin(() -> SlabAdapter.SlabDialog.rechargeView, "2.8", "recharge", "1");
        editFirstMargin(() -> SlabAdapter.SlabDialog.dmtView, "15", "dmt", "D1");
        editFirstMargin(() -> SlabAdapter.SlabDialog.aepsMarginView, "3.5", "aeps", "A1");
        editFirstMargin(() -> SlabAdapter.SlabDialog.denomView, "2", "denom", "1");
        editFirstMargin(() -> SlabAdapter.SlabDialog.settlementView, "14", "payout", "P1");
    }

    /**
     * Rows whose received commission type is missing still show, and a margin that is no number
     * is refused like an empty one, on each kind of margin list.
     */
    @Test
    public void marginRowsWithoutAReceivedTypeShowAndANonNumberIsRefused() {
        // The owner's own slab S0 holds what the slab's rows show as received.
        for (JsonElement e : store.list("memberMargins"))
            if (e.getAsJsonObject().get("slabId").getAsString().equals("S0")) e.getAsJsonObject().remove("commissionType");
        // The AEPS margin entry is not in this list; each of the four kinds gets a fresh slab
        // dialog through openSlab.
        for (Supplier<View> entry : Arrays.<Supplier<View>>asList(() -> SlabAdapter.SlabDialog.rechargeView,
                () -> SlabAdapter.SlabDialog.dmtView, () -> SlabAdapter.SlabDialog.denomView, () -> SlabAdapter.SlabDialog.settlementView)) {
            openSlab();
            entry.get().performClick();
            RecyclerView margins = list();
            TestSupport.waitFor(() -> count(margins) > 0 && margins.getChildCount() > 0);
            EditText amount = margins.getChildAt(0).findViewById(R.id.et);
            // A lone "." is no number, and Save must answer with the same error an empty field
            // gets.
            amount.setText(".");
            margins.getChildAt(0).findViewById(R.id.save).performClick();
            assertEquals("Enter some amount", String.valueOf(amount.getError()));
        }
    }

    @Test
    public void aMembersOwnMarginRatesShowPerService() {
        dashboard = open("retailer1", "pass123");
        openSetting("Margin Rates");
        TabLayout tabs = current().getView().findViewById(R.id.member_tabs);
        // Twelve tabs mean all services loaded; the first page shown is DMT, polled until its
        // fixed 12 ₹ surcharge appears.
        TestSupport.waitFor(() -> tabs.getTabCount() == 12);
        // DMT: surcharges, fixed in rupees or in percent.
        TestSupport.waitFor(() -> text(current().getView()).contains("12 \u20B9"));
        String dmt = text(current().getView());
        assertTrue(dmt, dmt.contains("1.2 %") && dmt.contains("Surcharge") && !dmt.contains("Commission"));
        // Tab index 2 is Prepaid; idle lets its page bind before its text is read.
        tabs.getTabAt(2).select();
        idle();
        // Prepaid: commissions in percent.
        String prepaid = text(current().getView());
        assertTrue(prepaid, prepaid.contains("Airtel") && prepaid.contains("3 %") && prepaid.contains("Commission")
                && !prepaid.contains("Surcharge"));
    }

    @Test
    public void fundHistoriesListTransfersReceiptsAndRequests() {
        Store.User me = store.users.get("201");
        // Rows enough to scroll; only the newest of each list has a remark.
        for (int i = 0; i < 12; i++) {
            store.record(me, "Fund Transfer", "Ravi Mobile Point", "9876543210", new BigDecimal("10"), "Debit", "Success");
            store.credit(me, "Fund Receive", "Admin", "9800000000", new BigDecimal("10"), "Success");
        }
        // Recorded last, these are the newest row of each list, so the remark rows come first.
        store.record(me, "Fund Transfer", "Ravi Mobile Point", "9876543210", new BigDecimal("10"), "Debit", "Success").remark = "For stock";
        store.credit(me, "Fund Receive", "Admin", "9800000000", new BigDecimal("700"), "Success").remark = "By cheque";
        dashboard = open("distributor1", "dist123");
        openSetting("Fund History");
        // The remark shows on the first row; the next check scrolls through the 12 older rows,
        // which carry none.
        TestSupport.waitFor(() -> text(current().getView()).contains("For stock"));
        // Rows scrolled in below do not keep the remark of a row they were reused from.
        assertFalse(rowsBelowTheFirst(list()).contains("For stock"));
        TabLayout tabs = current().getView().findViewById(R.id.member_tabs);
        // Tab 1 holds receipts, whose newest row is the 700.00 one with "By cheque"; tab 2 holds
        // requests.
        tabs.getTabAt(1).select();
        TestSupport.waitFor(() -> text(current().getView()).contains("\u20B9 700.00"));
        assertFalse(rowsBelowTheFirst(list()).contains("By cheque"));
        tabs.getTabAt(2).select();
        TestSupport.waitFor(() -> text(current().getView()).contains("Ref ID : UTR44551"));
    }

    // ---- rules

    @Test
    public void aboveTheAutoCreditLimitATransferWaitsForConfirmation() {
        RecyclerView members = openMembers();
        openMember(members);
        MemberAdapter.MemberDialog.amountEdit.setText("100");
        MemberAdapter.MemberDialog.saveButton.performClick();
        // A limit of 100 means any larger transfer is held for confirmation.
        TestSupport.waitFor(() -> "100".equals(find("memberAccounts", "userId", "101").get("autoCreditLimit").getAsString()));

        transfer(members, "500");
        // The 500 leaves the distributor at once (24500.00) while member 101 stays at 5000.00
        // until the credit is confirmed.
        TestSupport.waitFor(() -> balance("201").equals("24500.00"));
        TestSupport.answered();
        assertEquals("5000.00", balance("101"));

        openSetting("Fund History");
        RecyclerView history = list();
        TestSupport.waitFor(() -> text(history).contains("Pending Credit"));
        // The newest history row is the pending transfer; confirming it credits 101 to 5500.00 and
        // turns the row to Credited.
        history.getChildAt(0).findViewById(R.id.rl).performClick();
        FundTransferHistoryAdapter.AutoCreditDialog.yesButton.performClick();
        TestSupport.waitFor(() -> text(history).contains("Credited") && !text(history).contains("Pending"));
        assertEquals("5500.00", balance("101"));
    }

    @Test
    public void theActiveSwitchTogglesTheMember() {
        RecyclerView members = openMembers();
        openMember(members);
        MemberAdapter.MemberDialog.statusSwitch.performClick();
        // An inactive member shows as "Cancelled" in the list while the store holds "Inactive"; a
        // second tap restores both.
        TestSupport.waitFor(() -> text(members).contains("Cancelled"));
        assertEquals("Inactive", store.users.get("101").status);
        MemberAdapter.MemberDialog.statusSwitch.performClick();
        TestSupport.waitFor(() -> !text(members).contains("Cancelled"));
        assertEquals("Active", store.users.get("101").status);
    }

    @Test
    public void aDebitTakesFromTheMemberAndNeverBeyondItsBalance() {
        openMember(openMembers());
        MemberAdapter.MemberDialog.transferLayout.performClick();
        MemberAdapter.FundTransferDialog.debitLayout.performClick();
        MemberAdapter.FundTransferDialog.amountEdit.setText("9000");
        // 9000 exceeds the member's 5000.00, so the debit is refused with the message in the
        // dialog and no balance moves.
        MemberAdapter.FundTransferDialog.transferButton.performClick();
        TestSupport.waitFor(() -> text(MemberAdapter.FundTransferDialog.rootLayout.getRootView())
                .contains("Insufficient balance in member wallet."));
        assertEquals("5000.00", balance("101"));

        MemberAdapter.FundTransferDialog.amountEdit.setText("1000");
        // The button takes one tap in 1.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MemberAdapter.FundTransferDialog.transferButton.performClick();
        // A 1000 debit moves money the other way: 101 from 5000.00 to 4000.00, 201 from 25000.00
        // to 26000.00.
        TestSupport.waitFor(() -> balance("101").equals("4000.00") && balance("201").equals("26000.00"));
    }

    @Test
    public void aCommissionAboveWhatTheOwnerReceivesIsRefused() {
        openSlab();
        SlabAdapter.SlabDialog.rechargeView.performClick();
        RecyclerView margins = list();
        TestSupport.waitFor(() -> count(margins) > 0);
        // Airtel: the distributor receives 3.5 %.
        assertTrue(text(margins).contains("Received: 3.5 | Commission | Percent"));
        ((EditText) margins.getChildAt(0).findViewById(R.id.et)).setText("3.6");
        // 3.6 exceeds the 3.5 received, so the save is refused and the stored commission stays at
        // 3.
        margins.getChildAt(0).findViewById(R.id.save).performClick();
        TestSupport.waitFor(() -> text(Dashboard.rootLayout.getRootView()).contains("Margin should not be more than 3.5."));
        assertEquals("3", margin("recharge", "1").get("commissionAmount").getAsString());
    }

    // ---- helpers

    Dashboard open(String loginId, String password) {
        // Builds a Dashboard from the Intent a login with these credentials started.
        return Robolectric.buildActivity(Dashboard.class, TestSupport.login(loginId, password)).setup().get();
    }

    /** The distributor's member list, opened from the home add-user tile. */
    RecyclerView openMembers() {
        // Always logs in afresh as distributor1, replacing any earlier dashboard.
        dashboard = open("distributor1", "dist123");
        idle();
        dashboard.findViewById(R.id.adduser).performClick();
        idle();
        // The add-user tile must put MemberListFragment in the frame before its list is read.
        assertTrue(current() instanceof MemberListFragment);
        RecyclerView members = list();
        // The item count is awaited so the returned list has its data; callers still await
        // attached rows before reading children.
        TestSupport.waitFor(() -> count(members) > 0);
        return members;
    }

    /** Opens the settings tab entry titled title. */
    void openSetting(String title) {
        dashboard.findViewById(R.id.setting).performClick();
        idle();
        ViewGroup entries = current().getView().findViewById(R.id.settings_entries);
        for (int i = 0; i < entries.getChildCount(); i++)
            if (((TextView) entries.getChildAt(i)).getText().toString().equals(title)) entries.getChildAt(i).performClick();
        idle();
    }

    /** Taps from and to, and takes the day each picker offers (today). */
    static void pickDays(View from, View to) {
        for (View field : new View[]{from, to}) {
            field.performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // Pressing the positive button directly accepts the picker's preset date unchanged.
            picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        }
    }

    void openMember(RecyclerView members) {
        // Needs at least one attached row; the first one's rl area opens the member dialog.
        members.getChildAt(0).findViewById(R.id.rl).performClick();
    }

    void transfer(RecyclerView members, String amount) {
        openMember(members);
        MemberAdapter.MemberDialog.transferLayout.performClick();
        MemberAdapter.FundTransferDialog.amountEdit.setText(amount);
        // The transfer completes asynchronously; callers poll the store for its result.
        MemberAdapter.FundTransferDialog.transferButton.performClick();
    }

    /** The distributor's slab list with its first slab (S1) tapped, so its dialog is open. */
    RecyclerView openSlab() {
        if (dashboard == null) {
            dashboard = open("distributor1", "dist123");
            openSetting("Slabs");
        } else {
            // On later calls a back press returns from the margin screen to the slab list, so one
            // login serves the whole test.
            dashboard.onBackPressed();
        }
        RecyclerView slabs = list();
        // Both slabs must be bound and attached before the first, S1, is tapped.
        TestSupport.waitFor(() -> count(slabs) == 2 && slabs.getChildCount() == 2);
        slabs.getChildAt(0).findViewById(R.id.rl).performClick();
        return slabs;
    }

    /** Opens the margin screen behind entry for slab S1 and saves its first row with amount. */
    void editFirstMargin(Supplier<View> entry, String amount, String kind, String operatorId) {
        openSlab();
        entry.get().performClick();
        RecyclerView margins = list();
        TestSupport.waitFor(() -> count(margins) > 0 && margins.getChildCount() > 0);
        ((EditText) margins.getChildAt(0).findViewById(R.id.et)).setText(amount);
        margins.getChildAt(0).findViewById(R.id.save).performClick();
        // compareTo ignores scale, so "2.8" matches a stored "2.80" and "15" matches "15.00",
        // where equals would not.
        TestSupport.waitFor(() -> new BigDecimal(amount).compareTo(
                new BigDecimal(margin(kind, operatorId).get("commissionAmount").getAsString())) == 0);
    }

    Fragment current() {
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    RecyclerView list() {
        idle();
        // Read after idle from whatever fragment now fills the frame, so the list belongs to the
        // screen currently shown.
        return current().getView().findViewById(R.id.rv);
    }

    String balance(String userId) {
        // Store.money gives strings such as "5500.00" to compare against.
        return Store.money(store.users.get(userId).balance);
    }

    /** The shown texts of the rows below the first while the list scrolls down, reusing rows. */
    static String rowsBelowTheFirst(RecyclerView rv) {
        StringBuilder shown = new StringBuilder();
        // Fifty steps of 100 px scroll far enough to recycle rows; only children at adapter
        // position above 0 are collected, which also skips detached ones at NO_POSITION (-1).
        for (int i = 0; i < 50; i++) {
            rv.scrollBy(0, 100);
            for (int c = 0; c < rv.getChildCount(); c++)
                if (rv.getChildAdapterPosition(rv.getChildAt(c)) > 0) shown.append(text(rv.getChildAt(c)));
        }
        return shown.toString();
    }

    static int count(RecyclerView rv) {
        // 0 while no adapter is set, so waitFor conditions can poll a list before it loads.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static String text(View v) {
        return TestSupport.screenText(v);
    }

    static void idle() {
        // An always-true condition makes waitFor a settle step between UI actions.
        TestSupport.waitFor(() -> true);
    }

    JsonObject find(String list, String field, String value) {
        for (JsonElement e : store.list(list))
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) return e.getAsJsonObject();
        // No match fails the test, with the searched value as message.
        throw new AssertionError(value);
    }

    /** Slab S1's margin row of the kind for the operator (the first such row). */
    JsonObject margin(String kind, String operatorId) {
        // Only S1's rows are searched and the first match wins; none found fails with kind and
        // operatorId joined, e.g. "recharge1".
        for (JsonElement e : store.list("memberMargins")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("slabId").getAsString().equals("S1") && r.get("kind").getAsString().equals(kind)
                    && r.get("operatorId").getAsString().equals(operatorId)) return r;
        }
        throw new AssertionError(kind + operatorId);
    }
}
