/*
 * Shows margin payout records in a RecyclerView, one row per record with operator, amount range,
 * transaction mode, margin and whether it is a commission or a surcharge. The constructor stores
 * the record list in a static field, which onBindViewHolder and getItemCount both read.
 * onCreateViewHolder inflates a row, and the view holder keeps its text views so that binding only
 * sets text.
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

import java.util.List;

import app.utils.FontUtils;

public class MarginPayoutAdapter extends  RecyclerView.Adapter<MarginPayoutAdapter.MarginPayoutViewHolder>
{
    Context context;

    /**
     * Static, so it is shared by every instance: each new adapter replaces the list that all
     * existing adapters bind from and count.
     */
    public static List<getmarginrateres_dto.payoutRecord> payoutRecords;

    public MarginPayoutAdapter(Context context,List<getmarginrateres_dto.payoutRecord> payoutRecords) {
        this.context = context;
        MarginPayoutAdapter.payoutRecords = payoutRecords;


    }

    @Override
    public MarginPayoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.marginpayout_customlist_, parent, false);
        // Called once for each holder that is created, with the parent's context rather than the
        // inflated row.
        FontUtils.applyFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new MarginPayoutViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MarginPayoutViewHolder holder, int position) {
        holder.operatorView.setText(payoutRecords.get(position).getOperatorName());
        // For example, a from amount of 100 and a to amount of 5000 read as "[₹ 100-5000]".
        holder.rangeView.setText("[₹ " +payoutRecords.get(position).getFromAmount() +"-"+payoutRecords.get(position).getToAmount()+"]");
        holder.modeView.setText(payoutRecords.get(position).getTransactionMode());



        // Commission type picks the label ("1" Commission, "2" Surcharge) and amount type picks
        // the suffix ("1" percent, "2" rupees), so types "2" and "1" with amount 1.5 show "1.5 %"
        // and "Surcharge". For any other pair neither view is set, so a recycled row keeps its
        // earlier margin and type text.
        if(payoutRecords.get(position).getCommissionType().contentEquals("1") && payoutRecords.get(position).getAmountType().contentEquals("1"))
        {
            holder.marginView.setText(payoutRecords.get(position).getCommissionAmount()+" %");
            holder.typeView.setText("Commission");

        }
        else if(payoutRecords.get(position).getCommissionType().contentEquals("1") && payoutRecords.get(position).getAmountType().contentEquals("2")){
            holder.marginView.setText(payoutRecords.get(position).getCommissionAmount()+" ₹");
            holder.typeView.setText("Commission");

        }
        else if(payoutRecords.get(position).getCommissionType().contentEquals("2") && payoutRecords.get(position).getAmountType().contentEquals("1")){
            holder.marginView.setText(payoutRecords.get(position).getCommissionAmount()+" %");
            holder.typeView.setText("Surcharge");



        }

        else if(payoutRecords.get(position).getCommissionType().contentEquals("2") && payoutRecords.get(position).getAmountType().contentEquals("2")){
            holder.marginView.setText(payoutRecords.get(position).getCommissionAmount()+" ₹");
            holder.typeView.setText("Surcharge");


        }



    }

    @Override
    public int getItemCount() {

        // Counts the shared static list, so it matches whichever list the most recent constructor
        // call stored.
        return payoutRecords.size();
    }

    public class MarginPayoutViewHolder extends RecyclerView.ViewHolder {
        TextView  rangeView,typeView,marginView,operatorView,modeView;
        LinearLayout rowLayout;
        /**
         * Views are looked up once per holder, so each later bind only sets text.
         */
        public MarginPayoutViewHolder(View itemView) {
            super(itemView);
            rowLayout = (LinearLayout) itemView.findViewById(R.id.rl);
            marginView = (TextView) itemView.findViewById(R.id.margin);
            operatorView = (TextView) itemView.findViewById(R.id.operator);
            typeView = (TextView) itemView.findViewById(R.id.type);
            rangeView = (TextView) itemView.findViewById(R.id.range);
            modeView = (TextView) itemView.findViewById(R.id.mode);

        }
    }
}
