/*
 * Lists payment charges, one row per charge detail, showing its mode and its charge. The charge is
 * shown either as a fixed rupee amount or as a percentage. The list is held in a static field that
 * each constructor replaces. onBindViewHolder picks the format from the record's isFixed flag.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Dto.Response.Getbanklistres;
import com.app.bmddigital.R;

import app.utils.FontUtils;

import java.util.List;

public class ChargesAdapter extends RecyclerView.Adapter<ChargesAdapter.ChargesViewHolder> {

    Context context;
    /**
     * Static, so the latest constructed adapter's list is what every instance binds and counts.
     */
    public static List<Getbanklistres.chargeDetails> charges;

    public ChargesAdapter(Context context, List<Getbanklistres.chargeDetails> charges ){
        this.context=context;
        this.charges=charges;
    }

    @Override
    public ChargesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.charges_custom,parent,false);
        FontUtils.applyFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        return new ChargesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChargesViewHolder holder, final int position) {

        holder.modeView.setText(charges.get(position).getMode());
        
        // "on" means a fixed amount, so a charge of 10 shows "₹10"; "off" gives "10%". Any other
        // flag value sets no charge text.
        if(charges.get(position).getIsFixed().contentEquals("on"))
        {
            holder.chargeView.setText("\u20B9"+  charges.get(position).getCharge());
        }
        else if(charges.get(position).getIsFixed().contentEquals("off"))
        {
            holder.chargeView.setText(charges.get(position).getCharge()+"%");
        }



    }

    @Override
    public int getItemCount() {
        return charges.size();
    }

    public class ChargesViewHolder extends RecyclerView.ViewHolder {

        TextView chargeView;
        TextView modeView;

        public ChargesViewHolder(View v) {
            super(v);

            // The charges_custom layout must hold TextViews with the ids charges and mode.
            chargeView = (TextView) v.findViewById(R.id.charges);
            modeView = (TextView) v.findViewById(R.id.mode);
        }
    }
}
