/*
 * Shows payout slabs as rows with the amount range, an editable commission amount and a summary of
 * the received commission. Each row also has commission/surcharge and percent/fixed toggles,
 * highlighted from type codes "1" and "2". Pressing a row's save area checks the entered amount,
 * copies that row's operator and switch ids into fields, and posts the update through Retrofit.
 * The request uses the auth key, user id and token read from the "Mypreference" preferences when
 * rows are created, plus the slab id held in SlabAdapter.selectedSlabId. The response shows its
 * message on Dashboard.rootLayout, stores the new balance on success, and swaps the row's spinner
 * back for its icon.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Activity.Dashboard;
import com.app.bmddigital.Dto.Request.getupdateslabmarginPayout_dto;
import com.app.bmddigital.Dto.Response.get_payout_marginlistres_dto;
import com.app.bmddigital.Dto.Response.getupdateslabmarginres_payout_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;

import app.api.ApiService;
import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SlabSettingAdapter extends RecyclerView.Adapter<SlabSettingAdapter.SlabViewHolder> {

    LoadingDialog loadingDialog;
    /**
     * Static, so a new adapter replaces the list for every instance; save clicks read their slab
     * by the position captured at bind time.
     */
    public static List<get_payout_marginlistres_dto.slabList> slabs;

    Context context;

    /**
     * Written by the save click and read by updateSlabMargin, so they hold the last clicked row's
     * values while the request is built.
     */
    String selectedOperatorId;
    String selectedSettSwitchId;
    String userId;
    /**
     * Never reassigned in this class, so every update request sends them as empty strings.
     */
    String commissionText = "";
    String amountRangeText = "";
    String enteredAmount = "";
    String tokenNumber;
    String authKey;

    SharedPreferences prefs;
    public SlabSettingAdapter(Context context, List<get_payout_marginlistres_dto.slabList> slabs) {
        this.context = context;
        this.slabs = slabs;
    }

    /**
     * Holds every view a slab row uses; the toggle layouts and their labels are recolored on each
     * bind.
     */
    public class SlabViewHolder extends RecyclerView.ViewHolder {
        LinearLayout slabLayout;
        EditText amountInput;
        TextView percentLabel, amountRangeLabel, fixedLabel, feeLabel, percentValueLabel,receivedLabel;
        ImageView imageView;
        ProgressBar progressBar;
        RelativeLayout commissionLayout, surchargeLayout, percentLayout, fixLayout, saveLayout;
        public SlabViewHolder(View view) {
            super(view);
            slabLayout = (LinearLayout) view.findViewById(R.id.rl);
            amountInput = (EditText) view.findViewById(R.id.et);
            percentLabel = (TextView) view.findViewById(R.id.ctv);
            amountRangeLabel = (TextView) view.findViewById(R.id.amountRangeTv);
            fixedLabel = (TextView) view.findViewById(R.id.stv);
            feeLabel = (TextView) view.findViewById(R.id.ftv);
            imageView = (ImageView) view.findViewById(R.id.img);
            progressBar = (ProgressBar) view.findViewById(R.id.loaderSmall);
            percentValueLabel = (TextView) view.findViewById(R.id.ptv);
            receivedLabel = view.findViewById(R.id.rcvcom);
            commissionLayout = (RelativeLayout) view.findViewById(R.id.commission);
            surchargeLayout = (RelativeLayout) view.findViewById(R.id.surcharge);
            percentLayout = (RelativeLayout) view.findViewById(R.id.percent);
            fixLayout = (RelativeLayout) view.findViewById(R.id.fix);
            saveLayout = (RelativeLayout) view.findViewById(R.id.save);

        }
    }

    @NonNull
    @Override
    public SlabSettingAdapter.SlabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int p) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slabsetting_customlist_, parent, false);
        FontUtils.setDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        loadingDialog = new LoadingDialog(context,android.R.style.Theme_Translucent_NoTitleBar);
        prefs = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Re-read for each created row, so a value changed in preferences is picked up by rows
        // created later; a missing key yields null.
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId",null);
        tokenNumber = prefs.getString("tokenNumber",null);

        return new SlabSettingAdapter.SlabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SlabSettingAdapter.SlabViewHolder holder, final int position) {

        // contentEquals compares text, so equal strings show one amount and others a range: "100"
        // and "100" give "₹ 100", "100" and "500" give "₹ 100-500", and "100" with "100.0" also
        // gives a range.
        if(slabs.get(position).getFromAmount().contentEquals(slabs.get(position).getToAmount())){
            holder.amountRangeLabel.setText("₹ "+slabs.get(position).getFromAmount());
        }else {
            holder.amountRangeLabel.setText("₹ "+slabs.get(position).getFromAmount() + "-" + slabs.get(position).getToAmount());
        }

        // The field is set in both cases because holders are reused between positions; a null
        // amount must clear text left from another slab.
        if(slabs.get(position).getCommissionAmount()==null){
            holder.amountInput.setText("");
        }else {
            holder.amountInput.setText(slabs.get(position).getCommissionAmount());
        }

        // The branches read both types, so both must be present. A missing type or codes other
        // than "1" and "2" leave the label text unchanged.
        if(slabs.get(position).getReceivedAmountType()!=null && slabs.get(position).getReceivedCommissionType()!=null) {

            if (slabs.get(position).getReceivedCommissionType().contentEquals("1") && slabs.get(position).getReceivedAmountType().contentEquals("1")) {
                holder.receivedLabel.setText("Received: " + slabs.get(position).getReceivedCommissionAmount() + " | Commission" + " | Percent");
            } else if (slabs.get(position).getReceivedCommissionType().contentEquals("2") && slabs.get(position).getReceivedAmountType().contentEquals("1")) {
                holder.receivedLabel.setText("Received: " + slabs.get(position).getReceivedCommissionAmount() + " | Surcharge" + " | Percent");
            } else if (slabs.get(position).getReceivedCommissionType().contentEquals("1") && slabs.get(position).getReceivedAmountType().contentEquals("2")) {
                holder.receivedLabel.setText("Received: " + slabs.get(position).getReceivedCommissionAmount() + " | Commission" + " | Fixed");
            } else if (slabs.get(position).getReceivedCommissionType().contentEquals("2") && slabs.get(position).getReceivedAmountType().contentEquals("2")) {
                holder.receivedLabel.setText("Received: " + slabs.get(position).getReceivedCommissionAmount() + " | Surcharge" + " | Fixed");
            }

        }

        // Type "1" highlights the commission side (commissionLayout grey, percentLabel white) and
        // dims surcharge, "2" does the reverse, and null resets both to the unselected look; any
        // other code changes nothing.
        if(slabs.get(position).getReceivedCommissionType()!=null){
            if (slabs.get(position).getReceivedCommissionType().contentEquals("1")) {
                holder.commissionLayout.setBackground(context.getResources().getDrawable(R.drawable.grey_ll));
                holder.percentLabel.setTextColor(context.getResources().getColor(R.color.white));
                holder.surchargeLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                holder.fixedLabel.setTextColor(context.getResources().getColor(R.color.colorhint));
            } else if (slabs.get(position).getReceivedCommissionType().contentEquals("2")) {
                holder.surchargeLayout.setBackground(context.getResources().getDrawable(R.drawable.grey2_ll));
                holder.fixedLabel.setTextColor(context.getResources().getColor(R.color.white));
                holder.commissionLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                holder.percentLabel.setTextColor(context.getResources().getColor(R.color.colorhint));
            }

        }else {
            holder.commissionLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
            holder.percentLabel.setTextColor(context.getResources().getColor(R.color.colorhint));
            holder.surchargeLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
            holder.fixedLabel.setTextColor(context.getResources().getColor(R.color.colorhint));
        }

        // Same scheme for the amount type: "1" highlights percentLayout with percentValueLabel,
        // "2" highlights fixLayout with feeLabel, and null dims both.
        if(slabs.get(position).getReceivedAmountType()!=null) {
            if (slabs.get(position).getReceivedAmountType().contentEquals("1")) {
                holder.percentLayout.setBackground(context.getResources().getDrawable(R.drawable.grey_ll));
                holder.percentValueLabel.setTextColor(context.getResources().getColor(R.color.white));
                holder.fixLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                holder.feeLabel.setTextColor(context.getResources().getColor(R.color.colorhint));
            } else if (slabs.get(position).getReceivedAmountType().contentEquals("2")) {
                holder.fixLayout.setBackground(context.getResources().getDrawable(R.drawable.grey2_ll));
                holder.feeLabel.setTextColor(context.getResources().getColor(R.color.white));
                holder.percentLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                holder.percentValueLabel.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
        }else {
            holder.fixLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
            holder.feeLabel.setTextColor(context.getResources().getColor(R.color.colorhint));
            holder.percentLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
            holder.percentValueLabel.setTextColor(context.getResources().getColor(R.color.colorhint));
        }


        // Uses the position captured at bind time, so the click reads that slab from the static
        // list.
        holder.saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These fields must be set before updateSlabMargin runs, because it reads them
                // instead of taking them as parameters.
                selectedOperatorId = slabs.get(position).getOperatorId();
                selectedSettSwitchId = slabs.get(position).getSettSwitchId();
                enteredAmount = holder.amountInput.getText().toString();

                // An empty field is rejected before Float.parseFloat runs, and text that is not a
                // number, such as "." or "-", is rejected the same way.
                if(holder.amountInput.getText().toString().length()>0){

                    float amountValue;
                    try {
                        amountValue = Float.parseFloat(enteredAmount);
                    } catch (NumberFormatException e) {
                        holder.amountInput.setError("Enter some amount");
                        return;
                    }
                    // The limit includes 200 itself: "200" passes and "200.5" gets the error,
                    // while a negative value such as "-5" parses and passes.
                    if(amountValue<=200) {

                        if (NetworkUtils.isNetworkAvailable(context)) {

                            // The spinner replaces the icon until a callback restores it; the
                            // Success, Fail and onFailure paths each swap them back.
                            holder.imageView.setVisibility(View.GONE);
                            holder.progressBar.setVisibility(View.VISIBLE);
                            // Hides the keyboard using the save view's window token.
                            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            updateSlabMargin(holder);

                        } else {
                            // Without a network, only the message is shown and the row is left
                            // unchanged.
                            MessageUtils.showMessage(Dashboard.rootLayout,"No Internet Connection",context);
                        }
                    }else {
                        holder.amountInput.setError("Amount should be less than 200.");
                    }

                }else {
                    holder.amountInput.setError("Enter some amount");
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the static list, so it reflects the list given to the newest adapter.
        return slabs.size();
    }

    /**
     * Sends the update asynchronously and, in the callbacks, touches only the given holder's
     * spinner and icon; Retrofit on Android runs those callbacks on the main thread.
     */
    private void updateSlabMargin(final SlabViewHolder holder) {


        final HashMap<String, String> headers = new HashMap<String, String>();
        // The header key is "Authentication", and its value is the auth key read in
        // onCreateViewHolder.
        headers.put("Authentication", authKey);

        final ApiService api = RetrofitClientInstance.getClient()
                .create(ApiService.class);

        // The arguments go in this order: user id, SlabAdapter.selectedSlabId, switch id, operator id,
        // commission text, range text, entered amount, token.
        getupdateslabmarginPayout_dto.MOBILEAPPLICATION dataObject = new getupdateslabmarginPayout_dto.MOBILEAPPLICATION(userId,SlabAdapter.selectedSlabId,selectedSettSwitchId,selectedOperatorId,commissionText,amountRangeText,enteredAmount,tokenNumber);
        // Wraps the inner object as the request body passed to updatePayoutMargin.
        getupdateslabmarginPayout_dto apiRequest = new getupdateslabmarginPayout_dto(dataObject);
        Call<getupdateslabmarginres_payout_dto> call =api.updatePayoutMargin(headers, apiRequest);

        call.enqueue(new Callback<getupdateslabmarginres_payout_dto>() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onResponse(Call<getupdateslabmarginres_payout_dto> call, Response<getupdateslabmarginres_payout_dto> response) {

                getupdateslabmarginres_payout_dto res = response.body();

                // Only exact "Success" and "Fail" values are handled; any other value changes
                // nothing in the row and shows no message.
                if(res.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    // The new balance is stored as text under "currentBalance"; commit writes
                    // synchronously on the calling thread before the message appears.
                    String balanceData = res.getMOBILEAPPLICATION().getCurrentBalance().toString();
                    prefs.edit().putString("currentBalance", balanceData).commit();
                    String messageData = res.getMOBILEAPPLICATION().getMessage();
                    MessageUtils.showMessage(Dashboard.rootLayout,messageData,context);
                    holder.progressBar.setVisibility(View.GONE);
                    holder.imageView.setVisibility(View.VISIBLE);

                }
                else if(res.getMOBILEAPPLICATION().getResponse().equals("Fail")){

                        holder.progressBar.setVisibility(View.GONE);
                        holder.imageView.setVisibility(View.VISIBLE);
                    // Fail shows the server's message the same way as Success but leaves the
                    // stored balance alone.
                    String messageData = res.getMOBILEAPPLICATION().getMessage();
                    MessageUtils.showMessage(Dashboard.rootLayout,messageData,context);

                }
            }

            // On a transport failure the row is restored but no message is shown.
            @Override
            public void onFailure(Call<getupdateslabmarginres_payout_dto> call, Throwable t) {
                holder.progressBar.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);
            }

        });

    }

}
