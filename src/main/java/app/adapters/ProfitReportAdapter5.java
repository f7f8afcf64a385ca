/*
 * Shows profit report records in a RecyclerView, one row per record, with the operator name and
 * its commission prefixed by a rupee sign. Rows are inflated in onCreateViewHolder, filled by
 * position in onBindViewHolder, and counted from the list passed to the constructor.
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

import com.app.bmddigital.Dto.Response.get_profitreportres_dto;
import com.app.bmddigital.R;

import java.util.List;

import app.utils.FontUtils;

public class ProfitReportAdapter5 extends RecyclerView.Adapter<ProfitReportAdapter5.ProfitViewHolder> {

    /**
     * Each adapter reads the list it was given.
     */
    public List<get_profitreportres_dto.Record> profitList;
    Context context;

    public ProfitReportAdapter5(Context context, List<get_profitreportres_dto.Record> profitList) {
        this.context=context;
        // The list is kept by reference, so later changes to it appear once the adapter is told to
        // refresh.
        this.profitList=profitList;

    }

    @NonNull
    @Override
    public ProfitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.profitprepaid_customlist_,parent,false);
        FontUtils.setFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new ProfitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfitViewHolder holder, int position) {

        holder.operatorView.setText(profitList.get(position).getOperatorName());
        // The commission is concatenated as-is after "₹ " with no number formatting, so the
        // server's text shows unchanged.
        holder.commissionView.setText("₹ "+profitList.get(position).getOperatorCommission());

    }

    @Override
    public int getItemCount() {
        // The row count follows the current size of the referenced list, so an empty list shows no
        // rows.
        return profitList.size();
    }

    public class ProfitViewHolder extends RecyclerView.ViewHolder{

        LinearLayout rootLayout;
        TextView operatorView,commissionView;

        public ProfitViewHolder(@NonNull View itemView) {
            super(itemView);

            rootLayout=itemView.findViewById(R.id.rl);

            operatorView=itemView.findViewById(R.id.amountRangeTv);
            commissionView=itemView.findViewById(R.id.comm);

        }
    }

}
