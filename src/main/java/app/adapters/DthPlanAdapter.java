/*
 * Shows a list of DTH recharge plans as cards and lets a tap on a plan's amount button copy that
 * amount back into the recharge screen that opened the plan list. The constructor stores the plan
 * list in a static field, so every instance reads the list given to the most recent constructor.
 * onCreateViewHolder inflates and styles a card, onBindViewHolder fills it from the plan at its
 * position and wires the button, and getItemCount reports the size of that shared list.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.DthRechargeFields;
import app.ui.PrepaidRechargeFragment;
import com.app.bmddigital.Activity.Browse_plan;
import com.app.bmddigital.Activity.Mobile_Recharge;
import com.app.bmddigital.Dto.Response.get_dthplan_res_dto;
import com.app.bmddigital.R;

import app.utils.FontUtils;

import java.util.List;

public class DthPlanAdapter extends RecyclerView.Adapter<DthPlanAdapter.PlanViewHolder>
{
/**
 * Caches the four card views once per card, so binding only has to set their text.
 */
public class PlanViewHolder extends RecyclerView.ViewHolder
{
    TextView talktimeText,detailsText,validityText;
    Button amountButton;
    public PlanViewHolder(View itemView)
    {
        super(itemView);
        talktimeText=itemView.findViewById(R.id.talktime);
        detailsText=itemView.findViewById(R.id.details);
        validityText=itemView.findViewById(R.id.validity);
        amountButton=itemView.findViewById(R.id.amount);
    }
}
    public static List<get_dthplan_res_dto.Result> plans;
    Context context;
    /**
     * Activity showing the plan list; it is finished after a plan is picked, so the user returns
     * to the amount field that was just filled.
     */
    Browse_plan browsePlan;

    public DthPlanAdapter(Context context, List<get_dthplan_res_dto.Result> mList, Browse_plan browsePlan)
    {
        this.context=context;
        this.plans=mList;
        this.browsePlan = browsePlan;
    }

    @NonNull
    @Override
    public PlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // inflates the cell layout from xml when needed

        String fontPath = "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf";
        // Inflate the layout view you have created for the cell
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.frag_browse_plans_custom, parent, false);
        // Registers the font as the SERIF default before applyFontToViews restyles the views
        // inside the new card.
        FontUtils.setDefaultFont(parent.getContext(),"SERIF",fontPath);

        ViewGroup view_group = (ViewGroup) view;
        FontUtils.applyFontToViews( view_group );
        // create a new view holder to hold references to the individual views for this cell
        return new PlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlanViewHolder holder, final int position) {
        holder.talktimeText.setText("Talktime: \u20B9 "+plans.get(position).getRechargeTalktime());

        holder.detailsText.setText(plans.get(position).getRechargeDescription());
        holder.validityText.setText("Validity: "+plans.get(position).getRechargeValidity());
        holder.amountButton.setText("\u20B9 "+plans.get(position).getRecharge_value());

        holder.amountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The target field is chosen by the static recharge type: "Prepaid" fills the
                // prepaid amount field, "DTH" fills the DTH amount field, and any other type does
                // nothing and leaves the plan list open.
                if ((Mobile_Recharge.rechargeType).contentEquals("Prepaid")) {
                    PrepaidRechargeFragment.etamount.setText(plans.get(position).getRecharge_value());
                    // Puts the cursor after the last character, so further typing appends. For
                    // example, a value of "299" gives a selection of 3.
                    PrepaidRechargeFragment.etamount.setSelection(plans.get(position).getRecharge_value().length());
                    browsePlan.finish();
                }
                else if ((Mobile_Recharge.rechargeType).contentEquals("DTH")) {
                    DthRechargeFields.dthAmountInput.setText(plans.get(position).getRecharge_value());
                    DthRechargeFields.dthAmountInput.setSelection(plans.get(position).getRecharge_value().length());
                    browsePlan.finish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }
}
