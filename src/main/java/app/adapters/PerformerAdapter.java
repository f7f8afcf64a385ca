/*
 * Lists performer records, one row each with outlet name, mobile number, user type and transaction
 * amount. Tapping a row's call area opens the phone dialer with that number. The record list is
 * kept in a static field, so building a new adapter replaces the list that getItemCount and
 * onBindViewHolder read in every instance. The auth key, user id and token number are read from
 * the "Mypreference" store each time a row view is created.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.utils.FontUtils;
import app.utils.LoadingDialog;

import com.app.bmddigital.Dto.Response.performer_res;
import com.app.bmddigital.R;

import java.util.List;

public class PerformerAdapter extends RecyclerView.Adapter<PerformerAdapter.PerformerViewHolder> {

    Context context;
    /**
     * This field is static, so it is shared by all PerformerAdapter instances, and the most recent
     * constructor call decides what each of them shows.
     */
    public static List<performer_res.Record> records;
    String authKey, userId, tokenNumber;
    SharedPreferences preferences;
    LoadingDialog loadingDialog;
    String mode;

    public PerformerAdapter(Context context, List<performer_res.Record> recordList, String mode) {
        this.context = context;
        records = recordList;
        this.mode = mode;

    }

    @Override
    public PerformerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.performercustom, viewGroup, false);
        FontUtils.setDefaultFont(viewGroup.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loadingDialog = new LoadingDialog(viewGroup.getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Each getString returns null when that key has never been saved.
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        return new PerformerViewHolder(v);

    }

    @Override
    public int getItemCount() {
        return records.size();
    }


    @Override
    public void onBindViewHolder(PerformerViewHolder holder, final int position) {

        holder.outletNameView.setText(records.get(position).getOutletName());
        holder.mobileView.setText(records.get(position).getMobileNumber());
        holder.userTypeView.setText(records.get(position).getUserType());
        // The amount is shown as the rupee sign, a space and the raw value, so 250 becomes "₹
        // 250".
        holder.amountView.setText("₹ " + records.get(position).getTransactionAmount());

        holder.callLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call. The number is read back from the row's TextView at click time.
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The text becomes a tel: URI such as "tel:9876543210"; parsing the string form of
                // that Uri again gives an equal Uri.
                intent.setData(Uri.parse(String.valueOf(Uri.parse("tel:" + holder.mobileView.getText().toString()))));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

    }


    /**
     * Looks up the four text views and the tappable call layout by id once per inflated row.
     */
    public class PerformerViewHolder extends RecyclerView.ViewHolder {

        TextView outletNameView, mobileView, userTypeView, amountView;
        LinearLayout callLayout;


        public PerformerViewHolder(View view) {
            super(view);
            amountView = view.findViewById(R.id.amt);
            mobileView = view.findViewById(R.id.mob);
            outletNameView = view.findViewById(R.id.oname);
            userTypeView = view.findViewById(R.id.utype);
            callLayout = view.findViewById(R.id.call);

        }
    }
}
