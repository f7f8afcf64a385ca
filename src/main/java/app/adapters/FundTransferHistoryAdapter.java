/*
 * Shows fund-transfer records in a RecyclerView. Each row has the transaction number, the
 * formatted date and time, outlet, mobile, amount and balance, plus an auto-credit badge and a
 * remark section that appear only when those values exist. Tapping a row stores its position, and
 * if its auto-credit value is "Pending Credit" a confirmation dialog opens. Choosing yes sends a
 * status update through Retrofit for the stored position. On "Success" the server's auto-credit
 * value is written back into the list and every row is redrawn. The list, the dialog's buttons and
 * the selected position are shared through fields that each constructor, holder creation or click
 * overwrites.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.ui.Profile;
import com.app.bmddigital.Dto.Request.updateStatus_req_dto;
import com.app.bmddigital.Dto.Response.getfundtransferhistoryres_dto;
import com.app.bmddigital.Dto.Response.updatestatus_res_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;

@SuppressLint("SetTextI18n")
public class FundTransferHistoryAdapter extends RecyclerView.Adapter<FundTransferHistoryAdapter.HistoryViewHolder> {

    /**
     * Static, so the constructor replaces it for every instance; all adapters read and
     * updateStatus writes whichever list was passed last.
     */
    public static List<getfundtransferhistoryres_dto.Record> historyList;
    Context context;
    LoadingDialog progressDialog;
    /**
     * Set by any row click and read later by the yes button, so it holds the last row tapped,
     * whether or not that tap opened the dialog.
     */
    int selectedPosition;
    AutoCreditDialog autoCreditDialog;

    public FundTransferHistoryAdapter(Context context, List<getfundtransferhistoryres_dto.Record> historyList) {
        this.context=context;
        this.historyList=historyList;

    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.fundtransfer_custom,parent,false);
        FontUtils.setFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // A new dialog is built for each created holder. AutoCreditDialog's buttons are static
        // fields, so the listeners set in onBindViewHolder land on the buttons of the most
        // recently built dialog. RecyclerView creates a holder before binding one, so the field is
        // set by the time bind reads it.
        autoCreditDialog=new AutoCreditDialog(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        progressDialog=new LoadingDialog(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {

        holder.transactionIdView.setText("Trans ID : "+historyList.get(position).getTransactionNumber());
        // Both parts come from the same seconds value and are joined with " | "; a value that is
        // not a numeric String makes either call throw.
        holder.dateView.setText(formatDate(historyList.get(position).getTransactionTime())+ " | " +formatTime(historyList.get(position).getTransactionTime()));
        holder.outletView.setText(historyList.get(position).getOutletName());
        holder.mobileView.setText(historyList.get(position).getMobileNumber());
        holder.amountView.setText("₹ "+historyList.get(position).getTransactionAmount());
        holder.balanceView.setText("₹ "+historyList.get(position).getUserBalance());

        // Views are recycled, so GONE must be set explicitly; otherwise a badge from an earlier
        // row would stay visible.
        if (historyList.get(position).getAutoCredit()!=null){
            holder.autoCreditView.setVisibility(View.VISIBLE);

            // The match is exact and case-sensitive. "Pending Credit" gets a yellow tint and any
            // other non-null value gets dark green.
            if (historyList.get(position).getAutoCredit().toString().contentEquals("Pending Credit")){
                holder.autoCreditView.setText(historyList.get(position).getAutoCredit().toString());
                holder.autoCreditView.getBackground().setColorFilter(context.getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            }
            else{
                holder.autoCreditView.setText(historyList.get(position).getAutoCredit().toString());
                holder.autoCreditView.getBackground().setColorFilter(context.getResources().getColor(R.color.dgreen), PorterDuff.Mode.SRC_ATOP);
            }

        }
        else {
            holder.autoCreditView.setVisibility(View.GONE);
        }

        // The remark section shows only for non-null, non-empty text; for example, a remark of ""
        // hides it just like null.
        if (historyList.get(position).getRemark()!=null&&!historyList.get(position).getRemark().isEmpty()){
            holder.detailsLayout.setVisibility(View.VISIBLE);
            holder.remarkView.setText(historyList.get(position).getRemark());
        }
        else {
            holder.detailsLayout.setVisibility(View.GONE);
        }

        // The anonymous listener captures the bind-time position, which is what it stores in
        // selectedPosition.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition=position;
                int autoIndex = position;
                if (historyList.get(autoIndex).getAutoCredit()!=null){
                    // Only pending rows open the dialog; tapping any other row still updates
                    // selectedPosition.
                    if (historyList.get(position).getAutoCredit().toString().contentEquals("Pending Credit")){
                        autoCreditDialog.show();
                    }
                }
            }
        });

        // These three listeners are reassigned on every bind, each time replacing the previous one
        // with the same behaviour.
        autoCreditDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoCreditDialog.dismiss();
            }
        });

        autoCreditDialog.noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoCreditDialog.dismiss();
            }
        });

        autoCreditDialog.yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog shown here is cancelled in onFailure and in the Success and
                // Fail branches of onResponse.
                autoCreditDialog.dismiss();
                progressDialog.show();
                // The row is read through selectedPosition at click time, and that position is
                // passed on so the response can update the same entry.
                updateStatus(historyList.get(selectedPosition).getTransactionId(),selectedPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder{

        LinearLayout rootLayout,detailsLayout;
        TextView transactionIdView,dateView,amountView,balanceView,outletView,mobileView,autoCreditView,remarkView;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);

            rootLayout=itemView.findViewById(R.id.rl);
            transactionIdView=itemView.findViewById(R.id.tid);
            dateView=itemView.findViewById(R.id.date);
            amountView=itemView.findViewById(R.id.amt);
            balanceView=itemView.findViewById(R.id.bal);
            outletView=itemView.findViewById(R.id.oname);
            mobileView=itemView.findViewById(R.id.mob);
            autoCreditView=itemView.findViewById(R.id.autocredit);
            remarkView=itemView.findViewById(R.id.remark);
            detailsLayout=itemView.findViewById(R.id.ll5);
        }
    }

    /**
     * Each construction inflates the dialog layout and overwrites the static button and
     * back-layout fields with this instance's views.
     */
    public static class AutoCreditDialog extends Dialog {

        public static RelativeLayout backLayout;
        public static Button noButton,yesButton;

        public AutoCreditDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_status_autocredit);
            FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout=findViewById(R.id.back);
            yesButton=findViewById(R.id.yes);
            noButton=findViewById(R.id.no);
        }
    }

    // The transaction time is given in seconds since the epoch.
    public String formatDate(CharSequence s) {
        // Locale.ENGLISH makes MMMM an English month name; the Calendar uses the device's default
        // time zone. The cast requires a String, and the value times 1000 gives milliseconds: "90"
        // becomes 90000 ms.
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) s) * 1000L);
        // The pattern gives a two-digit day, the full month name and a four-digit year, separated
        // by hyphens.
        String date = DateFormat.format("dd-MMMM-yyyy", cal).toString();
        return date;
    }

    public String formatTime(CharSequence s) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) s) * 1000L);
        // This is a 12-hour clock with an AM/PM marker, and the pattern adds a trailing space.
        return DateFormat.format("hh:mm a ", cal).toString();
    }

    /**
     * Posts the status change for one transaction, authenticated with values held statically in
     * Profile. The position tells the Success branch which list entry to update.
     */
    private void updateStatus(String transactionId, int position) {

        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", Profile.authKey);

        ApiService service = RetrofitClientInstance.getClient().create(ApiService.class);

        updateStatus_req_dto.MOBILEAPPLICATION model=new updateStatus_req_dto.MOBILEAPPLICATION(Profile.userId,transactionId,"1",Profile.tokenNumber);
        updateStatus_req_dto dto =new updateStatus_req_dto(model);


        Call<updatestatus_res_dto> call = service.updateFundTransferStatus(headerMap,dto);
        call.enqueue(new Callback<updatestatus_res_dto>() {

            @Override
            public void onResponse(Call<updatestatus_res_dto> call, Response<updatestatus_res_dto> response) {

                updatestatus_res_dto res = response.body();

                // The checks are exact string comparisons; a response other than "Success" or
                // "Fail" runs neither branch.
                if (res.getMobileApplication().getResponse().equals("Success")){
                    progressDialog.cancel();
                    String returnedmessage = res.getMobileApplication().getMessage();
                    // The server's auto-credit value replaces the local one, so the row no longer
                    // matches "Pending Credit" if the server changed it. notifyDataSetChanged then
                    // rebinds every row so the badge colour and text update.
                    historyList.get(position).setAutoCredit(res.getMobileApplication().getAutoCredit().toString());
                    notifyDataSetChanged();
                    MessageUtils.showMessage(Profile.rootLayout,returnedmessage,context);
                }
                else if (res.getMobileApplication().getResponse().equals("Fail")){
                    progressDialog.cancel();
                    String returnedmessage = res.getMobileApplication().getMessage();
                    MessageUtils.showMessage(Profile.rootLayout,returnedmessage,context);
                }

            }

            @Override
            public void onFailure(Call<updatestatus_res_dto> call, Throwable t) {

                // A network failure only closes the loading dialog; no message is shown and the
                // list is unchanged.
                progressDialog.cancel();

            }
        });
    }

}
