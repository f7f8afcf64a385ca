/*
 * Builds the support tab by inflating the tab layout, placing a CallUsFragment in the
 * support_callus container, then wiring four social rows from links kept in the "Mypreference"
 * store. Each row either opens its stored URL with ACTION_VIEW or is hidden. The visible rows
 * therefore follow the stored values as they were when the view was created.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.bmddigital.R;

import app.utils.PrefKeys;

/**
 * The support tab: the contact numbers (CallUsFragment, shown inside this tab) and the social
 * pages whose links the last balance reply stored.
 */
public class SupportFragment extends Fragment {

    View rootView;
    SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.support_tab, container, false);
        // prefs must be set before the showLink calls below, which read from it.
        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        // Using the child fragment manager ties CallUsFragment to this fragment's lifecycle, so it
        // goes away with the tab.
        getChildFragmentManager().beginTransaction().replace(R.id.support_callus, new CallUsFragment()).commit();

        showLink(R.id.support_instagram, PrefKeys.INSTAGRAM_URL);
        showLink(R.id.support_facebook, PrefKeys.FACEBOOK_URL);
        showLink(R.id.support_youtube, PrefKeys.YOUTUBE_URL);
        showLink(R.id.support_twitter, PrefKeys.TWITTER_URL);
        return rootView;
    }

    /**
     * The row opens the stored link; without a stored link it is hidden.
     */
    private void showLink(int rowId, String key) {
        TextView row = rootView.findViewById(rowId);
        final String url = prefs.getString(key, null);
        // A missing key and an empty string both count as no link, and GONE also removes the row's
        // space from the layout.
        if (url == null || url.isEmpty()) {
            row.setVisibility(View.GONE);
            return;
        }
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // url is captured when the view is built, so a link stored later takes effect only
                // after the view is recreated.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }
}
