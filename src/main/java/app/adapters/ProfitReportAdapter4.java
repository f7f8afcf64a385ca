/*
 * Lists operator commission figures in a RecyclerView. Each row shows an operator name and its
 * commission after the rupee sign. The row is inflated in onCreateViewHolder, its views are looked
 * up once by ProfitViewHolder, and onBindViewHolder fills them from the record at the bound
 * position.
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

import java.util.List;

import app.utils.FontUtils;

public class ProfitReportAdapter4 extends RecyclerView.Adapter<ProfitReportAdapter4.ProfitViewHolder> {
    /**
     * Each adapter reads the list it was given.
     */
    public List<get_profitreportres_dto.Record> records;
    Context context;

    public ProfitReportAdapter4(Context mcontext, List<get_profitreportres_dto.Record> res_arraylist) {
        this.context = mcontext;
        records = res_arraylist;
    }

    @Override
    public ProfitViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.profitprepaid_customlist_, viewGroup, false);
        FontUtils.setDefaultFont(viewGroup.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new ProfitViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because size() on null throws; its size is the number of rows
        // the RecyclerView asks for.
        return records.size();
    }

    @Override
    public void onBindViewHolder(ProfitViewHolder holder, int position) {
        holder.operatorView.setText(records.get(position).getOperatorName());
        holder.commissionView.setText("₹ "+records.get(position).getOperatorCommission());
    }

    public class ProfitViewHolder extends RecyclerView.ViewHolder {
        TextView operatorView,commissionView;
        LinearLayout rootLayout;

        public ProfitViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl);
            // In this layout the operator name goes into the view with id amountRangeTv.
            operatorView = itemView.findViewById(R.id.amountRangeTv);
            commissionView = itemView.findViewById(R.id.comm);
        }
    }
}
