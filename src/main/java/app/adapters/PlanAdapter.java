/*
 * Lists recharge plans with talktime, description, validity and an amount button. A tap on the
 * button fills that plan's amount into the prepaid or DTH amount field and closes the plan
 * browser. The target field is picked from Mobile_Recharge.rechargeType at tap time, not from
 * anything stored in the adapter. The amount fields are static views in PrepaidRechargeFragment
 * and DthRechargeFields, so the matching screen must exist before a tap. The plans list is a
 * static field that each constructor replaces.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Activity.Browse_plan;
import com.app.bmddigital.Activity.Mobile_Recharge;
import com.app.bmddigital.Dto.Response.get_plan_res_dto;
import com.app.bmddigital.R;

import app.ui.DthRechargeFields;
import app.ui.PrepaidRechargeFragment;
import app.utils.FontUtils;

import java.util.List;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.PlanViewHolder> {

    /**
     * Static, shared by all instances; the last constructed adapter decides which plans every
     * instance shows.
     */
    public static List<get_plan_res_dto.Result> plans;
    Context context;
    Browse_plan activity;




    public PlanAdapter(Context context, List<get_plan_res_dto.Result> plans,Browse_plan activity) {
        this.context = context;
        this.plans = plans;
        this.activity=activity;
        }


    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.frag_browse_plans_custom, parent, false);
        FontUtils.applyFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        FontUtils.applyFontToViews((ViewGroup) v);
        return new PlanViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final PlanViewHolder holder, final int position) {

        // The labels wrap raw values; a talktime of 10 shows "Talktime: ₹ 10" and a validity of 28
        // days shows "Validity: 28 days".
        holder.talktimeView.setText("Talktime: \u20B9 "+plans.get(position).getRechargeTalktime());
        holder.detailsView.setText(plans.get(position).getRechargeDescription());
        holder.validityView.setText("Validity: "+plans.get(position).getRechargeValidity());
        holder.amountButton.setText("\u20B9 "+ plans.get(position).getRechargeAmount());
        holder.amountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // rechargeType is compared case-sensitively with "Prepaid" and "DTH" when the tap
                // happens. Any other value does nothing, and the plan screen stays open.
                if(Mobile_Recharge.rechargeType.contentEquals("Prepaid")){
                    PrepaidRechargeFragment.etamount.setText(plans.get(position).getRechargeAmount());
                    // Moves the cursor to the end of the filled amount, so a further edit appends
                    // to it.
                    PrepaidRechargeFragment.etamount.setSelection(plans.get(position).getRechargeAmount().length());
                    activity.finish();
                }
                else if(Mobile_Recharge.rechargeType.contentEquals("DTH")){
                    DthRechargeFields.dthAmountInput.setText(plans.get(position).getRechargeAmount());
                    DthRechargeFields.dthAmountInput.setSelection(plans.get(position).getRechargeAmount().length());
                    activity.finish();
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }


    public class PlanViewHolder extends RecyclerView.ViewHolder {
        TextView talktimeView;
        TextView detailsView;
        TextView validityView;
        Button amountButton;

        public PlanViewHolder(View itemView) {
            super(itemView);
            // The row layout must hold TextViews with ids talktime, details and validity and a
            // Button with id amount.
            talktimeView = (TextView) itemView.findViewById(R.id.talktime);
            detailsView = (TextView) itemView.findViewById(R.id.details);
            validityView = (TextView) itemView.findViewById(R.id.validity);
            amountButton= (Button)itemView.findViewById(R.id.amount);

        }
    }

}
