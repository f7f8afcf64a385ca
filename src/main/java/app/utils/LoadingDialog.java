/*
 * A Dialog subclass that builds all its content in the constructor, so callers only need to show()
 * and cancel() it around a request.
 */
package app.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The busy overlay shown while a request runs: a dialog in the given theme (the screens pass
 * android.R.style.Theme_Translucent_NoTitleBar) holding a spinner in its middle.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The content is built in code with no layout resource. The FrameLayout fills the dialog,
        // and Gravity.CENTER keeps the ProgressBar at its natural size in the middle.
        FrameLayout layout = new FrameLayout(context);
        layout.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(layout);
    }
}
