/*
 * Lists denomination margin records in a RecyclerView. Each row shows the operator name, the
 * amount range, whether the margin is a commission or a surcharge, and the margin value with a
 * percent or rupee unit. The list is held in a static field that the constructor overwrites, so
 * every instance reads the most recently supplied list. onCreateViewHolder inflates rows and sets
 * the default font, and onBindViewHolder turns each record's coded text fields into display
 * strings.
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

import app.utils.FontUtils;

import java.util.List;

public class MarginDenomAdapter extends RecyclerView.Adapter<MarginDenomAdapter.MarginViewHolder> {
    /**
     * Static, so it is shared across instances; each constructor call replaces the list that both
     * getItemCount and onBindViewHolder read.
     */
    public static List<getmarginrateres_dto.denomRecord> denomList;
    Context context;





    // Provide a suitable constructor (depends on the kind of dataset)
    public MarginDenomAdapter(Context context, List<getmarginrateres_dto.denomRecord> denomList) {
        this.context=context;
        this.denomList = denomList;
    }





    // Create new views (invoked by the layout manager)
    @Override
    public MarginDenomAdapter.MarginViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.margindenom_customlist_, parent, false);
        FontUtils.setDefaultFont(parent.getContext(), "SERIF",  "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        MarginViewHolder holder;

        holder=new MarginViewHolder(view);

        return holder;
    }

    public class MarginViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rowLayout;
        TextView marginView, rangeView,operatorView,typeView;
        public MarginViewHolder(View view){
            super(view);
            rowLayout = view.findViewById(R.id.rl);
            marginView = (TextView) view.findViewById(R.id.margin);
            operatorView = (TextView) view.findViewById(R.id.operator);
            typeView = (TextView)view.findViewById(R.id.type);
            rangeView = (TextView)view.findViewById(R.id.range);
        }
    }

    @Override
    public void onBindViewHolder(MarginViewHolder holder, int position) {

        holder.operatorView.setText(denomList.get(position).getOperatorName());

        // From and to amounts are compared as text. Equal values show one amount, such as "[₹
        // 100]", and different values show a range, such as "[₹ 10-50]". "10" and "10.00" count as
        // different here.
        if (denomList.get(position).getDenFromAmount().contentEquals(denomList.get(position).getDenToAmount()))
            holder.rangeView.setText("[₹ "+denomList.get(position).getDenFromAmount()+"]");
        else holder.rangeView.setText("[₹ "+denomList.get(position).getDenFromAmount()+"-"+denomList.get(position).getDenToAmount()+"]");
        // commission type: 1 = commission, 2 = surcharge; amount type: 1 = percent, 2 = rupees
        if (denomList.get(position).getCommissionType().contentEquals(("1")) && denomList.get(position).getAmountType().contentEquals(("1"))) {
            holder.typeView.setText("Commission");
            holder.marginView.setText(denomList.get(position).getCommissionAmount() + " %");
        }else if (denomList.get(position).getCommissionType().contentEquals(("1")) && denomList.get(position).getAmountType().contentEquals(("2"))) {
            holder.typeView.setText("Commission");
            holder.marginView.setText(denomList.get(position).getCommissionAmount() + " ₹");
        }else if (denomList.get(position).getCommissionType().contentEquals(("2")) && denomList.get(position).getAmountType().contentEquals(("1"))) {
            holder.typeView.setText("Surcharge");
            holder.marginView.setText(denomList.get(position).getCommissionAmount() + " %");
        }else if (denomList.get(position).getCommissionType().contentEquals(("2")) && denomList.get(position).getAmountType().contentEquals(("2"))) {
            holder.typeView.setText("Surcharge");
            holder.marginView.setText(denomList.get(position).getCommissionAmount() + " ₹");
        }



    }


    @Override
    public int getItemCount() {
        // The count follows the shared static list.
        return denomList.size();
    }


}
