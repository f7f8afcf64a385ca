/*
 * Replaces the pager's internal scroller, right after construction, with one that ignores the
 * duration each scroll asks for.
 */
package com.app.bmddigital.Classes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * The home banner pager: a ViewPager whose animated page changes (the auto-slide) take a fixed,
 * slower time. ViewPager keeps its Scroller in a private field, so it is swapped by reflection;
 * if that fails the pager keeps its own speed.
 */
public class ViewPagerCustomDuration extends ViewPager {
    /**
     * Every animated scroll lasts this long, so a one-page slide and a jump across several pages
     * both take 1000 ms.
     */
    private static final int SCROLL_DURATION_MS = 1000;

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // Looked up on ViewPager.class because the field is declared there; getDeclaredField
            // on this subclass would not find it.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            // Set after super() has run, so it replaces the scroller that ViewPager's own
            // constructor created.
            scroller.set(this, new Scroller(context, new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, SCROLL_DURATION_MS);
                }
            });
        } catch (Exception ignored) {
        }
    }
}
