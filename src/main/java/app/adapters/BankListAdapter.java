/*
 * Shows bank names as a list, one text row per bank record, and reports taps to a registered
 * listener. The constructor stores the given list in a static field, so it is shared by every
 * instance. onBindViewHolder writes each record's bank name into the row's text view and attaches
 * a click handler. A tap goes through dispatchClick, which hands the row position and the whole
 * list to the listener set with setListener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Activity.SelectBank;
import com.app.bmddigital.Dto.Response.BankListRes;
import com.app.bmddigital.R;

import app.utils.FontUtils;

import java.util.ArrayList;
import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.BankViewHolder> {

    Context context;
    /**
     * Static, so each constructor call replaces the list that every instance binds and counts; the
     * empty list stands until the first adapter is built.
     */
    public static List<BankListRes.Record> banks = new ArrayList<>();
    private OnBankClickListener listener;
    SelectBank activity;


    public BankListAdapter(Context context, List<BankListRes.Record> banks, SelectBank activity) {
        this.context = context;
        this.banks = banks;
        this.activity = activity;
    }

    public void setListener(OnBankClickListener listener) {
        this.listener = listener;
    }


    /**
     * The whole list is passed along with the position, so the receiver can pick the record
     * itself, e.g. banks.get(position).
     */
    public interface OnBankClickListener {

        void onBankSelected(int position, List<BankListRes.Record> banks);

    }

    /**
     * Does nothing when no listener is set, so setListener must be called before taps have any
     * effect.
     */
    private void dispatchClick(int position, View view) {

        if (listener != null) {

            listener.onBankSelected(position, banks);

        }

    }


    @Override
    public BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_list_item, parent, false);
        FontUtils.applyFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new BankViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final BankViewHolder holder, final int position) {

        holder.nameView.setText(banks.get(position).getBankName());

        // The position is fixed when the row is bound, and the lambda passes that value even if
        // the row is later rebound.
        holder.nameView.setOnClickListener(view -> dispatchClick(position, view));

    }


    @Override
    public int getItemCount() {
        return banks.size();
    }


    public class BankViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public BankViewHolder(View v) {
            super(v);

            // The row layout must hold a TextView with the platform id text1, or this cast or the
            // later setText fails.
            nameView = (TextView) v.findViewById(android.R.id.text1);


        }
    }

}
