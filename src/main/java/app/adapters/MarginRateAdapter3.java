/*
 * Shows margin-rate records in rows built from margininsurance_customlist_, with the operator
 * name, the commission amount suffixed by its unit, and a Commission or Surcharge label. Each bind
 * reads the record at its position from the static records list and picks the suffix and label
 * from two string codes.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.utils.FontUtils;

import com.app.bmddigital.Dto.Response.getmarginrateres_dto;
import com.app.bmddigital.R;

import java.util.List;

public class MarginRateAdapter3 extends RecyclerView.Adapter<MarginRateAdapter3.MarginRateViewHolder> {

        Context context;
       /**
        * Static field: all instances of this adapter read the list given to whichever constructor
        * ran last.
        */
       public static List<getmarginrateres_dto.Record> records;
    public MarginRateAdapter3(Context context, List<getmarginrateres_dto.Record> records) {
        this.context=context;
       this.records=records;
    }

    @NonNull
    @Override
    public MarginRateAdapter3.MarginRateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        @SuppressLint("RestrictedApi") View view = inflater.inflate(R.layout.margininsurance_customlist_, parent, false);

        FontUtils.applyFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        MarginRateAdapter3.MarginRateViewHolder holder = new MarginRateAdapter3.MarginRateViewHolder(view);


        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MarginRateAdapter3.MarginRateViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.operatorView.setText(records.get(position).getOperatorName());
        // The label starts as "Commission" and only commission type "2" changes it to "Surcharge";
        // amount type "1" adds a percent suffix and "2" a rupee suffix. A record with codes "1"
        // and "2" and amount 20 therefore shows "20 ₹" as a Commission.
        String type = "Commission";
        if(records.get(position).getCommissionType().contentEquals("1") && records.get(position).getAmountType().contentEquals("1")){
            holder.marginView.setText( records.get(position).getCommissionAmount() + " %");
        }else if(records.get(position).getCommissionType().contentEquals("1") && records.get(position).getAmountType().contentEquals("2")){

            holder.marginView.setText( records.get(position).getCommissionAmount() + " ₹");
        }else if(records.get(position).getCommissionType().contentEquals("2") && records.get(position).getAmountType().contentEquals("1")){
            type = "Surcharge";
            holder.marginView.setText( records.get(position).getCommissionAmount() + " %");
        }else if(records.get(position).getCommissionType().contentEquals("2") && records.get(position).getAmountType().contentEquals("2")){
            type = "Surcharge";
            holder.marginView.setText( records.get(position).getCommissionAmount() + " ₹");
        }else{
            // Codes outside "1" and "2" return early, so on this bind only the operator name is
            // written for that row.
            return;
        }

        // Written last, once a branch has both fixed the label and set the margin text.
        holder.typeView.setText(type);



    }

    @Override
    public int getItemCount() {
        // Row count is the size of the shared static list.
        return records.size();
    }

    public class MarginRateViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rowLayout;

        TextView marginView;
        TextView operatorView;
        TextView typeView;
        public MarginRateViewHolder(@NonNull View itemView) {
            super(itemView);
            rowLayout =  itemView.findViewById(R.id.rl);
            marginView=itemView.findViewById(R.id.margin);
            operatorView=itemView.findViewById(R.id.operator);
            typeView =itemView.findViewById(R.id.type);
        }
    }
}
