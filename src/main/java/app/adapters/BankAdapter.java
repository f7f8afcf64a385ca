/*
 * Shows bank names in a list and, when one is tapped, writes that bank's name and id into static
 * fields on Add_beneficiary and then closes the Select_bankdmt screen. The list lives in a static
 * field, so every adapter instance and every click handler read whatever list was passed to the
 * most recent constructor.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.utils.FontUtils;

import com.app.bmddigital.Activity.Add_beneficiary;
import com.app.bmddigital.Activity.Select_bankdmt;
import com.app.bmddigital.Dto.Response.bank_res;
import com.app.bmddigital.R;

import java.util.ArrayList;
import java.util.List;

public class BankAdapter extends RecyclerView.Adapter<BankAdapter.BankViewHolder> {

    public static List<bank_res.Bank> banks = new ArrayList<>();
    Context context;
    Select_bankdmt activity;

    public BankAdapter(Context context, List<bank_res.Bank> banks, Select_bankdmt activity) {
        this.context = context;
        // Assigning through this still sets the static field, so the list is replaced for every
        // instance, not only this one.
        this.banks = banks;
        this.activity = activity;
    }

    @NonNull
    @Override
    public BankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_list_item, parent, false);
        FontUtils.setFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        BankViewHolder holder = new BankViewHolder(v);
        return holder;
    }

    public class BankViewHolder extends RecyclerView.ViewHolder {

        TextView name;

        public BankViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(android.R.id.text1);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull BankViewHolder holder, int position) {

        int pos = position;
        holder.name.setText(banks.get(pos).getBankName());
        // The click passes the position captured at bind time, which then indexes the static list
        // when the tap happens.
        holder.name.setOnClickListener(view -> onBankSelected(position, view));
    }

    private void onBankSelected(final int position, View view) {
        // The choice goes back only through these two static fields, not through an Intent result;
        // the id is stored in its string form, and finish() then closes this picker.
        Add_beneficiary.bankText.setText(banks.get(position).getBankName());
        Add_beneficiary.bankId = banks.get(position).getBankId().toString();
        activity.finish();
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }
}
