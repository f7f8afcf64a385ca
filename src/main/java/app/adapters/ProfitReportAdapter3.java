/*
 * Shows one row per operator profit record, with the operator name and its commission after a
 * rupee sign. Records come from a static list that each constructor call replaces, so every
 * instance reads the list passed most recently.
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

public class ProfitReportAdapter3 extends RecyclerView.Adapter<ProfitReportAdapter3.ProfitViewHolder> {
    /**
     * No default value, so an adapter must be constructed before getItemCount or onBindViewHolder
     * is called.
     */
    public static List<get_profitreportres_dto.Record> records;
    Context context;

    public ProfitReportAdapter3(Context context, List<get_profitreportres_dto.Record> records_){
        this.context = context;
        records = records_;
    }

    @Override
    public ProfitReportAdapter3.ProfitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.profitprepaid_customlist_,parent,false);
        FontUtils.setDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        return new ProfitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProfitReportAdapter3.ProfitViewHolder holder, int position) {
        holder.operatorNameText.setText(records.get(position).getOperatorName());
        // The commission is joined as it is held; for example a value of 2.5 shows as "₹ 2.5".
        holder.commissionText.setText("₹ " +records.get(position).getOperatorCommission());


    }



    public class ProfitViewHolder extends RecyclerView.ViewHolder{
        TextView operatorNameText, commissionText;
        LinearLayout layout;
        public ProfitViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.rl);
            // The operator name goes in the view with id amountRangeTv, the same id
            // OperatorAdapter2 uses for its name text.
            operatorNameText = (TextView) itemView.findViewById(R.id.amountRangeTv);
            commissionText = (TextView) itemView.findViewById(R.id.comm);

        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }
}
