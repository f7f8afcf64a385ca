/*
 * Runs a DTH recharge. The user types the subscriber number, may look up the subscriber's details,
 * and may pick a plan or an offer to fill the amount, then recharges through the mobile recharge
 * call. The operator comes from Mobile_Recharge.opid and dthOperatorName and the icon from
 * operatorIconUrl, all set before this view is built. The PIN row first follows
 * DashboardFragment.transferPin and is switched again by the PIN flag in the info answer. Both
 * network calls share the loading dialog, which their callbacks close, and a successful recharge
 * opens the receipt built by BillConfirmFragment.receipt.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.bmddigital.Activity.Browse_plan;
import com.app.bmddigital.Activity.Mobile_Recharge;
import com.app.bmddigital.Activity.Thankyou_recharge;
import com.app.bmddigital.Activity.offers;
import com.app.bmddigital.Dto.Request.get_infodth_dto;
import com.app.bmddigital.Dto.Request.getmobilerecharge_dto;
import com.app.bmddigital.Dto.Response.dthinfo_res;
import com.app.bmddigital.Dto.Response.getmobilerechargeres_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import app.api.ApiService;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The DTH recharge form inside Mobile_Recharge, for the operator picked in the operator screen
 * (Mobile_Recharge.opid and .dthOperatorName). The plan, offer and operator pickers write into it through these
 * statics.
 */
public class DthRechargeFields extends Fragment {
    /** The amount box; plan and offer picks fill it. */
    public static EditText dthAmountInput;
    /** Set to the picked operator's icon URL. */
    public static String operatorIconUrl;

    /**
     * Whether the PIN row is visible decides whether the PIN length is checked on recharge.
     */
    EditText numberInput, pinInput;
    RelativeLayout rootLayout, pinLayout;
    TextView infoText;
    LoadingDialog loadingDialog;
    SharedPreferences pref;
    /**
     * Read once in onCreateView from the "Mypreference" preferences; a change to the login is seen
     * only when the view is rebuilt.
     */
    String auth, uid, token;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dth_recharge, container, false);
        loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        rootLayout = rootView.findViewById(R.id.rl);
        numberInput = rootView.findViewById(R.id.mobile);
        // The static is reassigned each time the view is built, so the pickers always write into
        // the current amount box.
        dthAmountInput = rootView.findViewById(R.id.amt);
        pinInput = rootView.findViewById(R.id.pin);
        pinLayout = rootView.findViewById(R.id.pinrl);
        infoText = rootView.findViewById(R.id.info_text);
        Button rechargeButton = rootView.findViewById(R.id.login);
        ((TextView) rootView.findViewById(R.id.operator)).setText(Mobile_Recharge.dthOperatorName);
        // operatorIconUrl is read when the view is built, so it must be set beforehand for the
        // icon to appear.
        Picasso.get().load(operatorIconUrl).into((ImageView) rootView.findViewById(R.id.operator_img));
        // Retitles the hosting Mobile_Recharge screen through its static title view.
        Mobile_Recharge.titleText.setText("DTH Recharge");

        pref = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth = pref.getString("authoKey", null);
        uid = pref.getString("userId", null);
        token = pref.getString("tokenNumber", null);
        // Starts from the home screen's PIN setting; a later info answer can change it.
        showPin(DashboardFragment.transferPin);

        // The lookup needs only the number; the amount and PIN are not checked here.
        rootView.findViewById(R.id.info).setOnClickListener(view -> {
            if (numberInput.getText().toString().isEmpty()) {
                MessageUtils.showMessage(rootLayout, "Enter subscriber number", getActivity());
            } else {
                loadingDialog.show();
                fetchCustomerInfo();
            }
        });
        rootView.findViewById(R.id.plan).setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), Browse_plan.class);
            // Browse_plan receives "plan_dth" as its "plan" extra; no subscriber number is needed
            // to browse plans.
            intent.putExtra("plan", "plan_dth");
            startActivity(intent);
        });
        rootView.findViewById(R.id.offer).setOnClickListener(view -> {
            if (numberInput.getText().toString().isEmpty()) {
                MessageUtils.showMessage(rootLayout, "Enter subscriber number", getActivity());
            } else {
                Intent intent = new Intent(getContext(), offers.class);
                intent.putExtra("mobile", numberInput.getText().toString());
                // Offers need the subscriber number, which is sent together with "dth" as the
                // "from_" extra.
                intent.putExtra("from_", "dth");
                startActivity(intent);
            }
        });
        rechargeButton.setOnClickListener(view -> {
            NetworkUtils.hideKeyboard(getActivity());
            if (numberInput.getText().toString().isEmpty()) {
                MessageUtils.showMessage(rootLayout, "Enter subscriber number", getActivity());
            } else if (dthAmountInput.getText().toString().isEmpty()) {
                MessageUtils.showMessage(rootLayout, "Enter Amount", getActivity());
            } else if (pinInput.getText().toString().length() < 4 && pinLayout.getVisibility() == View.VISIBLE) {
                MessageUtils.showMessage(rootLayout, "Enter valid PIN", getActivity());
            } else {
                loadingDialog.show();
                recharge();
            }
        });
        return rootView;
    }

    /** "on" shows an empty PIN field; anything else hides it and sends "0". */
    private void showPin(String status) {
        if ("on".equals(status)) {
            pinLayout.setVisibility(View.VISIBLE);
            // Showing the row clears the field, so the "0" set while it was hidden is not sent as
            // a PIN.
            pinInput.setText("");
        } else {
            pinLayout.setVisibility(View.GONE);
            pinInput.setText("0");
        }
    }

    private void fetchCustomerInfo() {
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", auth);
        ApiService api = RetrofitClientInstance.getClient().create(ApiService.class);
        // The lookup sends the user, the operator id, the typed number and the token.
        get_infodth_dto request = new get_infodth_dto(new get_infodth_dto.MOBILEAPPLICATION(uid, Mobile_Recharge.opid,
                numberInput.getText().toString(), token));
        api.get_dthinfo(header, request).enqueue(new Callback<dthinfo_res>() {
            @Override
            public void onResponse(Call<dthinfo_res> call, Response<dthinfo_res> response) {
                loadingDialog.cancel();
                dthinfo_res.MOBILEAPPLICATION r = response.body().getMOBILEAPPLICATION();
                if (r.getResponse().equals("Success")) {
                    pref.edit().putString("currentBalance", r.getCurrentBalance()).commit();
                    // Builds the info text from the answer's name, monthly recharge and next
                    // recharge date on three lines.
                    infoText.setText(r.getCustomerName() + "\nMonthly Recharge: \u20B9 " + r.getMonthlyRecharge()
                            + "\nNext Recharge: " + r.getNextRechargeDate());
                    infoText.setVisibility(View.VISIBLE);
                    // The answer's own PIN flag overrides the home setting and resets the PIN
                    // field to match.
                    showPin(r.getIsTransferPin());
                } else if (r.getResponse().equals("Fail")) {
                    MessageUtils.showMessage(rootLayout, r.getMessage(), getActivity());
                }
            }

            @Override
            public void onFailure(Call<dthinfo_res> call, Throwable t) {
                loadingDialog.cancel();
            }
        });
    }

    private void recharge() {
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", auth);
        ApiService api = RetrofitClientInstance.getClient().create(ApiService.class);
        // The fifth argument is always the fixed string "0" for a DTH recharge; the amount and PIN
        // come from the form.
        getmobilerecharge_dto request = new getmobilerecharge_dto(new getmobilerecharge_dto.MOBILEAPPLICATION(uid,
                numberInput.getText().toString(), Mobile_Recharge.opid, dthAmountInput.getText().toString(), "0",
                pinInput.getText().toString(), token));
        api.rechargeMobile(header, request).enqueue(new Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response) {
                loadingDialog.cancel();
                getmobilerechargeres_dto.MOBILEAPPLICATION r = response.body().getMOBILEAPPLICATION();
                if (r.getResponse().equals("Success")) {
                    pref.edit().putString("currentBalance", r.getCurrentBalance()).commit();
                    // Reuses the bill-payment receipt, so a DTH recharge sends the same extras as
                    // a bill payment.
                    startActivity(BillConfirmFragment.receipt(getContext(), r));
                } else if (r.getResponse().equals("Fail")) {
                    MessageUtils.showMessage(rootLayout, r.getMessage(), getActivity());
                }
            }

            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                // A failed call only closes the dialog, and no message is shown.
                loadingDialog.cancel();
            }
        });
    }
}
