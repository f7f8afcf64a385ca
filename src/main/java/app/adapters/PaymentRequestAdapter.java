/*
 * Lists received payment requests. Each row shows the request id, a date and time parsed from
 * epoch seconds, outlet, mobile number, amount, reference id, a thumbnail and a colored status.
 * Three dialogs are built in onCreateViewHolder and kept in adapter fields, so each new row
 * replaces them, and their views are static fields, so every listener acts on the views of the
 * dialog built last. onBindViewHolder wires the row's yes, no and image taps, which open those
 * dialogs, and the dialogs' own buttons, which only dismiss them. The records list is static and
 * shared by all instances.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Dto.Response.getrcvpaymentreqres_dto;
import com.app.bmddigital.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import app.utils.FontUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class PaymentRequestAdapter extends RecyclerView.Adapter<PaymentRequestAdapter.PaymentViewHolder> {
    Context context;
    /**
     * Static with no default value, so a constructor must assign it before the RecyclerView calls
     * getItemCount or onBindViewHolder.
     */
    public static List<getrcvpaymentreqres_dto.Record> records;
    /**
     * Replaced each time onCreateViewHolder runs, so rows bound afterwards show the dialog created
     * most recently.
     */
    ConfirmDialog confirmDialog;
    TransferDialog transferDialog;
    ImageDialog imageDialog;

    public PaymentRequestAdapter(Context context, List<getrcvpaymentreqres_dto.Record> records_){
        this.context = context;
        this.records = records_;
    }

    /**
     * s must be a String of whole seconds since the epoch: another CharSequence type fails the
     * cast, and non-numeric text throws NumberFormatException. For example "60" becomes 60000 ms,
     * which is then formatted as a two-digit day, full month name and four-digit year.
     */
    public String formatDate(CharSequence s) {
        // Calendar.getInstance uses the device's default time zone, so the day shown depends on
        // where the device is set.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        // seconds to milliseconds
        calendar.setTimeInMillis(Long.parseLong((String) s) * 1000L);
        String date = DateFormat.format("dd-MMMM-yyyy", calendar).toString();
        return date;
    }
    /**
     * Parses the same way as formatDate. The pattern gives 12-hour time with an AM/PM marker and a
     * trailing space.
     */
    public String formatTime(CharSequence s) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        // seconds to milliseconds
        calendar.setTimeInMillis(Long.parseLong((String) s) * 1000L);
        String date = DateFormat.format("hh:mm a ", calendar).toString();
        return date;
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.rcvd_payment_customlist_,parent,false);
        FontUtils.setDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // All three dialogs use the parent's context and are rebuilt for every created row,
        // overwriting the previous references.
        confirmDialog = new ConfirmDialog(parent.getContext(), R.style.ThemeDialogCustom);
        transferDialog = new TransferDialog(parent.getContext(), R.style.ThemeDialogCustom);
        imageDialog = new ImageDialog(parent.getContext(), R.style.ThemeDialogCustom);
        return new PaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentViewHolder holder, int position) {
        holder.transactionIdText.setText("Trans ID : " +records.get(position).getRequestId());
        // getAddDate is parsed once by each helper, so both rely on the same epoch-seconds string.
        String date = formatDate(records.get(position).getAddDate());
        String time = formatTime(records.get(position).getAddDate());

        holder.dateText.setText(date + " | " + time);
        holder.outletNameText.setText(records.get(position).getOutletName());
        holder.mobileNumberText.setText(records.get(position).getMobileNumber());
        // The amount is joined after a rupee sign exactly as the record holds it, with no number
        // formatting.
        holder.amountText.setText("₹ " + records.get(position).getAmount());
        holder.referenceIdText.setText("Ref ID : " + records.get(position).getReferenceId());

        // The placeholder shows until the load finishes. Both callbacks are empty and no error
        // image is set, so the placeholder remains if the load fails.
        Picasso.get().load(records.get(position).getImgUrl())
                .placeholder(R.drawable.ic_picture)
                .fit()
                .into(holder.image, new Callback() {
                    @Override
                    public void onSuccess() {
                        
                    }

                    @Override
                    public void onError(java.lang.Exception e) {

                    }
                });


        // getStatus must be non-null. Approved, Pending and Failed each set text and color. Any
        // other value sets neither, so the view keeps what a recycled row last showed.
        if(records.get(position).getStatus().contentEquals("Approved")){
            holder.statusText.setText(records.get(position).getStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.dgreen));
        }else if(records.get(position).getStatus().contentEquals("Pending")){
            holder.statusText.setText(records.get(position).getStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.yellow));
        }else if(records.get(position).getStatus().contentEquals("Failed")){
            holder.statusText.setText(records.get(position).getStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.red));
        }


        // Opens the shared confirm dialog. No data from this row is handed to it.
        holder.yesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.show();
            }
        });
        // These dialog listeners are set again on every bind. Because the dialog views are static,
        // each bind overwrites the same listeners.
        confirmDialog.backLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        // Yes and no both only dismiss the dialog.
        confirmDialog.yesButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.noButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });

        // Opens the shared transfer dialog, whose only actions dismiss it.
        holder.noLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transferDialog.show();

            }
        });
        transferDialog.backLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                transferDialog.dismiss();
            }
        });
        transferDialog.transferButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                transferDialog.dismiss();
            }
        });

        // Uses the bind-time position. getImgUrl must be non-null, and only a non-empty URL opens
        // the enlarged view.
        holder.image.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(records.get(position).getImgUrl().length()>0){
                    // The dialog is shown before Picasso loads into its image view, so the
                    // placeholder appears until the image arrives.
                    imageDialog.show();
                    Picasso.get().load(records.get(position).getImgUrl())
                            .placeholder(R.drawable.ic_picture)
                            .fit()
                            .into(imageDialog.image, new Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(java.lang.Exception e) {

                                }
                            });

                }
            }
        });
        imageDialog.backLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                imageDialog.dismiss();
            }
        });




    }



    /*----imageDialog------*/
    public static class ImageDialog extends Dialog {
        /**
         * Static, so each new ImageDialog overwrites these views. The adapter's listeners and
         * Picasso target therefore always refer to the most recently built dialog.
         */
        public static ImageView image;
        public static RelativeLayout backLayout;
        public ImageDialog(Context context, int themeResId) {
            super(context, themeResId);
            // setContentView must run before findViewById, which searches the layout it inflates.
            setContentView(R.layout.dialog_img);
            FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            image = findViewById(R.id.img);

        }
    }


    /*----transferDialog------*/
    public static class TransferDialog extends Dialog {
        /**
         * Static like ImageDialog's views, so the last TransferDialog built owns the back area and
         * transfer button the adapter wires.
         */
        public static RelativeLayout backLayout;
        public static Button transferButton;
        public TransferDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_rcv_pymnt_no);
            FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            transferButton = findViewById(R.id.transferBtn);

        }
    }
    /*----confirmDialog------*/
    public static class ConfirmDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static Button yesButton, noButton;
        /**
         * Inflates its layout first, then stores the back area and both buttons in static fields,
         * so the last ConfirmDialog built supplies them.
         */
        public ConfirmDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_rcv_paymnt_yes);
            FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            yesButton = findViewById(R.id.yes);
            noButton = findViewById(R.id.no);

        }
    }






    public class PaymentViewHolder extends RecyclerView.ViewHolder{
        TextView transactionIdText, dateText, amountText, outletNameText, mobileNumberText, statusText, referenceIdText;
        ImageView image;
        RelativeLayout yesLayout, noLayout;

        public PaymentViewHolder(View itemView) {
            super(itemView);
            // These yes and no views belong to the row layout. They share their ids with the
            // confirm dialog's buttons but are looked up in a different view.
            yesLayout = (RelativeLayout) itemView.findViewById(R.id.yes);
            noLayout = (RelativeLayout) itemView.findViewById(R.id.no);

            transactionIdText= (TextView) itemView.findViewById(R.id.tid);
            dateText= (TextView) itemView.findViewById(R.id.date);
            amountText= (TextView) itemView.findViewById(R.id.amt);
            outletNameText= (TextView) itemView.findViewById(R.id.oname);
            mobileNumberText= (TextView) itemView.findViewById(R.id.mob);
            statusText= (TextView) itemView.findViewById(R.id.status);
            referenceIdText= (TextView) itemView.findViewById(R.id.rid);
            image=(ImageView) itemView.findViewById(R.id.img);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the static list, so it needs a constructor to have set it first.
        return records.size();
    }
}
