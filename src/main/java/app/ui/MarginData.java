/*
 * Loads the user's margin rates once per view build and shows them under one tab per service.
 * loadRates sends the user and token. A "Success" answer keeps the whole reply in rates and copies
 * four of its lists into the public statics, and only then calls showTabs, so no tab exists before
 * rates is set. Each tab either swaps a child fragment into member_frame or sets a margin adapter
 * on the list, hiding the other view. Messages go to Dashboard.rootLayout.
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

import app.adapters.MarginDenomAdapter;
import app.adapters.MarginPanAdapter;
import app.adapters.MarginPayoutAdapter;
import app.adapters.MarginRateAdapter;
import app.adapters.MarginRateAdapter2;
import app.adapters.MarginRateAdapter3;
import app.adapters.PostpaidMarginAdapter;
import app.adapters.PrepaidMarginAdapter;
import app.api.ApiService;
import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;

import com.app.bmddigital.Activity.Dashboard;
import com.app.bmddigital.Dto.Request.getmarginrate_dto;
import com.app.bmddigital.Dto.Response.getmarginrateres_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The logged-in user's own margin rates, one tab per service (R.array.margin_tabs). The MarginRate
 * answer fills the static lists the Margin*Fragments read; their tabs show those fragments, the
 * other tabs show their margin adapter in this screen's list.
 */
public class MarginData extends Fragment {
    /**
     * Shared with the DMT, DTH, electricity and FASTag tab fragments; each successful load clears
     * and refills these lists rather than replacing them, so any references to them stay the same
     * objects.
     */
    public static List<getmarginrateres_dto.dmtRecord> dmtMarginList = new ArrayList<>();
    public static List<getmarginrateres_dto.Record> dthMarginList = new ArrayList<>();
    public static List<getmarginrateres_dto.Record> electricityMarginList = new ArrayList<>();
    public static List<getmarginrateres_dto.Record> fastagMarginList = new ArrayList<>();
    /**
     * Holds the last successful reply; the adapter tabs read their lists from it, so it must be
     * set before showTab runs.
     */
    getmarginrateres_dto.MOBILEAPPLICATION rates;
    TabLayout tabLayout;
    RecyclerView recyclerView;
    View frame;
    LoadingDialog progressDialog;
    SharedPreferences prefs;
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.member_tabs, container, false);
        FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        ((TextView) rootView.findViewById(R.id.head)).setText("Margin Rates");
        tabLayout = rootView.findViewById(R.id.member_tabs);
        recyclerView = rootView.findViewById(R.id.rv);
        frame = rootView.findViewById(R.id.member_frame);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        rootView.findViewById(R.id.back).setOnClickListener(view -> getActivity().onBackPressed());

        // When offline no load starts and no tabs are built.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            progressDialog.show();
            loadRates();
        } else {
            MessageUtils.showMessage(Dashboard.rootLayout, "No Internet Connection", getActivity());
        }
        return rootView;
    }

    private void loadRates() {
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", prefs.getString("authoKey", null));
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);
        apiService.margin_rate(header, new getmarginrate_dto(new getmarginrate_dto.MOBILEAPPLICATION(
                prefs.getString("userId", null), prefs.getString("tokenNumber", null))))
                .enqueue(new Callback<getmarginrateres_dto>() {
                    @Override
                    public void onResponse(Call<getmarginrateres_dto> call, Response<getmarginrateres_dto> response) {
                        getmarginrateres_dto res = response.body();
                        progressDialog.cancel();
                        // Only "Success" builds the tabs; after a "Fail" answer or a failed call
                        // the screen stays without tabs.
                        if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                            prefs.edit().putString("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                            rates = res.getMOBILEAPPLICATION();
                            // Each static list is cleared before adding, so repeated loads do not
                            // duplicate rows.
                            dmtMarginList.clear();
                            dmtMarginList.addAll(rates.getDmt());
                            dthMarginList.clear();
                            dthMarginList.addAll(rates.getDth());
                            electricityMarginList.clear();
                            electricityMarginList.addAll(rates.getElectricity());
                            fastagMarginList.clear();
                            fastagMarginList.addAll(rates.getFastag());
                            // Called after the statics are filled, so the first tab's fragment
                            // sees the new DMT rows.
                            showTabs();
                        } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                            MessageUtils.showMessage(Dashboard.rootLayout, res.getMOBILEAPPLICATION().getMessage(), getActivity());
                        }
                    }

                    @Override
                    public void onFailure(Call<getmarginrateres_dto> call, Throwable t) {
                        progressDialog.cancel();
                    }
                });
    }

    private void showTabs() {
        // Tab order follows the array, and the positions in showTab assume that order.
        for (String name : getResources().getStringArray(R.array.margin_tabs)) tabLayout.addTab(tabLayout.newTab().setText(name));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first tab is already selected by addTab before the listener is added, so the
        // listener never fires for it and tab 0 is shown here by hand.
        showTab(0);
    }

    /**
     * Tab positions follow R.array.margin_tabs.
     */
    private void showTab(int position) {
        Context context = getContext();
        // Example: position 3 sets a PostpaidMarginAdapter on rates.getPostpaid(), and any
        // position past 10 falls through to the payout adapter.
        switch (position) {
            case 0: showFragment(new MarginDmtFragment()); break;
            case 1: showList(new MarginRateAdapter(context, rates.getAeps(), "aeps")); break;
            case 2: showList(new PrepaidMarginAdapter(context, rates.getPrepaid())); break;
            case 3: showList(new PostpaidMarginAdapter(context, rates.getPostpaid())); break;
            case 4: showFragment(new MarginDthFragment()); break;
            case 5: showFragment(new MarginElectricityFragment()); break;
            case 6: showFragment(new MarginFastagFragment()); break;
            case 7: showList(new MarginRateAdapter2(context, rates.getGas())); break;
            case 8: showList(new MarginRateAdapter3(context, rates.getInsurance())); break;
            case 9: showList(new MarginPanAdapter(context, rates.getPan())); break;
            case 10: showList(new MarginDenomAdapter(context, rates.getDenom())); break;
            default: showList(new MarginPayoutAdapter(context, rates.getPayout())); break;
        }
    }

    private void showFragment(Fragment fragment) {
        recyclerView.setVisibility(View.GONE);
        frame.setVisibility(View.VISIBLE);
        // The child fragment manager ties the tab fragment to this screen; replace removes the
        // previous tab's fragment from member_frame.
        getChildFragmentManager().beginTransaction().replace(R.id.member_frame, fragment).commit();
    }

    /**
     * The adapter tabs hide the frame but leave its last fragment attached.
     */
    private void showList(RecyclerView.Adapter adapter) {
        frame.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(adapter);
    }
}
