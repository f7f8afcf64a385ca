/*
 * Shows a list of state names. When one is tapped, it stores the state's id in
 * Mobile_Recharge.sopid, writes its name into the state view of the prepaid or postpaid screen
 * picked by Mobile_Recharge.rechargeType, and closes the Browse_plan activity passed in. The
 * selection travels only through static fields of those classes, so the target screen's static
 * view must already be set before a tap. The state list is also static and shared by every
 * instance.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.PostpaidFragment;
import app.ui.PrepaidRechargeFragment;
import app.utils.FontUtils;
import com.app.bmddigital.Activity.Browse_plan;
import com.app.bmddigital.Activity.Mobile_Recharge;
import com.app.bmddigital.Dto.Response.getmoboperatorres_dto;
import com.app.bmddigital.R;

import java.util.List;

public class StateCodeAdapter extends RecyclerView.Adapter<StateCodeAdapter.StateViewHolder> {
    Context context;
    public static List<getmoboperatorres_dto.StateList> states;
    Browse_plan browsePlan;

    public StateCodeAdapter(final Context context, final List<getmoboperatorres_dto.StateList> state, Browse_plan browse_plan) {
        this.context = context;
        this.states = state;
        browsePlan=browse_plan;
    }


    @Override
    public StateViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.state_code_custom, viewGroup, false);
        FontUtils.applyFont(viewGroup.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Casts the inflated root to ViewGroup, so the row layout's root must be a container or
        // this throws ClassCastException.
        FontUtils.applyFontToViews((ViewGroup)view);
        return new StateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final StateViewHolder viewHolder, final int i) {
        viewHolder.stateNameText.setText(states.get(i).getStateName());
        // The listener captures the bind-time position and looks up the state only when tapped, so
        // it reads whatever the shared list holds at that index at click time.
        viewHolder.stateNameText.setOnClickListener(v -> {
            // The id is stored before the type check, so it changes even when rechargeType is
            // neither value. In that case no name is shown and the picker stays open.
            Mobile_Recharge.sopid = states.get(i).getStateId();
            // show the chosen state on the screen of the current recharge type and close the picker
            if (Mobile_Recharge.rechargeType.contentEquals("Prepaid")) {
                PrepaidRechargeFragment.stateTextView.setText(states.get(i).getStateName());
                browsePlan.finish();
            }else if (Mobile_Recharge.rechargeType.contentEquals("Postpaid")) {
                PostpaidFragment.stateText.setText(states.get(i).getStateName());
                browsePlan.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count is the shared static list's size.
        return states.size();
    }

    public class StateViewHolder extends RecyclerView.ViewHolder {

        TextView stateNameText;

        public StateViewHolder(final View itemView) {
            super(itemView);
            stateNameText=itemView.findViewById(R.id.state_code);
        }

    }

}
