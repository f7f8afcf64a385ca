/*
 * Lists operator profit records, each row showing an operator name and its commission with a rupee
 * sign in front. The record list sits in a static field that each constructor call replaces, so
 * every instance of this adapter reads the list passed most recently. Binding and item count both
 * index into that list directly.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Dto.Response.get_profitreportres_dto;
import com.app.bmddigital.R;

import app.utils.FontUtils;

import java.util.List;

public class ProfitReportAdapter extends RecyclerView.Adapter<ProfitReportAdapter.ProfitViewHolder> {

    Context context;

    /**
     * Static, so one list is shared by all instances; the constructor overwrites it.
     */
    public static List<get_profitreportres_dto.Record> records;

    public class ProfitViewHolder extends RecyclerView.ViewHolder {

        TextView operatorNameText, commissionText;

        LinearLayout layout;

        public ProfitViewHolder(View view) {

            super(view);

            layout = view.findViewById(R.id.rl);

            operatorNameText = view.findViewById(R.id.amountRangeTv);
            commissionText = view.findViewById(R.id.comm);

        }
    }

    public ProfitReportAdapter(Context context, List<get_profitreportres_dto.Record> records) {
        this.context = context;
        ProfitReportAdapter.records = records;
    }

    @Override
    public ProfitReportAdapter.ProfitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profitprepaid_customlist_, parent, false);

        // Runs each time a row is created, passing the parent's context, the family name "SERIF"
        // and a font asset path to FontUtils.
        FontUtils.setDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        return new ProfitReportAdapter.ProfitViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ProfitViewHolder holder, final int position) {

        holder.operatorNameText.setText(records.get(position).getOperatorName());
        // Example: a commission of "2.5" shows as "₹ 2.5".
        holder.commissionText.setText("₹ " + records.get(position).getOperatorCommission());
    }

    @Override
    public int getItemCount() {
        return records.size();
    }


}
