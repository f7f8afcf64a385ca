/*
 * Binds ledger records to rows. For each row it splits the outlet field into a name and a mobile
 * number, gives the amount a sign and a color by transaction type, and colors the status. It also
 * renders the epoch-seconds timestamp as a date and a time. Records sit in a static list that each
 * constructor call replaces, and getItemCount and onBindViewHolder both read that list. formatDate
 * and formatTime are the helpers the bind step calls once each per row.
 */
package app.adapters;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.utils.FontUtils;

import com.app.bmddigital.Dto.Response.getchildledgerrepres_dto;
import com.app.bmddigital.R;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class LedgerAdapter extends RecyclerView.Adapter<LedgerAdapter.LedgerViewHolder> {
    /**
     * Static, so the list is shared by all instances and replaced by each constructor call.
     */
    public static List<getchildledgerrepres_dto.Record> records;

    Context context;

    public LedgerAdapter(Context context, List<getchildledgerrepres_dto.Record> recordsTemp) {
        this.context = context;
        records = recordsTemp;
    }

    @NonNull
    @Override
    public LedgerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ledger_custom, parent, false);
        FontUtils.setFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        LedgerViewHolder holder = new LedgerViewHolder(v);
        return holder;
    }

    public class LedgerViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout;
        TextView date, amount, outletName, mobile, status, liveId, balance;

        public LedgerViewHolder(@NonNull View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.rl);
            date = itemView.findViewById(R.id.date);
            amount = itemView.findViewById(R.id.amt);
            outletName = itemView.findViewById(R.id.oname);
            mobile = itemView.findViewById(R.id.mob);
            status = itemView.findViewById(R.id.status);
            liveId = itemView.findViewById(R.id.lid);
            balance = itemView.findViewById(R.id.bal);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull LedgerViewHolder holder, int position) {

        int pos = position;
        String outletNameTemp = records.get(pos).getOutletName();
        String outletNameFinal = "";
        // The literal text "null" marks a record with no outlet; in that case both the name and
        // the mobile fields show empty strings.
        if (outletNameTemp.contentEquals("null")) {
            holder.mobile.setText("");
        } else {
            // Outlet name is sent as "name:mobile"
            String[] separated = outletNameTemp.split(":");
            // For example "Store:555" gives the name "Store" and the mobile "555"; any part after
            // a second colon is dropped.
            outletNameFinal = separated[0];
            String mobileNo = separated[1];
            holder.mobile.setText(mobileNo);
        }
        holder.outletName.setText(outletNameFinal);
        holder.date.setText(formatDate(records.get(pos).getTransactionTime()) + " | " + formatTime(records.get(pos).getTransactionTime()));
        // Default text for types other than Credit or Debit: a type "Adjust" with amount 50 shows
        // "Adjust- ₹ 50". The two branches below replace this with a signed amount and a color.
        holder.amount.setText(records.get(pos).getTransactionType() + "- ₹ " + records.get(pos).getTransactionAmount());
        if (records.get(pos).getTransactionType().contentEquals("Credit")) {
            holder.amount.setText("+ ₹ " + records.get(pos).getTransactionAmount());
            holder.amount.setTextColor(context.getResources().getColor(R.color.dgreen));
        } else if (records.get(pos).getTransactionType().contentEquals("Debit")) {
            holder.amount.setText("- ₹ " + records.get(pos).getTransactionAmount());
            holder.amount.setTextColor(context.getResources().getColor(R.color.red));
        }
        holder.liveId.setText(records.get(pos).getLiveId());
        holder.balance.setText("₹ " + records.get(pos).getUserBalance());
        // Only these four exact, case-sensitive status strings set the text and the color.
        if (records.get(pos).getStatus().contentEquals("Success")) {
            holder.status.setText(records.get(pos).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.dgreen));
        } else if (records.get(pos).getStatus().contentEquals("Refund")) {
            holder.status.setText(records.get(pos).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.colorApp));
        } else if (records.get(pos).getStatus().contentEquals("Pending")) {
            holder.status.setText(records.get(pos).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (records.get(pos).getStatus().contentEquals("Failed")) {
            holder.status.setText(records.get(pos).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.red));
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    // Transaction time is given in epoch seconds
    public String formatDate(CharSequence s) {
        // Because of the cast, the argument must be a String at run time, and it must parse as a
        // long. Multiplying by 1000 turns seconds into milliseconds, so "86400" becomes 86400000
        // ms, which is 02-January-1970 when the device's default zone is UTC.
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) s) * 1000L);
        String date = DateFormat.format("dd-MMMM-yyyy", cal).toString();
        return date;
    }

    public String formatTime(CharSequence s) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) s) * 1000L);
        // Uses a 12-hour clock with an AM/PM marker and a trailing space, so "0" in a UTC zone
        // with an English locale gives "12:00 AM ".
        String time = DateFormat.format("hh:mm a ", cal).toString();
        return time;
    }
}
