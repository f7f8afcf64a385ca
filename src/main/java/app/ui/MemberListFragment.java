/*
 * Fetches the logged-in user's child list from the server each time the view is created and shows
 * it in a RecyclerView through MemberAdapter. onCreateView reads the session (auth key, user id,
 * token) from the "Mypreference" preferences. If the network is up, it shows the loader and calls
 * loadChildList. The asynchronous answer closes the loader and, on "Success", stores the balance,
 * publishes the whole answer in the static childListResponse and installs the adapter. The static
 * dashboard is reassigned on every view creation so that code outside the fragment can reach the
 * host activity.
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

import app.adapters.MemberAdapter;
import app.api.ApiService;
import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;

import com.app.bmddigital.Activity.Dashboard;
import com.app.bmddigital.Dto.Request.getchildlist_dto;
import com.app.bmddigital.Dto.Response.getchildlistres_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The logged-in user's members (child list), shown through MemberAdapter, which holds every member
 * action. The last child list answer is kept in childListResponse, where EditProfileFragment reads
 * the slab type and the slabs a member can be moved to.
 */
public class MemberListFragment extends Fragment {
    /**
     * Assigned only when a "Success" answer arrives, and it keeps that answer until the next one;
     * it stays null until a list has loaded at least once.
     */
    public static getchildlistres_dto childListResponse;
    /**
     * The host, used by MemberAdapter to open EditProfileFragment.
     */
    public static Dashboard dashboard;
    /**
     * Rows handed to MemberAdapter; the field outlives the view, so onCreateView clears it before
     * loading, or a recreated view would append a second copy to the rows of the previous load.
     */
    List<getchildlistres_dto.UserList> userList = new ArrayList<>();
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
        ((TextView) rootView.findViewById(R.id.head)).setText("Members");
        // The cast requires the host activity to be Dashboard; any other host throws
        // ClassCastException here.
        dashboard = (Dashboard) getActivity();
        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Each key is read once per view creation; a missing key gives null, which is then sent as
        // is in the header and in the request body.
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        userList.clear();

        // The loader is shown only when a call is actually made; offline, the message goes to the
        // dashboard's root layout, and the list stays empty with the loading layout still visible.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            progressDialog.show();
            loadChildList();
        } else {
            MessageUtils.showMessage(Dashboard.rootLayout, "No Internet Connection", getActivity());
        }
        rootView.findViewById(R.id.back).setOnClickListener(view -> getActivity().onBackPressed());
        return rootView;
    }

    private void loadChildList() {
        HashMap<String, String> header = new HashMap<>();
        // The auth key travels in an "Authentication" header, and the user id and token travel in
        // the request body.
        header.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);
        apiService.get_childlist(header, new getchildlist_dto(new getchildlist_dto.MOBILEAPPLICATION(userId, tokenNumber)))
                .enqueue(new Callback<getchildlistres_dto>() {
                    @Override
                    public void onResponse(Call<getchildlistres_dto> call, Response<getchildlistres_dto> response) {
                        getchildlistres_dto res = response.body();
                        progressDialog.cancel();
                        if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                            // commit() writes the new balance synchronously before the list is
                            // shown.
                            prefs.edit().putString("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                            childListResponse = res;
                            // Appends to the list cleared in onCreateView, so one load gives
                            // exactly one copy of the server's rows.
                            userList.addAll(res.getMOBILEAPPLICATION().getUserList());
                            // The activity is the adapter's context: its fund transfer casts it to
                            // Dashboard to show the refreshed list.
                            recyclerView.setAdapter(new MemberAdapter(getActivity(), userList, MemberListFragment.this));
                            // The loading layout is hidden only on success; after a "Fail" answer
                            // or a network failure it stays on screen.
                            loadingLayout.setVisibility(View.GONE);
                        } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                            // Only "Fail" shows the server's message; any other response value
                            // leaves the screen unchanged apart from the closed loader.
                            MessageUtils.showMessage(Dashboard.rootLayout, res.getMOBILEAPPLICATION().getMessage(), getActivity());
                        }
                    }

                    @Override
                    public void onFailure(Call<getchildlistres_dto> call, Throwable t) {
                        // A network failure only closes the loader: no message is shown and no
                        // retry is made.
                        progressDialog.cancel();
                    }
                });
    }
}
