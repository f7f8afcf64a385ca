/*
 * Fills a list of electricity operators, one row each, with the operator name, its margin value
 * and whether that margin is a commission or a surcharge. The constructor stores the records in a
 * static field shared by all instances, so creating another adapter changes the data every
 * existing one reads. Rows are inflated and their views looked up in onCreateViewHolder. Every
 * bind then reads the record at that position and sets all three texts.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.utils.FontUtils;
import com.app.bmddigital.Dto.Response.getmarginrateres_dto;
import com.app.bmddigital.R;

import java.util.List;

public class ElectricityMarginAdapter extends RecyclerView.Adapter<ElectricityMarginAdapter.ElectricityViewHolder> {
    Context context;
    /**
     * Shared across instances because it is static; the constructor replaces it with the caller's
     * own list object.
     */
    public static List<getmarginrateres_dto.Record> records;

    public ElectricityMarginAdapter(final Context context, final List<getmarginrateres_dto.Record> record) {
        this.context = context;
        this.records = record;
    }


    @Override
    public ElectricityViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.marginelectricity_customlist_, viewGroup, false);
        // Called once per inflated row, with the parent's context.
        FontUtils.applyFont(viewGroup.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        return new ElectricityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ElectricityViewHolder viewHolder, final int i) {
            viewHolder.operatorText.setText(records.get(i).getOperatorName());
            // commission type: 1 = commission, 2 = surcharge; amount type: 1 = percent, 2 = rupees
            if (records.get(i).getCommissionType().contentEquals("1") && records.get(i).getAmountType().contentEquals("1")) {
                viewHolder.marginText.setText(records.get(i).getCommissionAmount()+" %");
                viewHolder.typeText.setText("Commission");
            } else if (records.get(i).getCommissionType().contentEquals("1") && records.get(i).getAmountType().contentEquals("2")) {
                viewHolder.marginText.setText(records.get(i).getCommissionAmount()+" ₹");
                viewHolder.typeText.setText("Commission");
            } else if (records.get(i).getCommissionType().contentEquals("2") && records.get(i).getAmountType().contentEquals("1")) {
                viewHolder.marginText.setText(records.get(i).getCommissionAmount()+" %");
                viewHolder.typeText.setText("Surcharge");
            } else if (records.get(i).getCommissionType().contentEquals("2") && records.get(i).getAmountType().contentEquals("2")) {
                viewHolder.marginText.setText(records.get(i).getCommissionAmount()+" ₹");
                viewHolder.typeText.setText("Surcharge");
            }
      }

    @Override
    public int getItemCount() {
        // Counts the shared static list; a list with no records yields an empty view.
        return records.size();
    }

    public class ElectricityViewHolder extends RecyclerView.ViewHolder {
        TextView marginText, operatorText,typeText;
        LinearLayout row;

        public ElectricityViewHolder(final View itemView) {
            super(itemView);
            row = itemView.findViewById(R.id.rl);
            marginText=itemView.findViewById(R.id.margin);
            operatorText=itemView.findViewById(R.id.operator);
            typeText=itemView.findViewById(R.id.type);

        }

    }

}
