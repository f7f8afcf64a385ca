/*
 * Fetches the logged-in user's slab list each time the view is created and shows it through
 * SlabAdapter. onCreateView reads the session from the "Mypreference" preferences and, if the
 * network is up, shows the loader and calls loadSlabList. The asynchronous answer closes the
 * loader and, on "Success", stores the balance, fills slabList and installs the adapter. Messages
 * are anchored to the dashboard's static root layout.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SlabAdapter;
import app.api.ApiService;
import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;

import com.app.bmddigital.Activity.Dashboard;
import com.app.bmddigital.Dto.Request.getslablist_dto;
import com.app.bmddigital.Dto.Response.getslablistres_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The logged-in user's slabs, shown through SlabAdapter, whose row dialog switches a slab on or off,
 * edits it and opens its margin screens.
 */
public class SlabListFragment extends Fragment {
    /**
     * The field outlives the view, so onCreateView clears it before loading; otherwise a recreated
     * view would show the previous rows twice.
     */
    List<getslablistres_dto.UserList> slabList = new ArrayList<>();
    RecyclerView recyclerView;
    LoadingDialog progressDialog;
    SharedPreferences prefs;
    String authKey, userId, tokenNumber;
    RelativeLayout loadingLayout;
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.slab_setting_list, container, false);
        FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        recyclerView = rootView.findViewById(R.id.rv);
        loadingLayout = rootView.findViewById(R.id.loadItemsLayout_recyclerView);
        ((TextView) rootView.findViewById(R.id.head)).setText("Slabs");
        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        // A missing preference key gives null, which is sent as is in the header and in the
        // request body.
        tokenNumber = prefs.getString("tokenNumber", null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        slabList.clear();

        // The loader is shown only when a call is made; offline, the loading layout stays visible
        // and the list stays empty.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            progressDialog.show();
            loadSlabList();
        } else {
            MessageUtils.showMessage(Dashboard.rootLayout, "No Internet Connection", getActivity());
        }
        rootView.findViewById(R.id.back).setOnClickListener(view -> getActivity().onBackPressed());
        return rootView;
    }

    private void loadSlabList() {
        HashMap<String, String> header = new HashMap<>();
        // The auth key goes in an "Authentication" header, and the user id and token go in the
        // request body.
        header.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);
        apiService.getslablist(header, new getslablist_dto(new getslablist_dto.MOBILEAPPLICATION(userId, tokenNumber)))
                .enqueue(new Callback<getslablistres_dto>() {
                    @Override
                    public void onResponse(Call<getslablistres_dto> call, Response<getslablistres_dto> response) {
                        getslablistres_dto res = response.body();
                        progressDialog.cancel();
                        if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                            // commit() stores the new balance synchronously before the rows are
                            // shown.
                            prefs.edit().putString("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                            slabList.addAll(res.getMOBILEAPPLICATION().getUserList());
                            // The activity is the adapter's context: its dialog casts it to Dashboard
                            // to open the margin screens.
                            recyclerView.setAdapter(new SlabAdapter(getActivity(), slabList));
                            // The loading layout is hidden only after success; a "Fail" answer or
                            // a network failure leaves it on screen.
                            loadingLayout.setVisibility(View.GONE);
                        } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                            // Only "Fail" shows the server's message; any other response value
                            // shows nothing.
                            MessageUtils.showMessage(Dashboard.rootLayout, res.getMOBILEAPPLICATION().getMessage(), getActivity());
                        }
                    }

                    @Override
                    public void onFailure(Call<getslablistres_dto> call, Throwable t) {
                        // A network failure closes the loader without a message or a retry.
                        progressDialog.cancel();
                    }
                });
    }
}
