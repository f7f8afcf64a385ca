/*
 * Shows the bill-payment operators for the service chosen in Dynamic_operator in a RecyclerView,
 * loading each icon with Picasso and opening Mobile_Recharge when an operator card is tapped. The
 * tap handler copies the chosen record's details into static fields of Dynamic_operator and
 * Mobile_Recharge and adds only a few Intent extras, so Mobile_Recharge reads those fields after
 * it starts. Which fields are copied, and which extras are added, depends on the static
 * Dynamic_operator.serviceType string, which must be set before any card is tapped. After a
 * successful launch the hosting activity is finished.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Activity.Dynamic_operator;
import com.app.bmddigital.Activity.Mobile_Recharge;
import com.app.bmddigital.Dto.Response.billPayment_res;
import com.app.bmddigital.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import app.utils.FontUtils;
import app.utils.MessageUtils;

import java.util.ArrayList;
import java.util.List;

public class OperatorAdapter2 extends RecyclerView.Adapter<OperatorAdapter2.OperatorViewHolder> {
    /**
     * Static, so each constructor call replaces the list read by every OperatorAdapter2 instance.
     * The initial empty list only matters before any adapter is built, when getItemCount returns
     * 0.
     */
    public static List<billPayment_res.Record> records = new ArrayList<>();
    Context context;
    /**
     * The activity that is finished once a card has launched Mobile_Recharge.
     */
    Dynamic_operator activity;

    /**
     * The given list is stored by reference, not copied, so later changes to it show in the rows
     * after the adapter is notified.
     */
    public OperatorAdapter2(Context context, List<billPayment_res.Record> records_, Dynamic_operator activity){
        this.context = context;
        this.records = records_;
        this.activity = activity;
    }

    @Override
    public OperatorAdapter2.OperatorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, but passing parent still
        // lets the row's layout params be resolved against it.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.operator_custom,parent,false);
        // Runs each time a row is created, with the parent's context and a bundled font asset
        // path.
        FontUtils.setDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        return new OperatorAdapter2.OperatorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OperatorAdapter2.OperatorViewHolder holder, int position) {
        // fit() scales the icon to the ImageView's measured size and waits for layout before
        // loading. Only onSuccess hides the small loader, so after a failed load the loader stays
        // visible and no fallback image is set.
        Picasso.get()
                .load(records.get(position).getOperatorIcon())
                .fit()
                .into(holder.icon, new Callback() {
                    @Override
                    public void onSuccess() {
                        holder.loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(java.lang.Exception e) {

                    }
                });

        // The click handler reads this TextView back as operatorName, so the displayed text is
        // what gets passed on.
        holder.nameText.setText(records.get(position).getOperatorName());


        // The listener is set again on every bind, so a recycled card acts on the record it now
        // shows. position is the value captured at bind time.
        holder.card.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                // Set before the status check, so tapping a DOWN operator still updates
                // Mobile_Recharge.operatorId.
                Mobile_Recharge.operatorId = records.get(position).getOperatorId();
                // getStatus must be non-null. Only the exact string DOWN blocks the launch; for
                // example "down" or "UP" both go ahead.
                if(records.get(position).getStatus().contentEquals("DOWN")){
                    MessageUtils.showMessage(Dynamic_operator.rootView, "Currently this operator is down.", context);
                }else{
                    // Stays null only in the final else branch, which returns before the shared
                    // launch code.
                    Intent intent = null;
                    // Electricity, Insurance, GAS, FASTag and Landline copy name, icon, param
                    // count, id, selected position and params, and add the manual extra. Water and
                    // LoanRepayment copy the same fields without manual. The two DTH types copy
                    // only name, service amount and id.
                    if(Dynamic_operator.serviceType.contentEquals("Electricity")){
                        Dynamic_operator.operatorName =holder.nameText.getText().toString();
                        Dynamic_operator.operatorIcon = records.get(position).getOperatorIcon();
                        // paramCount is the size of the operator's parameter list, for example 2
                        // for a list of two, so getOperatorParams must be non-null here.
                        Dynamic_operator.paramCount  = records.get(position).getOperatorParams().size();
                        Dynamic_operator.operatorId =records.get(position).getOperatorId().toString();
                        Dynamic_operator.selectedPosition = position;
                        // Reads through selectedPosition, which was just set to position, so this
                        // is the same record as in the lines above.
                        Dynamic_operator.operatorParams = records.get(Dynamic_operator.selectedPosition).getOperatorParams();
                        intent = new Intent(context, Mobile_Recharge.class);
                        // from_ carries the same string as serviceType, telling Mobile_Recharge
                        // which service flow it was opened for.
                        intent.putExtra("from_", "Electricity");
                        // manual carries the record's isManualAmount value.
                        intent.putExtra("manual", records.get(position).getIsManualAmount());
                    }else if(Dynamic_operator.serviceType.contentEquals("Insurance")){
                        Dynamic_operator.operatorName =holder.nameText.getText().toString();
                        Dynamic_operator.operatorIcon = records.get(position).getOperatorIcon();
                        Dynamic_operator.paramCount  = records.get(position).getOperatorParams().size();
                        Dynamic_operator.operatorId =records.get(position).getOperatorId().toString();
                        Dynamic_operator.selectedPosition = position;
                        Dynamic_operator.operatorParams = records.get(Dynamic_operator.selectedPosition).getOperatorParams();
                        intent = new Intent(context, Mobile_Recharge.class);
                        intent.putExtra("from_", "Insurance");
                        intent.putExtra("manual", records.get(position).getIsManualAmount());
                    }else if(Dynamic_operator.serviceType.contentEquals("GAS")){
                        Dynamic_operator.operatorName =holder.nameText.getText().toString();
                        Dynamic_operator.operatorIcon = records.get(position).getOperatorIcon();
                        Dynamic_operator.paramCount  = records.get(position).getOperatorParams().size();
                        Dynamic_operator.operatorId =records.get(position).getOperatorId().toString();
                        Dynamic_operator.selectedPosition = position;
                        Dynamic_operator.operatorParams = records.get(Dynamic_operator.selectedPosition).getOperatorParams();
                        intent = new Intent(context, Mobile_Recharge.class);
                        intent.putExtra("from_", "GAS");
                        intent.putExtra("manual", records.get(position).getIsManualAmount());
                    }else if(Dynamic_operator.serviceType.contentEquals("Water")){
                        Dynamic_operator.operatorName =holder.nameText.getText().toString();
                        Dynamic_operator.operatorIcon = records.get(position).getOperatorIcon();
                        Dynamic_operator.paramCount  = records.get(position).getOperatorParams().size();
                        Dynamic_operator.operatorId =records.get(position).getOperatorId().toString();
                        Dynamic_operator.selectedPosition = position;
                        Dynamic_operator.operatorParams = records.get(Dynamic_operator.selectedPosition).getOperatorParams();
                        intent = new Intent(context, Mobile_Recharge.class);
                        // Unlike Electricity, no manual extra is added for Water.
                        intent.putExtra("from_", "Water");
                    }else if(Dynamic_operator.serviceType.contentEquals("DTHService")){
                        Dynamic_operator.operatorName =holder.nameText.getText().toString();
                        // The DTH flows set serviceAmount but leave icon, paramCount,
                        // selectedPosition and operatorParams at whatever values earlier taps
                        // stored.
                        Dynamic_operator.serviceAmount = records.get(position).getServiceAmount();
                        Dynamic_operator.operatorId =records.get(position).getOperatorId().toString();
                        intent = new Intent(context, Mobile_Recharge.class);
                        intent.putExtra("from_", "DTHService");
                    }else if(Dynamic_operator.serviceType.contentEquals("DTHConnection")){
                        Dynamic_operator.operatorName =holder.nameText.getText().toString();
                        Dynamic_operator.serviceAmount = records.get(position).getServiceAmount();
                        Dynamic_operator.operatorId =records.get(position).getOperatorId().toString();
                        intent = new Intent(context, Mobile_Recharge.class);
                        intent.putExtra("from_", "DTHConnection");
                    }else if(Dynamic_operator.serviceType.contentEquals("FASTag")){
                        Dynamic_operator.operatorName =holder.nameText.getText().toString();
                        Dynamic_operator.operatorIcon = records.get(position).getOperatorIcon();
                        Dynamic_operator.paramCount  = records.get(position).getOperatorParams().size();
                        Dynamic_operator.operatorId =records.get(position).getOperatorId().toString();
                        Dynamic_operator.selectedPosition = position;
                        Dynamic_operator.operatorParams = records.get(Dynamic_operator.selectedPosition).getOperatorParams();
                        intent = new Intent(context, Mobile_Recharge.class);
                        intent.putExtra("from_", "FASTag");
                        intent.putExtra("manual", records.get(position).getIsManualAmount());
                    }else if(Dynamic_operator.serviceType.contentEquals("Landline")){
                        Dynamic_operator.operatorName =holder.nameText.getText().toString();
                        Dynamic_operator.operatorIcon = records.get(position).getOperatorIcon();
                        Dynamic_operator.paramCount  = records.get(position).getOperatorParams().size();
                        Dynamic_operator.operatorId =records.get(position).getOperatorId().toString();
                        Dynamic_operator.selectedPosition = position;
                        Dynamic_operator.operatorParams = records.get(Dynamic_operator.selectedPosition).getOperatorParams();
                        intent = new Intent(context, Mobile_Recharge.class);
                        intent.putExtra("from_", "Landline");
                        intent.putExtra("manual", records.get(position).getIsManualAmount());
                    }else if(Dynamic_operator.serviceType.contentEquals("LoanRepayment")){
                        Dynamic_operator.operatorName =holder.nameText.getText().toString();
                        Dynamic_operator.operatorIcon = records.get(position).getOperatorIcon();
                        Dynamic_operator.paramCount  = records.get(position).getOperatorParams().size();
                        Dynamic_operator.operatorId = records.get(position).getOperatorId().toString();
                        Dynamic_operator.selectedPosition = position;
                        // Reads position directly, which is the same record the other branches
                        // reach through selectedPosition.
                        Dynamic_operator.operatorParams = records.get(position).getOperatorParams();

                        intent = new Intent(context, Mobile_Recharge.class);
                        // As with Water, no manual extra is added here.
                        intent.putExtra("from_", "LoanRepayment");
                    }else{
                        // unknown service type: nothing to open
                        return;
                    }
                    // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called on a
                    // context that is not an Activity, and this context is only typed as Context.
                    intent.setFlags(Intent. FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    // Finishing after the launch removes the operator list from the back stack, so
                    // going back from Mobile_Recharge does not return to it.
                    activity.finish();
                }




            }
        });

    }


    @Override
    public int getItemCount() {
        // Counts the static list, so it follows whichever adapter was constructed last.
        return records.size();
    }

    public class OperatorViewHolder extends RecyclerView.ViewHolder{
        TextView nameText;
        ImageView icon;
        LinearLayout layout;
        CardView card;
        ProgressBar loader;
        public OperatorViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.rl);
            card = (CardView) itemView.findViewById(R.id.recyclerview);
            nameText=(TextView) itemView.findViewById(R.id.amountRangeTv);
            // findViewById returns null if operator_custom has no view with the id image.
            icon=(ImageView) itemView.findViewById(R.id.image);
            // The small progress bar shown over the icon until Picasso reports success.
            loader = itemView.findViewById(R.id.loaderSmall);
        }
    }
}
