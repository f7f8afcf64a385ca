/*
 * Shows mini-statement transactions in a RecyclerView, one inflated row per entry. The adapter
 * keeps the caller's list by reference and reads it when each row is bound, so the row count and
 * contents follow that list. Each bind fills the narration, date and amount, and colors the amount
 * by transaction type.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Dto.Response.AepsResponse;
import com.app.bmddigital.R;

import java.util.List;

public class MiniStatementAdapter extends RecyclerView.Adapter<MiniStatementAdapter.MiniStatementViewHolder> {

    Context context;

    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder both read it, so changes to
     * the list reach the screen only after this adapter is notified.
     */
    List<AepsResponse.DataList> transactions;

    public class MiniStatementViewHolder extends RecyclerView.ViewHolder {

        TextView narrationText, dateText, amountText;

        public MiniStatementViewHolder(View view) {
            super(view);

            narrationText = view.findViewById(R.id.txt_narration);
            dateText = view.findViewById(R.id.txt_date);
            amountText = view.findViewById(R.id.txt_amount);
        }
    }

    public MiniStatementAdapter(Context context, List<AepsResponse.DataList> transactions) {
        this.context = context;
        this.transactions = transactions;
    }

    @Override
    public MiniStatementAdapter.MiniStatementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.test_icic_ministatement_list, parent, false);

        return new MiniStatementAdapter.MiniStatementViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MiniStatementViewHolder holder, final int position) {

        // The holder's current adapter position, not the position argument, is used as the list
        // index.
        int pos = holder.getAdapterPosition();

        AepsResponse.DataList transaction = transactions.get(pos);

        // "Dr" turns the amount red and "Cr" turns it green; any other type sets no color, so a
        // recycled row keeps the color from its previous binding.
        if (transaction.getTxnType().equals("Dr")) {
            holder.amountText.setTextColor(context.getResources().getColor(R.color.red2));
        } else if (transaction.getTxnType().equals("Cr")) {
            holder.amountText.setTextColor(context.getResources().getColor(R.color.dgreen3));
        }

        // Example: amount "500" with type "Cr" shows as "500 Cr".
        holder.amountText.setText(transaction.getAmount() + " " + transaction.getTxnType());
        holder.dateText.setText(transaction.getDate());
        holder.narrationText.setText(transaction.getNarration());
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }
}
