/*
 * Lists profit report records as rows, each showing an operator name and the commission earned on
 * it. The constructor stores the records in a static field shared by every instance. getItemCount
 * and onBindViewHolder both read that field, so the list from the most recently built adapter is
 * the one shown.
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

import app.utils.FontUtils;

import java.util.List;

public class ProfitReportAdapter2 extends RecyclerView.Adapter<ProfitReportAdapter2.ProfitViewHolder>
{

    public class ProfitViewHolder extends RecyclerView.ViewHolder
    {
        TextView operatorNameText,commissionText;
        LinearLayout rootLayout;
        public ProfitViewHolder(View itemView) {
            super(itemView);
            rootLayout=itemView.findViewById(R.id.rl);
            // The operator name goes into the view whose id is amountRangeTv.
            operatorNameText = itemView.findViewById(R.id.amountRangeTv);
            commissionText = itemView.findViewById(R.id.comm);
        }
    }

    public static List<get_profitreportres_dto.Record> records;
    Context context;

    public ProfitReportAdapter2(Context context, List<get_profitreportres_dto.Record> mList)
    {
        this.context =context;
        records=mList;
    }

    @NonNull
    @Override
    public ProfitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // inflates the cell layout from xml when needed

        String fontPath = "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf";
        // Inflate the layout view you have created for the cell
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profitprepaid_customlist_, parent, false);
        // Sets the app's SERIF default font. Unlike DthPlanAdapter, this adapter does not pass the
        // inflated row to applyFontToViews.
        FontUtils.setDefaultFont(parent.getContext(), "SERIF", fontPath);
        // create a new view holder to hold references to the individual views for this cell
        return new ProfitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfitViewHolder holder, final int position)
    {
        holder.operatorNameText.setText(records.get(position).getOperatorName());
        // Prefixes the rupee sign, so a commission of 12.5 shows as "₹ 12.5".
        holder.commissionText.setText("\u20B9 "+records.get(position).getOperatorCommission());
    }

    @Override
    public int getItemCount() {
        return records.size();
    }
}
