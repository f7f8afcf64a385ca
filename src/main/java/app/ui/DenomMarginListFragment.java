/*
 * Shows the margin rows for the slab picked in SlabAdapter, whose static selectedSlabName and
 * selectedSlabId must be set before this fragment is created. onCreateView reads the session
 * values from the "Mypreference" store, titles the screen and, when the network is up, shows the
 * loading dialog and calls loadMarginList. That method posts the request asynchronously. A
 * "Success" answer saves the balance, appends the rows to marginList and passes the list to
 * showMarginList, which binds a SlabMarginAdapter, closes the dialog and hides the loading layout.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SlabAdapter;
import app.adapters.SlabMarginAdapter;
import app.api.ApiService;
import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;

import com.app.bmddigital.R;
import com.app.bmddigital.Activity.Dashboard;
import com.app.bmddigital.Dto.Request.getdenommarginlist_dto;
import com.app.bmddigital.Dto.Response.getdenommarginlistres_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DenomMarginListFragment extends Fragment {
    private boolean loading = true;
    List<getdenommarginlistres_dto.dMarginLis> marginList = new ArrayList<>();
    RecyclerView recyclerView;
    LoadingDialog progressDialog;
    String authKey, userId, tokenNumber, userType;
    SharedPreferences prefs;
    RelativeLayout loadingLayout;
    TextView headerText;
    public static Dashboard dashboard;
    RelativeLayout backButtonLayout;
    LinearLayoutManager layoutManager;
    Parcelable scrollState;


    /**
     * Static, so every instance shares it; onCreateView resets it to 0 and each successful load
     * adds one.
     */
    static int loadCount;

    View rootView;

    public DenomMarginListFragment() {

    }


    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(
                R.layout.slab_setting_list, container, false);
        FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        recyclerView = rootView.findViewById(R.id.rv);
        backButtonLayout = rootView.findViewById(R.id.back);
        headerText = rootView.findViewById(R.id.head);
        loadingLayout = rootView.findViewById(R.id.loadItemsLayout_recyclerView);
        loadCount = 0;
        // The cast requires the host activity to be a Dashboard; any other host throws
        // ClassCastException here.
        dashboard = ((Dashboard) getActivity());

        // initializing the progress bar
        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // Session values saved elsewhere under these keys; getString returns null for any key not
        // yet stored.
        prefs = getContext().getSharedPreferences(
                "Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        userType = prefs.getString("userType", null);

        // Emptying the list first keeps rows loaded for an earlier view of this same instance from
        // being shown again ahead of the new ones.
        if (marginList != null)
            marginList.clear();

        headerText.setText(SlabAdapter.selectedSlabName);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        if (NetworkUtils.isNetworkAvailable(getContext())) {
            progressDialog.show();
            loadMarginList();
        } else {
            // When offline, no request is made and the list is left without an adapter.
            MessageUtils.showMessage(Dashboard.rootLayout, "No Internet Connection", getActivity());
        }

        backButtonLayout.setOnClickListener(view -> getActivity().onBackPressed());

        return rootView;

    }

    /**
     * Get_Margin_List_API_Call
     */
    private void loadMarginList() {

        Map<String, String> header = new HashMap<>();
        // The session key goes in a header named "Authentication".
        header.put("Authentication", authKey);

        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);
        // Body fields are positional: user id, selected slab id, then token number.
        getdenommarginlist_dto.MOBILEAPPLICATION mobileapplication = new
                getdenommarginlist_dto.MOBILEAPPLICATION(
                userId, SlabAdapter.selectedSlabId, tokenNumber);

        Call<getdenommarginlistres_dto> marginCall = apiService.fetchDenomMarginList(header,
                new getdenommarginlist_dto(mobileapplication)
        );

        // enqueue returns at once. Retrofit on Android delivers both callbacks on the main thread,
        // so they may touch views directly.
        marginCall.enqueue(new Callback<getdenommarginlistres_dto>() {
            @Override
            public void onResponse(Call<getdenommarginlistres_dto> call, Response<getdenommarginlistres_dto> response) {
                getdenommarginlistres_dto marginResponse = response.body();
                // The comparison is exact and case-sensitive; only "Success" and "Fail" are acted
                // on.
                if (marginResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // commit() writes the balance synchronously, so anything reading
                    // "currentBalance" next sees the new value.
                    prefs.edit().putString("currentBalance", marginResponse.getMOBILEAPPLICATION().getCurrentBalance()
                            .toString()).commit();

                    // Rows are appended to whatever marginList already holds; it is emptied only
                    // in onCreateView.
                    for (int i = 0; i < marginResponse.getMOBILEAPPLICATION().getdMarginList().size(); i++) {
                        marginList.add(marginResponse.getMOBILEAPPLICATION().getdMarginList().get(i));
                    }

                    // showMarginList also closes the loading dialog, so the success path needs no
                    // cancel of its own.
                    showMarginList(marginList);
                    loadCount++;
                } else if (marginResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = marginResponse.getMOBILEAPPLICATION().getMessage();
                    MessageUtils.showMessage(Dashboard.rootLayout, message, getActivity());
                }
                loading = true;
            }

            @Override
            public void onFailure(Call<getdenommarginlistres_dto> call, Throwable t) {
                // On a transport failure only the dialog is closed; no message is shown.
                progressDialog.cancel();
            }
        });
    }

    /**
     * Show_Data_In_RecyclerView
     */
    public void showMarginList(List<getdenommarginlistres_dto.dMarginLis> margins) {
        // A new adapter is built on each call and replaces any previous one on the list.
        SlabMarginAdapter adapter = new SlabMarginAdapter(getContext(), margins);

        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        progressDialog.cancel();
        loadingLayout.setVisibility(View.GONE);
        recyclerView.getLayoutManager().onRestoreInstanceState(scrollState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView here returns rootView, which onCreateView built before this callback runs.
        FontUtils.applyFont((ViewGroup) getView());
    }
}
