/*
 * Lists margin records from the static records list in rows built from marginpan_customlist_,
 * showing each record's operator name, its commission amount with a unit suffix, and whether the
 * margin is a commission or a surcharge. The two string codes on each record choose the row's
 * suffix and label in onBindViewHolder.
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

public class MarginPanAdapter extends RecyclerView.Adapter<MarginPanAdapter.MarginPanViewHolder> {

        Context context;
       /**
        * Static, so every instance shares the list handed to the most recent constructor;
        * getItemCount and binding both read it.
        */
       public static List<getmarginrateres_dto.Record> records;
    public MarginPanAdapter(Context context, List<getmarginrateres_dto.Record> records) {
        this.context=context;
       this.records=records;
    }

    @NonNull
    @Override
    public MarginPanAdapter.MarginPanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        @SuppressLint("RestrictedApi") View view = inflater.inflate(R.layout.marginpan_customlist_, parent, false);

        FontUtils.applyFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        MarginPanAdapter.MarginPanViewHolder holder = new MarginPanAdapter.MarginPanViewHolder(view);


        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MarginPanAdapter.MarginPanViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.operatorView.setText(records.get(position).getOperatorName());
        // Commission type "1" keeps the label "Commission" and "2" switches it to "Surcharge";
        // amount type "1" appends " %" and "2" appends " ₹". For example, commission type "2" with
        // amount type "1" and amount 1.5 shows "1.5 %" labelled "Surcharge".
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
            // Any other pair of codes returns here, after the operator name is set but before the
            // margin or the label is.
            return;
        }

        // Reached only by the four matched pairs, so the label agrees with the branch that set the
        // margin text.
        holder.typeView.setText(type);



    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public class MarginPanViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rowLayout;

        TextView marginView;
        TextView operatorView;
        TextView typeView;
        public MarginPanViewHolder(@NonNull View itemView) {
            super(itemView);
            rowLayout =  itemView.findViewById(R.id.rl);
            marginView=itemView.findViewById(R.id.margin);
            operatorView=itemView.findViewById(R.id.operator);
            typeView =itemView.findViewById(R.id.type);
        }
    }
}
