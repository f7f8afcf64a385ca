/*
 * Supplies a ViewPager with one card per ad map, built in code rather than inflated: an image
 * filling the space above a bold title and a plain description. Each card is both the view added
 * to the container and the key object returned to the pager. That is why isViewFromObject compares
 * by identity and destroyItem removes the same view. The ads list is held by reference, not
 * copied.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Ad cards of the home ad pager: image ("imgUrl"), "title" and "desc"; a tap opens the ad's
 * "webUrl" in the browser.
 */
public class AdPagerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<HashMap<String, String>> ads;

    public AdPagerAdapter(Context context, ArrayList<HashMap<String, String>> ads) {
        this.context = context;
        this.ads = ads;
    }

    @Override
    public int getCount() {
        // The page count is the list size, so an empty list gives an empty pager.
        return ads.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final HashMap<String, String> ad = ads.get(position);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);

        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A height of 0 with weight 1 lets the image take all the height that the title and
        // description leave free.
        card.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        // Picasso loads the image asynchronously, so the card is added to the pager before the
        // image arrives.
        Picasso.get().load(ad.get("imgUrl")).into(image);

        TextView title = new TextView(context);
        title.setText(ad.get("title"));
        // Passing the current typeface keeps its family and only adds the bold style.
        title.setTypeface(title.getTypeface(), Typeface.BOLD);
        card.addView(title);

        TextView desc = new TextView(context);
        desc.setText(ad.get("desc"));
        card.addView(desc);

        final String webUrl = ad.get("webUrl");
        // Without a usable webUrl the card gets no click listener, and taps do nothing.
        if (webUrl != null && !webUrl.isEmpty()) {
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
                    // context need not be an Activity, and starting an activity from a
                    // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                    open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(open);
                }
            });
        }
        container.addView(card, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return card;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the card itself, so identity is what matches a page to its key.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
