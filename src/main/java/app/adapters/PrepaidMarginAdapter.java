/*
 * Displays prepaid margin rates per operator, marking each as a commission or a surcharge. The
 * amount is shown as a percent or a rupee figure, inflated from the prepaid row layout. Records
 * are held in a static list that every constructor replaces. Binding writes the operator name and
 * then picks a label and suffix from two string codes on the record.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Dto.Response.getmarginrateres_dto;
import com.app.bmddigital.R;

import app.utils.FontUtils;

import java.util.List;

public class PrepaidMarginAdapter extends RecyclerView.Adapter<PrepaidMarginAdapter.PrepaidMarginViewHolder> {

    Context context;
    /**
     * Static, so every instance reads the list given to the most recent constructor, for binding
     * and for the count.
     */
    public static List<getmarginrateres_dto.Record> records;

    public PrepaidMarginAdapter(Context context, List<getmarginrateres_dto.Record> records ){
        this.context=context;
        this.records=records;
    }

    @Override
    public PrepaidMarginViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.marginprepaid_customlist_,parent,false);
        FontUtils.applyFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        return new PrepaidMarginViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PrepaidMarginViewHolder holder, final int position) {

        holder.operatorView.setText(records.get(position).getOperatorName());

        // The codes combine as in four cases. Commission type "1" is labeled Commission and "2"
        // Surcharge. Amount type "1" appends " %" and "2" appends " ₹". Commission "1" with amount
        // "1" and amount 2.5 shows "2.5 %" and "Commission". Codes outside "1" and "2" set neither
        // view.
        if(records.get(position).getCommissionType().contentEquals("1") && records.get(position).getAmountType().contentEquals("1") ) {
            holder.marginView.setText(records.get(position).getCommissionAmount() + " %");
            holder.typeView.setText("Commission");
        }
        else if(records.get(position).getCommissionType().contentEquals("1") && records.get(position).getAmountType().contentEquals("2") ){
            holder.marginView.setText(records.get(position).getCommissionAmount() + " \u20B9");
            holder.typeView.setText("Commission");
        }
        else if(records.get(position).getCommissionType().contentEquals("2") && records.get(position).getAmountType().contentEquals("1") ){
            // A percentage surcharge, e.g. amount 1 gives "1 %" with the label "Surcharge".
            holder.marginView.setText(records.get(position).getCommissionAmount() + " %");
            holder.typeView.setText("Surcharge");
        }
        else if(records.get(position).getCommissionType().contentEquals("2") && records.get(position).getAmountType().contentEquals("2") ){
            holder.marginView.setText(records.get(position).getCommissionAmount() + " \u20B9");
            holder.typeView.setText("Surcharge");
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public class PrepaidMarginViewHolder extends RecyclerView.ViewHolder{

        TextView marginView;
        TextView operatorView;
        TextView typeView;
        LinearLayout row;



        /**
         * The marginprepaid_customlist_ layout must provide these ids; rl is cast to LinearLayout
         * and the rest to TextView.
         */
        public PrepaidMarginViewHolder(View v) {
            super(v);

            row=(LinearLayout)v.findViewById(R.id.rl);
            marginView=(TextView)v.findViewById(R.id.margin);
            operatorView=(TextView)v.findViewById(R.id.operator);
            typeView=(TextView)v.findViewById(R.id.type);

        }
    }

}
