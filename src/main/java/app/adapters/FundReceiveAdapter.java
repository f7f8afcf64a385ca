/*
 * Shows received fund transfers in a RecyclerView, one row per record with transaction number,
 * date and time, outlet, mobile number, amount and balance, plus an auto-credit badge and a remark
 * row shown only when there is a value for them. onCreateViewHolder inflates a row, and
 * FundViewHolder looks up its views once; onBindViewHolder then fills them from the record at that
 * position, turning the timestamp into text with formatDate and formatTime. The record list is
 * held in a static field, so constructing another adapter replaces the list that every instance
 * reads.
 */
package app.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Dto.Response.getfundrcvhistoryres_dto;
import com.app.bmddigital.R;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.utils.FontUtils;

public class FundReceiveAdapter extends RecyclerView.Adapter<FundReceiveAdapter.FundViewHolder> {
    public static List<getfundrcvhistoryres_dto.Record> records;
    Context context;

    public FundReceiveAdapter(Context context, List<getfundrcvhistoryres_dto.Record> reslist) {
        this.context = context;
        records = reslist;
    }

    /**
     * Treats date as a String of seconds since the epoch: it is cast, parsed and multiplied by
     * 1000 into milliseconds, then formatted as day, full month name and four-digit year. For
     * example, "60" becomes 60000 ms, one minute after the epoch in the device time zone. A
     * non-String argument fails the cast, and non-numeric text throws NumberFormatException.
     */
    public String formatDate(CharSequence date) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) date) * 1000);
        return DateFormat.format("dd-MMMM-yyyy", cal).toString();
    }

    /**
     * Uses the same seconds-to-milliseconds conversion as formatDate, but yields a 12-hour time
     * with an AM/PM marker and a trailing space.
     */
    public String formatTime(CharSequence date) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) date) * 1000);
        return DateFormat.format("hh:mm a ", cal).toString();
    }

    @Override
    public FundViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fundrcvd_custom, viewGroup, false);
        FontUtils.setDefaultFont(viewGroup.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new FundViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(FundViewHolder holder, int position) {
        holder.transIdView.setText("Trans ID : " + records.get(position).getTransactionNumber());
        holder.dateView.setText(formatDate(records.get(position).getTransactionTime()) + " | " + formatTime(records.get(position).getTransactionTime()));
        holder.outletView.setText(records.get(position).getOutletName());
        holder.mobileView.setText(records.get(position).getMobileNumber());
        holder.amountView.setText("₹ " + records.get(position).getTransactionAmount());
        holder.balanceView.setText("₹ " + records.get(position).getUserBalance());

        // Both branches set visibility because holders are recycled: without the else, a row bound
        // after one with an auto-credit value would keep showing the badge. Only the exact text
        // "Pending Credit" gets the yellow tint; any other non-null value gets dark green.
        if (records.get(position).getAutoCredit() != null) {
            holder.autoCreditView.setVisibility(View.VISIBLE);
            if (records.get(position).getAutoCredit().toString().contentEquals("Pending Credit")) {
                holder.autoCreditView.setText(records.get(position).getAutoCredit().toString());
                holder.autoCreditView.getBackground().setColorFilter(context.getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            } else {
                holder.autoCreditView.setText(records.get(position).getAutoCredit().toString());
                holder.autoCreditView.getBackground().setColorFilter(context.getResources().getColor(R.color.dgreen), PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            holder.autoCreditView.setVisibility(View.GONE);
        }

        // A null or empty remark hides the whole remark row instead of showing a blank line, and
        // the else branch resets recycled rows.
        if (records.get(position).getRemark() != null && !"".equals(records.get(position).getRemark())) {
            holder.remarkLayout.setVisibility(View.VISIBLE);
            holder.remarkView.setText(records.get(position).getRemark());
        } else {
            holder.remarkLayout.setVisibility(View.GONE);
        }

    }

    public class FundViewHolder extends RecyclerView.ViewHolder {
        TextView transIdView, dateView, amountView, balanceView, outletView, mobileView, autoCreditView, remarkView;
        LinearLayout rootLayout,remarkLayout;
        public FundViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl);
            transIdView = itemView.findViewById(R.id.tid);
            dateView = itemView.findViewById(R.id.date);
            amountView = itemView.findViewById(R.id.amt);
            balanceView = itemView.findViewById(R.id.bal);
            outletView = itemView.findViewById(R.id.oname);
            mobileView = itemView.findViewById(R.id.mob);
            autoCreditView = itemView.findViewById(R.id.autocredit);
            remarkLayout = itemView.findViewById(R.id.ll5);
            remarkView = itemView.findViewById(R.id.remark);
        }
    }
}
