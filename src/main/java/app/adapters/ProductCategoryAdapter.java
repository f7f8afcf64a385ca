/*
 * Builds a vertical list of product categories from the static productData response; each row
 * shows the category name over a horizontal strip of subcategory tiles. onBindViewHolder empties
 * the row's container, and addSubCategories then creates each tile in code. A tile is a shadowed
 * vertical LinearLayout tagged with the subcategory id, holding a padded image loaded by Picasso
 * and a centred name. Tapping a tile starts Product_list with the subcategory name and id as
 * extras. Row count and every bind go through getMobileApplication().getCategoryList(), so both
 * depend on that list being present.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.utils.FontUtils;
import app.utils.LoadingDialog;

import com.app.bmddigital.Activity.Product_list;
import com.app.bmddigital.Dto.Response.productlist_res;
import com.app.bmddigital.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductCategoryAdapter extends RecyclerView.Adapter<ProductCategoryAdapter.CategoryViewHolder> {

    private final Context context;
    /**
     * Static, so every instance shares the response passed to the latest constructor.
     */
    public static productlist_res productData;
    LoadingDialog progressDialog;
    SharedPreferences prefs;

    public ProductCategoryAdapter(Context context, productlist_res productData) {
        this.context = context;
        this.productData = productData;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View categoryView = inflater.inflate(R.layout.product_list_cstom_vertical, parent, false);

        progressDialog = new LoadingDialog(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        prefs = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        FontUtils.applyFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // applyFontToViews is given the freshly inflated row root cast to ViewGroup, so the root
        // of product_list_cstom_vertical must be a ViewGroup.
        FontUtils.applyFontToViews((ViewGroup) categoryView);

        return new CategoryViewHolder(categoryView);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        holder.headingView.setText(productData.getMobileApplication().getCategoryList().get(position).getCategoryName());
        List<productlist_res.SubCategory> subCategories = productData.getMobileApplication()
                .getCategoryList()
                .get(position)
                .getSubCategoryList();

        // One tile per subcategory is added to the holder's container, emptied first since the
        // holder may have shown another category.
        holder.container.removeAllViews();
        addSubCategories(holder.container, subCategories, position);
    }


    @Override
    public int getItemCount() {
        // Category count comes from the same nested list that binding indexes, so positions run
        // from 0 to its size minus one.
        return productData.getMobileApplication().getCategoryList().size();
    }

    private void addSubCategories(LinearLayout parentLayout,
                                  List<productlist_res.SubCategory> subCategories,
                                  int categoryPosition) {
        // Each pass adds one complete tile to parentLayout, so tiles appear left to right in the
        // order of subCategories; an empty list leaves the strip empty.
        for (int i = 0; i < subCategories.size(); i++) {
            // The one-element arrays let the anonymous click listener read this iteration's name
            // and index. tileIndex[0] keeps this tile's own index.
            final String[] subCategoryName = {subCategories.get(i).getSubCategoryName()};
            final int[] tileIndex = {i};
            String subcategoryId = subCategories.get(i).getSubCategoryId();
            LinearLayout innerLayout;
            RelativeLayout relativeLayout;
            LinearLayout.LayoutParams innerParams;
            LinearLayout.LayoutParams textParams;
            ImageView imgView;
            TextView textView;

            innerLayout = new LinearLayout(context);
            // Dimension resources resolve to whole pixels for the current screen. sdp4 gives the
            // tile's side margins and the image padding, and sdp5 and sdp7 give the name's top and
            // bottom margins.
            int sdp4 = context.getResources().getDimensionPixelSize(R.dimen._4sdp);
            int sdp5 = context.getResources().getDimensionPixelSize(R.dimen._5sdp);
            int sdp7 = context.getResources().getDimensionPixelSize(R.dimen._7sdp);
            int sdp4fornamesize = context.getResources().getDimensionPixelSize(R.dimen._4sdp);
            innerLayout.setOrientation(LinearLayout.VERTICAL);
            innerParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            innerParams.setMargins(sdp4, 0, sdp4, 0);
            innerLayout.setLayoutParams(innerParams); // Apply margins
            // The tag carries the subcategory id to the click handler, which reads it back from
            // the tile rather than from the list.
            innerLayout.setTag(subcategoryId);
            innerLayout.setBackground(context.getDrawable(R.drawable.shadowwhite));
            parentLayout.addView(innerLayout);

            innerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At click time the id comes from the tile's tag and the name from the list
                    // entry at this tile's index, and both go to Product_list as subcat_id and
                    // subcat_name.
                    String subCattag = innerLayout.getTag().toString();
                    String productname = subCategories.get(tileIndex[0]).getSubCategoryName();

                    Intent myIntent = new Intent(context, Product_list.class);
                    myIntent.putExtra("subcat_name", productname);
                    myIntent.putExtra("subcat_id", subCattag);
                    context.startActivity(myIntent);


                }
            });

            relativeLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams parmass = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            // The RelativeLayout wraps its content with sdp4 padding on every side, framing the
            // image inside the shadowed tile.
            relativeLayout.setPadding(sdp4,sdp4,sdp4,sdp4);

            relativeLayout.setLayoutParams(parmass);
            innerLayout.addView(relativeLayout);


            imgView = new ImageView(context);
            int sdp100 = context.getResources().getDimensionPixelSize(R.dimen._100sdp);
            int sdp98 = context.getResources().getDimensionPixelSize(R.dimen._95sdp);
            // The image is fixed at _100sdp wide and _95sdp high and centred; FIT_XY stretches the
            // loaded picture to exactly that box, ignoring its aspect ratio.
            RelativeLayout.LayoutParams imageparams = new RelativeLayout.LayoutParams(
                    sdp100, sdp98);

            imageparams.addRule(RelativeLayout.CENTER_IN_PARENT);
            imgView.setLayoutParams(imageparams);

            imgView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Picasso loads the subcategory's image URL asynchronously into the view; no
            // placeholder or error image is set, and both callbacks are empty.
            Picasso.get().load(subCategories.get(i).getImageUrl()).into(imgView, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {

                }
            });
            relativeLayout.addView(imgView);

            textView = new TextView(context);
            // TextView.setTextSize(float) treats its argument as sp, so the pixel value of _4sdp
            // is applied as an sp size.
            textView.setTextSize(sdp4fornamesize);

            textView.setText(subCategoryName[0]);
            textView.setTextColor(context.getResources().getColor(R.color.black));
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            // The name is as wide as the image and centred under it, with its text centred inside
            // that width.
            textParams = new LinearLayout.LayoutParams(
                    sdp100, LinearLayout.LayoutParams.WRAP_CONTENT);
            textParams.gravity = Gravity.CENTER_HORIZONTAL;
            textParams.setMargins(0, sdp5, 0, sdp7);
            textView.setLayoutParams(textParams);
            innerLayout.addView(textView);
        }
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final TextView headingView;
        public LinearLayout container;

        private final HorizontalScrollView scrollView;

        CategoryViewHolder(View view) {
            super(view);
            headingView = view.findViewById(R.id.heading);
            container = view.findViewById(R.id.container);
            scrollView = view.findViewById(R.id.hsv);
            // Requests a scroll to the strip's left edge once, when the holder is created.
            scrollView.fullScroll(View.FOCUS_LEFT);
        }
    }
}
