/*
 * Shows ledger records in a RecyclerView list. Each row gets an outlet name and mobile number
 * split from one field, a date and time built from a timestamp in seconds, a signed amount
 * coloured by transaction type, the transaction number, the balance, a status coloured by value,
 * and a remark row that appears only when a remark has text. The records list is a static field
 * that the constructor overwrites, so every instance reads whichever list was passed in last.
 * onCreateViewHolder inflates rows, and onBindViewHolder fills them from that list by position.
 */
package app.adapters;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Dto.Response.getledgerrepres_dto;
import com.app.bmddigital.R;

import app.utils.FontUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class LedgerAdapter2 extends RecyclerView.Adapter<LedgerAdapter2.LedgerViewHolder> {
    /**
     * Static, so it is shared by all instances; getItemCount and onBindViewHolder both read it,
     * and each new adapter replaces it.
     */
    public static List<getledgerrepres_dto.Record> records;
    Context context;





    // Provide a suitable constructor (depends on the kind of dataset)
    public LedgerAdapter2(Context context, List<getledgerrepres_dto.Record> records) {
        this.context=context;
        this.records = records;
    }



    /**
     * Casts time to String, reads it as seconds since the epoch and multiplies by 1000 to get the
     * milliseconds Calendar needs. The pattern gives a two-digit day, the full month name and a
     * four-digit year, joined by hyphens. A CharSequence that is not a String throws
     * ClassCastException, and non-numeric text throws NumberFormatException.
     */
    public String formatDate(CharSequence time) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) time) * 1000);
        String date = DateFormat.format("dd-MMMM-yyyy", cal).toString();
        return date;
    }

    /**
     * Same seconds-to-milliseconds conversion as formatDate, but formats a 12-hour clock with an
     * AM/PM marker and a trailing space.
     */
    public String formatTime(CharSequence time) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) time) * 1000);
        return DateFormat.format("hh:mm a ", cal).toString();
    }


    // Create new views (invoked by the layout manager)
    @Override
    public LedgerAdapter2.LedgerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches each row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ledger_custom, parent, false);
        // Runs every time a new row view is created, not once per adapter.
        FontUtils.setDefaultFont(parent.getContext(), "SERIF",  "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        LedgerViewHolder holder;

        holder=new LedgerViewHolder(view);

        return holder;
    }

    /**
     * Looks up each row's child views once, so binding does not search the layout again.
     */
    public class LedgerViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rowLayout;
        TextView dateView,amountView,outletView,mobileView,statusView,numberView,balanceView,remarkView;
        LinearLayout remarkLayout;
        public LedgerViewHolder(View view){
            super(view);
            rowLayout = view.findViewById(R.id.rl);
            dateView = (TextView) view.findViewById(R.id.date);
            amountView = (TextView) view.findViewById(R.id.amt);
            outletView = (TextView) view.findViewById(R.id.oname);
            mobileView = (TextView)view.findViewById(R.id.mob);
            statusView = (TextView)view.findViewById(R.id.status);
            numberView = (TextView)view.findViewById(R.id.lid);
            balanceView = (TextView)view.findViewById(R.id.bal);
            remarkLayout = view.findViewById(R.id.ll5);
            remarkView = view.findViewById(R.id.remark);
        }
    }

    @Override
    public void onBindViewHolder(LedgerViewHolder holder, int position) {



        String outlet_name = records.get(position).getOutletName();

        // outlet name arrives as "name:mobile"
        if (!outlet_name.contentEquals("null")) {
            // Everything before the first colon becomes the outlet name, and the text between the
            // first and second colon becomes the mobile. For example, "Shop A:9876543210" shows
            // "Shop A" and "9876543210".
            String[] out = outlet_name.split(":");

            holder.outletView.setText(out[0]);
            holder.mobileView.setText(out[1]);
        }else
            {
                // Clears both fields so a reused row does not keep the previous record's outlet
                // and mobile.
                holder.outletView.setText("");
                holder.mobileView.setText("");
            }


        // Both parts read the same timestamp and are joined with " | ", giving text shaped like
        // "dd-Month-yyyy | hh:mm AM ".
        holder.dateView.setText(formatDate(records.get(position).getTransactionTime())+" | "+formatTime(records.get(position).getTransactionTime()));

        // Default text, such as "Refund- ₹ 50". It stays only when the type is neither Credit nor
        // Debit, and in that case the text colour is not set here.
        holder.amountView.setText(records.get(position).getTransactionType()+"- ₹ "+records.get(position).getTransactionAmount());
        // Credit overwrites the text as "+ ₹ 50" in green, and Debit as "- ₹ 50" in red.
        if (records.get(position).getTransactionType().contentEquals("Credit")) {
            holder.amountView.setText("+ ₹ " + records.get(position).getTransactionAmount());
            holder.amountView.setTextColor(context.getResources().getColor(R.color.dgreen));
        }else if (records.get(position).getTransactionType().contentEquals("Debit")) {
            holder.amountView.setText("- ₹ " + records.get(position).getTransactionAmount());
            holder.amountView.setTextColor(context.getResources().getColor(R.color.red));
        }


        holder.numberView.setText(records.get(position).getTransactionNumber());

        holder.balanceView.setText("₹ "+records.get(position).getUserBalance());

        // Status must match one of four exact values, each with its own colour. Any other status
        // leaves statusView's text and colour as they were.
        if (records.get(position).getStatus().contentEquals("Success")) {
            holder.statusView.setText(records.get(position).getStatus());
            holder.statusView.setTextColor(context.getResources().getColor(R.color.dgreen));
        }
        else if (records.get(position).getStatus().contentEquals("Refund")){
            holder.statusView.setText(records.get(position).getStatus());
            holder.statusView.setTextColor(context.getResources().getColor(R.color.colorApp));
        }
        else if (records.get(position).getStatus().contentEquals("Pending")){
            holder.statusView.setText(records.get(position).getStatus());
            holder.statusView.setTextColor(context.getResources().getColor(R.color.yellow));
        }
        else if (records.get(position).getStatus().contentEquals("Failed")){
            holder.statusView.setText(records.get(position).getStatus());
            holder.statusView.setTextColor(context.getResources().getColor(R.color.red));
        }

        // The remark row is hidden, then made visible only for a non-null, non-empty remark, so a
        // reused row does not keep an earlier record's remark.
        holder.remarkLayout.setVisibility(View.GONE);
        if (records.get(position).getRemark()!=null)
        {
            if (records.get(position).getRemark().length()!=0){
                holder.remarkLayout.setVisibility(View.VISIBLE);
                holder.remarkView.setText(records.get(position).getRemark());}
        }



    }


    @Override
    public int getItemCount() {
        // The row count comes from the shared static list, so it changes whenever another instance
        // replaces that list.
        return records.size();
    }




}
