/*
 * Inflates the fixed R.layout.two view with no behaviour of its own; once the host activity is
 * created, onActivityCreated passes that view to FontUtils.applyFont.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.utils.FontUtils;

import com.app.bmddigital.R;

public class SimpleLayoutFragment extends Fragment {

    public SimpleLayoutFragment() {

    }

    /**
     * Holds the inflated layout; getView returns the same view once onCreateView has returned.
     */
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(
                R.layout.two, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FontUtils.applyFont((ViewGroup) getView());
    }
}
