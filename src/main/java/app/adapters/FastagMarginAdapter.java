/*
 * Lists FASTag operator margins, one row per record, showing operator name, margin amount with a
 * percent or rupee sign, and a Commission or Surcharge label. All instances read the same static
 * record list that the latest constructor call assigned. The view holder looks up its text views
 * once per inflated row. onBindViewHolder reuses them for each position it is given.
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

public class FastagMarginAdapter extends RecyclerView.Adapter<FastagMarginAdapter.FastagViewHolder> {
    Context context;
    /**
     * Static, so the constructor's assignment replaces the list for every instance; the caller's
     * list object is stored as is.
     */
    public static List<getmarginrateres_dto.Record> records;

    public FastagMarginAdapter(final Context context, final List<getmarginrateres_dto.Record> record) {
        this.context = context;
        this.records = record;
    }


    @Override
    public FastagViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.marginfastag_customlist_, viewGroup, false);
        // Invoked on each row inflation with the parent view's context.
        FontUtils.applyFont(viewGroup.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        return new FastagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FastagViewHolder viewHolder, final int i) {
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
        // Uses the shared static list's size; zero records mean no rows.
        return records.size();
    }

    public class FastagViewHolder extends RecyclerView.ViewHolder {
        TextView marginText, operatorText,typeText;
        LinearLayout row;

        public FastagViewHolder(final View itemView) {
            super(itemView);
            row = itemView.findViewById(R.id.rl);
            marginText=itemView.findViewById(R.id.margin);
            operatorText=itemView.findViewById(R.id.operator);
            typeText=itemView.findViewById(R.id.type);

        }

    }

}
