/*
 * Backs the banner pager with one full-size ImageView per banner map, filled by Picasso from the
 * map's "imgUrl". The view returned from instantiateItem is also the page key, so isViewFromObject
 * tests identity and destroyItem removes that same view.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pages of the home banner pager: one image per banner, loaded from its "imgUrl".
 */
public class BannerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<HashMap<String, String>> banners;

    public BannerAdapter(Context context, ArrayList<HashMap<String, String>> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        // An empty banner list gives a pager with no pages.
        return banners.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        // FIT_XY stretches the image to the page on both axes and ignores its aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        // The load is asynchronous, so the page shows empty until the image arrives.
        Picasso.get().load(banners.get(position).get("imgUrl")).into(image);
        container.addView(image, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return image;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
