/*
 * Renders cart items from a cart response and lets the user raise, lower or remove an item's
 * quantity through a network call. Rows read the product name, price, quantity, shipping charge
 * and image from the response's result list, which is held in a static field. Each of the three
 * buttons shows the progress dialog and calls updateCartQuantity with an action code and the
 * item's cart id. The request also carries the user id, session id and auth token held in static
 * fields of Cart. A "Success" reply puts a new adapter on Cart's list and refreshes the shown
 * total, while "Fail" shows the server message.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Activity.Cart;
import com.app.bmddigital.Dto.Request.GetQuantityReq;
import com.app.bmddigital.Dto.Response.GetCartRes;
import com.app.bmddigital.Network.RetrofitClientInstance;
import com.app.bmddigital.R;
import com.squareup.picasso.Picasso;

import app.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.utils.FontUtils;
import app.utils.LoadingDialog;
import app.utils.MessageUtils;

import java.util.HashMap;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartViewHolder> {

    /**
     * Static and reassigned by every constructor, so the most recently built adapter's response is
     * what all instances bind and count.
     */
    public static GetCartRes cartResponse;
    LoadingDialog themedDialog;
    private final Context context;
    /**
     * Created in onCreateViewHolder; the click handlers run only after a holder exists, so by then
     * it is set.
     */
    LoadingDialog progressDialog;
    SharedPreferences preferences;

    public CartAdapter(Context context, GetCartRes cartResponse) {
        this.context = context;
        CartAdapter.cartResponse =cartResponse;

    }

    /**
     * Sends the change asynchronously, with Cart.authToken in an "Authentication" header, and
     * handles the reply on the Retrofit callback.
     */
    @SuppressLint("SetTextI18n")
    private void updateCartQuantity(String action,String cartItemId){
        HashMap<String,String> authHashMap=new HashMap<>();
        authHashMap.put("Authentication", Cart.authToken);
        ApiService service = RetrofitClientInstance.getClient().create(ApiService.class);
        GetQuantityReq.MobileApplication mobileApplication= new GetQuantityReq.MobileApplication(Cart.userId,cartItemId,action,Cart.sessionId);
        GetQuantityReq getQuantityReq=new GetQuantityReq(mobileApplication);

        Call<GetCartRes> call=service.changeCartQuantity(authHashMap,getQuantityReq);
        call.enqueue(new Callback<GetCartRes>() {
            @Override
            public void onResponse(Call<GetCartRes> call, Response<GetCartRes> response) {
                GetCartRes getCartRes=response.body();
                // On success a new adapter is built from the reply rather than changing this one's
                // data, and its constructor also replaces the shared static cartResponse.
                if(getCartRes.getMobileApplication().getResponse().equals("Success")){
                    CartAdapter adapter=new CartAdapter(context,getCartRes);
                    Cart.cartList.setAdapter(adapter);
                    notifyDataSetChanged();
                    // The total is shown with a rupee prefix; a total of 250 becomes "₹ 250".
                    Cart.totalAmountView.setText("\u20B9 "+getCartRes.getMobileApplication().getTotalAmount().toString());
                    progressDialog.dismiss();
                    // When the updated result list is empty, for instance after the last item is
                    // removed, the server's message is shown in Cart's root layout.
                    if(getCartRes.getMobileApplication().getResult().size()==0){
                        String message=getCartRes.getMobileApplication().getMessage();
                        MessageUtils.showMessage(Cart.rootLayout,message,context);
                    }
                }
                else if(getCartRes.getMobileApplication().getResponse().equals("Fail")){
                    String message=getCartRes.getMobileApplication().getMessage();
                    MessageUtils.showMessage(Cart.rootLayout,message,context);
                    progressDialog.dismiss();


                }
            }

            @Override
            public void onFailure(Call<GetCartRes> call, Throwable t) {
                // A network failure only dismisses the dialog and shows no message.
                progressDialog.dismiss();

            }
        });
    }

    @Override
    public void onBindViewHolder( final CartViewHolder holder, final int position) {

        // Every field is read through cartResponse, then the mobile application part, then the
        // result list at this position.
        holder.nameView.setText(cartResponse.getMobileApplication().getResult().get(position).getProductName());
        holder.priceView.setText("\u20B9 "+cartResponse.getMobileApplication().getResult().get(position).getProductPrice());
        holder.quantityView.setText("Qty "+cartResponse.getMobileApplication().getResult().get(position).getQuantity());
        holder.shippingView.setText("Shipping: \u20B9 "+cartResponse.getMobileApplication().getResult().get(position).getShippingCharge());

        // Picasso loads the image asynchronously into the image view; both callbacks are empty, so
        // a failed load leaves the view as it was.
        Picasso.get()
                .load(cartResponse.getMobileApplication().getResult().get(position).getImages())
                .into(holder.imageView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                    }
                    @Override
                    public void onError(Exception e) {

                    }
                });

        // The three buttons differ only in action code: plus sends "1", minus "0" and remove "2".
        // Each shows the dialog first, so the reply has a dialog to dismiss.
        holder.plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                updateCartQuantity("1",cartResponse.getMobileApplication().getResult().get(position).getCartItemId());
            }
        });

        holder.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                updateCartQuantity("0",cartResponse.getMobileApplication().getResult().get(position).getCartItemId());
            }
        });

        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                updateCartQuantity("2",cartResponse.getMobileApplication().getResult().get(position).getCartItemId());
            }
        });



    }

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_list_custom, parent, false);
        themedDialog=new LoadingDialog(parent.getContext(),android.R.style.Theme_Translucent_NoTitleBar);
        // Both dialogs are recreated whenever a holder is created, so the fields point at the
        // latest ones.
        progressDialog=new LoadingDialog(parent.getContext(),
                android.R.style.Theme_Translucent_NoTitleBar);
        preferences=context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        FontUtils.applyFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Applies the font to the views inside the inflated row, after the font call just above.
        FontUtils.applyFontToViews((ViewGroup) v);
        return new CartViewHolder(v);
    }


    @Override
    public int getItemCount() {
        // The row count is the size of the shared response's result list.
        return cartResponse.getMobileApplication().getResult().size();
    }


    public class CartViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final TextView priceView;
        private final TextView shippingView;
        private final TextView quantityView;
        private final ImageView imageView;
        public RelativeLayout plusButton;
        public RelativeLayout minusButton;
        public LinearLayout removeButton;

        CartViewHolder(View v) {
            super(v);
            // The product name goes into the view with id amountRangeTv; the other views follow
            // the layout ids as named.
            nameView=v.findViewById(R.id.amountRangeTv);
            priceView=v.findViewById(R.id.price);
            shippingView=v.findViewById(R.id.fee);
            quantityView=v.findViewById(R.id.qty);
            imageView=v.findViewById(R.id.img);
            plusButton=v.findViewById(R.id.plus);
            minusButton=v.findViewById(R.id.minus);
            removeButton=v.findViewById(R.id.remove);

        }
    }

}
