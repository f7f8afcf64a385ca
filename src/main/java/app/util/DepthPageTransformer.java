/*
 * ViewPager calls this for every visible page while it scrolls. Position 0 is the centred page, -1
 * is one width to the left and 1 is one width to the right. From that value the method sets each
 * page's alpha, horizontal offset and scale.
 */
package app.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Banner page change: the leaving page slides away as usual, the coming page fades in from
 * three-quarter size behind it.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        int width = page.getWidth();
        // Pages more than one width away are only made transparent, and their other properties are
        // left as they were.
        if (position < -1 || position > 1) {
            // off screen
            page.setAlpha(0f);
        } else if (position <= 0) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            page.setAlpha(1 - position);
            // hold the page in place against the pager's own scroll
            page.setTranslationX(width * -position);
            // The scale runs from 1 at position 0 down to MIN_SCALE at position 1. For example, at
            // 0.5 it is 0.75 + 0.25 × 0.5 = 0.875.
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
