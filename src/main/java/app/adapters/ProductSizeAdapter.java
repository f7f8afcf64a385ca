/*
 * Lists a product's available sizes as tappable tiles and keeps a single selection. A tap stores
 * the row index and redraws every row; the row matching that index is painted red and copies its
 * text into Product_detail.selectedSize. Nothing is selected until the first tap.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.Activity.Product_detail;
import com.app.bmddigital.Dto.Response.GetProductDetailRes;
import com.app.bmddigital.R;

import app.utils.FontUtils;
import app.utils.LoadingDialog;

public class ProductSizeAdapter extends RecyclerView.Adapter<ProductSizeAdapter.SizeViewHolder> {

    /**
     * -1 matches no position, so every row starts with the white background.
     */
    int selectedIndex = -1;
    public GetProductDetailRes productDetail;

    LoadingDialog loadingDialog;

    SharedPreferences prefs;

    private final Context context;

    public ProductSizeAdapter(Context context, GetProductDetailRes productDetail) {
        this.context = context;
        this.productDetail = productDetail;
    }

    public class SizeViewHolder extends RecyclerView.ViewHolder {
        private final TextView sizeText;
        private final RelativeLayout sizeLayout;

        SizeViewHolder(View view) {
            super(view);
            sizeText = (TextView) view.findViewById(R.id.size);
            sizeLayout = (RelativeLayout) view.findViewById(R.id.ll);
        }
    }

    @NonNull
    @Override
    public ProductSizeAdapter.SizeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.size_custom, parent, false);

        loadingDialog = new LoadingDialog(parent.getContext(),android.R.style.Theme_Translucent_NoTitleBar);

        prefs = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        FontUtils.setDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        FontUtils.applyFont((ViewGroup) view);

        return new ProductSizeAdapter.SizeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ProductSizeAdapter.SizeViewHolder holder, final int position) {

        holder.sizeText.setText(productDetail.getMobileApplication().getProductDetails().getSize().get(position));

        holder.sizeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // notifyDataSetChanged rebinds all rows, which repaints the old selection white
                // and the new one red.
                selectedIndex = position;
                notifyDataSetChanged();
            }
        });

        // The static selectedSize is written during binding, not in the click, so it changes only
        // when the selected row is bound; tapping row 2 sets selectedIndex to 2, and the rebind of
        // row 2 then stores its size text.
        if(selectedIndex == position) {
            holder.sizeLayout.setBackground(context.getResources().getDrawable(R.drawable.shadowred_noradius));
            Product_detail.selectedSize = holder.sizeText.getText().toString();
        }else{
            holder.sizeLayout.setBackground(context.getResources().getDrawable(R.drawable.shadowwhite_noradius));
        }
    }

    @Override
    public int getItemCount() {
        // Must read the same chain as onBindViewHolder, so the size list's length bounds every
        // position passed to it.
        return productDetail.getMobileApplication().getProductDetails().getSize().size();
    }
}
