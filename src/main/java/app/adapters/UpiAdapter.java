/*
 * Lists UPI apps, one row per title with its icon, and starts a payment when a row is tapped. The
 * tap checks the network, hides the Addmoney app picker and posts a token request through Retrofit
 * with the amount typed in Addmoney. A "Success" reply fills a confirmation dialog with amount,
 * charge and total, and its pay button hands the reply and position back to Addmoney.launchUpiApp.
 * A "Fail" reply shows the server's message in Addmoney's snack layout. The auth key, user id and
 * token number come from shared preferences, read each time a holder is created.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;

import com.app.bmddigital.Activity.Addmoney;
import com.app.bmddigital.Dto.Request.getupitoken_dto;
import com.app.bmddigital.Dto.Response.upitokenres_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpiAdapter extends RecyclerView.Adapter<UpiAdapter.UpiViewHolder> {
    Context context;
    /**
     * titles, icons and components are parallel lists indexed by adapter position; the row count
     * comes from titles, so icons needs at least as many entries.
     */
    List<String> titles;
    List<ComponentName> components;
    List<Drawable> icons;
    /**
     * Confirmation dialog built from dialog_upi; its views are static fields, so each construction
     * repoints them at the newest dialog, which is the one paymentDialog holds.
     */
    public static class UpiPayDialog extends Dialog {
        public static Button payButton;
        public static TextView amountView;
        public static TextView chargeView;
        public static TextView totalView;

        public static RelativeLayout backLayout;


        public UpiPayDialog(Context context, int theme) {
            super(context, theme);

            this.setContentView(R.layout.dialog_upi);
            FontUtils.applyFont(this.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            payButton = (Button) findViewById(R.id.yes);
            backLayout = (RelativeLayout) findViewById(R.id.back);


            amountView = (TextView) findViewById(R.id.rqamt);
            chargeView = (TextView) findViewById(R.id.charge);
            totalView = (TextView) findViewById(R.id.tot);


        }
    }
    UpiPayDialog paymentDialog;

    LoadingDialog progressDialog;
    SharedPreferences prefs;

    String authKey;

    String userId;

    String tokenNumber;
    public UpiAdapter(Context context, List<String> titles, List<Drawable> icons, List<ComponentName> components) {
        this.context=context;
        this.titles=titles;
        this.components=components;
        this.icons=icons;
    }

    @NonNull
    @Override
    public UpiAdapter.UpiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.upi_custom, parent, false);

        FontUtils.applyFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        UpiAdapter.UpiViewHolder holder = new UpiAdapter.UpiViewHolder(view);

        paymentDialog = new UpiPayDialog(parent.getContext(), R.style.ThemeDialogCustom);

        progressDialog = new LoadingDialog(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        prefs = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Read here rather than at click time; RecyclerView creates a holder before binding it, so
        // these are set before any tap can reach requestPayment. A missing key yields null.
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull UpiAdapter.UpiViewHolder holder, @SuppressLint("RecyclerView") int position) {

        holder.titleView.setText(titles.get(position));
        holder.iconView.setImageDrawable(icons.get(position));

        // The whole row is the tap target, and the handler uses the position captured at bind
        // time.
        holder.containerLayout.setOnClickListener(v->{
            if(NetworkUtils.isNetworkAvailable(context)){
                // The loading dialog stays up until a Success, Fail or failure callback cancels
                // it.
                progressDialog.show();
                Addmoney.upiAppsDialog.dismiss();
                requestPayment(position);
            }else{
                MessageUtils.showMessage(Addmoney.snackLayout,"No Internet Connection",context);
            }
        });
    }

    private void requestPayment(int position) {
        HashMap<String, String> headerMap = new HashMap<>();
        // The auth key travels in an "Authentication" header on each request.
        headerMap.put("Authentication", authKey);

        ApiService service = RetrofitClientInstance.getClient().create(ApiService.class);
        // The request carries the user id, the amount field's current text unparsed, the tapped
        // app's title, the literal "Yes" and the token number.
        getupitoken_dto.MOBILEAPPLICATION register_dto_mobilee = new getupitoken_dto.MOBILEAPPLICATION(
                userId,
                Addmoney.amountField.getText().toString(),
                titles.get(position),
                "Yes",
                tokenNumber
        );
        // enqueue runs the call off the main thread and delivers both callbacks on it, so the
        // dialogs can be touched directly there.
        service.requestUpiToken(headerMap, new getupitoken_dto(register_dto_mobilee)).enqueue(new Callback<upitokenres_dto>() {
            @Override
            public void onResponse(Call<upitokenres_dto> call, Response<upitokenres_dto> response) {
                upitokenres_dto res = response.body();

                if(res.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    progressDialog.cancel();

                    // Each figure is shown as the server sent it, after a rupee sign; a total of
                    // 105 makes the button read "Pay ₹ 105".
                    paymentDialog.amountView.setText("\u20B9 " + res.getMOBILEAPPLICATION().getTransactionAmount());
                    paymentDialog.chargeView.setText("\u20B9 " + res.getMOBILEAPPLICATION().getTransactionCharge());
                    paymentDialog.totalView.setText("\u20B9 " + res.getMOBILEAPPLICATION().getTotalAmount());
                    paymentDialog.payButton.setText("Pay \u20B9 " + res.getMOBILEAPPLICATION().getTotalAmount());

                    Addmoney.upiAppsDialog.dismiss();

                    paymentDialog.show();
                    paymentDialog.backLayout.setOnClickListener(v->{
                        paymentDialog.dismiss();
                    });

                    // The pay button closes the dialog and calls launchUpiApp on the context,
                    // which therefore must be the Addmoney activity; the whole reply object is
                    // passed along.
                    paymentDialog.payButton.setOnClickListener(v->{
                        paymentDialog.dismiss();

                        ((Addmoney) context).launchUpiApp(position,res);

                    });
                }else if(res.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    progressDialog.cancel();
                    String text = res.getMOBILEAPPLICATION().getMessage();

                    // Any exception while showing the message is caught and dropped, so the reply
                    // handling ends without further action.
                    try {
                        MessageUtils.showMessage(Addmoney.snackLayout, text,context);
                    }catch (Exception e){

                    }
                }
            }


            @Override
            public void onFailure(Call<upitokenres_dto> call, Throwable t) {
                // A network or conversion failure only removes the loading dialog; no message is
                // shown.
                progressDialog.cancel();
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public class UpiViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rootLayout;

        TextView titleView;

        ImageView iconView;

        RelativeLayout containerLayout;
        public UpiViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView =  itemView.findViewById(R.id.amountRangeTv);
            // upi_custom must hold a view with the id icon.
            iconView=itemView.findViewById(R.id.icon);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.upi);
            containerLayout=itemView.findViewById(R.id.rl);
        }
    }
}
