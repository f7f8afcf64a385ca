/*
 * Shows three fund histories under tabs, one list at a time, in a single shared RecyclerView.
 * onCreateView stores the session in static fields and in a shared header map, builds one tab per
 * entry of R.array.fund_tabs and loads position 0. Each later tab selection calls load with its
 * position, which clears the list, shows the loader and enqueues that tab's call. Every answer
 * passes through answered, which closes the loader, saves the balance and decides whether the
 * tab's adapter is installed. rootLayout is static and is replaced on each view creation; it is
 * where messages are anchored.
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

import app.adapters.FundReceiveAdapter;
import app.adapters.FundTransferHistoryAdapter;
import app.adapters.PaymentRequestAdapter;
import app.api.ApiService;
import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;

import com.app.bmddigital.Dto.Request.getfundrcvhistory_dto;
import com.app.bmddigital.Dto.Request.getfundtransferhistory_dto;
import com.app.bmddigital.Dto.Request.getrcvpaymentreq_dto;
import com.app.bmddigital.Dto.Response.getfundrcvhistoryres_dto;
import com.app.bmddigital.Dto.Response.getfundtransferhistoryres_dto;
import com.app.bmddigital.Dto.Response.getrcvpaymentreqres_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fund histories, one tab each (R.array.fund_tabs): transfers given (FundTransferHistoryAdapter,
 * whose pending auto-credits are confirmed there), funds received and fund requests received. The
 * statics are the session and message anchor FundTransferHistoryAdapter reads.
 */
public class Profile extends Fragment {
    /**
     * Static so other classes can read the session; the values are overwritten each time this
     * fragment creates its view.
     */
    public static String authKey, userId, tokenNumber;
    public static View rootLayout;
    SharedPreferences prefs;
    LoadingDialog progressDialog;
    RecyclerView recyclerView;
    /**
     * Created once per fragment instance; the put in onCreateView replaces the same key, so the
     * map holds a single entry however often the view is recreated.
     */
    HashMap<String, String> header = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.member_tabs, container, false);
        FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        rootLayout = rootView.findViewById(R.id.rl);
        ((TextView) rootView.findViewById(R.id.head)).setText("Fund History");
        recyclerView = rootView.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        header.put("Authentication", authKey);
        rootView.findViewById(R.id.back).setOnClickListener(view -> getActivity().onBackPressed());

        TabLayout tabLayout = rootView.findViewById(R.id.member_tabs);
        // The first tab added becomes selected before the listener below is registered, so adding
        // tabs triggers no load; the explicit load(0) does the first fetch.
        for (String name : getResources().getStringArray(R.array.fund_tabs)) tabLayout.addTab(tabLayout.newTab().setText(name));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                load(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting the current tab does nothing, so tapping it again does not reload the
            // list.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        load(0);
        return rootView;
    }

    /**
     * Tab positions follow R.array.fund_tabs. Each selection fetches its list again.
     */
    private void load(int position) {
        // Offline, it returns before clearing the adapter, so the list of the previously loaded
        // tab stays visible under the newly selected tab.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            MessageUtils.showMessage(rootLayout, "No Internet Connection", getActivity());
            return;
        }
        // The old rows are removed first, so the previous tab's list is not shown under the new
        // tab's title while the answer is pending.
        recyclerView.setAdapter(null);
        progressDialog.show();
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);
        // Position 0 is transfers given, 1 is funds received, and any other position is fund
        // requests received; for example, position 2 takes the final else branch to
        // getrcvpaymentreq.
        if (position == 0) {
            apiService.getfundtransferhistory(header, new getfundtransferhistory_dto(new getfundtransferhistory_dto.MOBILEAPPLICATION(userId, tokenNumber)))
                    .enqueue(new Callback<getfundtransferhistoryres_dto>() {
                        @Override
                        public void onResponse(Call<getfundtransferhistoryres_dto> call, Response<getfundtransferhistoryres_dto> response) {
                            getfundtransferhistoryres_dto.MOBILEAPPLICATION res = response.body().getMOBILEAPPLICATION();
                            // The adapter is installed only when answered returns true, which
                            // means a "Success" answer.
                            if (answered(res.getResponse(), res.getCurrentBalance(), res.getMessage()))
                                recyclerView.setAdapter(new FundTransferHistoryAdapter(getContext(), res.getRecord()));
                        }

                        @Override
                        public void onFailure(Call<getfundtransferhistoryres_dto> call, Throwable t) {
                            // A network failure only closes the loader; the list stays empty
                            // because load cleared it.
                            progressDialog.cancel();
                        }
                    });
        } else if (position == 1) {
            apiService.getfundrcvhistory(header, new getfundrcvhistory_dto(new getfundrcvhistory_dto.MOBILEAPPLICATION(userId, tokenNumber)))
                    .enqueue(new Callback<getfundrcvhistoryres_dto>() {
                        @Override
                        public void onResponse(Call<getfundrcvhistoryres_dto> call, Response<getfundrcvhistoryres_dto> response) {
                            getfundrcvhistoryres_dto.MOBILEAPPLICATION res = response.body().getMOBILEAPPLICATION();
                            if (answered(res.getResponse(), res.getCurrentBalance(), res.getMessage()))
                                recyclerView.setAdapter(new FundReceiveAdapter(getContext(), res.getRecord()));
                        }

                        @Override
                        public void onFailure(Call<getfundrcvhistoryres_dto> call, Throwable t) {
                            progressDialog.cancel();
                        }
                    });
        } else {
            apiService.getrcvpaymentreq(header, new getrcvpaymentreq_dto(new getrcvpaymentreq_dto.MOBILEAPPLICATION(userId, tokenNumber)))
                    .enqueue(new Callback<getrcvpaymentreqres_dto>() {
                        @Override
                        public void onResponse(Call<getrcvpaymentreqres_dto> call, Response<getrcvpaymentreqres_dto> response) {
                            getrcvpaymentreqres_dto.MOBILEAPPLICATION res = response.body().getMOBILEAPPLICATION();
                            if (answered(res.getResponse(), res.getCurrentBalance(), res.getMessage()))
                                recyclerView.setAdapter(new PaymentRequestAdapter(getContext(), res.getRecord()));
                        }

                        @Override
                        public void onFailure(Call<getrcvpaymentreqres_dto> call, Throwable t) {
                            progressDialog.cancel();
                        }
                    });
        }
    }

    /**
     * Closes the loader; on "Success" stores the balance and returns true, on "Fail" shows the
     * message.
     */
    private boolean answered(String response, String currentBalance, String message) {
        // The loader is closed for every answer, before the status is examined.
        progressDialog.cancel();
        // The comparison is exact and case-sensitive, so a value such as "success" counts as
        // neither success nor failure.
        if (response.equals("Success")) {
            prefs.edit().putString("currentBalance", currentBalance).commit();
            return true;
        }
        // Any other response value returns false without a message, leaving the tab's list empty.
        if (response.equals("Fail")) MessageUtils.showMessage(rootLayout, message, getActivity());
        return false;
    }
}
