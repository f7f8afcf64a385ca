/*
 * Renders the items of one order-detail response as rows showing product name, paid amount,
 * quantity, optional size and color, and a product image. The whole response object is held in a
 * static field. getItemCount and onBindViewHolder both index its result array, so the row count
 * and the row content come from the same list. Each created row also builds a loading dialog and
 * loads shared preferences into instance fields.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.utils.FontUtils;
import app.utils.LoadingDialog;

import com.app.bmddigital.Dto.Response.GetOrderdetailRes;
import com.app.bmddigital.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.OrderDetailViewHolder> {

    /**
     * Static, so assigning it in the constructor replaces the response for every instance.
     */
    public static GetOrderdetailRes orderDetail;
    LoadingDialog progressDialog;
    SharedPreferences preferences;
    private final Context context;

    public OrderDetailAdapter(Context context, GetOrderdetailRes orderDetail) {
        this.context = context;
        this.orderDetail = orderDetail;
    }

    @NonNull
    @Override
    public OrderDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View orderView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_customlist, parent,false);

        // Both fields are reassigned for each created row, so they always hold the objects from
        // the most recent onCreateViewHolder call.
        progressDialog = new LoadingDialog(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        FontUtils.setFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        FontUtils.applyToViews((ViewGroup) orderView);

        return new OrderDetailViewHolder(orderView);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailViewHolder holder, int position) {

        // No divider above the first item
        if (position==0){
            // The else branch restores the divider, because a recycled holder that was last bound
            // at position 0 may be reused for a later row.
            holder.divider.setVisibility(View.GONE);
        }else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        holder.productName.setText(orderDetail.getMobileApplication().getResultArray().get(position).getProductName());
        holder.price.setText("₹ " +orderDetail.getMobileApplication().getResultArray().get(position).getPaidAmount());
        // Label and value are wrapped in separate font tags so Html.fromHtml colors them apart.
        // For quantity 2, "Quantity: " gets the first color and "2" gets the second.
        String quantity = "<font color=#00000>Quantity: </font> <font color=#ACA8A8>"+orderDetail.getMobileApplication().getResultArray().get(position).getQuantity()+"</font>";
        holder.quantity.setText(Html.fromHtml(quantity));

        // An empty size string hides the view; the else branch is needed because a recycled row
        // may still show the previous item's size. The color block below follows the same rule.
        if (orderDetail.getMobileApplication().getResultArray().get(position).getSize().length()!=0){
            String size = "<font color=#00000>Size: </font> <font color=#ACA8A8>"+orderDetail.getMobileApplication().getResultArray().get(position).getSize()+"</font>";
            holder.size.setText(Html.fromHtml(size));
            holder.size.setVisibility(View.VISIBLE);
        }else {
            holder.size.setVisibility(View.GONE);
        }

        if (orderDetail.getMobileApplication().getResultArray().get(position).getColor().length()!=0){
            String color = "<font color=#00000>Color: </font> <font color=#ACA8A8>"+orderDetail.getMobileApplication().getResultArray().get(position).getColor()+"</font>";
            holder.color.setText(Html.fromHtml(color));
            holder.color.setVisibility(View.VISIBLE);
        }else {
            holder.color.setVisibility(View.GONE);
        }

        String image = orderDetail.getMobileApplication().getResultArray().get(position).getImages();
        // Loaded without fit() or a placeholder, and both callbacks do nothing.
        Picasso.get().load(image).into(holder.image,new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts from the same result array that the bind step indexes, so every bound position is
        // within range.
        return orderDetail.getMobileApplication().getResultArray().size();
    }

    public class OrderDetailViewHolder extends RecyclerView.ViewHolder {
        TextView productName, price, size, color , quantity;
        ImageView image;
        View divider;

        OrderDetailViewHolder(View itemView) {
            super(itemView);

            productName = itemView.findViewById(R.id.amountRangeTv);
            price = itemView.findViewById(R.id.price);
            size = itemView.findViewById(R.id.size);
            color = itemView.findViewById(R.id.clr);
            image = itemView.findViewById(R.id.img);
            quantity = itemView.findViewById(R.id.qty);
            divider = itemView.findViewById(R.id.viewline);
        }
    }
}
