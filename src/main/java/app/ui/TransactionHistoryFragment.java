/*
 * Shows a paged, filterable list of the user's transaction history fetched from a remote service.
 * onCreateView builds four filter dialogs (date range, type, status and mobile or account number),
 * attaches their listeners and starts the first load. Each filter action updates one request
 * field, resets pageNumber to 0, clears records and calls fetchHistory. fetchHistory posts the
 * current filters and page with stored credentials, appends the returned rows to records and hands
 * the whole list to showRecords. A scroll listener asks for the next page when the last row comes
 * into view, and canLoadMore stops scrolling from starting a second page request before the first
 * one answers.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.RechargeHistoryAdapter3;
import app.api.ApiService;
import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;

import com.app.bmddigital.R;
import com.app.bmddigital.Activity.Dashboard;
import com.app.bmddigital.Dto.Request.transactionhistory_dto;
import com.app.bmddigital.Dto.Response.transaction_historyres_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionHistoryFragment extends Fragment {
    /**
     * Zero-based index of the next page to request. It is reset to 0 before every fresh load and
     * advanced by one after each successful page, so after pages 0 and 1 arrive the next request
     * carries 2. Because it is static, every instance of this fragment shares it.
     */
    static int pageNumber;
    /**
     * Date range dialog with a row that opens a start-date picker, a row that opens an end-date
     * picker, a label for each and a submit button. Its views live in static fields so the
     * fragment can reach them as DateRangeDialog.x. Each new instance overwrites those fields, so
     * listeners must be attached after construction, which is the order onCreateView uses.
     */
    public static class DateRangeDialog extends Dialog {


        /**
         * Static, so these always point at the views of the most recently constructed
         * DateRangeDialog.
         */
        public static RelativeLayout backButton;
        public static LinearLayout fromLayout;
        public static LinearLayout toLayout;
        public static Button submitButton;
        public static TextView fromDateText;
        public static TextView toDateText;

        /**
         * The layout is set and the views are looked up inside the constructor, so the static
         * fields are filled as soon as the object exists and before show is ever called.
         */
        public DateRangeDialog(Context context, int themeId) {
            super(context, themeId);
            setContentView(R.layout.dialog_date);
            FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backButton = findViewById(R.id.back);
            fromLayout = findViewById(R.id.from);
            toLayout = findViewById(R.id.todate);
            submitButton = findViewById(R.id.transferBtn);
            fromDateText = findViewById(R.id.fromdd);
            toDateText = findViewById(R.id.todd);
        }
    }

    /**
     * Type dialog listing sixteen transaction kinds. Each kind has a row layout and an ImageView
     * mark that shows either a check or an empty drawable. Rows and marks are static so that
     * onCreateView can attach one tap handler per row, and each handler can repaint all sixteen
     * marks.
     */
    public static class TypeDialog extends Dialog {


        public static RelativeLayout backButton;
        public static Button submitButton;
        /**
         * Row layouts, one per transaction kind; tapping a row chooses that kind but does not
         * apply it until submit is pressed.
         */
        public static LinearLayout prepaidLayout, dmtLayout, postpaidLayout, dthLayout,electricityLayout,shoppingLayout;
        public static LinearLayout validationLayout,gasLayout,waterLayout,insuranceLayout,fastagLayout,dthConnectionLayout,dthServiceLayout,panLayout,loanLayout,payoutLayout;
        /**
         * One mark per row, in the same kinds as the layouts above; the tap handlers set exactly
         * one of them to the check drawable.
         */
        public static ImageView prepaidCheck,dmtCheck,postpaidCheck,dthCheck,electricityCheck,shoppingCheck,validationCheck,gasCheck,waterCheck,fastagCheck,insuranceCheck,dthConnectionCheck,dthServiceCheck,panCheck,loanCheck,payoutCheck;

        /**
         * Looks up every row and mark by id right after setContentView. The casts require these
         * ids to be LinearLayout rows and ImageView marks in the layout; a different view type
         * there throws ClassCastException when the dialog is built.
         */
        public TypeDialog(Context context, int themeId) {
            super(context, themeId);
            setContentView(R.layout.dialog_history_type);
            FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backButton = (RelativeLayout) findViewById(R.id.back);
            submitButton = (Button) findViewById(R.id.transferBtn);
            prepaidLayout = (LinearLayout) findViewById(R.id.prepaid);
            postpaidLayout = (LinearLayout) findViewById(R.id.postpaid);
            dthLayout = (LinearLayout) findViewById(R.id.dth);
            dmtLayout = (LinearLayout) findViewById(R.id.dmt);
            electricityLayout=(LinearLayout) findViewById(R.id.electricity);
            validationLayout=(LinearLayout) findViewById(R.id.validation);
            gasLayout=(LinearLayout) findViewById(R.id.gas);
            waterLayout=(LinearLayout) findViewById(R.id.water);
            insuranceLayout=(LinearLayout) findViewById(R.id.insurance);
            fastagLayout=(LinearLayout) findViewById(R.id.fastag);
            dthConnectionLayout=(LinearLayout) findViewById(R.id.dth_conn);
            panLayout=(LinearLayout) findViewById(R.id.pan);
            dthServiceLayout=(LinearLayout) findViewById(R.id.dthser);
            loanLayout=(LinearLayout) findViewById(R.id.loan);
            payoutLayout=(LinearLayout) findViewById(R.id.payout);
            shoppingLayout=(LinearLayout) findViewById(R.id.shopping);
            prepaidCheck=(ImageView) findViewById(R.id.imgpre);
            postpaidCheck=(ImageView) findViewById(R.id.imgpost);
            dthCheck=(ImageView) findViewById(R.id.imgdth);
            dmtCheck=(ImageView) findViewById(R.id.imgdmt);
            electricityCheck=(ImageView) findViewById(R.id.imgelec);
            validationCheck=(ImageView) findViewById(R.id.imgacc);
            gasCheck=(ImageView) findViewById(R.id.imggas);
            waterCheck=(ImageView) findViewById(R.id.imgwtr);
            insuranceCheck=(ImageView) findViewById(R.id.imgins);
            dthConnectionCheck=(ImageView) findViewById(R.id.imgdthcon);
            dthServiceCheck=(ImageView) findViewById(R.id.imgdthser);
            panCheck=(ImageView) findViewById(R.id.imgpan);
            loanCheck=(ImageView) findViewById(R.id.imgloan);
            payoutCheck=(ImageView) findViewById(R.id.imgpayout);
            fastagCheck=(ImageView) findViewById(R.id.imgfast);
            shoppingCheck=(ImageView) findViewById(R.id.imgshopping);

        }
    }

    /**
     * Status dialog with three rows, Success, Failed and Pending. A tap on a row applies that
     * filter at once, so unlike the other dialogs it has no submit button.
     */
    public static class StatusDialog extends Dialog {

        public static RelativeLayout backButton;
        /**
         * Row layouts for the three statuses; their handlers also dismiss the dialog.
         */
        public static LinearLayout successLayout, failLayout, pendingLayout;

        public StatusDialog(Context context, int themeId) {
            super(context, themeId);
            setContentView(R.layout.dialog_status);
            FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backButton = (RelativeLayout) findViewById(R.id.back);
            successLayout = (LinearLayout) findViewById(R.id.success);
            failLayout = (LinearLayout) findViewById(R.id.fail);
            pendingLayout = (LinearLayout) findViewById(R.id.pending);
        }
    }

    /**
     * Dialog with one text field for a mobile or account number and a submit button. The fragment
     * clears the field each time it opens the dialog.
     */
    public static class MobileDialog extends Dialog {

        public static RelativeLayout backButton;
        public static Button submitButton;
        public static TextInputEditText numberInput;

        public MobileDialog(Context context, int themeId) {
            super(context, themeId);
            setContentView(R.layout.dialog_mobile_transactionhistory);
            FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backButton = (RelativeLayout) findViewById(R.id.back);
            submitButton = (Button) findViewById(R.id.transferBtn);
            numberInput = (TextInputEditText) findViewById(R.id.amount_edt);
        }
    }

    /**
     * Display form of the chosen end date, written by formatToDate.
     */
    String toDateDisplay;

    /**
     * Each dialog is built once per onCreateView and reused for every show, so the type dialog
     * keeps its last check marks between openings.
     */
    DateRangeDialog dateDialog;

    TypeDialog typeDialog;

    StatusDialog statusDialog;

    MobileDialog mobileDialog;

    LinearLayoutManager layoutManager;

    /**
     * Plain filter buttons. When a filter is applied its button is hidden and the matching chip is
     * shown; closing the chip or refreshing swaps them back.
     */
    LinearLayout statusLayout, typeLayout, dateLayout, mobileLayout;

    /**
     * Chips that show an active filter, and their close buttons. close1 to close4 belong to the
     * date, type, status and number chips in that order.
     */
    RelativeLayout dateFilterLayout, statusFilterLayout, typeFilterLayout, mobileFilterLayout, dateClose, typeClose, statusClose, mobileClose;

    RelativeLayout backButton;

    /**
     * Private preference store, read once for credentials in onCreateView and written with
     * currentBalance after each successful page.
     */
    SharedPreferences preferences;

    TextView dateText, typeText, statusText, filterCountText,mobileText;

    /**
     * Credentials read once in onCreateView and sent with every request. A missing preference key
     * leaves the field null, and that null is passed on to the request.
     */
    String tokenNumber;

    String authKey;
    String userId;

    /**
     * Full-screen loading overlay. It is shown before each filter, refresh or first load, and
     * cancelled by showRecords, by a Fail response or by a network failure.
     */
    LoadingDialog progressDialog;

    /**
     * Type tapped in the type dialog but not yet applied. It stays null until the first row tap
     * and is copied into typeFilter only when the dialog's submit is pressed; refresh and the type
     * chip's close button do not clear it.
     */
    String selectedType;

    SwipeRefreshLayout swipeRefresh;

    public LinearLayout toolbar;

    /**
     * Number of active filter chips, shown in filterCountText. It rises by one when a filter is
     * applied, falls by one when a chip is closed and is set back to 0 by a refresh.
     */
    int filterCount = 0;

    View rootView;

    RecyclerView recyclerView;

    /**
     * Saved scroll position of the list. It is updated on every scroll event and restored after
     * showRecords installs a new adapter, so appending a page does not move the list back to the
     * top.
     */
    Parcelable listState;

    /**
     * Set by a swipe refresh and cleared as soon as the next response arrives.
     */
    Boolean isRefreshing = false;

    /**
     * Footer shown while a scroll-triggered page is loading; it is hidden when the page is shown
     * or the request fails.
     */
    RelativeLayout loadingLayout;

    /**
     * Scroll metrics refreshed on each downward scroll to decide whether the last row has reached
     * the screen.
     */
    int firstVisibleItem, visibleItemCount, totalItemCount;

    /**
     * fromDate and toDate hold short day-month labels of the picked range and stay null until a
     * date is picked. The submit check and the chip text use them, while the request uses
     * fromDateParam and toDateParam.
     */
    String fromDate, toDate, fromDateDisplay;

    // Filters sent with the history request
    String typeFilter = "All";
    /**
     * The starting values here, "All" for type and empty strings for the rest, are the same ones
     * that refresh and the chip close buttons restore. Every later assignment also stores a
     * non-null string, so none of these fields is null when a request is built.
     */
    String statusFilter = "";
    String fromDateParam = "";
    String toDateParam = "";
    String mobileFilter = "";

    /**
     * Rows of every page loaded since the last reset. It is cleared before each page-0 load,
     * appended to by fetchHistory and passed whole to a new adapter each time.
     */
    List<transaction_historyres_dto.Record> records = new ArrayList<>();

    // The back key returns to the home screen
    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable in touch mode and hold focus, or its key listener never
        // receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    // Assumes the host activity is Dashboard; showFragment replaces this screen
                    // with a new HomeFragment.
                    Dashboard activity = (Dashboard) getContext();
                    activity.showFragment(new HomeFragment());

                }
                // Returns true for every key code, so every key event that reaches this view is
                // reported as handled, not only the back key.
                return true;
            }
        });
    }

    // Applies the custom font to the view tree
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so the view tree that FontUtils walks is the fully inflated
        // layout.
        super.onActivityCreated(savedInstanceState);
        FontUtils.applyFont((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.transaction_history, container, false);

        FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");


        // The four dialogs must be constructed before any DateRangeDialog.x, TypeDialog.x,
        // StatusDialog.x or MobileDialog.x field is used below, since their constructors fill
        // those static fields.
        dateDialog = new DateRangeDialog(getContext(), R.style.ThemeDialogCustom);
        typeDialog = new TypeDialog(getContext(), R.style.ThemeDialogCustom);
        statusDialog = new StatusDialog(getContext(), R.style.ThemeDialogCustom);
        mobileDialog = new MobileDialog(getContext(), R.style.ThemeDialogCustom);


        // The list and the chip views below are looked up once here and kept in fields, because
        // the listeners and the network callbacks use them later.
        recyclerView = rootView.findViewById(R.id.rv_history);


        mobileClose = rootView.findViewById(R.id.close4);
        statusClose = rootView.findViewById(R.id.close3);
        typeClose = rootView.findViewById(R.id.close2);
        dateClose = rootView.findViewById(R.id.close1);

        statusLayout = rootView.findViewById(R.id.status_ll);
        typeLayout = rootView.findViewById(R.id.type_ll);
        dateLayout = rootView.findViewById(R.id.date_ll);
        mobileLayout = rootView.findViewById(R.id.mob_ll);

        dateText = rootView.findViewById(R.id.date);
        dateFilterLayout = rootView.findViewById(R.id.datetxt);
        typeText = rootView.findViewById(R.id.type);
        typeFilterLayout = rootView.findViewById(R.id.type_txt);
        statusText = rootView.findViewById(R.id.status);
        mobileText = rootView.findViewById(R.id.mobile);
        mobileFilterLayout = rootView.findViewById(R.id.mob_txt);


        statusFilterLayout = rootView.findViewById(R.id.status_txt);

        filterCountText = rootView.findViewById(R.id.c_count);

        backButton = rootView.findViewById(R.id.back);
        toolbar = rootView.findViewById(R.id.toolbar);
        loadingLayout = rootView.findViewById(R.id.loadItemsLayout_recyclerView);

        swipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout);

        // Shows the current filter count on the badge; a new fragment instance starts it at 0.
        filterCountText.setText(String.valueOf(filterCount));

        // A newly created view always starts loading from the first page.
        pageNumber = 0;

        filterCountText.setText(String.valueOf(filterCount));


        // The overlay uses a translucent theme without a title bar, so it covers the screen
        // without a dialog frame.
        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        // Credentials come from the private "Mypreference" store; getString returns null for any
        // key that is missing.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        // Clears rows left from an earlier view of this same fragment instance, so the first load
        // does not append to them.
        if (records != null) {
            records.clear();
        }
        // The manager is kept in a field because the pagination listener reads its child count,
        // item count and first visible position.
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The first load starts only when a network is present. Otherwise a message is shown and
        // the list stays empty until a refresh or a filter triggers another load.
        if (NetworkUtils.isOnline(getContext())) {
            progressDialog.show();
            fetchHistory();
        } else {
            MessageUtils.show(Dashboard.rootLayout, "No Internet Connection", getContext());
        }

        swipeRefresh.setColorSchemeResources(R.color.colorApp);
        // Pull-to-refresh drops every filter back to its default, shows the plain filter buttons
        // again, resets the count and reloads from page 0.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks a refresh in progress; the next response clears it.
                isRefreshing = true;

                typeFilter = "All";
                fromDateParam = "";
                toDateParam = "";
                statusFilter = "";
                mobileFilter = "";
                filterCount = 0;


                // Each chip is hidden and its plain button shown, so the screen again matches the
                // filter values that were just reset.
                dateFilterLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);

                typeFilterLayout.setVisibility(View.GONE);
                typeLayout.setVisibility(View.VISIBLE);
                statusFilterLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                mobileFilterLayout.setVisibility(View.GONE);
                mobileLayout.setVisibility(View.VISIBLE);

                // The page and rows are reset before the fetch, because fetchHistory reads
                // pageNumber and appends to records.
                pageNumber = 0;
                if (records != null) {
                    records.clear();
                }

                filterCountText.setText(String.valueOf(filterCount));


                if (NetworkUtils.isOnline(getContext())) {
                    progressDialog.show();
                    fetchHistory();
                } else {
                    MessageUtils.show(Dashboard.rootLayout, "No Internet Connection", getContext());
                }


                // The spinner is stopped at once; the progress overlay shows the loading state
                // instead.
                swipeRefresh.setRefreshing(false);

            }
        });

        // Starts the Dashboard activity again instead of popping this fragment off the back stack.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(getContext(), Dashboard.class);
                startActivity(in);
            }
        });


        // Resets the visible labels each time the dialog opens. fromDate, toDate and the request
        // date fields keep their earlier values until a new date is picked.
        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateRangeDialog.fromDateText.setText("DD/MM/YYYY");
                DateRangeDialog.toDateText.setText("DD/MM/YYYY");
                dateDialog.show();
            }
        });

        // Opens the type dialog with the marks it had when last closed.
        typeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeDialog.show();
            }
        });

        statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusDialog.show();
            }
        });

        mobileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the field so each opening starts empty; the applied number stays in
                // mobileFilter.
                MobileDialog.numberInput.setText("");
                mobileDialog.show();
            }
        });

//======================= Remove filters

        dateClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty strings mean the request carries no date bound.
                fromDateParam = "";
                toDateParam = "";

                // Each chip close lowers the count once, matching the rise made when that filter
                // was applied.
                filterCount--;

                dateFilterLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);

                filterCountText.setText(String.valueOf(filterCount));

                // The list is loaded again from page 0 without this filter.
                reloadFromFirstPage();


            }
        });

        typeClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts back the default type value that the unfiltered list uses.
                typeFilter = "All";

                filterCount--;

                typeFilterLayout.setVisibility(View.GONE);
                typeLayout.setVisibility(View.VISIBLE);

                filterCountText.setText(String.valueOf(filterCount));

                // The list is loaded again from page 0 without this filter.
                reloadFromFirstPage();
            }
        });

        statusClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty status sends the request without a status filter.
                statusFilter = "";

                filterCount--;

                statusFilterLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);

                filterCountText.setText(String.valueOf(filterCount));

                // The list is loaded again from page 0 without this filter.
                reloadFromFirstPage();

            }
        });

        mobileClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty number sends the request without a number filter.
                mobileFilter = "";

                filterCount--;

                mobileFilterLayout.setVisibility(View.GONE);
                mobileLayout.setVisibility(View.VISIBLE);

                filterCountText.setText(String.valueOf(filterCount));

                // The list is loaded again from page 0 without this filter.
                reloadFromFirstPage();

            }
        });

        // Applies the date range only when both ends have been picked. The picker callbacks have
        // already set fromDateParam and toDateParam, so this handler updates the chip and the
        // count and then reloads from page 0.
        DateRangeDialog.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (fromDate == null || toDate == null) {
                    Toast.makeText(getContext(), "Select valid date range.", Toast.LENGTH_SHORT).show();
                } else {
                    filterCount++;

                    dateDialog.dismiss();

                    pageNumber = 0;
                    if (records != null) {
                        records.clear();
                    }

                    dateLayout.setVisibility(View.GONE);
                    dateFilterLayout.setVisibility(View.VISIBLE);

                    // The chip shows the short dd-MMM labels produced by formatFromDate and
                    // formatToDate.
                    dateText.setText("Date : " + fromDate + " - " + toDate);


                    filterCountText.setText(String.valueOf(filterCount));


                    if (NetworkUtils.isOnline(getContext())) {
                        progressDialog.show();
                        fetchHistory();
                    } else {
                        MessageUtils.show(Dashboard.rootLayout, "No Internet Connection", getContext());
                    }
                    // Stops the swipe spinner in case a refresh gesture was still showing it.
                    swipeRefresh.setRefreshing(false);
                }

            }
        });

        // Closing the dialog this way leaves any dates already picked in fromDateParam and
        // toDateParam.
        DateRangeDialog.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDialog.dismiss();
            }
        });

        // Both calendars hold the moment the view was created. They give the pickers their
        // starting day and, through setMaxDate, keep days after that moment from being picked.
        final Calendar c_from = Calendar.getInstance();
        Calendar c_to = Calendar.getInstance();


        final int year_from = c_to.get(Calendar.YEAR);
        final int month_from = c_to.get(Calendar.MONTH);
        final int date_from = c_to.get(Calendar.DATE);

        final int year_to = c_to.get(Calendar.YEAR);
        final int month_to = c_to.get(Calendar.MONTH);
        final int date_to = c_to.get(Calendar.DATE);

        // Each tap builds a new date picker opened at the view's creation day, not at the previous
        // pick.
        DateRangeDialog.fromLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog dateDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        Calendar selected = Calendar.getInstance();
                        // set changes only the year, month and day; the time of day stays at the
                        // clock time of getInstance. monthOfYear is zero-based, matching Calendar.
                        selected.set(year, monthOfYear, dayOfMonth);

                        // formatFromDate also writes fromDateParam as a side effect, so the
                        // request range changes as soon as a date is picked, even before submit.
                        String fromLabel = formatFromDate(selected);


                        // The dialog label uses two-digit day, three-letter month in Locale.US and
                        // two-digit year, separated by slashes.
                        SimpleDateFormat df = new SimpleDateFormat("dd/MMM/yy", Locale.US);
                        String finalDate = df.format(selected.getTime());

                        DateRangeDialog.fromDateText.setText(finalDate);
                        // Setting fromDate is what lets the submit check pass for the start of the
                        // range.
                        fromDate = fromLabel;

                    }
                }, year_from, month_from, date_from);

                // No start date later than the view's creation moment can be chosen.
                dateDialog.getDatePicker().setMaxDate(c_from.getTimeInMillis());
                dateDialog.show();

            }
        });

        DateRangeDialog.toLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works like the start-date picker but fills the end-date label, toDate and
                // toDateParam.
                DatePickerDialog dateDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        Calendar selected = Calendar.getInstance();
                        selected.set(year, monthOfYear, dayOfMonth);

                        // formatToDate writes toDateParam as a side effect, so the end bound
                        // changes before submit.
                        String toLabel = formatToDate(selected);

                        SimpleDateFormat df = new SimpleDateFormat("dd/MMM/yy", Locale.US);
                        String finalDate = df.format(selected.getTime());

                        DateRangeDialog.toDateText.setText(finalDate);
                        toDate = toLabel;


                    }
                }, year_to, month_to, date_to);

                // No end date later than the view's creation moment can be chosen; the code does
                // not compare it with the start date.
                dateDialog.getDatePicker().setMaxDate(c_to.getTimeInMillis());
                dateDialog.show();
            }
        });



         /*
        type
        */

        TypeDialog.prepaidLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each row handler stores its request value in selectedType and repaints all
                // sixteen marks, giving only its own the check drawable. The stored string is
                // later sent as the type field, so it must match what the server expects.
                selectedType = "Prepaid";

                TypeDialog.prepaidCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                TypeDialog.postpaidCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.electricityCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.validationCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.waterCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.fastagCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.insuranceCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.gasCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthConnectionCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthServiceCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.panCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.loanCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.payoutCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.shoppingCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dmtCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

            }
        });

        TypeDialog.postpaidLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same pattern as the prepaid row: only the postpaid mark gets the check drawable.
                selectedType = "Postpaid";

                TypeDialog.prepaidCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.postpaidCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                TypeDialog.dthCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.electricityCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.validationCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.waterCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.fastagCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.insuranceCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.gasCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthConnectionCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthServiceCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.panCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.loanCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.payoutCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.shoppingCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dmtCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));


            }
        });

        TypeDialog.dthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the DTH mark is checked; the DTH connection and DTH service rows use
                // separate values.
                selectedType = "DTH";

                TypeDialog.prepaidCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.postpaidCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                TypeDialog.electricityCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.validationCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.waterCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.fastagCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.insuranceCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.gasCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthConnectionCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthServiceCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.panCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.loanCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.payoutCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.shoppingCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dmtCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

            }
        });

        TypeDialog.electricityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectedType = "Electricity";

                TypeDialog.prepaidCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.postpaidCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.electricityCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                TypeDialog.validationCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.waterCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.fastagCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.insuranceCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.gasCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthConnectionCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthServiceCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.panCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.loanCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.payoutCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.shoppingCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dmtCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

            }
        });

        TypeDialog.validationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This value contains a space and is sent as written.
                selectedType = "Account Validation";

                TypeDialog.prepaidCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.postpaidCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.electricityCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.validationCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                TypeDialog.waterCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.fastagCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.insuranceCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.gasCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthConnectionCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthServiceCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.panCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.loanCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.payoutCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.shoppingCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dmtCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

            }
        });

        TypeDialog.waterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectedType = "Water";

                TypeDialog.prepaidCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.postpaidCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.electricityCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.validationCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.waterCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                TypeDialog.fastagCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.insuranceCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.gasCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthConnectionCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthServiceCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.panCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.loanCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.payoutCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.shoppingCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dmtCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

            }
        });



        TypeDialog.fastagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the FASTag mark gets the check drawable.
                selectedType = "FASTag";

                TypeDialog.prepaidCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.postpaidCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.electricityCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.validationCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.waterCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.fastagCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                TypeDialog.insuranceCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.gasCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthConnectionCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthServiceCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.panCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.loanCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.payoutCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.shoppingCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dmtCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

            }
        });

        TypeDialog.insuranceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectedType = "Insurance";

                TypeDialog.prepaidCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.postpaidCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.electricityCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.validationCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.waterCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.fastagCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.insuranceCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                TypeDialog.gasCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthConnectionCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthServiceCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.panCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.loanCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.payoutCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.shoppingCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dmtCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

            }
        });

        TypeDialog.gasLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The value is upper case, unlike the other kinds, and is sent as written.
                selectedType = "GAS";

                TypeDialog.prepaidCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.postpaidCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.electricityCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.validationCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.waterCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.fastagCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.insuranceCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.gasCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                TypeDialog.dthConnectionCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthServiceCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.panCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.loanCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.payoutCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.shoppingCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dmtCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
            }
        });

        TypeDialog.dthConnectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Kept apart from "DTH" and "DTHService" so the three DTH rows filter differently.
                selectedType = "DTHConnection";

                TypeDialog.prepaidCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.postpaidCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.electricityCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.validationCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.waterCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.fastagCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.insuranceCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.gasCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthConnectionCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                TypeDialog.dthServiceCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.panCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.loanCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.payoutCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.shoppingCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dmtCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

            }
        });

        TypeDialog.dthServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectedType = "DTHService";

                TypeDialog.prepaidCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.postpaidCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.electricityCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.validationCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.waterCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.fastagCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.insuranceCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.gasCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthConnectionCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthServiceCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                TypeDialog.panCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.loanCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.payoutCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.shoppingCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dmtCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

            }
        });

        TypeDialog.panLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the PAN mark gets the check drawable.
                selectedType = "PANCoupon";

                TypeDialog.prepaidCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.postpaidCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.electricityCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.validationCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.waterCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.fastagCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.insuranceCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.gasCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthConnectionCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthServiceCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.panCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                TypeDialog.loanCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.payoutCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.shoppingCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dmtCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

            }
        });

        TypeDialog.loanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectedType = "LoanRepayment";

                TypeDialog.prepaidCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.postpaidCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.electricityCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.validationCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.waterCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.fastagCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.insuranceCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.gasCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthConnectionCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthServiceCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.panCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.loanCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                TypeDialog.payoutCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.shoppingCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dmtCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

            }
        });

        TypeDialog.payoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the payout mark gets the check drawable.
                selectedType = "Payout";

                TypeDialog.prepaidCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.postpaidCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.electricityCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.validationCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.waterCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.fastagCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.insuranceCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.gasCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthConnectionCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthServiceCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.panCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.loanCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.payoutCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                TypeDialog.shoppingCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dmtCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

            }
        });

        TypeDialog.shoppingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectedType = "Shopping";

                TypeDialog.prepaidCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.postpaidCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.electricityCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.validationCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.waterCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.fastagCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.insuranceCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.gasCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthConnectionCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthServiceCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.panCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.loanCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.payoutCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.shoppingCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
                TypeDialog.dmtCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

            }
        });


        TypeDialog.dmtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the DMT mark gets the check drawable.
                selectedType = "DMT";

                TypeDialog.prepaidCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.postpaidCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.electricityCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.validationCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.waterCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.fastagCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.insuranceCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.gasCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthConnectionCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dthServiceCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.panCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.loanCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.payoutCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.shoppingCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
                TypeDialog.dmtCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));

            }
        });


        // Applies the pending type only if a row has been tapped at some time during this dialog's
        // life. Because selectedType survives refresh and chip close, pressing submit again
        // without a new tap reapplies the last pick.
        TypeDialog.submitButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedType == null) {
                    Toast.makeText(getContext(), "Select Any Type", Toast.LENGTH_SHORT).show();
                } else {

                    // Only here does the tapped kind become part of the request.
                    typeFilter = selectedType;

                    filterCount++;

                    typeDialog.dismiss();

                    // The page and rows are reset before the reload, so the filtered list starts
                    // at page 0 and does not mix with earlier rows.
                    pageNumber = 0;
                    if (records != null) {
                        records.clear();
                    }
                    typeLayout.setVisibility(View.GONE);
                    typeFilterLayout.setVisibility(View.VISIBLE);

                    // The chip shows the raw request value, for example "LoanRepayment".
                    typeText.setText(typeFilter);


                    filterCountText.setText(String.valueOf(filterCount));


                    if (NetworkUtils.isOnline(getContext())) {
                        progressDialog.show();
                        fetchHistory();
                    } else {
                        MessageUtils.show(Dashboard.rootLayout, "No Internet Connection", getContext());
                    }

                    swipeRefresh.setRefreshing(false);
                }
            }
        });

        // Dismissing without submit leaves selectedType and the marks as they were, while
        // typeFilter stays unchanged.
        TypeDialog.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeDialog.dismiss();
            }
        });

        // Tapping a status row applies it at once: the count rises, the chip shows the label, and
        // the label text then becomes the request value.
        StatusDialog.successLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                filterCount++;

                statusDialog.dismiss();

                statusLayout.setVisibility(View.GONE);
                statusFilterLayout.setVisibility(View.VISIBLE);

                statusText.setText("Success");

                filterCountText.setText(String.valueOf(filterCount));


                // The page reset and the new status value are both inside the online check, so
                // with no network the chip changes while statusFilter keeps its earlier value.
                if (NetworkUtils.isOnline(getContext())) {
                    pageNumber = 0;
                    if (records != null) {
                        records.clear();
                    }

                    // The value is read back from the chip text just set, so this handler sends
                    // "Success".
                    statusFilter = statusText.getText().toString();

                    progressDialog.show();
                    fetchHistory();
                } else {
                    MessageUtils.show(Dashboard.rootLayout, "No Internet Connection", getContext());
                }

                swipeRefresh.setRefreshing(false);


            }
        });

        // Same steps as the success row, with "Failed" as both the chip text and the request
        // value.
        StatusDialog.failLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                filterCount++;

                statusDialog.dismiss();

                statusLayout.setVisibility(View.GONE);
                statusFilterLayout.setVisibility(View.VISIBLE);

                statusText.setText("Failed");

                filterCountText.setText(String.valueOf(filterCount));


                if (NetworkUtils.isOnline(getContext())) {
                    pageNumber = 0;
                    if (records != null) {
                        records.clear();
                    }

                    statusFilter = statusText.getText().toString();

                    progressDialog.show();
                    fetchHistory();
                } else {
                    MessageUtils.show(Dashboard.rootLayout, "No Internet Connection", getContext());
                }

                swipeRefresh.setRefreshing(false);

            }
        });
        // Same steps as the success row, with "Pending" as both the chip text and the request
        // value.
        StatusDialog.pendingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                filterCount++;

                statusDialog.dismiss();

                statusLayout.setVisibility(View.GONE);
                statusFilterLayout.setVisibility(View.VISIBLE);

                statusText.setText("Pending");

                filterCountText.setText(String.valueOf(filterCount));


                if (NetworkUtils.isOnline(getContext())) {
                    pageNumber = 0;
                    if (records != null) {
                        records.clear();
                    }

                    statusFilter = statusText.getText().toString();

                    progressDialog.show();
                    fetchHistory();
                } else {
                    MessageUtils.show(Dashboard.rootLayout, "No Internet Connection", getContext());
                }

                swipeRefresh.setRefreshing(false);

            }
        });

        // Closing the dialog applies no status.
        StatusDialog.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusDialog.dismiss();
            }
        });

        MobileDialog.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobileDialog.dismiss();
            }
        });

        // mobileFilter is assigned before the empty check, so an empty field leaves it as "", the
        // same value that means no number filter.
        MobileDialog.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mobileFilter= MobileDialog.numberInput.getText().toString();

                if (MobileDialog.numberInput.getText().length()==0) {
                    Toast.makeText(getContext(), "Enter Mobile/Account No.", Toast.LENGTH_SHORT).show();
                } else {

                    filterCount++;

                    mobileDialog.dismiss();

                    mobileLayout.setVisibility(View.GONE);
                    mobileFilterLayout.setVisibility(View.VISIBLE);

                    // The chip shows the text exactly as typed, with no trimming or format check.
                    mobileText.setText(MobileDialog.numberInput.getText().toString());


                    filterCountText.setText(String.valueOf(filterCount));


                    // As with status, the page reset happens only when a network is present.
                    if (NetworkUtils.isOnline(getContext())) {
                        pageNumber = 0;
                        if (records != null) {
                            records.clear();
                        }
                        progressDialog.show();
                        fetchHistory();
                    } else {
                        MessageUtils.show(Dashboard.rootLayout, "No Internet Connection", getContext());
                    }

                    swipeRefresh.setRefreshing(false);
                }

            }
        });


        // The scroll listener is added once for each view that onCreateView creates.
        setupPagination();


        return rootView;
    }


    // Clears the rows and loads the list again from page 0, as a closed filter chip needs.
    private void reloadFromFirstPage() {
        // Order matters: the page and rows are reset before the call, because fetchHistory sends
        // pageNumber and appends to records.
        pageNumber = 0;
        if (records != null) {
            records.clear();
        }
        if (NetworkUtils.isOnline(getContext())) {
            progressDialog.show();
            fetchHistory();
        } else {
            MessageUtils.show(Dashboard.rootLayout, "No Internet Connection", getContext());
        }
    }

    /**
     * Sends one page request asynchronously and merges its result. Callers that want a fresh list
     * reset pageNumber and records first, while the scroll listener calls it directly to fetch the
     * next page of the same filters.
     */
    private void fetchHistory() {

        // The page goes out as a decimal string, so the first request carries "0".
        String page = Integer.toString(pageNumber);

        Map<String, String> headerMap = new HashMap<>();
        // The auth key travels in a header named Authentication; if the preference was missing the
        // header value is null.
        headerMap.put("Authentication", authKey);


        // A service proxy is created from the shared client on every call.
        ApiService service = RetrofitClientInstance.getClient().create(ApiService.class);

        // The argument order follows the DTO constructor: user, from, to, type, status, page,
        // number, token. All are strings, so swapping two of them would still compile but send the
        // wrong fields.
        transactionhistory_dto.MOBILEAPPLICATION historyDetails = new transactionhistory_dto.MOBILEAPPLICATION(userId, fromDateParam, toDateParam, typeFilter, statusFilter, page, mobileFilter, tokenNumber);
        transactionhistory_dto request = new transactionhistory_dto(historyDetails);

        Call<transaction_historyres_dto> historyCall = service.fetchTransactionHistory(headerMap, request);

        // enqueue returns at once. On Android, Retrofit runs these callbacks on the main thread,
        // so they can update views directly.
        historyCall.enqueue(new Callback<transaction_historyres_dto>() {
            @Override
            public void onResponse(Call<transaction_historyres_dto> call, Response<transaction_historyres_dto> response) {

                transaction_historyres_dto body = response.body();

                // Clears the refresh flag on the first response after a pull.
                if (isRefreshing) {
                    isRefreshing = false;
                }

                // Only the exact response strings "Success" and "Fail" are handled. Any other
                // value leaves the list and the overlay as they are and only reopens the load gate
                // below.
                if (body.getMOBILEAPPLICATION().getResponse().equals("Success")) {



                        // commit writes the balance synchronously on the main thread before the
                        // list is updated.
                        preferences.edit().putString("currentBalance", body.getMOBILEAPPLICATION().getCurrentBalance()).commit();


                    // Rows are appended, not replaced, so records grows page by page until a reset
                    // clears it. For example, two pages of 10 rows leave 20 entries.
                    for (int i = 0; i < body.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        records.add(body.getMOBILEAPPLICATION().getRecord().get(i));
                    }
                    showRecords(records);
                    // pageNumber advances only after a successful page, so a failed request asks
                    // for the same page again on the next scroll to the end.
                    pageNumber++;
                } else if (body.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    // Hides both loading indicators so the screen does not stay blocked after a
                    // Fail answer.
                    progressDialog.cancel();
                    loadingLayout.setVisibility(View.GONE);

                    String msg = body.getMOBILEAPPLICATION().getMessage();
                    // Any exception raised while showing the message is caught and ignored, so the
                    // callback still reaches the gate reset.
                    try {
                        MessageUtils.show(Dashboard.rootLayout, msg, getContext());
                    }catch (Exception e){}


                }

                // Reopened after every handled response, so the next scroll to the end can request
                // another page.
                canLoadMore = true;
            }


            @Override
            public void onFailure(Call<transaction_historyres_dto> call, Throwable t) {

                // On a network or parsing failure both loading indicators are hidden and the list
                // keeps its current rows.
                progressDialog.cancel();
                loadingLayout.setVisibility(View.GONE);

                canLoadMore = true;

            }
        });


    }

    /**
     * Gate for scroll-triggered loads. It turns false as soon as a page request starts and true
     * again when its response or failure arrives, so repeated scroll events near the end do not
     * send duplicate requests. Filter and refresh loads do not check it.
     */
    private boolean canLoadMore = true;

    /**
     * Attaches the listener that loads the next page when the user scrolls down to the last row.
     */
    private void setupPagination() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // The position is saved on every scroll, upward ones included, so showRecords
                // restores the most recent one.
                listState = recyclerView.getLayoutManager().onSaveInstanceState();
                // Only downward scrolls with a network connection are checked; upward scrolling
                // never starts a load.
                if (NetworkUtils.isOnline(getContext()) && dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();


                    if (canLoadMore) {
                        // The end counts as reached when the rows on screen plus the first visible
                        // index cover every item. For example, 8 visible rows starting at index 12
                        // with 20 items gives 20 >= 20 and loads the next page, while starting at
                        // index 11 gives 19 and does not.
                        if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
                            // End has been reached

                            canLoadMore = false;

                            // This footer is the only loading sign for a scroll load; the full
                            // overlay is not shown.
                            loadingLayout.setVisibility(View.VISIBLE);

                            if (NetworkUtils.isOnline(getContext())) {
                                fetchHistory();
                            } else {
                                MessageUtils.show(Dashboard.rootLayout, "No Internet Connection", getContext());
                            }

                        }
                    }
                }
            }
        });
    }

    /**
     * Installs a new adapter over the whole list each time instead of notifying the old one.
     * Because a new adapter resets the list position, the saved listState is restored right after,
     * then both loading indicators are cleared.
     */
    private void showRecords(List<transaction_historyres_dto.Record> recordsList) {


        RechargeHistoryAdapter3 adapter = new RechargeHistoryAdapter3(getContext(), recordsList);
        recyclerView.setAdapter(adapter);
        loadingLayout.setVisibility(View.GONE);
        recyclerView.getLayoutManager().onRestoreInstanceState(listState);
        progressDialog.cancel();

    }

    /**
     * Formats one picked day three ways. It stores a display string in fromDateDisplay, stores the
     * request value in fromDateParam as dd-MM-yyyy, and returns a short dd-MMM label. Day 5 of
     * March, for example, gives the label "05-Mar" and a request value that starts "05-03-"
     * followed by the four-digit year.
     */
    final String formatFromDate(Calendar calendar) {

        // From Android N onward the display form uses a month name; older versions use digits
        // only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MMM-YYYY", Locale.US);
            fromDateDisplay = displayFormat.format(calendar.getTime());
        } else {
            SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            fromDateDisplay = displayFormat.format(calendar.getTime());
        }
        SimpleDateFormat labelFormat = new SimpleDateFormat("dd-MMM", Locale.US);
        SimpleDateFormat paramFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // The request always gets the numeric dd-MM-yyyy form, whatever the Android version.
        fromDateParam = paramFormat.format(calendar.getTime());

        return labelFormat.format(calendar.getTime());
    }

    /**
     * Same three formats for the end of the range, writing toDateDisplay and toDateParam and
     * returning the dd-MMM label.
     */
    final String formatToDate(Calendar calendar) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MMM-YYYY", Locale.US);
            toDateDisplay = displayFormat.format(calendar.getTime());
        } else {
            SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            toDateDisplay = displayFormat.format(calendar.getTime());
        }
        SimpleDateFormat labelFormat = new SimpleDateFormat("dd-MMM", Locale.US);
        SimpleDateFormat paramFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // Stored at pick time, so the request's end bound changes even if the dialog is later
        // closed without submit.
        toDateParam = paramFormat.format(calendar.getTime());


        return labelFormat.format(calendar.getTime());
    }
}
