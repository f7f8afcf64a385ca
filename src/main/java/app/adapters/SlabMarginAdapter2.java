/*
 * Lists commission slab rows for a money-transfer or AEPS service and lets the user set and save a
 * commission amount for each row. Each row shows the amount range and the saved amount. It also
 * shows whether the user receives a commission or a surcharge, and whether that is a percent or a
 * fixed amount, by highlighting the matching toggles. Tapping save checks the typed amount, copies
 * it and the row's operator id into adapter fields, and calls updateSlabMargin. That method sends
 * them with the stored credentials and the slab id held in SlabAdapter. serviceType decides both
 * whether operator names are shown and which endpoint receives the update.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import com.app.bmddigital.Activity.Dashboard;
import com.app.bmddigital.Dto.Request.getupdateslabmargindmt_dto;
import com.app.bmddigital.Dto.Response.get_dmtslabmarginlistres_dto;
import com.app.bmddigital.Dto.Response.getupdateslabmarginresdmt_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;

import java.util.HashMap;
import java.util.List;

public class SlabMarginAdapter2 extends RecyclerView.Adapter<SlabMarginAdapter2.SlabViewHolder>
{
/**
 * Holds every view of a row, looked up once. This includes the loader and the status image, which
 * swap places while a save is in progress.
 */
public class SlabViewHolder extends RecyclerView.ViewHolder
{
    EditText amountInput;
    TextView commissionText, operatorNameText,surchargeText,receivedText,fixText,
            percentText,amountRangeText;
    ProgressBar loader;
    LinearLayout rootLayout;
    ImageView statusImage;
    /**
     * These RelativeLayouts are the save, commission, surcharge, percent and fix areas; binding
     * swaps the backgrounds of the four toggle areas to mark the selected options.
     */
    RelativeLayout commissionLayout,surchargeLayout,percentLayout,fixLayout,saveLayout;
    public SlabViewHolder(View itemView)
    {
        super(itemView);
        rootLayout=itemView.findViewById(R.id.rl);
        amountInput=itemView.findViewById(R.id.et);
        commissionText=itemView.findViewById(R.id.ctv);
        operatorNameText=itemView.findViewById(R.id.nameTv);
        amountRangeText=itemView.findViewById(R.id.amountRangeTv);
        surchargeText=itemView.findViewById(R.id.stv);
        fixText=itemView.findViewById(R.id.ftv);
        statusImage=itemView.findViewById(R.id.img);
        loader=itemView.findViewById(R.id.loaderSmall);
        percentText=itemView.findViewById(R.id.ptv);
        receivedText=itemView.findViewById(R.id.rcvcom);
        commissionLayout=itemView.findViewById(R.id.commission);
        surchargeLayout=itemView.findViewById(R.id.surcharge);
        percentLayout=itemView.findViewById(R.id.percent);
        fixLayout=itemView.findViewById(R.id.fix);
        saveLayout=itemView.findViewById(R.id.save);
    }
}
    /**
     * Static, so it holds the list from the most recently constructed adapter, and every instance
     * reads it.
     */
    public static List<get_dmtslabmarginlistres_dto.CommissionList> commissionList;
    Context context;
    /**
     * operatorId and amount are written by a save tap and read by updateSlabMargin. The three
     * credentials are loaded in onCreateViewHolder.
     */
    String authKey="",userId="",tokenNumber="",operatorId="",amount="",serviceType="";
    LoadingDialog loadingDialog;
    SharedPreferences preferences;

    /**
     * serviceType must not be null, since both binding and saving call equals on it. "aeps"
     * selects the AEPS behaviour, and any other value selects the DMT one.
     */
    public SlabMarginAdapter2(Context mContext,List<get_dmtslabmarginlistres_dto.CommissionList> list, String serviceType)
    {
        this.context=mContext;
        this.commissionList=list;
        this.serviceType = serviceType;
    }

    @NonNull
    @Override
    public SlabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Rows are inflated without being attached to the parent, because RecyclerView attaches
        // them itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.slabsetting_customlist_, parent, false);
        String fontPath = "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf";
        FontUtils.setDefaultFont(parent.getContext(), "SERIF", fontPath);
        // Loads the credentials that updateSlabMargin sends. A save button exists only on a row
        // that has already been created, so these fields are set before any request is built.
        loadingDialog= new LoadingDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        preferences=context.getSharedPreferences("Mypreference",Context.MODE_PRIVATE);
        authKey=preferences.getString("authoKey",null);
        userId=preferences.getString("userId",null);
        tokenNumber=preferences.getString("tokenNumber",null);
        return new SlabViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull final SlabViewHolder holder, final @SuppressLint("RecyclerView") int position)
    {
            holder.amountRangeText.setText("\u20B9 "+commissionList.get(position).getAmountRange());
            // Operator names are shown only for the "aeps" service. For other services the view
            // keeps the visibility set in the row layout.
            if (serviceType.equals("aeps")) {
                holder.operatorNameText.setVisibility(View.VISIBLE);
                holder.operatorNameText.setText(commissionList.get(position).getOperatorName());
            }
            // A null commission amount shows as an empty field, and a save tap on an empty field
            // is rejected with an error.
            holder.amountInput.setText(commissionList.get(position).getCommissionAmount() == null ? "" : commissionList.get(position).getCommissionAmount());
            // Commission type 1 means Commission and 2 means Surcharge. Amount type 1 means
            // Percent and 2 means Fixed. For example, types 2 and 1 with amount 0.5 give
            // "Received: 0.5 | Surcharge | Percent". Any other pair, or a missing type, leaves the
            // text as it was.
            if (commissionList.get(position).getReceivedAmountType()!=null && commissionList.get(position).getReceivedCommissionType()!=null){
                if (commissionList.get(position).getReceivedCommissionType().contentEquals("1") && commissionList.get(position).getReceivedAmountType().contentEquals("1"))
                {
                    holder.receivedText.setText("Received: "+commissionList.get(position).getReceivedCommissionAmount()+" | "
                            +"Commission"+ " | " +"Percent");
                }
                else if (commissionList.get(position).getReceivedCommissionType().contentEquals("2") && commissionList.get(position).getReceivedAmountType().contentEquals("1"))
                {
                    holder.receivedText.setText("Received: "+commissionList.get(position).getReceivedCommissionAmount()+" | "
                            +"Surcharge"+ " | " +"Percent");
                }
                else if (commissionList.get(position).getReceivedCommissionType().contentEquals("1") && commissionList.get(position).getReceivedAmountType().contentEquals("2"))
                {
                    holder.receivedText.setText("Received: "+commissionList.get(position).getReceivedCommissionAmount()+" | "
                            +"Commission"+ " | " +"Fixed");
                }
                else if (commissionList.get(position).getReceivedCommissionType().contentEquals("2") && commissionList.get(position).getReceivedAmountType().contentEquals("2"))
                {
                    holder.receivedText.setText("Received: "+commissionList.get(position).getReceivedCommissionAmount()+" | "
                            +"Surcharge"+ " | " +"Fixed");
                }
            }
            // Highlights the received commission type. "1" makes the commission toggle grey with
            // white text and dims surcharge, and "2" does the reverse. Null dims both, and any
            // other value keeps whatever colours the recycled row already had.
            if (commissionList.get(position).getReceivedCommissionType() != null )
            {
                if (commissionList.get(position).getReceivedCommissionType().contentEquals("1"))
                {
                    holder.commissionLayout.setBackground(context.getResources().getDrawable(R.drawable.grey_ll));
                    holder.commissionText.setTextColor(context.getResources().getColor(R.color.white));

                    holder.surchargeLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                    holder.surchargeText.setTextColor(context.getResources().getColor(R.color.colorhint));
                }
                else if (commissionList.get(position).getReceivedCommissionType().contentEquals("2"))
                {
                    holder.surchargeLayout.setBackground(context.getResources().getDrawable(R.drawable.grey2_ll));
                    holder.surchargeText.setTextColor(context.getResources().getColor(R.color.white));

                    holder.commissionLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                    holder.commissionText.setTextColor(context.getResources().getColor(R.color.colorhint));
                }
            }
            else
            {
                holder.commissionLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                holder.commissionText.setTextColor(context.getResources().getColor(R.color.colorhint));

                holder.surchargeLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                holder.surchargeText.setTextColor(context.getResources().getColor(R.color.colorhint));
            }

            // Applies the same scheme to the amount type: "1" highlights percent, "2" highlights
            // fixed, and null dims both.
            if (commissionList.get(position).getReceivedAmountType() != null)
            {
                if (commissionList.get(position).getReceivedAmountType().contentEquals("1"))
                {
                    holder.percentLayout.setBackground(context.getResources().getDrawable(R.drawable.grey_ll));
                    holder.percentText.setTextColor(context.getResources().getColor(R.color.white));

                    holder.fixLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                    holder.fixText.setTextColor(context.getResources().getColor(R.color.colorhint));
                }
                else if (commissionList.get(position).getReceivedAmountType().contentEquals("2"))
                {
                    holder.fixLayout.setBackground(context.getResources().getDrawable(R.drawable.grey2_ll));
                    holder.fixText.setTextColor(context.getResources().getColor(R.color.white));

                    holder.percentLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                    holder.percentText.setTextColor(context.getResources().getColor(R.color.colorhint));
                }
            }
            else
            {
                holder.fixLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                holder.fixText.setTextColor(context.getResources().getColor(R.color.colorhint));

                holder.percentLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                holder.percentText.setTextColor(context.getResources().getColor(R.color.colorhint));
            }

            // The listener captures the position from this binding and reads the field's text at
            // the moment of the tap, so unsaved edits are what gets sent.
            holder.saveLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored in fields rather than passed as arguments; updateSlabMargin reads
                    // them when it builds the request.
                    operatorId = commissionList.get(position).getOperatorId();
                    amount = holder.amountInput.getText().toString();
                    // Empty input is rejected before any parsing is tried.
                    if (amount.length() > 0)
                    {
                        // The limit includes 200: "200" is accepted and "200.5" is not. Text that
                        // is not a number, such as ".", counts as no amount.
                        float value;
                        try
                        {
                            value = Float.parseFloat(amount);
                        }
                        catch (NumberFormatException e)
                        {
                            holder.amountInput.setError("Enter some amount");
                            return;
                        }
                        // Any value at or below 200 passes, including zero and negative numbers
                        // such as "-5".
                        if (value <= 200)
                        {
                            // Swaps the status image for the small loader until a response or a
                            // failure restores the image.
                            if (NetworkUtils.isNetworkAvailable(context))
                            {
                                holder.statusImage.setVisibility(View.GONE);
                                holder.loader.setVisibility(View.VISIBLE);
                                updateSlabMargin(holder);
                            }
                            else
                            {
                                // The message is shown against the dashboard's static root layout,
                                // not against this row.
                                MessageUtils.showMessage(Dashboard.rootLayout, "No Internet Connection", context);
                            }
                        }
                        else
                        {
                            holder.amountInput.setError("Amount should be less than 200.");
                        }
                    }
                    else
                    {
                        holder.amountInput.setError("Enter some amount");
                    }
                }
            });
    }

    /**
     * Builds the request from the stored credentials, SlabAdapter.selectedSlabId and the
     * operatorId/amount of the last tap, and sends it with an "Authentication" header.
     */
    private void updateSlabMargin(final SlabViewHolder holder) {
        // The auth key travels in a header named "Authentication", while the user id and token
        // travel in the request body.
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getClient().create(ApiService.class);
        // The constructor arguments are, in order: user id, selected slab id, operator id, amount
        // and token number.
        getupdateslabmargindmt_dto.MOBILEAPPLICATION getupdateslabmargindmtMOBILEAPPLICATION = new getupdateslabmargindmt_dto.MOBILEAPPLICATION(userId, SlabAdapter.selectedSlabId, operatorId, amount, tokenNumber);
        final getupdateslabmargindmt_dto dmtdto= new getupdateslabmargindmt_dto(getupdateslabmargindmtMOBILEAPPLICATION);
        Call<getupdateslabmarginresdmt_dto> call;
        // Both service types send the same request body and expect the same response type; only
        // the endpoint differs.
        if (serviceType.equals("aeps")) {
            call = apiService.updateAepsSlabMargin(headers, dmtdto);
        } else {
            call = apiService.updateDmtSlabMargin(headers, dmtdto);
        }
        // The request is sent asynchronously. Retrofit on Android runs these callbacks on the main
        // thread, so they can change the row's views directly.
        call.enqueue(new Callback<getupdateslabmarginresdmt_dto>() {
            @Override
            @SuppressLint("RestrictedApi")
            public void onResponse(@NonNull Call<getupdateslabmarginresdmt_dto> call, @NonNull Response<getupdateslabmarginresdmt_dto> response) {
                getupdateslabmarginresdmt_dto res= response.body();
                String msg;
                // The server's response string decides the branch, and it is compared with exact,
                // case-sensitive equals.
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // On success, the returned balance replaces "currentBalance" in the same
                    // preference store. commit writes it synchronously before the message is
                    // shown.
                    preferences.edit().putString("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    msg = res.getMOBILEAPPLICATION().getMessage();
                    MessageUtils.showMessage(Dashboard.rootLayout, msg, context);
                    holder.loader.setVisibility(View.GONE);
                    holder.statusImage.setVisibility(View.VISIBLE);
                }
                else
                {
                    // Only "Success" and "Fail" are handled. Each one ends by hiding the loader,
                    // showing the status image and displaying the server's message.
                    if (res.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                    {
                        holder.loader.setVisibility(View.GONE);
                        holder.statusImage.setVisibility(View.VISIBLE);
                        msg=res.getMOBILEAPPLICATION().getMessage();
                        MessageUtils.showMessage(Dashboard.rootLayout,msg, context);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<getupdateslabmarginresdmt_dto> call, @NonNull Throwable t) {
                // A network or parsing failure restores the status image without showing any
                // message.
                holder.loader.setVisibility(View.GONE);
                holder.statusImage.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the static list, so the count follows the most recently constructed adapter.
        return commissionList.size();
    }
}
