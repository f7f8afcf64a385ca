/*
 * Binds a list of margin-rate records to rows that show the operator name, an amount and a label.
 * Two codes on each record choose how a row looks: commission type "1" is labelled Commission and
 * "2" Surcharge, while amount type "1" appends " %" and "2" appends " ₹". The record list is
 * static, so every instance shares it, and whichever constructor ran last decides what all of them
 * show.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Dto.Response.getmarginrateres_dto;
import com.app.bmddigital.R;

import app.utils.FontUtils;

import java.util.List;

public class MarginRateAdapter2 extends RecyclerView.Adapter<MarginRateAdapter2.MarginRateViewHolder> {
    Context context;
    /**
     * Assigned through the instance in the constructor but held statically; getItemCount and
     * onBindViewHolder both read it, so it must be non-null before the list is laid out.
     */
    public static List<getmarginrateres_dto.Record>marginRates;

    public MarginRateAdapter2(Context context, List<getmarginrateres_dto.Record>marginRates) {
        this.context = context;
        this.marginRates = marginRates;
    }
    @Override
    public int getItemCount() {
        return marginRates.size();
    }

    public class MarginRateViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        TextView marginText, operatorText, typeText;

        public MarginRateViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl);
            marginText = itemView.findViewById(R.id.margin);
            operatorText = itemView.findViewById(R.id.operator);
            typeText = itemView.findViewById(R.id.type);
        }
    }


    @Override
    public void onBindViewHolder(MarginRateViewHolder holder, int position) {
        holder.operatorText.setText(marginRates.get(position).getOperatorName());
        if (marginRates.get(position).getCommissionType().contentEquals("1") && marginRates.get(position).getAmountType().contentEquals("1")) {
            holder.marginText.setText(marginRates.get(position).getCommissionAmount() + " %");
            holder.typeText.setText("Commission");
        } else if (marginRates.get(position).getCommissionType().contentEquals("1") && marginRates.get(position).getAmountType().contentEquals("2")) {
            holder.marginText.setText(marginRates.get(position).getCommissionAmount() +" ₹");
            holder.typeText.setText("Commission");
        } else if (marginRates.get(position).getCommissionType().contentEquals("2") && marginRates.get(position).getAmountType().contentEquals("1")) {
            holder.marginText.setText(marginRates.get(position).getCommissionAmount() + " %");
            holder.typeText.setText("Surcharge");
        } else if (marginRates.get(position).getCommissionType().contentEquals("2") && marginRates.get(position).getAmountType().contentEquals("2")) {
            holder.marginText.setText(marginRates.get(position).getCommissionAmount() + " ₹");
            holder.typeText.setText("Surcharge");
        }
    }

    @Override
    public MarginRateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; applyFont runs again
        // for every new holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.margingas_customlist_, parent, false);
        FontUtils.applyFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        MarginRateViewHolder viewHolder = new MarginRateViewHolder(view);
        return viewHolder;
    }
}
