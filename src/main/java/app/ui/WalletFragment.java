/*
 * Fetches the payout margin list for the slab last picked in SlabAdapter and shows it on the
 * screen that PayoutMarginFragment builds. onCreateView first lets the parent inflate the view and
 * set the inherited fields used here: progressDialog, prefs, slabList, recyclerView,
 * loadingLayout, authKey, userId and tokenNumber. Only when a network is available does it show
 * the busy dialog and start the request. Retrofit's callback then closes the dialog and either
 * fills the list or shows the server's message.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapters.SlabAdapter;
import app.adapters.SlabSettingAdapter;
import app.api.ApiService;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;

import com.app.bmddigital.Activity.Dashboard;
import com.app.bmddigital.Dto.Request.get_payoutSlabmarginlist_dto;
import com.app.bmddigital.Dto.Response.get_payout_marginlistres_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The settlement (payout) margins of the slab picked in SlabAdapter: PayoutMarginFragment's screen,
 * with its slabList fetched and shown through SlabSettingAdapter. Opened from the slab dialog's
 * settlement entry.
 */
public class WalletFragment extends PayoutMarginFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super must run first, because it inflates the layout and sets the inherited fields that
        // the request and its callback use.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Without a network nothing is fetched, and the loading layout stays as the parent left
        // it.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            progressDialog.show();
            loadPayoutMargins();
        }
        return view;
    }

    private void loadPayoutMargins() {
        HashMap<String, String> header = new HashMap<>();
        // The inherited auth key goes in the "Authentication" header.
        header.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);
        // The body carries userId, the selected slab id and the token. SlabAdapter.selectedSlabId
        // is static, so it holds whichever slab was tapped last.
        apiService.get_payoutmarginlist(header, new get_payoutSlabmarginlist_dto(
                new get_payoutSlabmarginlist_dto.MOBILEAPPLICATION(userId, SlabAdapter.selectedSlabId, tokenNumber)))
                .enqueue(new Callback<get_payout_marginlistres_dto>() {
                    @Override
                    public void onResponse(Call<get_payout_marginlistres_dto> call, Response<get_payout_marginlistres_dto> response) {
                        get_payout_marginlistres_dto res = response.body();
                        progressDialog.cancel();
                        // Only the exact strings "Success" and "Fail" are handled, and any other
                        // value leaves the screen as it is.
                        if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                            // commit() writes synchronously, so other screens that read
                            // "currentBalance" see the new value at once.
                            prefs.edit().putString("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                            // addAll appends, so anything already in slabList stays ahead of the
                            // new entries.
                            slabList.addAll(res.getMOBILEAPPLICATION().getSlabList());
                            recyclerView.setAdapter(new SlabSettingAdapter(getContext(), slabList));
                            // The loading layout is hidden only on "Success".
                            loadingLayout.setVisibility(View.GONE);
                        } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                            MessageUtils.showMessage(Dashboard.rootLayout, res.getMOBILEAPPLICATION().getMessage(), getActivity());
                        }
                    }

                    @Override
                    public void onFailure(Call<get_payout_marginlistres_dto> call, Throwable t) {
                        // A failed call only closes the dialog, and no message is shown.
                        progressDialog.cancel();
                    }
                });
    }
}
