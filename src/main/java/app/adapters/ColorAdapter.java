/*
 * Shows a product's colour options as a single-choice list: each row shows a colour name and an
 * image loaded with Picasso, and tapping a row marks it as chosen. The row count and every row's
 * data are read from getMobileApplication().getProductDetails().getColor() on each call. One index
 * shared by all rows holds the selection. A tap stores the row's position and redraws the list,
 * and binding that row shows its marker and writes its name into the static
 * Product_detail.selectedColorName.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.utils.FontUtils;
import app.utils.LoadingDialog;

import com.app.bmddigital.Activity.Product_detail;
import com.app.bmddigital.Dto.Response.GetProductDetailRes;
import com.app.bmddigital.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

    private final Context context;
    /**
     * The product this adapter was given.
     */
    public GetProductDetailRes productDetail;
    SharedPreferences preferences;
    LoadingDialog loadingDialog;
    /**
     * Index of the chosen colour, or -1 before any tap; while it is -1 every row binds with its
     * marker hidden and Product_detail.selectedColorName is not written.
     */
    int selectedPosition = -1;


    public ColorAdapter(Context context, GetProductDetailRes productDetail) {
        this.context = context;
        this.productDetail = productDetail;

    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_custom, parent, false);
        loadingDialog = new LoadingDialog(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        // The bundled font is registered as the default for the SERIF family and then applied
        // across the inflated row's view tree, before the holder looks up its children.
        FontUtils.setDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        FontUtils.applyFont((ViewGroup) mView);
        return new ColorViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final ColorViewHolder holder, final int position) {

        holder.nameView.setText(productDetail.getMobileApplication().getProductDetails().getColor().get(position).getColorName());

        Picasso.get().load(productDetail.getMobileApplication().getProductDetails().getColor().get(position).getImageLink()).into(holder.imageView, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

            }
        });

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position stored is the one captured when this row was bound.
                // notifyDataSetChanged rebinds every visible row, so with row 0 chosen, tapping
                // row 2 sets selectedPosition to 2, row 0 rebinds with its marker GONE and row 2
                // with it VISIBLE.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });

        if (selectedPosition == position) {
            holder.selectView.setVisibility(View.VISIBLE);
            // The name comes from this row's TextView, which was set from the same colour entry
            // above, so it is published only when the chosen row is bound.
            Product_detail.selectedColorName = holder.nameView.getText().toString();
        } else {
            holder.selectView.setVisibility(View.GONE);
        }


    }


    @Override
    public int getItemCount() {
        // An empty colour list gives zero rows, so onBindViewHolder is never called.
        return productDetail.getMobileApplication().getProductDetails().getColor().size();
    }

    /**
     * Finds the row's image, selection marker, name text and clickable container by id once per
     * inflated row.
     */
    public class ColorViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView, selectView;
        private final TextView nameView;
        private final RelativeLayout container;

        ColorViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
            selectView = itemView.findViewById(R.id.select);
            nameView = itemView.findViewById(R.id.cname);
            container = itemView.findViewById(R.id.ll);
        }

    }


}
