/*
 * Lists the per-operator recharge margins of one slab, whose id and name come from SlabAdapter's
 * statics set when the slab was picked. onCreateView reads the login values from preferences and,
 * when online, starts loadMarginList. A "Success" answer appends the rows to marginList, which is
 * handed to SlabCommissionAdapter. Messages go to Dashboard.rootLayout, so this screen expects to
 * be hosted inside Dashboard.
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
import app.adapters.SlabCommissionAdapter;
import app.api.ApiService;
import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;

import com.app.bmddigital.Activity.Dashboard;
import com.app.bmddigital.Dto.Request.getslabmarginlist_dto;
import com.app.bmddigital.Dto.Response.getslabmarginlistres_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The recharge margins of the slab picked in SlabAdapter, one row per operator, edited through
 * SlabCommissionAdapter. Opened from the slab dialog's recharge entry.
 */
public class HistoryFragment extends Fragment {
    /**
     * Cleared in onCreateView and otherwise only appended to by the answer, so a rebuilt view does
     * not keep the rows of an earlier load.
     */
    List<getslabmarginlistres_dto.UserList> marginList = new ArrayList<>();
    RecyclerView recyclerView;
    LoadingDialog progressDialog;
    SharedPreferences prefs;
    String authKey, userId, tokenNumber;
    /**
     * Hidden only by a "Success" answer; a "Fail" answer or a failed call leaves it showing.
     */
    RelativeLayout loadingLayout;
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.slab_setting_list, container, false);
        // Sets the app's default serif font each time this screen opens.
        FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        recyclerView = rootView.findViewById(R.id.rv);
        loadingLayout = rootView.findViewById(R.id.loadItemsLayout_recyclerView);
        ((TextView) rootView.findViewById(R.id.head)).setText(SlabAdapter.selectedSlabName);
        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        marginList.clear();

        // When offline no load starts and the list stays empty; the user must reopen the screen to
        // try again.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            progressDialog.show();
            loadMarginList();
        } else {
            MessageUtils.showMessage(Dashboard.rootLayout, "No Internet Connection", getActivity());
        }
        rootView.findViewById(R.id.back).setOnClickListener(view -> getActivity().onBackPressed());
        return rootView;
    }

    private void loadMarginList() {
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);
        // The request sends the user, the picked slab's id and the token.
        apiService.getslabmarginlist(header, new getslabmarginlist_dto(new getslabmarginlist_dto.MOBILEAPPLICATION(userId,
                SlabAdapter.selectedSlabId, tokenNumber)))
                .enqueue(new Callback<getslabmarginlistres_dto>() {
                    @Override
                    public void onResponse(Call<getslabmarginlistres_dto> call, Response<getslabmarginlistres_dto> response) {
                        getslabmarginlistres_dto res = response.body();
                        progressDialog.cancel();
                        if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                            // Each successful answer also refreshes the stored balance.
                            prefs.edit().putString("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                            marginList.addAll(res.getMOBILEAPPLICATION().getUserList());
                            // A new adapter is set on each answer, but it is given the same
                            // marginList object.
                            recyclerView.setAdapter(new SlabCommissionAdapter(getContext(), marginList));
                            loadingLayout.setVisibility(View.GONE);
                        } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                            MessageUtils.showMessage(Dashboard.rootLayout, res.getMOBILEAPPLICATION().getMessage(), getActivity());
                        }
                    }

                    @Override
                    public void onFailure(Call<getslabmarginlistres_dto> call, Throwable t) {
                        // A failed call only closes the dialog; the loading layout stays visible.
                        progressDialog.cancel();
                    }
                });
    }
}
