// Stand-in for the showcase-view library (com.spiddekauga.android.ui.showcase, a MaterialShowcaseView
// fork) that no registry serves. Own code with only the Builder members DashboardFragment calls: a
// plain hint dialog placed under the target view, shown once per single-use id (remembered in
// SharedPreferences).
package com.spiddekauga.android.ui.showcase;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView {

    private static final String PREFS = "material_showcase_prefs";

    public static class Builder {
        private final Activity activity;
        private View target;
        private CharSequence titleText, contentText, dismissText;
        private int backgroundColor, dismissBackgroundColor;
        private String singleUseId;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTarget(View target) {
            this.target = target;
            return this;
        }

        public Builder setTitleText(CharSequence text) {
            this.titleText = text;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setDismissBackgroundColor(int color) {
            this.dismissBackgroundColor = color;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            this.contentText = text;
            return this;
        }

        public Builder setDismissText(CharSequence text) {
            this.dismissText = text;
            return this;
        }

        // The hint with this id is shown only until it has been dismissed once.
        public Builder setSingleUse(String showcaseId) {
            this.singleUseId = showcaseId;
            return this;
        }

        /**
         * Shows a plain dialog below the target; the showcase library instead dims the whole
         * screen and cuts a highlighted shape around the target.
         */
        public void show() {
            final SharedPreferences prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
            if (singleUseId != null && prefs.getBoolean("fired_" + singleUseId, false)) {
                return;
            }
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LinearLayout box = new LinearLayout(activity);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setPadding(40, 40, 40, 40);
            box.setBackgroundColor(backgroundColor);
            TextView title = new TextView(activity);
            title.setText(titleText);
            title.setTextColor(0xFFFFFFFF);
            title.setTextSize(20);
            box.addView(title);
            TextView content = new TextView(activity);
            content.setText(contentText);
            content.setTextColor(0xFFFFFFFF);
            box.addView(content);
            Button dismiss = new Button(activity);
            dismiss.setText(dismissText);
            dismiss.setBackgroundColor(dismissBackgroundColor);
            dismiss.setOnClickListener(v -> dialog.dismiss());
            box.addView(dismiss);
            dialog.setContentView(box);

            dialog.setOnDismissListener(d -> {
                if (singleUseId != null) {
                    prefs.edit().putBoolean("fired_" + singleUseId, true).apply();
                }
            });

            // Placed just below the target view.
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(0));
            if (target != null) {
                int[] at = new int[2];
                target.getLocationOnScreen(at);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.TOP | Gravity.START;
                lp.x = at[0];
                lp.y = at[1] + target.getHeight();
                window.setAttributes(lp);
            }
            dialog.show();
        }
    }
}
