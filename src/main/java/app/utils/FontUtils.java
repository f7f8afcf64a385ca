/*
 * One loaded font is kept in a static field shared by the two halves of the class. setDefaultFont
 * loads it and also writes it into a Typeface constant by reflection. applyFont(ViewGroup) walks a
 * view tree and sets it on text views. The walk depends on an earlier successful load in the same
 * process and does nothing before that. The three-argument applyFont loads the font, while the
 * one-argument applyFont applies it.
 */
package app.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * Puts the app font (a font asset) in place of a system typeface, and on the text views of a
 * layout. The screens call it under several names; each name does the same as the two methods it
 * forwards to.
 */
public class FontUtils {
    /** The font loaded by the last successful setDefaultFont call, applied by applyFont(ViewGroup). */
    private static Typeface appFont;

    /**
     * Loads the font asset at assetPath and writes it into the static Typeface field named
     * typefaceField ("SERIF"), so views drawn in that family show the app font. If the asset or
     * the field cannot be had, the system font stays.
     */
    public static void setDefaultFont(Context context, String typefaceField, String assetPath) {
        try {
            // If the asset cannot be loaded, this throws before appFont changes, so a font loaded
            // earlier stays in use.
            Typeface font = Typeface.createFromAsset(context.getAssets(), assetPath);
            // appFont is set before the reflection step, so applyFont(ViewGroup) can use the font
            // even if writing the field fails.
            appFont = font;
            // The field is looked up by the exact name given. An unknown name throws
            // NoSuchFieldException, which the catch below swallows.
            Field field = Typeface.class.getDeclaredField(typefaceField);
            field.setAccessible(true);
            // The target is null because the field is static. The change holds for the whole
            // process, including views created later.
            field.set(null, font);
        } catch (Exception ignored) {
        }
    }

    public static void setFont(Context context, String typefaceField, String assetPath) {
        setDefaultFont(context, typefaceField, assetPath);
    }

    public static void applyFont(Context context, String typefaceField, String assetPath) {
        setDefaultFont(context, typefaceField, assetPath);
    }

    public static void overrideFont(Context context, String typefaceField, String assetPath) {
        setDefaultFont(context, typefaceField, assetPath);
    }

    public static void applyFontFamily(Context context, String typefaceField, String assetPath) {
        setDefaultFont(context, typefaceField, assetPath);
    }

    /**
     * Sets the loaded app font on every TextView below root, keeping each view's bold/italic
     * style. Does nothing when root is null (fragments call it before their view exists) or no
     * font has been loaded yet.
     */
    public static void applyFont(ViewGroup root) {
        if (root == null || appFont == null) return;
        // The recursion goes as deep as the layout nests, and TextView subclasses such as Button
        // and EditText are changed too.
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView) {
                TextView text = (TextView) child;
                Typeface current = text.getTypeface();
                // getStyle carries over bold or italic, so a bold title stays bold in the app
                // font. A view with no typeface gets NORMAL.
                text.setTypeface(appFont, current == null ? Typeface.NORMAL : current.getStyle());
            } else if (child instanceof ViewGroup) {
                applyFont((ViewGroup) child);
            }
        }
    }

    public static void applyFonts(ViewGroup root) {
        applyFont(root);
    }

    public static void applyFontToViews(ViewGroup root) {
        applyFont(root);
    }

    public static void applyFontToAll(ViewGroup root) {
        applyFont(root);
    }

    public static void applyToViews(ViewGroup root) {
        applyFont(root);
    }
}
