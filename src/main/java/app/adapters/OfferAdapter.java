/*
 * Shows recharge offers as a description plus an amount button. A tap copies the offer's amount
 * into the amount field of the recharge screen chosen by paymentType, then finishes the offers
 * activity. Those amount fields are static views held by PrepaidRechargeFragment and
 * DthRechargeFields, so that screen must have created its field before a tap. The offers list is a
 * static field replaced on each construction.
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

import com.app.bmddigital.Activity.offers;
import com.app.bmddigital.Dto.Response.offer_res;
import com.app.bmddigital.R;

import app.ui.DthRechargeFields;
import app.ui.PrepaidRechargeFragment;
import app.utils.FontUtils;

import java.util.List;

public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.OfferViewHolder> {

    /**
     * Static, so every instance binds and counts the list passed to the most recent constructor.
     */
    public static List<offer_res.Record> offers;
    Context context;
    String paymentType;
    offers host;


    /**
     * paymentType is later matched exactly and case-sensitively against "prepaid" and "dth"; host
     * is the activity closed after a pick.
     */
    public OfferAdapter(Context context, List<offer_res.Record> offers, String paymentType,offers activity) {
        this.context = context;
        this.offers = offers;
        this.paymentType=paymentType;
        this.host=activity;
        }


    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.frag_offer_custom, parent, false);
        FontUtils.applyFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        FontUtils.applyFontToViews((ViewGroup) v);
        return new OfferViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final OfferViewHolder holder, final int position) {

        holder.descView.setText(offers.get(position).getdesc());
        holder.amountButton.setText("\u20B9 "+ offers.get(position).getrs());
        holder.amountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Placing the selection at the text length puts the cursor after the amount, e.g.
                // "199" gives cursor 3. Any other paymentType changes nothing and leaves the
                // activity open.
                if(paymentType.contentEquals("prepaid")){
                    PrepaidRechargeFragment.etamount.setText(offers.get(position).getrs());
                    PrepaidRechargeFragment.etamount.setSelection(offers.get(position).getrs().length());
                    host.finish();
                }
                else if(paymentType.contentEquals("dth")){
                    DthRechargeFields.dthAmountInput.setText(offers.get(position).getrs());
                    DthRechargeFields.dthAmountInput.setSelection(offers.get(position).getrs().length());
                    host.finish();
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }


    public class OfferViewHolder extends RecyclerView.ViewHolder {
        TextView descView;

        Button amountButton;

        public OfferViewHolder(View itemView) {
            super(itemView);
            // The layout must hold a TextView with id details and a Button with id amount.
            descView = (TextView) itemView.findViewById(R.id.details);

            amountButton= (Button)itemView.findViewById(R.id.amount);

        }
    }

}
