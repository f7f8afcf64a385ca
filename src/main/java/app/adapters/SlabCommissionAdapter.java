/*
 * Lists per-operator slab margins, each row with an editable amount and the received commission
 * shown both as text and as highlighted commission/surcharge and percent/fixed buttons. Save
 * validates the amount, checks connectivity and posts an update through Retrofit. The request uses
 * credentials read from SharedPreferences, the slab id held in SlabAdapter, and the operator id
 * and amount that the click handler stores in shared fields. On "Success" the returned current
 * balance is saved to preferences and the server message is shown. The row's loader replaces its
 * image during the request and is swapped back by the response handlers.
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
import com.app.bmddigital.Dto.Request.getupdateslabmargin_dto;
import com.app.bmddigital.Dto.Response.getslabmarginlistres_dto;
import com.app.bmddigital.Dto.Response.getupdateslabmarginres_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;

@SuppressLint("SetTextI18n")
public class SlabCommissionAdapter extends RecyclerView.Adapter<SlabCommissionAdapter.SlabViewHolder> {

    /**
     * Static, so each constructor call replaces the list for all instances.
     */
    public static List<getslabmarginlistres_dto.UserList> userList;
    Context context;
    String authKey;
    String userId;
    /**
     * operatorId and amount are written by a Save click and read by updateSlab. They are shared by
     * all rows, so each request carries the values of the latest click.
     */
    String operatorId;
    /**
     * fixedValue and percentValue are not reassigned in the shown code, so each request sends ""
     * for both.
     */
    String fixedValue="";
    String percentValue="";
    String amount="";
    LoadingDialog progressDialog;
    SharedPreferences preferences;
    String tokenNumber;

    public SlabCommissionAdapter(Context context, List<getslabmarginlistres_dto.UserList> userList) {
        this.context=context;
        this.userList=userList;

    }

    @NonNull
    @Override
    public SlabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.slabsetting_customlist_,parent,false);
        FontUtils.setFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        progressDialog=new LoadingDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        // The credentials are read from the "Mypreference" file each time a holder is created; a
        // missing key leaves the field null, and that null is what updateSlab sends.
        preferences= context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey=preferences.getString("authoKey", null);
        userId=preferences.getString("userId", null);
        tokenNumber=preferences.getString("tokenNumber", null);

        return new SlabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SlabViewHolder holder, int position) {

        holder.operatorView.setText(userList.get(position).getOperatorName());

        // A null amount must clear the field explicitly, because a recycled EditText would
        // otherwise keep the previous row's text.
        if (userList.get(position).getCommissionAmount()==null){
            holder.amountEdit.setText("");
        }
        else{
            holder.amountEdit.setText(userList.get(position).getCommissionAmount());
        }

        // Both types must be present. Commission type "1" is Commission and "2" is Surcharge;
        // amount type "1" is Percent and "2" is Fixed. For example, types "2" and "1" with amount
        // 1.5 give "Received: 1.5 | Surcharge | Percent".
        if (userList.get(position).getReceivedAmountType()!=null&&userList.get(position).getReceivedCommissionType()!=null){
            if (userList.get(position).getReceivedCommissionType().contentEquals("1")&&userList.get(position).getReceivedAmountType().contentEquals("1")){
                holder.receivedCommissionView.setText("Received: "+userList.get(position).getReceivedCommissionAmount()
                        +" | Commission | Percent");
            }
            else if (userList.get(position).getReceivedCommissionType().contentEquals("2")&&userList.get(position).getReceivedAmountType().contentEquals("1")){
                holder.receivedCommissionView.setText("Received: "+userList.get(position).getReceivedCommissionAmount()
                        +" | Surcharge | Percent");
            }
            else if (userList.get(position).getReceivedCommissionType().contentEquals("1")&&userList.get(position).getReceivedAmountType().contentEquals("2")){
                holder.receivedCommissionView.setText("Received: "+userList.get(position).getReceivedCommissionAmount()
                        +" | Commission | Fixed");
            }
            else if (userList.get(position).getReceivedCommissionType().contentEquals("2")&&userList.get(position).getReceivedAmountType().contentEquals("2")){
                holder.receivedCommissionView.setText("Received: "+userList.get(position).getReceivedCommissionAmount()
                        +" | Surcharge | Fixed");
            }
        }


        // Commission type "1" highlights the commission button and "2" the surcharge button, while
        // null resets both to the default look. Any other value leaves the backgrounds as they
        // were.
        if (userList.get(position).getReceivedCommissionType()!=null){
            if (userList.get(position).getReceivedCommissionType().contentEquals("1")){
                holder.commissionButton.setBackground(context.getResources().getDrawable(R.drawable.grey_ll));
                holder.commissionTitle.setTextColor(context.getResources().getColor(R.color.white));
                holder.surchargeButton.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                holder.surchargeTitle.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
            else if (userList.get(position).getReceivedCommissionType().contentEquals("2")){
                holder.surchargeButton.setBackground(context.getResources().getDrawable(R.drawable.grey2_ll));
                holder.surchargeTitle.setTextColor(context.getResources().getColor(R.color.white));
                holder.commissionButton.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                holder.commissionTitle.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
        }
        else{
            holder.commissionButton.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
            holder.commissionTitle.setTextColor(context.getResources().getColor(R.color.colorhint));
            holder.surchargeButton.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
            holder.surchargeTitle.setTextColor(context.getResources().getColor(R.color.colorhint));
        }

        // Amount type "1" highlights percent and "2" highlights fixed, mirroring the commission
        // block above; null resets both buttons.
        if (userList.get(position).getReceivedAmountType()!=null){
            if (userList.get(position).getReceivedAmountType().contentEquals("1")){
                holder.percentButton.setBackground(context.getResources().getDrawable(R.drawable.grey_ll));
                holder.percentTitle.setTextColor(context.getResources().getColor(R.color.white));
                holder.fixButton.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                holder.fixedTitle.setTextColor(context.getResources().getColor(R.color.colorhint));

            }
            else if (userList.get(position).getReceivedAmountType().contentEquals("2")){
                holder.fixButton.setBackground(context.getResources().getDrawable(R.drawable.grey2_ll));
                holder.fixedTitle.setTextColor(context.getResources().getColor(R.color.white));
                holder.percentButton.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                holder.percentTitle.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
        }
        else{
            holder.fixButton.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
            holder.fixedTitle.setTextColor(context.getResources().getColor(R.color.colorhint));
            holder.percentButton.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
            holder.percentTitle.setTextColor(context.getResources().getColor(R.color.colorhint));
        }

        // The listener captures this bind's position and holder, so the request reads this row's
        // operator and the response restores this holder's views.
        holder.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorId=userList.get(position).getOperatorId();
                // The raw text is stored and sent without being reformatted; "1.50" goes out as
                // "1.50" even though it is parsed below for the range check.
                amount = holder.amountEdit.getText().toString();

                // The amount must be non-empty and at most 200. For example, 200 is accepted and
                // 200.5 is rejected. Text that is not a number, such as ".", counts as no amount.
                if (amount.length()>0){
                    float value;
                    try {
                        value = Float.parseFloat(amount);
                    } catch (NumberFormatException e) {
                        holder.amountEdit.setError("Enter some amount");
                        return;
                    }
                    // Float.parseFloat also accepts "NaN", which fails this comparison and gets
                    // the over-200 error. A negative value such as "-5" passes.
                    if (value<=200){
                        // When there is no connection, the message is shown on
                        // Dashboard.rootLayout and no request is sent, so the loader is never
                        // shown.
                        boolean isConnected = NetworkUtils.isConnected(context);

                        if(isConnected) {
                            // The image is swapped for the loader; the Success, Fail and onFailure
                            // paths swap them back.
                            holder.image.setVisibility(View.GONE);
                            holder.loader.setVisibility(View.VISIBLE);
                            updateSlab(holder);
                        } else {

                            MessageUtils.showMessage(Dashboard.rootLayout,"No Internet Connection",context);
                        }
                    }
                    else{
                        holder.amountEdit.setError("Amount should be less than 200.");
                    }

                }
                else{
                    holder.amountEdit.setError("Enter some amount");
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // The count is the size of the static list, that is, the list from the most recent
        // constructor call.
        return userList.size();
    }

    public class SlabViewHolder extends RecyclerView.ViewHolder{

        LinearLayout rootLayout;
        EditText amountEdit;
        TextView commissionTitle,surchargeTitle,fixedTitle,percentTitle,operatorView,receivedCommissionView;
        RelativeLayout percentButton,fixButton,commissionButton,surchargeButton,saveButton;
        ProgressBar loader;
        ImageView image;

        public SlabViewHolder(@NonNull View itemView) {
            super(itemView);

            rootLayout=itemView.findViewById(R.id.rl);
            amountEdit=itemView.findViewById(R.id.et);
            commissionTitle=itemView.findViewById(R.id.ctv);
            operatorView=itemView.findViewById(R.id.amountRangeTv);
            surchargeTitle=itemView.findViewById(R.id.stv);
            fixedTitle=itemView.findViewById(R.id.ftv);
            image=itemView.findViewById(R.id.img);
            loader=itemView.findViewById(R.id.loaderSmall);
            percentTitle=itemView.findViewById(R.id.ptv);
            receivedCommissionView=itemView.findViewById(R.id.rcvcom);
            commissionButton=itemView.findViewById(R.id.commission);
            surchargeButton=itemView.findViewById(R.id.surcharge);
            percentButton=itemView.findViewById(R.id.percent);
            fixButton=itemView.findViewById(R.id.fix);
            saveButton=itemView.findViewById(R.id.save);
        }
    }

    /**
     * Sends the margin update using fields set earlier: the credentials from onCreateViewHolder,
     * and operatorId and amount from the Save click. The holder is passed only so the callbacks
     * can restore its loader and image.
     */
    private void updateSlab(@NonNull SlabViewHolder holder) {

        HashMap<String, String> headerMap = new HashMap<>();
        // The auth key read from preferences under "authoKey" is sent under the "Authentication"
        // header.
        headerMap.put("Authentication", authKey);

        ApiService service = RetrofitClientInstance.getClient().create(ApiService.class);

        // The argument order is user id, SlabAdapter's static selected slab id, operator id, fixed
        // value, percent value, amount and token number.
        getupdateslabmargin_dto.MOBILEAPPLICATION model=new getupdateslabmargin_dto.MOBILEAPPLICATION(userId,SlabAdapter.selectedSlabId,operatorId,fixedValue,percentValue,amount,tokenNumber);
        getupdateslabmargin_dto dto =new getupdateslabmargin_dto(model);


        Call<getupdateslabmarginres_dto> call = service.updateSlabMargin(headerMap,dto);
        call.enqueue(new Callback<getupdateslabmarginres_dto>() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onResponse(Call<getupdateslabmarginres_dto> call, Response<getupdateslabmarginres_dto> response) {

                getupdateslabmarginres_dto res = response.body();

                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    // commit() writes synchronously on the calling thread, storing the returned
                    // balance as its toString text under "currentBalance".
                    preferences.edit().putString("currentBalance",res.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    String returnedmessage = res.getMOBILEAPPLICATION().getMessage();
                    MessageUtils.showMessage(Dashboard.rootLayout,returnedmessage,context);
                    holder.loader.setVisibility(View.GONE);
                    holder.image.setVisibility(View.VISIBLE);

                }
                else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    holder.loader.setVisibility(View.GONE);
                    holder.image.setVisibility(View.VISIBLE);
                    String returnedmessage = res.getMOBILEAPPLICATION().getMessage();
                    MessageUtils.showMessage(Dashboard.rootLayout,returnedmessage,context);
                }

            }

            @Override
            public void onFailure(Call<getupdateslabmarginres_dto> call, Throwable t) {

                // A network failure only restores the image in place of the loader; no message is
                // shown.
                holder.loader.setVisibility(View.GONE);
                holder.image.setVisibility(View.VISIBLE);

            }
        });
    }

}
