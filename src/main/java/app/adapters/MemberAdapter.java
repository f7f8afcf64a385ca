/*
 * Shows a list of members and, on a row tap, runs dialogs that act on that member: auto-credit
 * limit and type, active status, credit or debit transfer, password generation, a recharge report
 * filtered by dates, mobile number and status, and a ledger filtered by dates. The dialogs are
 * built in onCreateViewHolder and keep their views in static fields, which onBindViewHolder wires
 * to handlers keyed on selectedPosition. Both reports share pageIndex, the filter strings and
 * static record lists: a reset clears the list and restarts at page 0, each successful reply
 * appends and advances, and scroll listeners request the next page.
 */
package app.adapters;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.bmddigital.Activity.Dashboard;
import com.app.bmddigital.Dto.Request.getchildledgerrep_dto;
import com.app.bmddigital.Dto.Request.getchildrecrep_dto;
import com.app.bmddigital.Dto.Request.getfundtransfer_dto;
import com.app.bmddigital.Dto.Request.getupdateuserstatus_dto;
import com.app.bmddigital.Dto.Request.getuserpassword_dto;
import com.app.bmddigital.Dto.Request.updateLimit_dto;
import com.app.bmddigital.Dto.Response.getchildledgerrepres_dto;
import com.app.bmddigital.Dto.Response.getchildlistres_dto;
import com.app.bmddigital.Dto.Response.getchildrecrepres_dto;
import com.app.bmddigital.Dto.Response.getfundtransferres_dto;
import com.app.bmddigital.Dto.Response.getupdateLimitres_dto;
import com.app.bmddigital.Dto.Response.getupdateuserstatusres_dto;
import com.app.bmddigital.Dto.Response.getuserpasswordres_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;
import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.api.ApiService;
import app.ui.EditProfileFragment;
import app.ui.MemberListFragment;
import app.utils.DebouncedClickListener;
import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Apart from the row views, state lives in fields shared with the dialogs and with the two
 * listener classes in this package. Most handlers read selectedPosition at the moment they run, so
 * a dialog action targets the row tapped last rather than the row whose bind registered the
 * handler.
 */
public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MemberViewHolder> {
    /**
     * Static so MemberItemClickListener and StatusSwitchListener can read it through the class;
     * the constructor overwrites it, so a newer adapter's list replaces the one any older adapter
     * instance sees.
     */
    public static List<getchildlistres_dto.UserList> userList;
    Context context;
    MemberReportDialog recRepDialog;
    LedgerDialog ledgerDialog;
    PasswordDialog passwordDialog;
    LoadingDialog loadingDialog;
    MemberDialog memberDialog;
    FundTransferDialog fundDialog;
    SharedPreferences prefs;
    /**
     * Read from preferences in onCreateViewHolder, so they are filled before any request can be
     * sent from a bound row. Every request puts authKey in the Authentication header and sends
     * loginUserId and token in its body.
     */
    String authKey, loginUserId, token, outletName;
    /**
     * Auto-credit status sent by the save button: set to "Active" or "Deactive" by the spinner's
     * first two positions, and by a row tap from the member's current value.
     */
    static String autoCreditType;
    /**
     * Public static hand-off fields: the edit action copies the selected member into them before
     * opening EditProfileFragment, selectedUserId is also set on a row tap and is the fund
     * transfer target, and transferType is "Credit" or "Debit", reset to "Credit" whenever the
     * transfer dialog is opened.
     */
    public static String selectedUserId,selectedName,selectedOutletName, selectedEmail, selectedAddress, selectedPincode, transferType = "Credit",selectedSlabName,selectedSlabId;
    /**
     * Pages of the recharge report accumulated in request order; cleared whenever pageIndex goes
     * back to 0 so the next reply starts a fresh list.
     */
    static List<getchildrecrepres_dto.Record> recRecords = new ArrayList<>();
    /**
     * Pages of the ledger report, kept the same way as recRecords and cleared on each ledger open,
     * apply or refresh.
     */
    static List<getchildledgerrepres_dto.Record> ledgerRecords = new ArrayList<>();
    /**
     * Next page number for whichever report is open. Both reports share it, and each open, apply
     * or refresh of either sets it to 0. Sent as a decimal string, e.g. 2 becomes "2", and
     * incremented after each successful page.
     */
    static int pageIndex;
    /**
     * Layout manager state captured on each scroll event and restored after each page is shown
     * through a new adapter, so the list keeps its scroll position across pages.
     */
    Parcelable layoutState;
    /**
     * Index into userList of the row tapped last, written by MemberItemClickListener; the dialog
     * handlers, scroll listeners and status switch read it when they run.
     */
    int selectedPosition;
    /**
     * Report filters sent with each report request. fromDate and toDate are dd-MM-yyyy strings set
     * by the date pickers, and both must be non-empty for a date range to be applied; the ledger
     * request sends only these two, while the recharge request also sends mobileFilter and
     * statusFilter.
     */
    static String fromDate = "", toDate = "", mobileFilter = "", statusFilter = "";
    /**
     * Long forms of the picked dates shown inside the date dialogs: dd-MMM-yyyy on API 24 and up,
     * dd-MM-yyyy below.
     */
    static String fromDateLabel, toDateLabel;
    MemberListFragment parentFragment;


    /**
     * Stores the list in the static userList rather than an instance field, so every adapter
     * instance reads the list passed to the most recent constructor.
     */
    public MemberAdapter(Context context, List<getchildlistres_dto.UserList> userList, MemberListFragment
            parentFragment) {
        this.context = context;
        this.userList = userList;
        this.parentFragment = parentFragment;

    }

    /**
     * Builds the five dialogs and the loading dialog on each call. The dialog constructors
     * reassign their static view fields, so the dialogs of the latest holder are the ones whose
     * views the bind handlers reach. Preferences are read here too, and the recharge page state is
     * reset.
     */
    @Override
    public MemberAdapter.MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_customlist_,
                parent, false);
        FontUtils.applyFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        memberDialog = new MemberDialog(parent.getContext(), R.style.ThemeDialogCustom);
        // Only the member dialog gets the custom window animation.
        memberDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        passwordDialog = new PasswordDialog(parent.getContext(), R.style.ThemeDialogCustom);
        fundDialog = new FundTransferDialog(parent.getContext(), R.style.ThemeDialogCustom);
        recRepDialog = new MemberReportDialog(parent.getContext(), R.style.ThemeDialogCustom);
        ledgerDialog = new LedgerDialog(parent.getContext(), R.style.ThemeDialogCustom);

        // Uses the adapter's context, while the other dialogs are built with the parent view's
        // context.
        loadingDialog = new LoadingDialog(context, android.R.style.Theme_Translucent_NoTitleBar);

        // A key missing from "Mypreference" yields null, and that null is the value later put into
        // the header or request body.
        prefs = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        loginUserId = prefs.getString("userId", null);
        token = prefs.getString("tokenNumber", null);
        outletName = prefs.getString("outletName", null);


        // Starts the recharge report at page 0 with an empty list for the new holder; the ledger
        // list is not touched here.
        pageIndex = 0;
        if (recRecords != null) {
            recRecords.clear();
        }

        return new MemberViewHolder(v);
    }

    /**
     * Turns a Unix time in seconds, passed as a String, into a day label: the value is multiplied
     * by 1000 for milliseconds and formatted as dd-MMMM-yyyy in the device time zone, e.g. "86400"
     * gives "02-January-1970" in UTC with English month names. The cast throws ClassCastException
     * for a non-String argument and parseLong throws NumberFormatException for empty or
     * non-numeric text.
     */
    public String formatDate(CharSequence inputDate) {
        String date = "";
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) inputDate) * 1000L);
        date = DateFormat.format("dd-MMMM-yyyy", cal).toString();
        return date;
    }

    /**
     * Same seconds-to-calendar step as formatDate, formatted as 12-hour time with a trailing
     * space, e.g. "3600" gives "01:00 AM " in UTC.
     */
    public String formatTime(CharSequence inputTime) {
        String time = "";
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) inputTime) * 1000);
        time = DateFormat.format("hh:mm a ", cal).toString();
        return time;
    }

    /**
     * Fills the row from userList at this position, then re-registers the handlers of every shared
     * dialog and the report scroll listeners. Because the dialogs are shared, each bind replaces
     * the handlers set by the bind before it; most handlers find the member through
     * selectedPosition, not through the bound position.
     */
    @Override
    public void onBindViewHolder(final MemberAdapter.MemberViewHolder holder, final int position) {

        holder.outletNameView.setText(userList.get(position).getOutletName());
        // Both halves come from the same add-date seconds, giving e.g. "02-January-1970 | 12:00 AM
        // " for "86400" in UTC.
        holder.dateView.setText(formatDate(userList.get(position).getAddDate()) + " | " + formatTime(userList.get(position).getAddDate()));
        holder.nameView.setText(userList.get(position).getName());
        holder.mobileView.setText(userList.get(position).getMobileNumber());
        // The limit and auto-credit texts are set only when the values are non-null; a null leaves
        // whatever text the view already holds.
        if (userList.get(position).getAutoCreditLimit() != null) {
            holder.amountView.setText("₹" + userList.get(position).getAutoCreditLimit());
        }
        if(userList.get(position).getAutoCredit()!=null){
            holder.autoCreditView.setText(userList.get(position).getAutoCredit());
        }

        // Only the exact text "on" counts as active; any other value is shown as Cancelled in red.
        if (userList.get(position).getIsActive().contentEquals("on")) {
            holder.statusView.setText("Active");
            holder.statusView.setTextColor(context.getResources().getColor(R.color.dgreen));
        } else {
            holder.statusView.setText("Cancelled");
            holder.statusView.setTextColor(context.getResources().getColor(R.color.red));
        }
        holder.balanceView.setText("Balance: ₹" + userList.get(position).getCurrentBalance());
        holder.aepsBalanceView.setText("Balance: ₹" + userList.get(position).getAeps());


        // The click listener keeps this position and holder, so the member dialog and its status
        // switch act on the row as it was bound.
        holder.rootLayout.setOnClickListener(new MemberItemClickListener(this, position,holder));

        // Saves the auto-credit limit and type for the tapped member. An empty amount is rejected
        // with a message; otherwise the amount text goes to the server as typed together with
        // autoCreditType, and the loading dialog stays up until the reply.
        memberDialog.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (memberDialog.amountEdit.getText().toString().length() == 0 || memberDialog.amountEdit.getText().toString().length() ==
                        0) {
                    MessageUtils.showMessage(memberDialog.rootLayout, "Enter Amount", context);

                } else {
                    loadingDialog.show();
                    updateAutoCreditLimit(userList.get(selectedPosition).getUserId(), memberDialog.amountEdit
                            .getText().toString(), autoCreditType, selectedPosition,holder.amountView,holder.autoCreditView);
                }
            }
        });

        memberDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                memberDialog.dismiss();
            }
        });

        // Copies the tapped member's profile into the public static selected* fields, closes the
        // dialog, then opens EditProfileFragment through the dashboard held by MemberListFragment;
        // the copy happens first so the fields are set when the fragment is created.
        memberDialog.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedUserId = userList.get(selectedPosition).getUserId();
                selectedName = userList.get(selectedPosition).getName();
                selectedOutletName = userList.get(selectedPosition).getOutletName();
                selectedEmail = userList.get(selectedPosition).getEmail();
                selectedAddress = userList.get(selectedPosition).getAddress();
                selectedPincode = userList.get(selectedPosition).getPincode();
                selectedSlabName = userList.get(selectedPosition).getSlabName();
                selectedSlabId = userList.get(selectedPosition).getSlabId();
                memberDialog.dismiss();
                MemberListFragment.dashboard.showFragmentWithBackStack(new EditProfileFragment
                        ());
            }
        });

        // Opening the transfer dialog starts in credit mode with an empty amount and remark, and
        // repaints both toggles to match transferType.
        memberDialog.transferLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                transferType = "Credit";
                fundDialog.amountEdit.setText("");
                fundDialog.remarkEdit.setText("");
                fundDialog.show();

                fundDialog.creditLayout.setBackground(context.getResources().getDrawable(R.drawable.greenc_ll));
                fundDialog.creditTextView.setTextColor(context.getResources().getColor(R.color.white));
                fundDialog.debitLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                fundDialog.debitTextView.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
        });

        fundDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fundDialog.dismiss();
            }
        });

        // The credit toggle only changes the highlight and transferType; nothing is sent until the
        // transfer button is pressed.
        fundDialog.creditLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                fundDialog.creditLayout.setBackground(context.getResources().getDrawable(R.drawable.greenc_ll));
                fundDialog.creditTextView.setTextColor(context.getResources().getColor(R.color.white));
                fundDialog.debitLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                fundDialog.debitTextView.setTextColor(context.getResources().getColor(R.color.colorhint));
                transferType = "Credit";

            }
        });

        // Mirror of the credit handler: the debit side gets the green drawable, credit the default
        // one, and transferType becomes "Debit".
        fundDialog.debitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                fundDialog.debitLayout.setBackground(context.getResources().getDrawable(R.drawable.greend_ll));
                fundDialog.debitTextView.setTextColor(context.getResources().getColor(R.color.white));
                fundDialog.creditLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                fundDialog.creditTextView.setTextColor(context.getResources().getColor(R.color.colorhint));

                transferType = "Debit";

            }
        });

        // Rejects only an empty amount; any other text, with the remark and transferType, is sent
        // for selectedUserId through transferFunds.
        fundDialog.transferButton.setOnClickListener(new DebouncedClickListener(1500L) {
            @Override
            public void onDebouncedClick(View view) {
                if (fundDialog.amountEdit.getText().toString().length() == 0) {
                    Toast.makeText(context, "Enter some amount.", Toast.LENGTH_SHORT).show();

                } else {
                    loadingDialog.show();
                    transferFunds();


                }
            }
        });

        // The password action asks for confirmation first; the request is sent from the yes
        // button.
        memberDialog.passwordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passwordDialog.show();
            }
        });

        // Shows the loading dialog, queues the request for the tapped member and closes the
        // confirmation at once; the result message arrives later on the member dialog.
        passwordDialog.yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                generatePassword(userList.get(selectedPosition).getUserId());
                passwordDialog.dismiss();

            }
        });

        passwordDialog.noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passwordDialog.dismiss();
            }
        });

        passwordDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passwordDialog.dismiss();
            }
        });

        // Opens the recharge report from page 0 with no filters: clears the four filter strings
        // and the count, shows each filter chip in its unset state, then queues the first page.
        // The loading dialog shown after queuing is still closed by the reply, because Retrofit on
        // Android delivers callbacks later on the main thread.
        memberDialog.recRepLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                pageIndex = 0;
                if (recRecords != null) {
                    recRecords.clear();

                }

                mobileFilter = "";
                fromDate = "";
                toDate = "";
                statusFilter = "";
                MemberReportDialog.filterCount = 0;

                // Each filter has a pair of layouts: the text layout shows an applied filter with
                // its clear button, the plain layout opens the filter dialog, and the handlers
                // keep one of each pair visible.
                MemberReportDialog.dateTextLayout.setVisibility(View.GONE);
                MemberReportDialog.dateLayout.setVisibility(View.VISIBLE);

                MemberReportDialog.mobileTextLayout.setVisibility(View.GONE);
                MemberReportDialog.mobileLayout.setVisibility(View.VISIBLE);

                MemberReportDialog.statusTextLayout.setVisibility(View.GONE);
                MemberReportDialog.statusLayout.setVisibility(View.VISIBLE);

                MemberReportDialog.countView.setText(String.valueOf(MemberReportDialog.filterCount));

                loadRecRepPage(userList.get(selectedPosition).getUserId());

                MemberReportDialog.outletNameView.setText(userList.get(selectedPosition).getOutletName());
                recRepDialog.show();
                loadingDialog.show();

            }
        });

        recRepDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recRepDialog.dismiss();
            }
        });

        // This static button belongs to the date dialog built by the MemberReportDialog
        // constructor, so this line needs recRepDialog to exist first. The request reads
        // fromDate/toDate, set when a day is picked and emptied on opening, refresh and clearing,
        // so they gate this button. fromDateStr/toDateStr hold the dd-MMM labels picked with
        // them, e.g. "Date : 05-Mar - 12-Mar". Each apply adds one to filterCount.
        MemberAdapter.RecRepDateDialog.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromDate.length() > 0 && toDate.length() > 0) {

                    pageIndex = 0;
                    if (recRecords != null) {
                        recRecords.clear();

                    }
                    loadingDialog.show();
                    loadRecRepPage(userList.get(selectedPosition).getUserId());
                    MemberReportDialog.filterCount++;
                    MemberReportDialog.dateDialog.dismiss();

                    MemberReportDialog.dateLayout.setVisibility(View.GONE);
                    MemberReportDialog.dateTextLayout.setVisibility(View.VISIBLE);

                    MemberReportDialog.dateView.setText("Date : " + MemberReportDialog.fromDateStr + " - " +
                            MemberReportDialog.toDateStr);
                    MemberReportDialog.countView.setText(String.valueOf(MemberReportDialog.filterCount));

                } else {
                    Toast.makeText(context, "Select valid date range.", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Applies the mobile filter: empty text is rejected with a toast; otherwise the list
        // restarts at page 0 with mobileFilter set, the count goes up by one and the chip shows
        // the number. With a date range already applied the count then reads 2.
        MemberAdapter.MobileDialog.transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobileFilter = MemberAdapter.MobileDialog.amountEdit.getText().toString();
                if (mobileFilter.length() == 0) {
                    Toast.makeText(context, "Enter Mobile/DTH No.", Toast
                            .LENGTH_SHORT).show();
                } else {
                    pageIndex = 0;
                    if (recRecords != null) {
                        recRecords.clear();

                    }
                    loadingDialog.show();
                    loadRecRepPage(userList.get(selectedPosition).getUserId());
                    MemberReportDialog.filterCount++;
                    MemberReportDialog.mobileDialog.dismiss();
                    MemberReportDialog.mobileLayout.setVisibility(View.GONE);
                    MemberReportDialog.mobileTextLayout.setVisibility(View.VISIBLE);

                    MemberReportDialog.mobileView.setText(mobileFilter);
                    MemberReportDialog.countView.setText(String.valueOf(MemberReportDialog.filterCount));

                }
            }
        });

        // Applies the "Success" status filter. The label is written first and then read back as
        // statusFilter, so the value sent is exactly the text shown; reading it before setText
        // would send the previous label.
        MemberAdapter.StatusDialog.successLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MemberReportDialog.filterCount++;
                MemberReportDialog.statusDialog.dismiss();
                MemberReportDialog.statusLayout.setVisibility(View.GONE);
                MemberReportDialog.statusTextLayout.setVisibility(View.VISIBLE);
                MemberReportDialog.statusView.setText("Success");
                MemberReportDialog.countView.setText(String.valueOf(MemberReportDialog.filterCount));
                pageIndex = 0;
                if (recRecords != null) {
                    recRecords.clear();

                }
                statusFilter = MemberReportDialog.statusView.getText().toString();
                loadingDialog.show();

                loadRecRepPage(userList.get(selectedPosition).getUserId());

            }
        });

        // Same steps as the success handler, with "Failed" as both label and filter value.
        MemberAdapter.StatusDialog.failLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MemberReportDialog.filterCount++;
                MemberReportDialog.statusDialog.dismiss();
                MemberReportDialog.statusLayout.setVisibility(View.GONE);
                MemberReportDialog.statusTextLayout.setVisibility(View.VISIBLE);
                MemberReportDialog.statusView.setText("Failed");
                MemberReportDialog.countView.setText(String.valueOf(MemberReportDialog.filterCount));
                pageIndex = 0;
                if (recRecords != null) {
                    recRecords.clear();

                }
                statusFilter = MemberReportDialog.statusView.getText().toString();
                loadingDialog.show();

                loadRecRepPage(userList.get(selectedPosition).getUserId());

            }
        });

        // Same steps as the success handler, with "Pending" as both label and filter value.
        MemberAdapter.StatusDialog.pendingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MemberReportDialog.filterCount++;
                MemberReportDialog.statusDialog.dismiss();
                MemberReportDialog.statusLayout.setVisibility(View.GONE);
                MemberReportDialog.statusTextLayout.setVisibility(View.VISIBLE);
                MemberReportDialog.statusView.setText("Pending");
                MemberReportDialog.countView.setText(String.valueOf(MemberReportDialog.filterCount));
                pageIndex = 0;
                if (recRecords != null) {
                    recRecords.clear();

                }
                statusFilter = MemberReportDialog.statusView.getText().toString();
                loadingDialog.show();
                loadRecRepPage(userList.get(selectedPosition).getUserId());

            }
        });

        MemberAdapter.MemberReportDialog.swipeRefresh.setColorSchemeResources(R.color.colorApp);

        // Pull-to-refresh clears all four filters and the count, resets the chips and reloads page
        // 0 when online; offline it shows a message on the dashboard instead. The spinner is
        // stopped at once rather than when the reply arrives, and the refreshing flag is cleared
        // by the reply.
        MemberAdapter.MemberReportDialog.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                MemberAdapter.MemberReportDialog.refreshing = true;

                mobileFilter = "";
                fromDate = "";
                toDate = "";
                statusFilter = "";
                MemberReportDialog.filterCount = 0;

                MemberReportDialog.dateTextLayout.setVisibility(View.GONE);
                MemberReportDialog.dateLayout.setVisibility(View.VISIBLE);

                MemberReportDialog.mobileTextLayout.setVisibility(View.GONE);
                MemberReportDialog.mobileLayout.setVisibility(View.VISIBLE);

                MemberReportDialog.statusTextLayout.setVisibility(View.GONE);
                MemberReportDialog.statusLayout.setVisibility(View.VISIBLE);

                pageIndex = 0;
                if (recRecords != null) {
                    recRecords.clear();

                }

                MemberReportDialog.countView.setText(String.valueOf(MemberReportDialog.filterCount));
                if (NetworkUtils.isOnline(context)) {

                    loadingDialog.show();
                    loadRecRepPage(userList.get(selectedPosition).getUserId());
                } else {
                    MessageUtils.showMessage(Dashboard.rootLayout, "No Internet Connection", context);
                }
                MemberAdapter.MemberReportDialog.swipeRefresh.setRefreshing(false);
            }
        });

        // Opens the ledger from page 0 with only the date range cleared; mobileFilter and
        // statusFilter keep their values, which the ledger request does not send.
        memberDialog.ledgerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                if (ledgerRecords != null) {
                    ledgerRecords.clear();

                }

                fromDate = "";
                toDate = "";
                LedgerDialog.filterCount = 0;

                LedgerDialog.dateTextLayout.setVisibility(View.GONE);
                LedgerDialog.dateLayout.setVisibility(View.VISIBLE);


                LedgerDialog.countView.setText(String.valueOf(LedgerDialog.filterCount));

                loadLedgerPage(userList.get(selectedPosition).getUserId());

                LedgerDialog.outletNameView.setText(userList.get(selectedPosition).getOutletName());
                ledgerDialog.show();
                loadingDialog.show();

            }
        });

        ledgerDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ledgerDialog.dismiss();
            }
        });

        // Applies the ledger date range when both dates are set, restarting at page 0 and raising
        // the ledger's own count; otherwise asks for a valid range. The chip text uses the labels
        // stored by the ledger pickers.
        LedgerDateDialog.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromDate.length() > 0 && toDate.length() > 0) {
                    LedgerDialog.filterCount++;
                    LedgerDialog.dateDialog.dismiss();
                    pageIndex = 0;
                    if (ledgerRecords != null) {
                        ledgerRecords.clear();

                    }
                    loadingDialog.show();
                    loadLedgerPage(userList.get(selectedPosition).getUserId());

                    LedgerDialog.dateLayout.setVisibility(View.GONE);
                    LedgerDialog.dateTextLayout.setVisibility(View.VISIBLE);

                    LedgerDialog.dateView.setText("Date : " + LedgerDialog.fromDateStr + " - " + LedgerDialog
                            .toDateStr);
                    LedgerDialog.countView.setText(String.valueOf(LedgerDialog.filterCount));

                } else {
                    Toast.makeText(context, "Select valid date range.", Toast.LENGTH_SHORT).show();
                }

            }
        });

        LedgerDialog.swipeRefresh.setColorSchemeResources(R.color.colorApp);

        // Ledger pull-to-refresh: clears the date range and count, resets the chip and reloads
        // page 0 when online, stopping the spinner immediately.
        LedgerDialog.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                LedgerDialog.refreshing = true;

                fromDate = "";
                toDate = "";
                LedgerDialog.filterCount = 0;

                LedgerDialog.dateTextLayout.setVisibility(View.GONE);
                LedgerDialog.dateLayout.setVisibility(View.VISIBLE);

                pageIndex = 0;
                if (ledgerRecords != null) {
                    ledgerRecords.clear();

                }

                LedgerDialog.countView.setText(String.valueOf(LedgerDialog.filterCount));
                if (NetworkUtils.isOnline(context)) {

                    loadingDialog.show();
                    loadLedgerPage(userList.get(selectedPosition).getUserId());
                } else {
                    MessageUtils.showMessage(Dashboard.rootLayout, "No Internet Connection", context);
                }
                LedgerDialog.swipeRefresh.setRefreshing(false);
            }
        });

        // Re-added on each bind so the paging handlers sit on the recycler views of the dialogs
        // built most recently.
        attachScrollListeners();
    }

    /**
     * Records one picked start date three ways: fromDateLabel gets the long form for the dialog,
     * fromDate gets the dd-MM-yyyy form sent to the server, and the return value is the short
     * dd-MMM chip label. For day 5 of March, fromDate is "05-03-" plus the year, the label on API
     * 24 and up is "05-Mar-" plus the year, and "05-Mar" is returned; Locale.US keeps month
     * abbreviations in English.
     */
    private static String formatFromDate(Calendar c) {
        String longdate;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            longdate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(c.getTime());
        } else {
            longdate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(c.getTime());
        }

        fromDateLabel = longdate;
        String formattedFromDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(c.getTime());
        fromDate = formattedFromDate;

        String formattedDate = new SimpleDateFormat("dd-MMM", Locale.US).format(c.getTime());

        return formattedDate;
    }

    /**
     * Mirror of formatFromDate for the end date, writing toDateLabel and toDate and returning the
     * short chip label.
     */
    private static String formatToDate(Calendar c) {
        String longdate;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            longdate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(c.getTime());
        } else {
            longdate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(c.getTime());
        }

        toDateLabel = longdate;
        String formattedFromDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(c.getTime());
        toDate = formattedFromDate;

        String formattedDate = new SimpleDateFormat("dd-MMM", Locale.US).format(c.getTime());

        return formattedDate;
    }


    /**
     * Counts rows from the static list, so it reflects whatever list the latest constructor
     * stored.
     */
    @Override
    public int getItemCount() {
        return userList.size();
    }

    /**
     * Looks up the row's views once per holder; onBindViewHolder writes them for each position.
     */
    public class MemberViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rootLayout;
        TextView outletNameView, nameView, dateView, mobileView, statusView, balanceView, aepsBalanceView, autoCreditView,amountView;

        public MemberViewHolder(View v) {
            super(v);

            rootLayout = (LinearLayout) v.findViewById(R.id.rl);
            outletNameView = (TextView) v.findViewById(R.id.oname);
            nameView = (TextView) v.findViewById(R.id.amountRangeTv);
            dateView = (TextView) v.findViewById(R.id.date);
            mobileView = (TextView) v.findViewById(R.id.mobile);
            statusView = (TextView) v.findViewById(R.id.status);
            balanceView = (TextView) v.findViewById(R.id.blnc);
            aepsBalanceView = (TextView) v.findViewById(R.id.aepsblnc);
            amountView = (TextView) v.findViewById(R.id.amt_ac);
            autoCreditView = (TextView) v.findViewById(R.id.status_ac);

        }
    }

    /**
     * Member action dialog. Its views are static, so each construction replaces them with the new
     * dialog's views, and code elsewhere reaches them as MemberDialog fields.
     */
    public static class MemberDialog extends Dialog {

        public static RelativeLayout backLayout, editLayout,rootLayout;
        public static EditText amountEdit;
        public static Button saveButton;
        public static Spinner typeSpinner;
        /**
         * Set from the member's isActive on each row tap and from the reply of a status change.
         */
        public static Switch statusSwitch;
        public static LinearLayout passwordLayout,transferLayout, recRepLayout, ledgerLayout;
        public static TextView outletNameView,nameView,balanceView,aepsBalanceView,mobileView,userView,childView,slabView,emailView;

        public MemberDialog(Context context, int themeResId) {
            super(context, themeResId);

            setContentView(R.layout.dialog_member);

            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = (RelativeLayout) findViewById(R.id.back);
            rootLayout = (RelativeLayout) findViewById(R.id.rl);
            editLayout = (RelativeLayout) findViewById(R.id.edit);
            saveButton = (Button) findViewById(R.id.save);
            typeSpinner = (Spinner) findViewById(R.id.type);
            amountEdit = (EditText) findViewById(R.id.amt);
            transferLayout = (LinearLayout) findViewById(R.id.transfer);
            passwordLayout = (LinearLayout) findViewById(R.id.password);
            recRepLayout = (LinearLayout) findViewById(R.id.recrep);
            ledgerLayout = (LinearLayout) findViewById(R.id.led_rep);

            outletNameView = (TextView)findViewById(R.id.oname);
            nameView = (TextView)findViewById(R.id.amountRangeTv);
            balanceView = (TextView)findViewById(R.id.bal);
            aepsBalanceView = (TextView)findViewById(R.id.aepsbal);
            mobileView = (TextView)findViewById(R.id.mob);
            userView = (TextView)findViewById(R.id.user);
            childView = (TextView)findViewById(R.id.child);
            slabView = (TextView)findViewById(R.id.slab);
            emailView = (TextView)findViewById(R.id.mail);
            statusSwitch = (Switch) findViewById(R.id.simpleSwitch);


            // The closed spinner item uses support_simple_spinner_dropdown_item; dropdown rows use
            // outer_spinner.
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                    R.array.type, R.layout.support_simple_spinner_dropdown_item);

            adapter.setDropDownViewResource(R.layout.outer_spinner);
            typeSpinner.setAdapter(adapter);
            // Positions 0 and 1 of R.array.type map to "Active" and "Deactive"; any other position
            // leaves autoCreditType unchanged.
            typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    switch (i) {
                        case 0:
                            autoCreditType = "Active";
                            break;
                        case 1:
                            autoCreditType = "Deactive";
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }
    }

    /**
     * Confirmation dialog for password generation; its yes, no and back handlers are set in
     * onBindViewHolder.
     */
    public static class PasswordDialog extends Dialog {

        public static RelativeLayout backLayout,rootLayout;
        public static Button yesButton,noButton;

        public PasswordDialog(Context context, int themeResId) {
            super(context, themeResId);

            setContentView(R.layout.dialog_generatepswd);

            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = (RelativeLayout) findViewById(R.id.back);
            rootLayout = (RelativeLayout) findViewById(R.id.rl);
            yesButton = (Button) findViewById(R.id.yes);
            noButton = (Button) findViewById(R.id.no);
        }
    }

    /**
     * Credit or debit transfer form. The amount and remark fields are static and read directly by
     * transferFunds when the request is built.
     */
    public static class FundTransferDialog extends Dialog {

        public static RelativeLayout backLayout,rootLayout,creditLayout,debitLayout;
        public static TextInputEditText amountEdit, remarkEdit;
        public static Button transferButton;
        public static TextView creditTextView,debitTextView;

        public FundTransferDialog(Context context, int themeResId) {
            super(context, themeResId);

            setContentView(R.layout.dialog_fund);

            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = (RelativeLayout) findViewById(R.id.back);
            rootLayout = (RelativeLayout) findViewById(R.id.rl);
            creditLayout = (RelativeLayout) findViewById(R.id.credit);
            debitLayout = (RelativeLayout) findViewById(R.id.debit);
            transferButton = (Button) findViewById(R.id.transferBtn);
            amountEdit = (TextInputEditText) findViewById(R.id.amt);
            remarkEdit = (TextInputEditText) findViewById(R.id.rem);

            creditTextView = (TextView)findViewById(R.id.ctv);
            debitTextView = (TextView)findViewById(R.id.dtv);

        }
    }

    /**
     * Recharge report dialog. Its constructor builds the date, mobile and status filter dialogs
     * and wires the chip open and clear handlers and the date pickers; loading, applying filters
     * and refreshing are handled by the adapter through the static fields below.
     */
    public static class MemberReportDialog extends Dialog {

        public static RelativeLayout backLayout, rootLayout,clearDateLayout, clearMobileLayout, clearStatusLayout,dateTextLayout,mobileTextLayout,statusTextLayout,loadingLayout;
        public static LinearLayout dateLayout, mobileLayout, statusLayout;
        public static TextView dateView, mobileView, statusView, countView,outletNameView;
        public static RecyclerView recyclerView;
        /**
         * Scroll metrics written by the adapter's scroll listener just before it tests for the end
         * of the list.
         */
        public static int firstVisibleItem, visibleCount, totalItemCount;
        /**
         * Set by pull-to-refresh and cleared by the next reply.
         */
        public static Boolean refreshing = false;
        public static SwipeRefreshLayout swipeRefresh;
        public static String fromDateStr, toDateStr;
        /**
         * Number of applied filter chips: each apply adds one, each chip clear subtracts one, and
         * opening or refreshing the report sets it to 0. The value is shown in countView.
         */
        public static int filterCount;
        public static RecRepDateDialog dateDialog;
        public static MobileDialog mobileDialog;
        public static StatusDialog statusDialog;
        /**
         * Gate for scroll paging: the scroll listener sets it false before requesting a page, and
         * onResponse sets it true again on both Success and Fail, so scrolling while a page loads
         * does not queue another.
         */
        public static boolean canLoadMore = true;
        public static LinearLayoutManager layoutManager;

        public MemberReportDialog(Context context, int themeResId) {
            super(context, themeResId);

            setContentView(R.layout.dialog_mem_rec_rep);

            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            // The filter dialogs are created here, before their static views are used below; the
            // adapter wires their apply buttons afterwards, so it needs this constructor to have
            // run.
            dateDialog = new RecRepDateDialog(getContext(), R.style.ThemeDialogCustom);
            mobileDialog = new MobileDialog(getContext(), R.style.ThemeDialogCustom);
            statusDialog = new StatusDialog(getContext(), R.style.ThemeDialogCustom);

            rootLayout = (RelativeLayout) findViewById(R.id.rl);
            backLayout = (RelativeLayout) findViewById(R.id.back);
            recyclerView = (RecyclerView) findViewById(R.id.rv);
            countView = (TextView) findViewById(R.id.c_count);

            clearStatusLayout = (RelativeLayout) findViewById(R.id.close3);
            clearMobileLayout = (RelativeLayout) findViewById(R.id.close2);
            clearDateLayout = (RelativeLayout) findViewById(R.id.close1);
            statusLayout = (LinearLayout) findViewById(R.id.status_ll);
            mobileLayout = (LinearLayout) findViewById(R.id.mobile_ll);
            dateLayout = (LinearLayout) findViewById(R.id.date_ll);
            dateView = (TextView) findViewById(R.id.date);
            outletNameView = (TextView) findViewById(R.id.oname);

            dateTextLayout = (RelativeLayout) findViewById(R.id.datetxt);
            mobileView = (TextView) findViewById(R.id.mobile);
            mobileTextLayout = (RelativeLayout) findViewById(R.id.mobile_txt);
            statusView = (TextView) findViewById(R.id.status);
            statusTextLayout = (RelativeLayout) findViewById(R.id.status_txt);

            swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
            loadingLayout = (RelativeLayout)findViewById(R.id.loadItemsLayout_recyclerView);

            // Shows the count left from an earlier open; the adapter resets it to 0 when the
            // report is opened.
            countView.setText(String.valueOf(filterCount));

            layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);

            // Each open resets both labels to the DD/MM/YYYY placeholder, while fromDate and
            // toDate keep any earlier picks.
            dateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RecRepDateDialog.toDateView.setText("DD/MM/YYYY");
                    RecRepDateDialog.fromDateView.setText("DD/MM/YYYY");
                    dateDialog.show();


                }
            });

            mobileLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobileDialog.amountEdit.setText("");
                    mobileDialog.show();

                }
            });

            statusLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    statusDialog.show();


                }
            });

            // Clearing a chip resets its filter and lowers the count but does not reload; the list
            // keeps its records until the next apply, refresh or paged load sends the cleared
            // value. Here fromDate and toDate are the adapter's static strings, because the int
            // locals of the same names declared further down are not yet in scope; moving this
            // handler below them would not compile.
            clearDateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fromDate = "";
                    toDate = "";
                    fromDateStr = "";
                    toDateStr = "";
                    filterCount--;
                    dateTextLayout.setVisibility(View.GONE);
                    dateLayout.setVisibility(View.VISIBLE);

                    countView.setText(String.valueOf(filterCount));
                }
            });

            clearMobileLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mobileFilter = "";
                    filterCount--;
                    mobileTextLayout.setVisibility(View.GONE);
                    mobileLayout.setVisibility(View.VISIBLE);

                    countView.setText(String.valueOf(filterCount));
                }
            });

            clearStatusLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    statusFilter = "";
                    filterCount--;
                    statusTextLayout.setVisibility(View.GONE);
                    statusLayout.setVisibility(View.VISIBLE);

                    countView.setText(String.valueOf(filterCount));
                }
            });

            RecRepDateDialog.backLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dateDialog.dismiss();
                }
            });

            MobileDialog.backLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mobileDialog.dismiss();
                }
            });

            StatusDialog.backLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    statusDialog.dismiss();
                }
            });

            // Calendars kept by the two picker listeners; each pick sets its calendar's year,
            // month and day before it is formatted.
            final Calendar fromCalendar = Calendar.getInstance();
            final Calendar toCalendar = Calendar.getInstance();


            // Start values for both pickers are read from toCalendar once, when this dialog is
            // built, so each picker opens on the construction day rather than on a previously
            // picked date.
            int fromYear = toCalendar.get(Calendar.YEAR);
            int fromMonth = toCalendar.get(Calendar.MONTH);
            int fromDate = toCalendar.get(Calendar.DAY_OF_MONTH);

            int toYear = toCalendar.get(Calendar.YEAR);
            int toMonth = toCalendar.get(Calendar.MONTH);
            int toDate = toCalendar.get(Calendar.DAY_OF_MONTH);

            RecRepDateDialog.fromLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // On a pick, the calendar is set to that day, formatFromDate stores the
                    // request and label strings, the short label goes to fromDateStr for the chip,
                    // and the long label is shown in the date dialog.
                    final DatePickerDialog.OnDateSetListener fromListener = new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                            fromCalendar.set(Calendar.YEAR, year);
                            fromCalendar.set(Calendar.MONTH, month);
                            fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            fromDateStr = formatFromDate(fromCalendar);
                            RecRepDateDialog.fromDateView.setText(fromDateLabel);
                        }
                    };

                    DatePickerDialog fromDatePickerDialog = new DatePickerDialog(getContext(), R.style.DialogTheme, fromListener, fromYear, fromMonth, fromDate);
                    fromDatePickerDialog.show();
                }
            });

            RecRepDateDialog.toLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Same steps for the end date, through formatToDate and toDateStr.
                    final DatePickerDialog.OnDateSetListener toListener = new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                            toCalendar.set(Calendar.YEAR, year);
                            toCalendar.set(Calendar.MONTH, month);
                            toCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            toDateStr = formatToDate(toCalendar);
                            RecRepDateDialog.toDateView.setText(toDateLabel);
                        }
                    };

                    DatePickerDialog toDatePickerDialog = new DatePickerDialog(getContext(), R.style.DialogTheme, toListener, toYear, toMonth, toDate);
                    toDatePickerDialog.show();
                }
            });


        }
    }

    /**
     * Date range dialog for the recharge report; its apply handler is set in onBindViewHolder and
     * its pickers in the MemberReportDialog constructor.
     */
    public static class RecRepDateDialog extends Dialog {


        public static RelativeLayout backLayout;
        public static LinearLayout toLayout, fromLayout;
        public static Button applyButton;
        public static TextView toDateView, fromDateView;

        public RecRepDateDialog(Context context, int themeResId) {
            super(context, themeResId);

            setContentView(R.layout.dialog_date);

            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = (RelativeLayout) findViewById(R.id.back);
            fromLayout = (LinearLayout) findViewById(R.id.from);
            toLayout = (LinearLayout) findViewById(R.id.todate);
            applyButton = (Button) findViewById(R.id.transferBtn);
            fromDateView = (TextView) findViewById(R.id.fromdd);
            toDateView = (TextView) findViewById(R.id.todd);


        }
    }

    /**
     * Mobile number filter dialog; amountEdit holds the number and transferButton applies it.
     */
    public static class MobileDialog extends Dialog {


        public static RelativeLayout backLayout;
        public static TextInputEditText amountEdit;
        public static Button transferButton;

        public MobileDialog(Context context, int themeResId) {
            super(context, themeResId);

            setContentView(R.layout.dialog_mobile);

            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = (RelativeLayout) findViewById(R.id.back);
            transferButton = (Button) findViewById(R.id.transferBtn);
            amountEdit = (TextInputEditText) findViewById(R.id.amount_edt);


        }
    }

    /**
     * Status filter dialog with one layout per status; each layout's handler in onBindViewHolder
     * applies that status.
     */
    public static class StatusDialog extends Dialog {


        public static RelativeLayout backLayout;
        public static LinearLayout successLayout, failLayout, pendingLayout;

        public StatusDialog(Context context, int themeResId) {
            super(context, themeResId);

            setContentView(R.layout.dialog_status);

            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = (RelativeLayout) findViewById(R.id.back);
            successLayout = (LinearLayout) findViewById(R.id.success);
            failLayout = (LinearLayout) findViewById(R.id.fail);
            pendingLayout = (LinearLayout) findViewById(R.id.pending);


        }
    }

    /**
     * Ledger report dialog, built like MemberReportDialog but with a date filter only; its
     * constructor builds the one date dialog and wires its pickers.
     */
    public static class LedgerDialog extends Dialog {

        public static RelativeLayout backLayout, rootLayout,clearDateLayout,dateTextLayout, loadingLayout;
        public static LinearLayout dateLayout;
        public static TextView dateView, countView,outletNameView;
        public static RecyclerView recyclerView;
        /**
         * These fields play the same roles as their namesakes in MemberReportDialog, for the
         * ledger list.
         */
        public static int firstVisibleItem, visibleCount, totalItemCount;
        public static Boolean refreshing = false;
        public static SwipeRefreshLayout swipeRefresh;
        public static String fromDateStr, toDateStr;
        public static int filterCount;
        public static LedgerDateDialog dateDialog;
        public static boolean canLoadMore = true;
        public static LinearLayoutManager layoutManager;

        public LedgerDialog(Context context, int themeResId) {
            super(context, themeResId);

            setContentView(R.layout.dialog_mem_ledger);

            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            // The date dialog is built first because the handlers below reach its static views.
            dateDialog = new LedgerDateDialog(getContext(), R.style.ThemeDialogCustom);

            rootLayout = (RelativeLayout) findViewById(R.id.rl);
            backLayout = (RelativeLayout) findViewById(R.id.back);
            recyclerView = (RecyclerView) findViewById(R.id.rv);
            countView = (TextView) findViewById(R.id.c_count);

            outletNameView = (TextView)findViewById(R.id.oname);
            clearDateLayout = (RelativeLayout) findViewById(R.id.close1);

            dateLayout = (LinearLayout) findViewById(R.id.date_ll);
            dateView = (TextView) findViewById(R.id.date);
            dateTextLayout = (RelativeLayout) findViewById(R.id.datetxt);

            swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
            loadingLayout = (RelativeLayout)findViewById(R.id.loadItemsLayout_recyclerView);

            countView.setText(String.valueOf(filterCount));

            layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);

            LedgerDateDialog.backLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dateDialog.dismiss();
                }
            });

            dateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LedgerDateDialog.toDateView.setText("DD/MM/YYYY");
                    LedgerDateDialog.fromDateView.setText("DD/MM/YYYY");
                    dateDialog.show();

                }
            });

            // Clears the ledger date range without reloading; fromDateStr and toDateStr keep their
            // values. As in the report dialog, fromDate and toDate here are the adapter's static
            // strings.
            clearDateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fromDate = "";
                    toDate = "";
                    filterCount--;
                    dateTextLayout.setVisibility(View.GONE);
                    dateLayout.setVisibility(View.VISIBLE);

                    countView.setText(String.valueOf(filterCount));
                }
            });

            final Calendar fromCalendar = Calendar.getInstance();
            final Calendar toCalendar = Calendar.getInstance();

            // Read once from toCalendar at construction, as in MemberReportDialog, so the pickers
            // open on that day.
            int fromYear = toCalendar.get(Calendar.YEAR);
            int fromMonth = toCalendar.get(Calendar.MONTH);
            int fromDate = toCalendar.get(Calendar.DAY_OF_MONTH);

            int toYear = toCalendar.get(Calendar.YEAR);
            int toMonth = toCalendar.get(Calendar.MONTH);
            int toDate = toCalendar.get(Calendar.DAY_OF_MONTH);

            LedgerDateDialog.fromLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Writes the same static fromDate and fromDateLabel as the report pickers,
                    // since both call formatFromDate.
                    final DatePickerDialog.OnDateSetListener fromListener = new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                            fromCalendar.set(Calendar.YEAR, year);
                            fromCalendar.set(Calendar.MONTH, month);
                            fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            fromDateStr = formatFromDate(fromCalendar);
                            LedgerDateDialog.fromDateView.setText(fromDateLabel);
                        }
                    };

                    DatePickerDialog fromDatePickerDialog = new DatePickerDialog(getContext(), R.style.DialogTheme, fromListener, fromYear, fromMonth, fromDate);
                    fromDatePickerDialog.show();
                }
            });

            LedgerDateDialog.toLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    final DatePickerDialog.OnDateSetListener toListener = new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                            toCalendar.set(Calendar.YEAR, year);
                            toCalendar.set(Calendar.MONTH, month);
                            toCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            toDateStr = formatToDate(toCalendar);
                            LedgerDateDialog.toDateView.setText(toDateLabel);
                        }
                    };

                    DatePickerDialog toDatePickerDialog = new DatePickerDialog(getContext(), R.style.DialogTheme, toListener, toYear, toMonth, toDate);
                    toDatePickerDialog.show();
                }
            });
        }
    }


    /**
     * Date range dialog for the ledger, inflated from the same layout as RecRepDateDialog but with
     * its own static views.
     */
    public static class LedgerDateDialog extends Dialog {

        public static RelativeLayout backLayout;
        public static LinearLayout toLayout, fromLayout;
        public static Button applyButton;
        public static TextView toDateView, fromDateView;

        public LedgerDateDialog(Context context, int themeResId) {
            super(context, themeResId);

            setContentView(R.layout.dialog_date);

            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = (RelativeLayout) findViewById(R.id.back);
            fromLayout = (LinearLayout) findViewById(R.id.from);
            toLayout = (LinearLayout) findViewById(R.id.todate);
            applyButton = (Button) findViewById(R.id.transferBtn);
            fromDateView = (TextView) findViewById(R.id.fromdd);
            toDateView = (TextView) findViewById(R.id.todd);
        }
    }

    // Loads the next report page, for the member tapped last, once the list is scrolled down to
    // its end. The listeners of an earlier bind are removed first.
    private void attachScrollListeners() {

        LedgerDialog.recyclerView.clearOnScrollListeners();
        MemberReportDialog.recyclerView.clearOnScrollListeners();
        LedgerDialog.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Saved on every scroll event, by both listeners into the same field; showLedger
                // and showRecRep restore it after the new page is set.
                layoutState = rv.getLayoutManager().onSaveInstanceState();
                if (NetworkUtils.isOnline(context)) {
                    if (dy > 0) //check for scroll down
                    {

                        LedgerDialog.firstVisibleItem = LedgerDialog.layoutManager.findFirstVisibleItemPosition();
                        LedgerDialog.totalItemCount = LedgerDialog.layoutManager.getItemCount();
                        LedgerDialog.visibleCount = LedgerDialog.layoutManager.getChildCount();

                        // Loads when the last visible row reaches the end: with first visible 15,
                        // 5 rows visible and 20 items, 15 + 5 = 20 is at least 20, so the next
                        // page is requested. canLoadMore is cleared first so further scrolling
                        // waits for the reply.
                        if (LedgerDialog.canLoadMore && (LedgerDialog.firstVisibleItem + LedgerDialog.visibleCount) >= LedgerDialog.totalItemCount) {
                            LedgerDialog.canLoadMore = false;
                            LedgerDialog.loadingLayout.setVisibility(View.VISIBLE);
                            if (NetworkUtils.isOnline(context)) {
                                loadLedgerPage(userList.get(selectedPosition).getUserId());
                            } else {
                                MessageUtils.showMessage(LedgerDialog.rootLayout, "No Internet Connection", context);
                            }
                        }

                    }
                }
            }
        });

        // Same end-of-list check and page request for the recharge report list.
        MemberReportDialog.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                layoutState = rv.getLayoutManager().onSaveInstanceState();
                if (NetworkUtils.isOnline(context)) {
                    if (dy > 0) //check for scroll down
                    {

                        MemberReportDialog.firstVisibleItem = MemberReportDialog.layoutManager.findFirstVisibleItemPosition();
                        MemberReportDialog.totalItemCount = MemberReportDialog.layoutManager.getItemCount();
                        MemberReportDialog.visibleCount = MemberReportDialog.layoutManager.getChildCount();

                        if (MemberReportDialog.canLoadMore && (MemberReportDialog.firstVisibleItem + MemberReportDialog.visibleCount) >= MemberReportDialog.totalItemCount) {
                            MemberReportDialog.canLoadMore = false;
                            MemberReportDialog.loadingLayout.setVisibility(View.VISIBLE);
                            if (NetworkUtils.isOnline(context)) {
                                loadRecRepPage(userList.get(selectedPosition).getUserId());
                            } else {
                                MessageUtils.showMessage(MemberReportDialog.rootLayout, "No Internet Connection", context);
                            }
                        }

                    }
                }
            }
        });

    }

    /**
     * Shows the whole accumulated ledger through a new LedgerAdapter for each page, closes the
     * loading dialog and footer, then restores the scroll position saved by the scroll listener.
     */
    private void showLedger(List<getchildledgerrepres_dto.Record> ledgerRecords) {

        LedgerAdapter adapter = new LedgerAdapter(context, ledgerRecords);
        LedgerDialog.recyclerView.setAdapter(adapter);
        loadingDialog.cancel();
        LedgerDialog.loadingLayout.setVisibility(View.GONE);
        LedgerDialog.recyclerView.getLayoutManager().onRestoreInstanceState(layoutState);

    }

    /**
     * Recharge report counterpart of showLedger, using RechargeHistoryAdapter over the accumulated
     * records.
     */
    private void showRecRep(List<getchildrecrepres_dto.Record> recordList) {

        RechargeHistoryAdapter adapter = new RechargeHistoryAdapter(context, recordList);
        MemberReportDialog.recyclerView.setAdapter(adapter);
        loadingDialog.cancel();
        MemberReportDialog.loadingLayout.setVisibility(View.GONE);
        MemberReportDialog.recyclerView.getLayoutManager().onRestoreInstanceState(layoutState);

    }

    /**
     * Requests one recharge report page for childId with the current filters and pageIndex, e.g.
     * page "0" after a reset. The reply is handled later: Success appends the records, shows the
     * list and advances pageIndex; Fail closes the loading dialog and shows the server message on
     * the report dialog.
     */
    private void loadRecRepPage(String childId) {
        String page = Integer.toString(pageIndex);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        ApiService api = RetrofitClientInstance.getClient().create(ApiService.class);
        getchildrecrep_dto.MOBILEAPPLICATION getchildrecrep_dto = new getchildrecrep_dto.MOBILEAPPLICATION(loginUserId, childId, fromDate, toDate, mobileFilter, statusFilter, page, token);
        api.getChildRechargeReport(headers, new getchildrecrep_dto(getchildrecrep_dto)).enqueue(new Callback<getchildrecrepres_dto>() {
            @Override
            public void onResponse(Call<getchildrecrepres_dto> call, Response<getchildrecrepres_dto> response) {
                getchildrecrepres_dto reportResponse = response.body();
                // Clears the refresh flag as soon as a reply arrives, whatever its outcome.
                if (MemberReportDialog.refreshing) {
                    MemberReportDialog.refreshing = false;
                }
                if (reportResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // Stores the reply's currentBalance under "currentBalance"; commit writes it
                    // synchronously.
                    prefs.edit().putString("currentBalance", reportResponse.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();


                    // Appends in reply order, so the records of page n follow those of page n-1.
                    for (int i = 0; i < reportResponse.getMOBILEAPPLICATION().getRecord().size(); i++) {

                        recRecords.add(reportResponse.getMOBILEAPPLICATION().getRecord().get(i));
                    }

                    showRecRep(recRecords);
                    // Advanced only after a successful page, so after a Fail reply the next load
                    // asks for the same page again.
                    pageIndex++;

                } else if (reportResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();

                    String msg = reportResponse.getMOBILEAPPLICATION().getMessage();
                    MessageUtils.showMessage(MemberReportDialog.rootLayout, msg, context);
                }
                // Reset after both Success and Fail so the next scroll to the end can request
                // again.
                MemberReportDialog.canLoadMore = true;
            }

            @Override
            public void onFailure(Call<getchildrecrepres_dto> call, Throwable t) {
                // A transport failure only closes the loading dialog.
                loadingDialog.cancel();

            }
        });
    }

    /**
     * Ledger counterpart of loadRecRepPage: same flow, with only the date range and page sent as
     * filters.
     */
    private void loadLedgerPage(String childId) {
        String page = Integer.toString(pageIndex);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        ApiService api = RetrofitClientInstance.getClient().create(ApiService.class);
        getchildledgerrep_dto.MOBILEAPPLICATION getchildledgerrep_dto = new getchildledgerrep_dto.MOBILEAPPLICATION(loginUserId, childId, fromDate, toDate, page, token);
        api.getChildLedgerReport(headers, new getchildledgerrep_dto(getchildledgerrep_dto)).enqueue(new Callback<getchildledgerrepres_dto>() {
            @Override
            public void onResponse(Call<getchildledgerrepres_dto> call, Response<getchildledgerrepres_dto> response) {
                getchildledgerrepres_dto ledgerResponse = response.body();
                if (LedgerDialog.refreshing) {
                    LedgerDialog.refreshing = false;
                }
                if (ledgerResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    prefs.edit().putString("currentBalance", ledgerResponse.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();


                    for (int i = 0; i < ledgerResponse.getMOBILEAPPLICATION().getRecord().size(); i++) {

                        ledgerRecords.add(ledgerResponse.getMOBILEAPPLICATION().getRecord().get(i));
                    }


                    showLedger(ledgerRecords);
                    pageIndex++;

                } else if (ledgerResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();

                    String msg = ledgerResponse.getMOBILEAPPLICATION().getMessage();
                    MessageUtils.showMessage(LedgerDialog.rootLayout, msg, context);
                }
                LedgerDialog.canLoadMore = true;
            }

            @Override
            public void onFailure(Call<getchildledgerrepres_dto> call, Throwable t) {
                loadingDialog.cancel();

            }
        });
    }


    /**
     * Sends the transfer for selectedUserId with the amount and remark as typed and transferType.
     * On Success it stores the balance, toasts the server message, closes both dialogs and shows a
     * new MemberListFragment through the context cast to Dashboard, which needs the adapter's
     * context to be that activity; on Fail the message appears on the transfer dialog.
     */
    private void transferFunds() {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        ApiService api = RetrofitClientInstance.getClient().create(ApiService.class);
        getfundtransfer_dto.MOBILEAPPLICATION getfundtransfer_dto = new getfundtransfer_dto.MOBILEAPPLICATION(loginUserId, selectedUserId, FundTransferDialog.amountEdit.getText().toString(),FundTransferDialog.remarkEdit.getText().toString(),transferType, token);
        api.fundTransfer(headers, new getfundtransfer_dto(getfundtransfer_dto)).enqueue(new Callback<getfundtransferres_dto>() {
            @Override
            public void onResponse(Call<getfundtransferres_dto> call, Response<getfundtransferres_dto> response) {
                getfundtransferres_dto getfundtransferres_dto = response.body();
                if (getfundtransferres_dto.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    prefs.edit().putString("currentBalance", getfundtransferres_dto.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    String msg = getfundtransferres_dto.getMOBILEAPPLICATION().getMessage();
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    loadingDialog.cancel();
                    fundDialog.dismiss();
                    memberDialog.dismiss();


                    ((Dashboard) context).showFragmentWithBackStack(new MemberListFragment());

                } else if (getfundtransferres_dto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();

                    String msg = getfundtransferres_dto.getMOBILEAPPLICATION().getMessage();
                    MessageUtils.showMessage(FundTransferDialog.rootLayout, msg, context);
                }

            }

            @Override
            public void onFailure(Call<getfundtransferres_dto> call, Throwable t) {
                loadingDialog.cancel();

            }
        });
    }

    /**
     * Asks the server to generate a password for userId. Success stores the balance and falls
     * through to close the loading dialog and show the message, Fail shows the message without
     * storing, and any other response value returns at once.
     */
    private void generatePassword(String userId) {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        ApiService api = RetrofitClientInstance.getClient().create(ApiService.class);
        getuserpassword_dto.MOBILEAPPLICATION getuserpassword_dto = new getuserpassword_dto.MOBILEAPPLICATION(loginUserId, userId, token);
        api.generateUserPassword(headers, new getuserpassword_dto(getuserpassword_dto)).enqueue(new Callback<getuserpasswordres_dto>() {
            @Override
            public void onResponse(Call<getuserpasswordres_dto> call, Response<getuserpasswordres_dto>
                    response) {
                getuserpasswordres_dto getuserpasswordres_dto = response.body();
                if (getuserpasswordres_dto.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    prefs.edit().putString("currentBalance", getuserpasswordres_dto.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                } else if (!getuserpasswordres_dto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    return;
                }
                loadingDialog.cancel();

                String msg = getuserpasswordres_dto.getMOBILEAPPLICATION().getMessage();
                MessageUtils.showMessage(MemberDialog.rootLayout, msg, context);

            }

            @Override
            public void onFailure(Call<getuserpasswordres_dto> call, Throwable t) {
                loadingDialog.cancel();

            }
        });
    }

    /**
     * Package-private so StatusSwitchListener can call it. The request names only the member, with
     * no target state, and the new state comes from the reply's isActive: "on" checks the switch
     * and shows Active in green, anything else unchecks it and shows Cancelled in red. The list
     * item is updated first, so notifyDataSetChanged rebinds rows with the new value.
     */
    final void updateUserStatus(String userId, int position, TextView statusView) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        ApiService api = RetrofitClientInstance.getClient().create(ApiService.class);
        getupdateuserstatus_dto.MOBILEAPPLICATION getupdateuserstatus_dto = new getupdateuserstatus_dto.MOBILEAPPLICATION(loginUserId, userId, token);
        api.updateUserStatus(headers, new getupdateuserstatus_dto(getupdateuserstatus_dto)).enqueue(new Callback<getupdateuserstatusres_dto>() {
            @Override
            public void onResponse(Call<getupdateuserstatusres_dto> call, Response<getupdateuserstatusres_dto>
                    response) {
                getupdateuserstatusres_dto getupdateuserstatusres_dto = response.body();
                if (getupdateuserstatusres_dto.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    prefs.edit().putString("currentBalance", getupdateuserstatusres_dto.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    String msg = getupdateuserstatusres_dto.getMOBILEAPPLICATION().getMessage();
                    String status = getupdateuserstatusres_dto.getMOBILEAPPLICATION().getIsActive();

                    // contentEquals matches only the exact text "on", the same test the row
                    // binding uses.
                    if (status.contentEquals("on")) {
                        userList.get(position).setIsActive(status);
                        MemberDialog.statusSwitch.setChecked(true);
                        statusView.setText("Active");
                        statusView.setTextColor(context.getResources().getColor(R.color.dgreen));
                    }else{
                        userList.get(position).setIsActive(status);
                        MemberDialog.statusSwitch.setChecked(false);
                        statusView.setText("Cancelled");
                        statusView.setTextColor(context.getResources().getColor(R.color.red));
                    }

                    MemberAdapter.this.notifyDataSetChanged();
                    MessageUtils.showMessage(MemberDialog.rootLayout, msg, context);
                    loadingDialog.cancel();

                } else if (getupdateuserstatusres_dto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();

                    String msg = getupdateuserstatusres_dto.getMOBILEAPPLICATION().getMessage();
                    MessageUtils.showMessage(MemberDialog.rootLayout, msg, context);
                }

            }

            @Override
            public void onFailure(Call<getupdateuserstatusres_dto> call, Throwable t) {
                loadingDialog.cancel();

            }
        });
    }

    /**
     * Sends the limit and auto-credit status for userId. On Success it writes both into the list
     * item at position and calls notifyDataSetChanged, so the rows show the new values when
     * rebound; on Fail it shows the server message on the member dialog.
     */
    private void updateAutoCreditLimit(String userId, String autoCreditLimit, String autoCreditStatus, int
            position,TextView amountView,TextView statusView) {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        ApiService api = RetrofitClientInstance.getClient().create(ApiService.class);
        updateLimit_dto.MOBILEAPPLICATION updateLimit_dto = new updateLimit_dto.MOBILEAPPLICATION(loginUserId, userId, autoCreditStatus, autoCreditLimit, token);
        api.updateFundTransferLimit(headers, new updateLimit_dto(updateLimit_dto)).enqueue(new
                                                                                                   Callback<getupdateLimitres_dto>() {
                                                                                                       @Override
                                                                                                       public void onResponse
                                                                                                               (Call<getupdateLimitres_dto> call, Response<getupdateLimitres_dto> response) {
                                                                                                           getupdateLimitres_dto getupdateLimitres_dto = response.body();
                                                                                                           if (getupdateLimitres_dto.getMobileApplication().getResponse().equals("Success")) {
                                                                                                               loadingDialog.cancel();

                                                                                                               String msg = getupdateLimitres_dto.getMobileApplication().getMessage();

                                                                                                               userList.get(position).setAutoCredit(autoCreditStatus);
                                                                                                               userList.get(position).setAutoCreditLimit(autoCreditLimit);
                                                                                                               MemberAdapter.this.notifyDataSetChanged();

                                                                                                               MessageUtils.showMessage(MemberDialog.rootLayout, msg, context);

                                                                                                           } else if (getupdateLimitres_dto.getMobileApplication().getResponse().equals("Fail")) {
                                                                                                                loadingDialog.cancel();

                                                                                                               String msg = getupdateLimitres_dto.getMobileApplication().getMessage();
                                                                                                               MessageUtils.showMessage(MemberDialog.rootLayout, msg, context);
                                                                                                           }

                                                                                                       }

                                                                                                       @Override
                                                                                                       public void onFailure(Call<getupdateLimitres_dto> call, Throwable t) {
                                                                                                           loadingDialog.cancel();

                                                                                                       }
                                                                                                   });
    }


}
