/*
 * Lists bank accounts in a RecyclerView, one row per entry of the static accounts list, filling
 * bank name, branch, IFSC, account number and holder name from each entry. Rows whose QR status is
 * "on" show a button that opens a full-theme dialog and loads that account's QR image with
 * Picasso, and tapping the dialog's back area closes it. onCreateViewHolder builds the dialog
 * before any bind uses it, so showQr and dismissQr act on the dialog made with the latest holder.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.utils.FontUtils;

import com.app.bmddigital.Dto.Response.Getbanklistres;
import com.app.bmddigital.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BankAccountAdapter extends RecyclerView.Adapter<BankAccountAdapter.BankViewHolder>{
    Context context;
    QrDialog qrDialog;
    /**
     * Dialog whose content is dialog_img; its image and back views sit in static fields, so each
     * new QrDialog replaces them and they belong to the most recently built dialog.
     */
    public static class QrDialog extends Dialog {
        public static ImageView qrImage;
        public static RelativeLayout backLayout;


        public QrDialog(Context context, int theme) {
            super(context, theme);

            this.setContentView(R.layout.dialog_img);
            FontUtils.applyFont(this.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout=(RelativeLayout)findViewById(R.id.back);

            qrImage=(ImageView)findViewById(R.id.img);
        }
    }
    /**
     * Static, so all adapter instances share one list and the last constructor call decides what
     * every instance shows and counts.
     */
    public static List<Getbanklistres.accountDetais> accounts;
    public BankAccountAdapter(Context context,List<Getbanklistres.accountDetais> accounts) {
        this.context=context;
        this.accounts=accounts;
    }
    @NonNull
    @Override
    public BankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        @SuppressLint("RestrictedApi") View view = inflater.inflate(R.layout.bank_customlist_, parent, false);
        FontUtils.applyFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        BankAccountAdapter.BankViewHolder holder = new BankAccountAdapter.BankViewHolder(view);
        // A new dialog is built with each holder and replaces the previous one in qrDialog; later
        // binds and clicks use whichever was built last.
        qrDialog = new QrDialog(parent.getContext(), R.style.ThemeDialogCustom);

        return holder;
    }
    @Override
    public void onBindViewHolder(@NonNull BankViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Every text field is read from the entry at the bind-time position, so each bind
        // overwrites all five views of the holder.
        holder.nameView.setText(accounts.get(position).getBankName());
        holder.branchView.setText(accounts.get(position).getBranchName());
        holder.ifscView.setText(accounts.get(position).getIfscCode());
        holder.accountView.setText(accounts.get(position).getAccountNumber());
        holder.holderNameView.setText(accounts.get(position).getAccountHolderName());

        // Only the exact string "on" makes the button visible and wires it; any other status hides
        // it, since the holder may have shown a QR account before.
        if(accounts.get(position).getQrStatus().contentEquals("on")){
            holder.qrButton.setVisibility(View.VISIBLE);

            // The lambda captures the position passed to this bind, which the RecyclerView lint
            // suppression on the parameter allows.
            holder.qrButton.setOnClickListener(v->showQr(position,v));

            // Re-wired on every bind of a QR row so the current dialog's back area dismisses it.
            qrDialog.backLayout.setOnClickListener(v->dismissQr(v));
        }else {
            holder.qrButton.setVisibility(View.GONE);
        }

    }
    /**
     * The dialog is shown first, so the placeholder appears while Picasso loads the account's QR
     * URL; fit() scales the image to the ImageView's measured size, and both callbacks do nothing.
     */
    private void showQr(int position,View v){
        qrDialog.show();
        Picasso.get().load(accounts.get(position).getQrCode())
                .placeholder(R.drawable.ic_picture)
                .fit()
                .into(qrDialog.qrImage, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
    }
    private void dismissQr(View v){
        qrDialog.dismiss();
    }
    @Override
    public int getItemCount() {
        return accounts.size();
    }
    public class BankViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rootLayout;

        LinearLayout qrButton;

        TextView nameView;

        TextView branchView;

        TextView ifscView;

        TextView accountView;

        TextView holderNameView;
        public BankViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout =  itemView.findViewById(R.id.rl);

            // The account holder's name goes into the view with id amountRangeTv in
            // bank_customlist_.
            holderNameView =  itemView.findViewById(R.id.amountRangeTv);
            nameView=itemView.findViewById(R.id.bname);
            branchView = itemView.findViewById(R.id.branch);

            ifscView = itemView.findViewById(R.id.ifsc);

            accountView = itemView.findViewById(R.id.accno);

            qrButton = itemView.findViewById(R.id.openQR);
        }
    }
}
