/*
 * Fetches and lists the commission margins for the slab chosen through SlabAdapter's static
 * selectedSlabId and selectedSlabName. The service is taken from the "type" argument. onCreateView
 * first reads the credentials from SharedPreferences, clears the list and, when a network is
 * available, shows the loading dialog and starts loadSlabMargins. The asynchronous Retrofit
 * callback appends the returned rows to commissionList, saves the current balance and calls
 * showCommissionList. That method binds a fresh SlabMarginAdapter2 and hides both loading
 * indicators.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SlabAdapter;
import app.adapters.SlabMarginAdapter2;
import app.api.ApiService;

import com.app.bmddigital.Activity.Dashboard;
import com.app.bmddigital.Dto.Request.get_dmtslabmarginlist_dto;
import com.app.bmddigital.Dto.Response.get_dmtslabmarginlistres_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;

import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SlabMarginFragment extends Fragment{
    View rootView;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    /**
     * Rows build up across responses. It is emptied only in onCreateView, so a recreated view
     * starts from an empty list instead of showing old rows twice.
     */
    List<get_dmtslabmarginlistres_dto.CommissionList> commissionList=new ArrayList<>();
    LoadingDialog progressDialog;
    RelativeLayout backButton;
    TextView headerText;
    SharedPreferences preferences;
    String authKey,userType,userId,tokenNumber, serviceType;
    /**
     * Static, so every instance shares one counter. It is reset to 0 in onCreateView and goes up
     * by one after each successful response.
     */
    static int loadCount;
    private boolean isLoading=true;
    /**
     * Scroll state handed to the layout manager in showCommissionList.
     */
    Parcelable recyclerState;
    public static Dashboard dashboard;
    RelativeLayout loadingLayout;

    private void loadSlabMargins()
    {
        // Uses authKey from onCreateView, so this method must run only after the preference fields
        // are read.
        HashMap<String,String> header = new HashMap<>();
        header.put("Authentication",authKey);
        ApiService apiService= RetrofitClientInstance.getClient().create(ApiService.class);
        // The slab id comes from static state in SlabAdapter, not from this fragment's arguments.
        get_dmtslabmarginlist_dto.MOBILEAPPLICATION mobileApplication=new get_dmtslabmarginlist_dto.MOBILEAPPLICATION(userId,SlabAdapter.selectedSlabId,tokenNumber);
        get_dmtslabmarginlist_dto dto=new get_dmtslabmarginlist_dto(mobileApplication);
        Call<get_dmtslabmarginlistres_dto> call = null;
        // AePS margins come from a separate endpoint
        if (serviceType.equals("aeps"))
            call=apiService.getAepsSlabMarginList(header,dto);
        else
            call=apiService.getDmtSlabMarginList(header,dto);
        // The request runs asynchronously. Retrofit delivers the callbacks on the Android main
        // thread, so they may touch the views.
        call.enqueue(new Callback<get_dmtslabmarginlistres_dto>() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onResponse(Call<get_dmtslabmarginlistres_dto>call, Response<get_dmtslabmarginlistres_dto> response) {
                get_dmtslabmarginlistres_dto data=response.body();
                // Only the exact strings "Success" and "Fail" are handled. Any other value takes
                // neither branch.
                if (data.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {
                    // commit writes the balance synchronously under "currentBalance" in the same
                    // preferences file read in onCreateView.
                    preferences.edit().putString("currentBalance",data.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    // Appends instead of replacing. A second successful response in the same view
                    // adds its rows after the first.
                    for(int i=0;i<data.getMOBILEAPPLICATION().getUserList().size();i++)
                        commissionList.add(data.getMOBILEAPPLICATION().getUserList().get(i));
                    // Passes the whole accumulated list. That method also closes the dialog.
                    showCommissionList(commissionList);
                    loadCount++;
                }
                else if (data.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                {
                    // The dialog is closed here because showCommissionList is not reached on
                    // failure.
                    progressDialog.cancel();
                    String message = data.getMOBILEAPPLICATION().getMessage();
                    MessageUtils.showMessage(Dashboard.rootLayout, message, getActivity());
                }
                // Reset in both handled outcomes and in the unhandled one.
                isLoading=true;
            }
            @Override
            public void onFailure(Call<get_dmtslabmarginlistres_dto>call, Throwable t) {
                // On a network or parse failure only the dialog closes. No message appears and
                // loadingLayout stays visible.
                progressDialog.cancel();
            }
        });
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        FontUtils.applyFonts((ViewGroup) getView());
    }
    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.slab_setting_list, container, false);
        FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // The fragment must be created with arguments holding "type". "aeps" picks the AePS
        // endpoint and any other value picks DMT.
        serviceType = getArguments().getString("type");
        recyclerView = rootView.findViewById(R.id.rv);
        backButton = rootView.findViewById(R.id.back);
        headerText = rootView.findViewById(R.id.head);
        loadingLayout = rootView.findViewById(R.id.loadItemsLayout_recyclerView);
        loadCount=0;
        dashboard=(Dashboard)getActivity();
        progressDialog = new LoadingDialog(getContext(),android.R.style.Theme_Translucent_NoTitleBar);
        // Keys that are absent come back as null.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey",null);
        userId = preferences.getString("userId",null);
        tokenNumber = preferences.getString("tokenNumber",null);
        userType = preferences.getString("userType",null);
        // The list is always non-null because of its initializer. Clearing it drops rows from an
        // earlier view of the same instance.
        if(commissionList!=null)
            commissionList.clear();
        headerText.setText(SlabAdapter.selectedSlabName);
        layoutManager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // Without a network only the message appears. The dialog is never shown and no request
        // starts.
        if (NetworkUtils.isNetworkAvailable(getContext())){
            progressDialog.show();
            loadSlabMargins();
        }
        else
            MessageUtils.showMessage(Dashboard.rootLayout, "No Internet Connection", getActivity());

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        return rootView;
    }

    public void showCommissionList(List<get_dmtslabmarginlistres_dto.CommissionList> commissionList)
    {
        // A new adapter is built on every call, with serviceType passed through so rows can be
        // rendered per service.
        RecyclerView.Adapter adapter = new SlabMarginAdapter2(getContext(), commissionList,serviceType);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        progressDialog.cancel();
        loadingLayout.setVisibility(View.GONE);
        // Hands the saved scroll state to the layout manager after the new adapter is attached, so
        // the position applies to the new rows.
        recyclerView.getLayoutManager().onRestoreInstanceState(recyclerState);
    }
}
