/*
 * Displays notification records as rows, each showing the message text and the time it was added.
 * onBindViewHolder passes each record's add date, a count of seconds since the epoch held as a
 * string, through formatDate and formatTime and joins the two results. The record list lives in a
 * static field set by the constructor, so every instance shares it. Each time onCreateViewHolder
 * inflates a row, it also creates a loading dialog and loads the stored credentials into fields.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Dto.Response.getnotificationres_dto;
import com.app.bmddigital.R;

import app.utils.FontUtils;
import app.utils.LoadingDialog;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>
{
public class NotificationViewHolder extends RecyclerView.ViewHolder
{
    TextView dateText,messageText;
    LinearLayout rootLayout;
    public NotificationViewHolder(View itemView)
    {
        super(itemView);
        rootLayout=itemView.findViewById(R.id.rl);
        dateText=itemView.findViewById(R.id.date);
        messageText=itemView.findViewById(R.id.msg);
    }
}
    public static List<getnotificationres_dto.Record> notifications;
    Context context;
    SharedPreferences preferences;
    LoadingDialog loadingDialog;
    /**
     * Filled from the "Mypreference" store whenever a row is created; each one stays null if its
     * key is absent.
     */
    String authKey="",userId="",tokenNumber="";

    public NotificationAdapter(Context mContext, List<getnotificationres_dto.Record> list)
    {
        this.context=mContext;
        this.notifications=list;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.noti_custom, parent, false);
        String fontPath = "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf";
        FontUtils.setDefaultFont(parent.getContext(), "SERIF", fontPath);

        loadingDialog= new LoadingDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        preferences=context.getSharedPreferences("Mypreference",Context.MODE_PRIVATE);
        authKey=preferences.getString("authoKey",null);
        userId=preferences.getString("userId",null);
        tokenNumber=preferences.getString("tokenNumber",null);
        return new NotificationViewHolder(itemView);
    }

    /**
     * Converts seconds to milliseconds before setting the calendar, then formats the result as a
     * two-digit day, the full month name and a four-digit year joined by hyphens. A null or
     * non-numeric timestamp makes parseLong throw NumberFormatException, so the current date is
     * shown instead.
     */
    public String formatDate(String timestamp)
    {
        String date;
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        try
        {
            calendar.setTimeInMillis(Long.parseLong(timestamp)*1000);
        } catch (NumberFormatException e) {
            // not a number: the current time is kept
        }
        date = DateFormat.format("dd-MMMM-yyyy", calendar).toString();
        return date;
    }
    public String formatTime(String timestamp)
    {
        String time;
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        try
        {
            calendar.setTimeInMillis(Long.parseLong(timestamp)*1000);
        } catch (NumberFormatException e) {
            // not a number: the current time is kept
        }
        // Uses a twelve-hour clock with an AM/PM marker. The pattern ends in a space, and that
        // space carries into the joined text.
        time = DateFormat.format("hh:mm a ", calendar).toString();
        return time;
    }

    @Override
    public void onBindViewHolder(@NonNull final NotificationViewHolder holder, final int position) {
        holder.messageText.setText(notifications.get(position).getNotificationText());
        String formattedDate = formatDate(notifications.get(position).getAddDate());
        String formattedTime = formatTime(notifications.get(position).getAddDate());
        // Produces text of the form date, " | ", time, ending in the trailing space that
        // formatTime adds.
        String finalDateAndTime = formattedDate +" | "+formattedTime;
        holder.dateText.setText(finalDateAndTime);

    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }
}
