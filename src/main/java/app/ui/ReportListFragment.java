/*
 * Shows one server report as a list. newInstance stores the report kind, title and service in the
 * arguments, and onCreateView reads them together with the session. load then picks the API call
 * for the report kind and passes it to fetch along with a Shown callback. fetch enqueues the call,
 * closes the loader and hands the body to the callback while the fragment is still attached. Each
 * callback gives showRows the status, message, rows and an AdapterMaker, and the adapter is built
 * only on "Success". AEPS history uses a separate Retrofit client but the same ApiService
 * interface and header.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.LedgerAdapter2;
import app.adapters.PerformerAdapter;
import app.adapters.ProfitReportAdapter;
import app.adapters.ProfitReportAdapter2;
import app.adapters.ProfitReportAdapter3;
import app.adapters.ProfitReportAdapter4;
import app.adapters.ProfitReportAdapter5;
import app.adapters.RechargeHistoryAdapter2;
import app.adapters.TransactionHistoryAdapter;
import app.api.ApiService;
import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;

import com.app.bmddigital.Dto.Request.aeps_transaction_req;
import com.app.bmddigital.Dto.Request.get_profitreport_dto;
import com.app.bmddigital.Dto.Request.getledgerrep_dto;
import com.app.bmddigital.Dto.Request.getrechargereport_dto;
import com.app.bmddigital.Dto.Request.performer_request;
import com.app.bmddigital.Dto.Response.aeps_transaction_res;
import com.app.bmddigital.Dto.Response.get_profitreportres_dto;
import com.app.bmddigital.Dto.Response.getledgerrepres_dto;
import com.app.bmddigital.Dto.Response.getrechargereportres_dto;
import com.app.bmddigital.Dto.Response.performer_res;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.Network.RetrofitClientInstanceAeps;
import com.app.bmddigital.R;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One report of the report tab, fetched when the view is made and shown through that report's
 * adapter. The arguments say which report (one of the constants below), its title, and for the
 * commission report the service (each service has its own ProfitReportAdapter, in PROFIT_SERVICES
 * order) or for top performers the period.
 */
public class ReportListFragment extends Fragment {

    /**
     * load matches these keys with equals; a report value that matches none of them makes no call
     * and leaves the list empty.
     */
    public static final String RECHARGE = "recharge", LEDGER = "ledger", DMT_LEDGER = "dmtLedger", PROFIT = "profit",
            PERFORMERS = "performers", AEPS = "aeps";
    /**
     * The order matters: profitAdapter maps each index to an adapter, and ReportsFragment passes
     * services by index, so "DTH" at index 2 yields ProfitReportAdapter3.
     */
    public static final String[] PROFIT_SERVICES = {"Prepaid", "Postpaid", "DTH", "Electricity", "FASTag"};

    View rootView;
    RecyclerView recyclerView;
    TextView emptyText;
    LoadingDialog progressDialog;
    SharedPreferences preferences;
    String authKey, userId, tokenNumber;
    /**
     * service is empty for reports that do not use it; for PERFORMERS it holds the period, such as
     * "Month".
     */
    String report, service;

    /**
     * For PROFIT, service must be non-null, because profitAdapter calls equals on it; callers pass
     * "" when a report has no service.
     */
    public static ReportListFragment newInstance(String report, String title, String service) {
        Bundle args = new Bundle();
        args.putString("report", report);
        args.putString("title", title);
        args.putString("service", service);
        ReportListFragment fragment = new ReportListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** What a report's answer is turned into on screen. */
    interface Shown<T> {
        /**
         * Lets fetch stay generic over every response type while each report supplies its own
         * handling.
         */
        void show(T body);
    }

    /** Builds the report's adapter over the rows of a Success answer. */
    interface AdapterMaker {
        /**
         * Building is deferred so that showRows creates an adapter only after it knows the answer
         * is "Success"; a "Fail" answer never builds one.
         */
        RecyclerView.Adapter<?> make();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.report_list, container, false);
        FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // The arguments exist only when the fragment was created through newInstance.
        report = getArguments().getString("report");
        service = getArguments().getString("service");
        ((TextView) rootView.findViewById(R.id.report_title)).setText(getArguments().getString("title"));
        emptyText = rootView.findViewById(R.id.report_empty);
        recyclerView = rootView.findViewById(R.id.report_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        // Offline, only the message appears: no loader is shown and no call is made.
        if (NetworkUtils.isOnline(getContext())) {
            load();
        } else {
            MessageUtils.showMessage(rootView, "No Internet Connection", getContext());
        }
        return rootView;
    }

    private void load() {
        // A fresh header map is built per load, carrying the auth key under "Authentication".
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        ApiService api = RetrofitClientInstance.getClient().create(ApiService.class);

        if (report.equals(RECHARGE)) {
            fetch(api.rechargereport(headers, new getrechargereport_dto(new getrechargereport_dto.MOBILEAPPLICATION(userId, tokenNumber))),
                    (getrechargereportres_dto body) -> showRows(body.getMOBILEAPPLICATION().getResponse(), body.getMOBILEAPPLICATION().getMessage(),
                            body.getMOBILEAPPLICATION().getRecord(), () -> new RechargeHistoryAdapter2(getContext(), body.getMOBILEAPPLICATION().getRecord())));
        } else if (report.equals(LEDGER) || report.equals(DMT_LEDGER)) {
            getledgerrep_dto request = new getledgerrep_dto(new getledgerrep_dto.MOBILEAPPLICATION(userId, tokenNumber));
            // The wallet and the money-transfer ledgers differ only in their path.
            fetch(report.equals(LEDGER) ? api.ledger(headers, request) : api.getDmtLedgerReport(headers, request),
                    (getledgerrepres_dto body) -> showRows(body.getMOBILEAPPLICATION().getResponse(), body.getMOBILEAPPLICATION().getMessage(),
                            body.getMOBILEAPPLICATION().getRecord(), () -> new LedgerAdapter2(getContext(), body.getMOBILEAPPLICATION().getRecord())));
        } else if (report.equals(PROFIT)) {
            // The service string is sent to the server and also selects the adapter in
            // profitAdapter.
            fetch(api.get_profitreport(headers, new get_profitreport_dto(new get_profitreport_dto.MOBILEAPPLICATION(userId, service, tokenNumber))),
                    (get_profitreportres_dto body) -> showRows(body.getMOBILEAPPLICATION().getResponse(), body.getMOBILEAPPLICATION().getMessage(),
                            body.getMOBILEAPPLICATION().getRecord(), () -> profitAdapter(body.getMOBILEAPPLICATION().getRecord())));
        } else if (report.equals(PERFORMERS)) {
            // For top performers, service carries the period; it is sent to the server and also
            // passed to PerformerAdapter.
            fetch(api.getTopPerformers(headers, new performer_request(new performer_request.MOBILEAPPLICATION(userId, service, tokenNumber))),
                    (performer_res body) -> showRows(body.getMOBILEAPPLICATION().getResponse(), body.getMOBILEAPPLICATION().getMessage(),
                            body.getMOBILEAPPLICATION().getRecord(), () -> new PerformerAdapter(getContext(), body.getMOBILEAPPLICATION().getRecord(), service)));
        } else if (report.equals(AEPS)) {
            // AEPS history uses its own client, built from RetrofitClientInstanceAeps, with the
            // same header map.
            ApiService aepsApi = RetrofitClientInstanceAeps.getAepsClient().create(ApiService.class);
            // The list's message is not a receipt's, so the receipt screen gets none.
            fetch(aepsApi.aepshist(headers, new aeps_transaction_req(new aeps_transaction_req.MOBILEAPPLICATION(userId, tokenNumber))),
                    (aeps_transaction_res body) -> showRows(body.getMOBILEAPPLICATION().getResponse(), body.getMOBILEAPPLICATION().getMessage(),
                            body.getMOBILEAPPLICATION().getRecord(), () -> new TransactionHistoryAdapter(getContext(), body.getMOBILEAPPLICATION().getRecord(), "")));
        }
    }

    /**
     * Any service that matches none of the first four entries, "FASTag" included, falls through to
     * ProfitReportAdapter5.
     */
    private RecyclerView.Adapter<?> profitAdapter(List<get_profitreportres_dto.Record> rows) {
        if (service.equals(PROFIT_SERVICES[0])) return new ProfitReportAdapter(getContext(), rows);
        if (service.equals(PROFIT_SERVICES[1])) return new ProfitReportAdapter2(getContext(), rows);
        if (service.equals(PROFIT_SERVICES[2])) return new ProfitReportAdapter3(getContext(), rows);
        if (service.equals(PROFIT_SERVICES[3])) return new ProfitReportAdapter4(getContext(), rows);
        return new ProfitReportAdapter5(getContext(), rows);
    }

    private <T> void fetch(Call<T> call, final Shown<T> shown) {
        // Each fetch shows the loader, and both the response and the failure callback close it.
        progressDialog.show();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                progressDialog.cancel();
                // The view may be gone when the answer comes after the user left the report.
                if (getContext() != null) shown.show(response.body());
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // A network failure shows no message; the list stays empty and the empty text
                // keeps its previous visibility.
                progressDialog.cancel();
            }
        });
    }

    /** Success shows the rows (or the empty text when there are none), Fail the server's message. */
    private void showRows(String response, String message, List<?> rows, AdapterMaker adapter) {
        if (response.equals("Success")) {
            // The adapter is installed even when there are no rows; with zero rows the empty text
            // is shown over the empty list.
            emptyText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            recyclerView.setAdapter(adapter.make());
        } else if (response.equals("Fail")) {
            MessageUtils.showMessage(rootView, message, getContext());
        }
    }
}
