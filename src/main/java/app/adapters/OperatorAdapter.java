/*
 * Lists recharge operators with their icons and, on a tap, routes onward according to the static
 * recharge type on Mobile_Recharge. Prepaid and Postpaid taps fill static fields on the matching
 * fragment and open Browse_plan. The DTH, FASTag, DTHService and DTHConnection taps store the
 * operator name and open Mobile_Recharge with a "from_" extra naming the type. After any routed
 * tap the operator activity is finished, while a DOWN operator or an unmatched type keeps it open.
 * The operator list is a static field that each constructor call replaces.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.DthRechargeFields;
import app.ui.PostpaidFragment;
import app.ui.PrepaidRechargeFragment;
import app.utils.FontUtils;
import app.utils.MessageUtils;

import com.app.bmddigital.Activity.Browse_plan;
import com.app.bmddigital.Activity.Mobile_Recharge;
import com.app.bmddigital.Activity.operator;
import com.app.bmddigital.Dto.Response.getmoboperatorres_dto;
import com.app.bmddigital.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class OperatorAdapter extends RecyclerView.Adapter<OperatorAdapter.OperatorViewHolder> {

    /**
     * Static and shared by all instances; click handlers read it at click time, so a later
     * constructor call changes what older rows resolve to.
     */
    public static List<getmoboperatorres_dto.Record> operators = new ArrayList<>();
    Context context;
    operator operatorActivity;

    public OperatorAdapter(Context context, List<getmoboperatorres_dto.Record> operatorsTemp, operator operatorActivity) {
        this.context = context;
        operators = operatorsTemp;
        this.operatorActivity = operatorActivity;
    }

    @NonNull
    @Override
    public OperatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.operator_custom, parent, false);
        FontUtils.setFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        OperatorViewHolder holder = new OperatorViewHolder(v);
        return holder;
    }

    public class OperatorViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout;
        CardView card;
        TextView name;
        ImageView icon;
        /**
         * Progress indicator for the icon, hidden by the Picasso success callback.
         */
        ProgressBar loader;

        public OperatorViewHolder(@NonNull View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.rl);
            card = itemView.findViewById(R.id.recyclerview);
            name = itemView.findViewById(R.id.amountRangeTv);
            // The inflated layout must hold a view with the id image.
            icon = itemView.findViewById(R.id.image);
            loader = itemView.findViewById(R.id.loaderSmall);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull OperatorViewHolder holder, int position) {

        int pos = position;
        // fit() scales the image to the ImageView's measured size, so the load waits until layout.
        // On error the loader is left as it is.
        Picasso.get().load(operators.get(pos).getOperatorIcon()).fit().into(holder.icon, new Callback() {
            @Override
            public void onSuccess() {
                holder.loader.setVisibility(View.GONE);
            }


            @Override
            public void onError(Exception e) {

            }
        });

        holder.name.setText(operators.get(pos).getOperatorName());
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The operator id is stored before the status check, so it is set even when the
                // tap is then rejected as DOWN.
                Mobile_Recharge.opid = operators.get(position).getOperatorId();
                // Only the exact text "DOWN" blocks the tap; it shows a message on the operator
                // screen's static root layout and does not finish the activity.
                if (operators.get(position).getStatus().contentEquals("DOWN")) {
                    MessageUtils.showMessage(operator.rootLayout, "Currently this operator is down.", context);
                } else {
                    // Each branch compares exact, case-sensitive type names. The operator name is
                    // read back from the row's TextView, which holds the value set during bind.
                    if (Mobile_Recharge.rechargeType.contentEquals("Prepaid")) {

                        String operatorName = holder.name.getText().toString();
                        PrepaidRechargeFragment.operatorTextView.setText(operatorName);
                        PrepaidRechargeFragment.operatorIcon = operators.get(position).getOperatorIcon();
                        PrepaidRechargeFragment.operatorTextView.setTextColor(Color.parseColor("#000000"));

                        Intent i = new Intent(context, Browse_plan.class);
                        // FLAG_ACTIVITY_NEW_TASK is needed because context is only a Context here,
                        // and starting an activity from a non-Activity context without this flag
                        // throws.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    } else if (Mobile_Recharge.rechargeType.contentEquals("Postpaid")) {
                        String operatorName = holder.name.getText().toString();
                        PostpaidFragment.operatorText.setText(operatorName);
                        PostpaidFragment.operatorIconUrl = operators.get(position).getOperatorIcon();
                        PostpaidFragment.operatorText.setTextColor(Color.parseColor("#000000"));

                        Intent i = new Intent(context, Browse_plan.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    } else if (Mobile_Recharge.rechargeType.contentEquals("DTH")) {
                        Mobile_Recharge.dthOperatorName = holder.name.getText().toString();
                        // The icon URL goes into DthRechargeFields.operatorIconUrl.
                        DthRechargeFields.operatorIconUrl = operators.get(position).getOperatorIcon();

                        Intent i = new Intent(context, Mobile_Recharge.class);
                        // The extra carries the matched type name, here "DTH", into the
                        // Mobile_Recharge screen.
                        i.putExtra("from_", "DTH");
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    } else if (Mobile_Recharge.rechargeType.contentEquals("FASTag")) {
                        // FASTag, DTHService and DTHConnection differ from DTH only in the extra
                        // value, and none of them sets an icon URL.
                        Mobile_Recharge.dthOperatorName = holder.name.getText().toString();
                        Intent i = new Intent(context, Mobile_Recharge.class);
                        i.putExtra("from_", "FASTag");
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    } else if (Mobile_Recharge.rechargeType.contentEquals("DTHService")) {
                        Mobile_Recharge.dthOperatorName = holder.name.getText().toString();
                        Intent i = new Intent(context, Mobile_Recharge.class);
                        i.putExtra("from_", "DTHService");
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    } else if (Mobile_Recharge.rechargeType.contentEquals("DTHConnection")) {
                        Mobile_Recharge.dthOperatorName = holder.name.getText().toString();
                        Intent i = new Intent(context, Mobile_Recharge.class);
                        i.putExtra("from_", "DTHConnection");
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    } else {
                        // Unknown recharge type: stay on this screen
                        return;
                    }
                    // Closes the operator picker after the next screen is started; all six matched
                    // branches reach this line.
                    operatorActivity.finish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return operators.size();
    }
}
