/*
 * Binds each operator margin record to a list row with an operator name, a margin value and a
 * Commission or Surcharge label. The record list sits in a static field, so every instance shares
 * it and the most recently built adapter decides what all of them show. onCreateViewHolder
 * inflates a row and looks up its text views once. onBindViewHolder then fills those views from
 * the record at the given position.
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

public class DmtMarginAdapter extends RecyclerView.Adapter<DmtMarginAdapter.DmtViewHolder> {
    Context context;
    /**
     * Static, so the constructor's assignment replaces the list for every instance of this
     * adapter. It stores the caller's list reference, so later changes to that list show up after
     * the next refresh.
     */
    public static List<getmarginrateres_dto.Record> records;

    public DmtMarginAdapter(final Context context, final List<getmarginrateres_dto.Record> record) {
        this.context = context;
        this.records = record;
    }


    @Override
    public DmtViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.margindth_customlist_, viewGroup, false);
        // Runs on every row inflation and is given the parent's context rather than the new row
        // view.
        FontUtils.applyFont(viewGroup.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        return new DmtViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DmtViewHolder viewHolder, final int i) {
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
        // The row count is the size of the shared static list, so an empty list shows no rows.
        return records.size();
    }

    public class DmtViewHolder extends RecyclerView.ViewHolder {
        TextView marginText, operatorText,typeText;
        LinearLayout row;

        public DmtViewHolder(final View itemView) {
            super(itemView);
            row = itemView.findViewById(R.id.rl);
            marginText=itemView.findViewById(R.id.margin);
            operatorText=itemView.findViewById(R.id.operator);
            typeText=itemView.findViewById(R.id.type);

        }

    }

}
