/*
 * Prepares the payout margin screen on the shared slab list layout. It reads the session values
 * from the "Mypreference" store, titles the screen with SlabAdapter.selectedSlabName and installs
 * a vertical list layout. When a network is available it shows the loading dialog and then closes
 * it straight away through dismissProgress. Without a network it shows a "No Internet Connection"
 * message on Dashboard.rootLayout. The back area hands the press to the host activity.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;

import com.app.bmddigital.R;
import com.app.bmddigital.Activity.Dashboard;
import com.app.bmddigital.Dto.Response.get_payout_marginlistres_dto;

import java.util.ArrayList;
import java.util.List;

public class PayoutMarginFragment extends Fragment {
    private final boolean enabled = true;
    List<get_payout_marginlistres_dto.slabList> slabList = new ArrayList<>();
    RecyclerView recyclerView;
    LoadingDialog progressDialog;
    String authKey, userId, tokenNumber, userType;
    SharedPreferences prefs;
    RelativeLayout loadingLayout;
    TextView headerText;
    public static Dashboard dashboard;
    RelativeLayout backButtonLayout;
    LinearLayoutManager layoutManager;
    /**
     * Static and shared by all instances; onCreateView resets it to 0.
     */
    static int loadCount;

    View rootView;

    public PayoutMarginFragment() {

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
        // The cast requires the host activity to be a Dashboard.
        dashboard = ((Dashboard) getActivity());

        progressDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // getString returns null for any of these keys that is not stored.
        prefs = getContext().getSharedPreferences(
                "Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        userType = prefs.getString("userType", null);

        // Empties any rows kept from an earlier view of this same instance.
        if (slabList != null)
            slabList.clear();

        // The title comes from SlabAdapter's static selection, so that selection must be set
        // before this view is created.
        headerText.setText(SlabAdapter.selectedSlabName);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        if (NetworkUtils.isNetworkAvailable(getContext())) {
            progressDialog.show();
            // The dialog shown just above is closed at once by this call.
            dismissProgress();
        } else {
            MessageUtils.showMessage(Dashboard.rootLayout, "No Internet Connection", getActivity());
        }

        // Back is delegated to the activity's own back handling.
        backButtonLayout.setOnClickListener(view -> getActivity().onBackPressed());

        return rootView;

    }

    private void dismissProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FontUtils.applyFont((ViewGroup) getView());
    }

}
