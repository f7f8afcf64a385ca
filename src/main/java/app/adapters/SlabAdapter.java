/*
 * Lists pricing slabs with their name, details and an Active or Cancel status. Tapping a row
 * stores that slab as the current selection and opens SlabDialog. From that dialog the slab's
 * status can be toggled, its name and details edited, or other screens opened through the
 * Dashboard that the context must be. Status changes and edits are posted asynchronously with
 * Retrofit, using an auth key, user id and token that onCreateViewHolder reads from
 * SharedPreferences. On a Success reply the stored balance and the local list item are updated and
 * the list is redrawn. The widgets of both dialogs are static fields, so every bind reattaches
 * their listeners, and those listeners act on the selection fields rather than on any one row.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.ui.DenomMarginListFragment;
import app.ui.HistoryFragment;
import app.ui.PayoutMarginFragment;
import app.ui.SlabMarginFragment;
import app.ui.WalletFragment;

import com.app.bmddigital.Activity.Dashboard;
import com.app.bmddigital.Dto.Request.getupdateslab_dto;
import com.app.bmddigital.Dto.Request.getupdateslabstatus_dto;
import com.app.bmddigital.Dto.Response.getslablistres_dto;
import com.app.bmddigital.Dto.Response.getupdateslabres_dto;
import com.app.bmddigital.Dto.Response.getupdateslabstatusres_dto;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;
import com.google.android.material.textfield.TextInputEditText;

import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;
import app.utils.NetworkUtils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SlabAdapter extends RecyclerView.Adapter<SlabAdapter.SlabViewHolder> {
    /**
     * Static and shared across instances; every constructor call replaces it, and the network
     * callbacks update it in place.
     */
    public static List<getslablistres_dto.UserList> slabs;
    Context context;

    /**
     * prefs, the three credentials and progressDialog are only assigned in onCreateViewHolder, so
     * they are set once any row has been created.
     */
    SharedPreferences prefs;
    String authKey,userId,tokenNumber;
    LoadingDialog progressDialog;
    /**
     * Static selection fields. A row click sets them, the edit dialog is prefilled from them, and
     * updateSlab sends selectedSlabId.
     */
    public static String selectedSlabId ="";
    public static String selectedSlabName ="";
    String selectedSlabDetails ="";
    SlabDialog slabDialog;
    SlabEditDialog editDialog;
    /**
     * Index of the tapped row in slabs. updateSlab's success callback uses it to find which list
     * item to change.
     */
    int selectedPosition;


    /**
     * Sends userId, slabId and tokenNumber wrapped in a MOBILEAPPLICATION object. The callers show
     * progressDialog before this call, and a Success reply, a Fail reply and a transport failure
     * each cancel it.
     */
    private void updateSlabStatus(String slabId,final int position) {

        final HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", authKey);

        //Defining retrofit api service
        ApiService service = RetrofitClientInstance.getClient().create(ApiService.class);
        //Defining the user object as we need to pass it with the call

        getupdateslabstatus_dto.MOBILEAPPLICATION mob = new getupdateslabstatus_dto.MOBILEAPPLICATION(userId,slabId,tokenNumber);
        getupdateslabstatus_dto webUser = new getupdateslabstatus_dto(mob);
        //defining the call
        Call<getupdateslabstatusres_dto> call = service.updateSlabStatus(header,
                webUser);
        //calling the api
        call.enqueue(new Callback<getupdateslabstatusres_dto>() {

            @Override
            @SuppressLint("RestrictedApi")
            public void onResponse(Call<getupdateslabstatusres_dto> call, Response<getupdateslabstatusres_dto> response) {
                String mess="";
                getupdateslabstatusres_dto res = response.body();
                // The reply body is used without checking the HTTP status. Only the exact texts
                // "Success" and "Fail" are handled.
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit writes the new balance to preferences synchronously before the UI
                    // updates.
                    prefs.edit().putString("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    // The switch and the list item both take the state the server returned. Only
                    // "on" counts as active, so after notifyDataSetChanged the row shows Active or
                    // Cancel to match.
                    String statusStr= res.getMOBILEAPPLICATION().getIsActive();

                    if (statusStr.contentEquals("on"))
                        SlabDialog.simpleSwitch.setChecked(true);
                    else  SlabDialog.simpleSwitch.setChecked(false);
                    slabs.get(position).setIsActive(statusStr);
                     notifyDataSetChanged();
                    progressDialog.cancel();
                    mess=res.getMOBILEAPPLICATION().getMessage();
                    // Any exception from showing the message is ignored, so slabDialog.dismiss
                    // below still runs.
                    try {
                        MessageUtils.showMessage(Dashboard.rootLayout,mess,context);
                    }catch (Exception e){}
                       slabDialog.dismiss();
                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    mess=res.getMOBILEAPPLICATION().getMessage();
                    MessageUtils.showMessage(Dashboard.rootLayout,mess,context);
                }


            }

            @Override
            public void onFailure(Call<getupdateslabstatusres_dto> call, Throwable t) {
                // A transport failure only hides the loader and shows no message.
                progressDialog.cancel();

            }
        });
    }

    /**
     * Reads the new name and description straight from the static SlabEditDialog inputs at call
     * time, together with selectedSlabId.
     */
    private void updateSlab() {

        final HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", authKey);

        //Defining retrofit api service
        ApiService service = RetrofitClientInstance.getClient().create(ApiService.class);
        //Defining the user object as we need to pass it with the call

        getupdateslab_dto.MOBILEAPPLICATION mob = new getupdateslab_dto.MOBILEAPPLICATION(userId, selectedSlabId,
                SlabEditDialog.slabNameInput.getText().toString(),SlabEditDialog.descInput.getText().toString(),tokenNumber);
        getupdateslab_dto webUser = new getupdateslab_dto(mob);
        //defining the call
        Call<getupdateslabres_dto> call = service.updateSlab(header,
                webUser);
        //calling the api
        call.enqueue(new Callback<getupdateslabres_dto>() {

            @Override
            @SuppressLint("RestrictedApi")
            public void onResponse(Call<getupdateslabres_dto> call, Response<getupdateslabres_dto> response) {
                String mess="";
                getupdateslabres_dto res = response.body();
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    prefs.edit().putString("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    // The inputs are read again when the reply arrives, so they must still hold
                    // the submitted text for the local item at selectedPosition to match what was
                    // sent.
                    slabs.get(selectedPosition).setSlabName(SlabEditDialog.slabNameInput.getText().toString());
                    slabs.get(selectedPosition).setSlabDetails(SlabEditDialog.descInput.getText().toString());
                    notifyDataSetChanged();
                    mess = res.getMOBILEAPPLICATION().getMessage();
                    try {
                        MessageUtils.showMessage(Dashboard.rootLayout,mess,context);
                    }catch (Exception e){}
                    progressDialog.cancel();

                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    mess = res.getMOBILEAPPLICATION().getMessage();
                    MessageUtils.showMessage(Dashboard.rootLayout,mess,context);
                }


            }

            @Override
            public void onFailure(Call<getupdateslabres_dto> call, Throwable t) {
                progressDialog.cancel();

            }
        });




        }




    // Provide a suitable constructor (depends on the kind of dataset)
    public SlabAdapter(Context context, List<getslablistres_dto.UserList> slabs) {
        // The context is later cast to Dashboard for navigation, so it must be one.
        this.context=context;
        this.slabs = slabs;
    }





    // Create new views (invoked by the layout manager)
    @Override
    public SlabAdapter.SlabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slab_customlist_, parent, false);
        FontUtils.setDefaultFont(parent.getContext(), "SERIF",  "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        SlabViewHolder holder;
        // Each new row creates fresh dialogs. Their constructors repoint the static dialog
        // widgets, so those widgets always belong to the newest slabDialog and editDialog held
        // here.
        slabDialog = new SlabDialog(context,R.style.ThemeDialogCustom);
        editDialog = new SlabEditDialog(context,R.style.ThemeDialogCustom);
        progressDialog = new LoadingDialog(context, android.R.style
                .Theme_Translucent_NoTitleBar);
        prefs = context.getSharedPreferences(
                "Mypreference", Context.MODE_PRIVATE);

        // The key is spelled "authoKey" here. Any missing key gives null.
        authKey = prefs.getString("authoKey",null);
        userId = prefs.getString("userId",null);
        tokenNumber = prefs.getString("tokenNumber",null);
        holder=new SlabViewHolder(view);

        return holder;
    }

    public class SlabViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rowLayout;
        TextView slabNameView,descView,statusView;
        public SlabViewHolder(View view){
            super(view);
            rowLayout = view.findViewById(R.id.rl);
            slabNameView = (TextView) view.findViewById(R.id.amountRangeTv);
            descView = (TextView) view.findViewById(R.id.desc);
            statusView = (TextView) view.findViewById(R.id.status);

        }
    }

    @Override
    public void onBindViewHolder(SlabViewHolder holder, final int position) {


        holder.slabNameView.setText(slabs.get(position).getSlabName());

        holder.descView.setText(slabs.get(position).getSlabDetails());

        // Only the exact text "on" means Active, in green; any other value shows Cancel in red.
        if (slabs.get(position).getIsActive().contentEquals("on")) {
            holder.statusView.setText("Active");
            holder.statusView.setTextColor(context.getResources().getColor(R.color.dgreen));
        }else{
            holder.statusView.setText("Cancel");
            holder.statusView.setTextColor(context.getResources().getColor(R.color.red));
        }

        // The click captures this bind's position. It saves the slab's id, name, details and
        // index, sets the switch to match the slab's state, and then opens the dialog.
        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedSlabId=slabs.get(position).getSlabId();
                selectedSlabName=slabs.get(position).getSlabName();
                selectedSlabDetails=slabs.get(position).getSlabDetails();
                selectedPosition=position;
                if (slabs.get(selectedPosition).getIsActive().contentEquals("on")) {
                    SlabDialog.simpleSwitch.setChecked(true);
                }
                else  SlabDialog.simpleSwitch.setChecked(false);
                slabDialog.show();
                Log.w("slab_id ",selectedSlabId);
            }
        });

        // These dialog listeners are set again on every bind. Because the views are static and
        // shared, each bind replaces the earlier listener with an equivalent one that works from
        // the selection fields.
        SlabDialog.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slabDialog.dismiss();
            }
        });

        // The switch is handled on click. With a network connection it shows the loader and posts
        // the status change for the selected slab; without one it shows a message inside the
        // dialog.
        SlabDialog.simpleSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( Boolean.valueOf(NetworkUtils.isNetworkAvailable(context)))
                {
                    progressDialog.show();
                    updateSlabStatus(selectedSlabId,selectedPosition);

                }
                else MessageUtils.showMessage(slabDialog.rlView,"No Internet Connection",context);
            }
        });

        // Closes the slab dialog and fills the edit inputs from the current selection before
        // showing the edit dialog.
        SlabDialog.editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slabDialog.dismiss();
                SlabEditDialog.slabNameInput.setText(selectedSlabName);
                SlabEditDialog.descInput.setText(selectedSlabDetails);
                editDialog.show();
            }
        });

        SlabEditDialog.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editDialog.dismiss();
            }
        });

        // Checks the name first, then the description, and shows the first empty field's message.
        SlabEditDialog.transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SlabEditDialog.slabNameInput.getText().toString().isEmpty())
                    MessageUtils.showMessage(Dashboard.rootLayout,"Enter slab name",context);
                else if (SlabEditDialog.descInput.getText().toString().isEmpty())
                    MessageUtils.showMessage(Dashboard.rootLayout,"Enter slab description",context);
                else {
                    if ( Boolean.valueOf(NetworkUtils.isNetworkAvailable(context)))
                    {
                        progressDialog.show();
                        updateSlab();

                    }
                    else MessageUtils.showMessage(Dashboard.rootLayout,"No Internet Connection",context);

                }
                // Runs on every path, so the edit dialog also closes when validation fails or
                // there is no network.
                editDialog.dismiss();
            }
        });

        // Each navigation option closes the slab dialog first, then asks Dashboard to show the
        // target fragment with a back-stack entry.
        SlabDialog.denomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slabDialog.dismiss();

                ((Dashboard) context).showFragmentWithBackStack(new DenomMarginListFragment());


            }
        });

        SlabDialog.rechargeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slabDialog.dismiss();

                ((Dashboard) context).showFragmentWithBackStack(new HistoryFragment());


            }
        });

        SlabDialog.dmtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slabDialog.dismiss();

                // SlabMarginFragment receives its mode through the "type" argument, here "dmt".
                // openAepsMargin opens the same fragment with "aeps".
                SlabMarginFragment fragment = new SlabMarginFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type","dmt");
                fragment.setArguments(bundle);
                ((Dashboard) context).showFragmentWithBackStack(fragment);


            }
        });

        SlabDialog.settlementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slabDialog.dismiss();
                ((Dashboard) context).showFragmentWithBackStack(new WalletFragment());
            }
        });

        SlabDialog.aepsMarginView.setOnClickListener(view -> openAepsMargin(view));

        SlabDialog.dmtValidationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slabDialog.dismiss();
                ((Dashboard) context).showFragmentWithBackStack(new PayoutMarginFragment());
            }
        });





    }


    @Override
    public int getItemCount() {
        return slabs.size();
    }


    /**
     * The constructor inflates dialog_slab and stores its views in static fields. Constructing
     * another SlabDialog repoints them, and the adapter reaches them through the class name.
     */
    public static class SlabDialog extends Dialog {
        public static Switch simpleSwitch;
        public static RelativeLayout backView,rlView;
        public static LinearLayout editView,rechargeView,dmtView,denomView,settlementView,aepsMarginView,dmtValidationView;

        public SlabDialog(Context context, int i) {
            super(context,i);

            setContentView(R.layout.dialog_slab);

            FontUtils.setDefaultFont(getContext(), "SERIF",  "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");


            backView=findViewById(R.id.back);

            rlView=findViewById(R.id.rl);
            simpleSwitch = (Switch) findViewById(R.id.simpleSwitch);

            editView=findViewById(R.id.edit);

            rechargeView=findViewById(R.id.recharge_m);

            dmtView=findViewById(R.id.dmt_m);

            denomView=findViewById(R.id.denom);

            aepsMarginView=findViewById(R.id.aeps_margin);

            settlementView=findViewById(R.id.settlement);

            dmtValidationView=findViewById(R.id.dmt_validation);



        }
    }
    /**
     * Same static pattern as SlabDialog. updateSlab and its reply read slabNameInput and
     * descInput directly.
     */
    public static class SlabEditDialog extends Dialog {
        public static RelativeLayout backView;
        public static TextInputEditText slabNameInput,descInput;
        public static Button transferButton;



        /**
         * Like SlabDialog, this constructor overwrites the shared static input and button fields
         * with the views of the newest instance.
         */
        public SlabEditDialog(Context context, int i) {
            super(context,i);

            setContentView(R.layout.dialog_slab_edit);

            FontUtils.setDefaultFont(getContext(), "SERIF",  "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");


            backView=findViewById(R.id.back);

            slabNameInput=findViewById(R.id.amountRangeTv);

            descInput=findViewById(R.id.desc);

            transferButton=findViewById(R.id.transferBtn);

        }
    }


    /**
     * Handles the AEPS margin option by closing the slab dialog and opening SlabMarginFragment
     * with type "aeps".
     */
    private void openAepsMargin(View v) {

      slabDialog.dismiss();
        SlabMarginFragment fragment = new SlabMarginFragment();
    Bundle bundle = new Bundle();
        bundle.putString("type","aeps");
        fragment.setArguments(bundle);
        ((Dashboard) context).showFragmentWithBackStack(fragment);
   }

}
