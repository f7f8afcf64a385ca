/*
 * Lists AEPS or DMT margin slabs. Each row shows a section header, operator, amount range, margin
 * value and a Commission or Surcharge label. The constructor fixes which list is read: the
 * two-argument form stores DMT records and leaves recordType empty, and the three-argument form
 * stores AEPS records and the given recordType. onBindViewHolder and getItemCount test recordType
 * against "aeps" the same way, so the row count and the bound data come from the same list. Both
 * record lists are static and shared by all instances.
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

public class MarginRateAdapter extends RecyclerView.Adapter<MarginRateAdapter.AepsDmtViewHolder> {
    Context context;
    public static List<getmarginrateres_dto.dmtRecord> dmtRecords;
    public static List<getmarginrateres_dto.aepsRecord> aepsRecords;
    /**
     * Empty by default, which sends binding and counting down the DMT path. Only the exact,
     * case-sensitive value "aeps" selects the AEPS list.
     */
    String recordType = "";

    public MarginRateAdapter(final Context context, final List<getmarginrateres_dto.dmtRecord> dmtRecords) {
        this.context = context;
        this.dmtRecords = dmtRecords;
    }
/**
 * Assigns only the AEPS list; rows read it only when recordType equals "aeps" exactly.
 */
public MarginRateAdapter(final Context context, final List<getmarginrateres_dto.aepsRecord> aepsRecords,String recordType) {
        this.context = context;
        this.aepsRecords = aepsRecords;
        this.recordType = recordType;
    }



    @Override
    public MarginRateAdapter.AepsDmtViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        // AEPS and DMT rows share this one layout; the header text that tells them apart is set in
        // onBindViewHolder.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.margindmt_customlist_, viewGroup, false);
        FontUtils.applyFont(viewGroup.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new MarginRateAdapter.AepsDmtViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MarginRateAdapter.AepsDmtViewHolder viewHolder, final int i) {
        // commission type: 1 = commission, 2 = surcharge; amount type: 1 = percent, 2 = rupees
        if (recordType.equals("aeps")){
            // The header view is part of every row, so its text is written on each bind, not once
            // per list.
            viewHolder.headerText.setText("AEPS");
            viewHolder.operatorText.setText(aepsRecords.get(i).getOperatorName());
            // The range is wrapped in brackets with a rupee sign, so a range of 100-1000 shows as
            // "[₹ 100-1000]".
            viewHolder.rangeText.setText("[₹ "+aepsRecords.get(i).getamountRange()+"]");
        // Same four-way mapping as the DMT branch: amount 1.5 with codes 2 and 1 gives "1.5 %" and
        // Surcharge. A pair outside the four sets neither margin nor type, so a recycled row keeps
        // its earlier text.
        if (aepsRecords.get(i).getCommissionType().contentEquals("1") && aepsRecords.get(i).getAmountType().contentEquals("1")) {
            viewHolder.marginText.setText(aepsRecords.get(i).getCommissionAmount()+" %");
            viewHolder.typeText.setText("Commission");
        } else if (aepsRecords.get(i).getCommissionType().contentEquals("1") && aepsRecords.get(i).getAmountType().contentEquals("2")) {
            viewHolder.marginText.setText(aepsRecords.get(i).getCommissionAmount()+" ₹");
            viewHolder.typeText.setText("Commission");
        } else if (aepsRecords.get(i).getCommissionType().contentEquals("2") && aepsRecords.get(i).getAmountType().contentEquals("1")) {
            viewHolder.marginText.setText(aepsRecords.get(i).getCommissionAmount()+" %");
            viewHolder.typeText.setText("Surcharge");
        } else if (aepsRecords.get(i).getCommissionType().contentEquals("2") && aepsRecords.get(i).getAmountType().contentEquals("2")) {
            viewHolder.marginText.setText(aepsRecords.get(i).getCommissionAmount()+" ₹");
            viewHolder.typeText.setText("Surcharge");
        }
        }else {
            // Any recordType other than "aeps", including the empty default, lands here and reads
            // dmtRecords.
            viewHolder.headerText.setText("DMT");
            viewHolder.operatorText.setText(dmtRecords.get(i).getOperatorName());
            viewHolder.rangeText.setText("[₹ "+dmtRecords.get(i).getamountRange()+"]");
            // A DMT slab with amount 5 and codes 1 and 2 shows "5 ₹" and Commission.
            if (dmtRecords.get(i).getCommissionType().contentEquals("1") && dmtRecords.get(i).getAmountType().contentEquals("1")) {
                viewHolder.marginText.setText(dmtRecords.get(i).getCommissionAmount()+" %");
                viewHolder.typeText.setText("Commission");
            } else if (dmtRecords.get(i).getCommissionType().contentEquals("1") && dmtRecords.get(i).getAmountType().contentEquals("2")) {
                viewHolder.marginText.setText(dmtRecords.get(i).getCommissionAmount()+" ₹");
                viewHolder.typeText.setText("Commission");
            } else if (dmtRecords.get(i).getCommissionType().contentEquals("2") && dmtRecords.get(i).getAmountType().contentEquals("1")) {
                viewHolder.marginText.setText(dmtRecords.get(i).getCommissionAmount()+" %");
                viewHolder.typeText.setText("Surcharge");
            } else if (dmtRecords.get(i).getCommissionType().contentEquals("2") && dmtRecords.get(i).getAmountType().contentEquals("2")) {
                viewHolder.marginText.setText(dmtRecords.get(i).getCommissionAmount()+" ₹");
                viewHolder.typeText.setText("Surcharge");
            }
        }
      }

    @Override
    public int getItemCount() {
        // Applies the same test as onBindViewHolder, so the positions asked for stay inside the
        // list being read. A null recordType would throw here, as it would during binding.
        return (recordType.equals("aeps"))?aepsRecords.size():dmtRecords.size();
    }

    public class AepsDmtViewHolder extends RecyclerView.ViewHolder {
        TextView marginText, rangeText,typeText,operatorText,headerText;
        LinearLayout row;

        public AepsDmtViewHolder(final View itemView) {
            super(itemView);
            row = itemView.findViewById(R.id.rl);
            marginText=itemView.findViewById(R.id.margin);
            operatorText=itemView.findViewById(R.id.operator);
            typeText=itemView.findViewById(R.id.type);
            rangeText=itemView.findViewById(R.id.range);
            headerText=itemView.findViewById(R.id.amountRangeTv);

        }

    }

}
