/*
 * Shows denomination margin slabs, one row per operator amount range, and lets the user enter and
 * save a margin amount for a row. Binding fills the range label and the saved amount, and
 * highlights the received commission type and amount type that each record carries. Tapping a
 * row's save area validates the entered number, checks the network, swaps the row's icon for a
 * spinner and calls updateSlabMargin. That method posts the request through Retrofit and restores
 * the icon when the call ends. Credentials come from shared preferences in onCreateViewHolder, so
 * at least one row must be created before a save can send them.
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

import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Activity.Dashboard;
import com.app.bmddigital.Dto.Request.getupdate_denom_slabmargin_dto;
import com.app.bmddigital.Dto.Response.get_denomupdateslabmarginres_dto;
import com.app.bmddigital.Dto.Response.getdenommarginlistres_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;

import app.api.ApiService;
import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class SlabMarginAdapter extends RecyclerView.Adapter<SlabMarginAdapter.SlabViewHolder> {

    Context context;

    LoadingDialog progressDialog;

    SharedPreferences preferences;

    /**
     * Static list shared by every instance and replaced by each constructor call; binding, item
     * count and save clicks all read it.
     */
    public static List<getdenommarginlistres_dto.dMarginLis> denomMarginList;

    /**
     * amount, denomId and operatorId are set by a save click and read by updateSlabMargin. All
     * rows share these fields, so they hold the values from the most recent click.
     */
    String amount = "";
    String denomId;
    String operatorId;
    String commissionAmount = "";
    String commissionType = "";
    String tokenNumber;

    // for api
    String authKey;
    String userId;

    /**
     * Row views; the commission/surcharge and percent/fixed layouts act as paired toggles that
     * binding highlights, and imageView and loader trade places while a save is running.
     */
    public class SlabViewHolder extends RecyclerView.ViewHolder {

        TextView amountRangeText, surchargeText, commissionTitle, percentText, fixedText, receivedText;

        LinearLayout layout;

        ImageView imageView;

        EditText amountEdit;

        ProgressBar loader;

        RelativeLayout commissionLayout, surchargeLayout, percentLayout, fixLayout, saveLayout;

        public SlabViewHolder(View view) {

            super(view);

            layout = view.findViewById(R.id.rl);

            amountEdit = view.findViewById(R.id.et);

            commissionTitle = view.findViewById(R.id.ctv);

            amountRangeText = view.findViewById(R.id.amountRangeTv);

            surchargeText = view.findViewById(R.id.stv);

            fixedText = view.findViewById(R.id.ftv);

            imageView = view.findViewById(R.id.img);

            loader = view.findViewById(R.id.loaderSmall);

            percentText = view.findViewById(R.id.ptv);

            receivedText = view.findViewById(R.id.rcvcom);

            commissionLayout = view.findViewById(R.id.commission);

            surchargeLayout = view.findViewById(R.id.surcharge);

            percentLayout = view.findViewById(R.id.percent);

            fixLayout = view.findViewById(R.id.fix);

            saveLayout = view.findViewById(R.id.save);

        }
    }

    /**
     * The list is stored in the static field without a copy, so it also replaces the list seen by
     * any existing instance.
     */
    public SlabMarginAdapter(Context context, List<getdenommarginlistres_dto.dMarginLis> moviesList) {
        this.context = context;
        SlabMarginAdapter.denomMarginList = moviesList;
    }

    @Override
    public SlabMarginAdapter.SlabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.slabsetting_customlist_, parent, false);

        FontUtils.setDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Runs again for every created holder, so the dialog and the preference values are
        // replaced each time.
        progressDialog = new LoadingDialog(context, android.R.style.Theme_Translucent_NoTitleBar);

        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Each value is null when the key is absent from the preferences.
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        return new SlabMarginAdapter.SlabViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SlabMarginAdapter.SlabViewHolder holder, final int position) {

        // contentEquals compares exact text, so equal bounds give a single-value label such as "X
        // [₹ 10 ]", while "10" and "99" give "X [₹ 10-99 ]"; "10" and "10.0" count as different.
        if (denomMarginList.get(position).getDenFromAmount().contentEquals(denomMarginList.get(position).getDenToAmount())) {
            holder.amountRangeText.setText("" + denomMarginList.get(position).getOperatorName() + " [₹ " +
                    denomMarginList.get(position).getDenFromAmount() + " ]");
        } else {
            holder.amountRangeText.setText("" + denomMarginList.get(position).getOperatorName() + " [₹ " + denomMarginList.get(position).getDenFromAmount() +
                    "-" + denomMarginList.get(position).getDenToAmount() + " ]");
        }

        // A null saved amount clears the field, so a recycled row does not keep the previous row's
        // text.
        if (denomMarginList.get(position).getCommissionAmount() == null) {
            holder.amountEdit.setText("");
        } else {
            holder.amountEdit.setText(denomMarginList.get(position).getCommissionAmount());
        }

        // Commission type 1 is Commission and 2 is Surcharge; amount type 1 is Percent and 2 is
        // Fixed. Any other pair, or a missing type, leaves this text unchanged.
        if (denomMarginList.get(position).getReceivedAmountType() != null && denomMarginList.get(position).getReceivedCommissionType() != null) {
            if (denomMarginList.get(position).getReceivedCommissionType().contentEquals("1") && denomMarginList.get(position).getReceivedAmountType().contentEquals("1")) {
                holder.receivedText.setText("Received: " + denomMarginList.get(position).getReceivedCommissionAmount() + " | Commission | Percent");
            } else if (denomMarginList.get(position).getReceivedCommissionType().contentEquals("2") && denomMarginList.get(position).getReceivedAmountType().contentEquals("1")) {
                holder.receivedText.setText("Received: " + denomMarginList.get(position).getReceivedCommissionAmount() + " | Surcharge | Percent");
            } else if (denomMarginList.get(position).getReceivedCommissionType().contentEquals("1") && denomMarginList.get(position).getReceivedAmountType().contentEquals("2")) {
                holder.receivedText.setText("Received: " + denomMarginList.get(position).getReceivedCommissionAmount() + " | Commission | Fixed");
            } else if (denomMarginList.get(position).getReceivedCommissionType().contentEquals("2") && denomMarginList.get(position).getReceivedAmountType().contentEquals("2")) {
                holder.receivedText.setText("Received: " + denomMarginList.get(position).getReceivedCommissionAmount() + " | Surcharge | Fixed");
            }
        }

        // Type "1" highlights commission and "2" highlights surcharge, and a null type resets both
        // to default. Any other non-null value leaves both layouts as the recycled row last had
        // them.
        if (denomMarginList.get(position).getReceivedCommissionType() != null) {
            if (denomMarginList.get(position).getReceivedCommissionType().contentEquals("1")) {
                holder.commissionLayout.setBackground(context.getResources().getDrawable(R.drawable.grey_ll));
                holder.commissionTitle.setTextColor(context.getResources().getColor(R.color.white));

                holder.surchargeLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                holder.surchargeText.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
            if (denomMarginList.get(position).getReceivedCommissionType().contentEquals("2")) {
                holder.surchargeLayout.setBackground(context.getResources().getDrawable(R.drawable.grey2_ll));
                holder.surchargeText.setTextColor(context.getResources().getColor(R.color.white));

                holder.commissionLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                holder.commissionTitle.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
        } else {
            holder.commissionLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
            holder.commissionTitle.setTextColor(context.getResources().getColor(R.color.colorhint));

            holder.surchargeLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
            holder.surchargeText.setTextColor(context.getResources().getColor(R.color.colorhint));
        }

        // Same scheme for the amount type: "1" highlights percent and "2" highlights fixed.
        if (denomMarginList.get(position).getReceivedAmountType() != null) {
            if (denomMarginList.get(position).getReceivedAmountType().contentEquals("1")) {
                holder.percentLayout.setBackground(context.getResources().getDrawable(R.drawable.grey_ll));
                holder.percentText.setTextColor(context.getResources().getColor(R.color.white));

                holder.fixLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                holder.fixedText.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
            if (denomMarginList.get(position).getReceivedAmountType().contentEquals("2")) {
                holder.fixLayout.setBackground(context.getResources().getDrawable(R.drawable.grey2_ll));
                holder.fixedText.setTextColor(context.getResources().getColor(R.color.white));

                holder.percentLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                holder.percentText.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
        } else {
            holder.fixLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
            holder.fixedText.setTextColor(context.getResources().getColor(R.color.colorhint));

            holder.percentLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
            holder.percentText.setTextColor(context.getResources().getColor(R.color.colorhint));
        }

        // The listener captures this bind's position and holder; the next bind of this holder
        // replaces it.
        holder.saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These values go into the shared fields that updateSlabMargin reads, so they must
                // be set before it is called.
                operatorId = denomMarginList.get(position).getOperatorId();
                denomId = denomMarginList.get(position).getDenomId();
                amount = holder.amountEdit.getText().toString();

                // An empty field gets the error and sends nothing.
                if (amount.length() > 0) {

                    // Text that is not a number, such as ".", counts as no amount.
                    float value;
                    try {
                        value = Float.parseFloat(amount);
                    } catch (NumberFormatException e) {
                        holder.amountEdit.setError("Enter some amount");
                        return;
                    }
                    // Example: "200" passes and "200.5" gets the error; only an upper bound is
                    // checked, so a value like "-5" also passes.
                    if (value <= 200) {
                        if (NetworkUtils.isNetworkAvailable(context)) {

                            // The spinner replaces the icon until one of the request callbacks
                            // swaps them back.
                            holder.imageView.setVisibility(View.GONE);
                            holder.loader.setVisibility(View.VISIBLE);

                            //hide keyboard
                            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            // Uses the clicked view's window token to close the soft keyboard
                            // before the request starts.
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                            updateSlabMargin(holder);
                        } else {
                            // Offline, the message goes to the dashboard's root layout, the row
                            // keeps its icon, and no request is made.
                            MessageUtils.showMessage(Dashboard.rootLayout, "No Internet Connection", context);
                        }
                    } else {
                        holder.amountEdit.setError("Amount should be less than 200.");
                    }


                } else {
                    holder.amountEdit.setError("Enter some amount");
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return denomMarginList.size();
    }


    /**
     * Builds the update request from the shared fields and the stored credentials, then enqueues
     * it asynchronously. The holder is passed in so the callbacks can restore that row's icon.
     */
    private void updateSlabMargin(final SlabMarginAdapter.SlabViewHolder holder) {

        HashMap<String, String> headerParam = new HashMap<String, String>();
        // The stored auth key goes out as the "Authentication" header and is null if the
        // preference was missing.
        headerParam.put("Authentication", authKey);

        ApiService api = RetrofitClientInstance.getClient().create(ApiService.class);

        // Argument order matters for this constructor: user id, version, operator id, commission
        // amount, commission type, entered amount, denomination id, token.
        getupdate_denom_slabmargin_dto.MOBILEAPPLICATION mobileapplication = new getupdate_denom_slabmargin_dto.MOBILEAPPLICATION(userId, ApplicationConstants.version,
                operatorId, commissionAmount, commissionType, amount, denomId, tokenNumber);

        getupdate_denom_slabmargin_dto request = new getupdate_denom_slabmargin_dto(mobileapplication);

        // calling request
        retrofit2.Call<get_denomupdateslabmarginres_dto> call = api.updateDenomSlabMargin(headerParam, request);

        // The request object is already built, so later clicks that overwrite the shared fields do
        // not change this call.
        call.enqueue(new retrofit2.Callback<get_denomupdateslabmarginres_dto>() {
            @Override
            @SuppressLint("RestrictedApi")
            public void onResponse(retrofit2.Call<get_denomupdateslabmarginres_dto> call, Response<get_denomupdateslabmarginres_dto> response) {

                get_denomupdateslabmarginres_dto res = response.body();

                // "Success" saves the returned balance and shows the server message; "Fail" only
                // shows the message. Both restore the icon, while any other response text leaves
                // the spinner showing.
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit writes synchronously under "currentBalance", and its boolean result
                    // is ignored.
                    preferences.edit()
                            .putString("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance().toString())
                            .commit();

                    String messg = res.getMOBILEAPPLICATION().getMessage();
                    MessageUtils.showMessage(Dashboard.rootLayout, messg, context);
                    holder.loader.setVisibility(View.GONE);
                    holder.imageView.setVisibility(View.VISIBLE);
                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    holder.loader.setVisibility(View.GONE);
                    holder.imageView.setVisibility(View.VISIBLE);
                    String messg = res.getMOBILEAPPLICATION().getMessage();
                    MessageUtils.showMessage(Dashboard.rootLayout, messg, context);
                }
            }


            // A transport or conversion failure restores the icon and shows no message.
            @Override
            public void onFailure(retrofit2.Call<get_denomupdateslabmarginres_dto> call, Throwable t) {
                holder.loader.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);
            }
        });
    }

}
