/*
 * Builds a settings page of tappable rows, each of which pushes a new fragment through the hosting
 * Dashboard's showFragmentWithBackStack.
 */
package com.app.bmddigital.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.app.bmddigital.R;

import com.app.bmddigital.Activity.Dashboard;
import app.ui.MarginData;
import app.ui.Profile;
import app.ui.ReportsFragment;
import app.ui.SlabListFragment;

/**
 * The settings tab: one row per account screen (slabs, margin rates, fund history), each opening
 * that screen.
 */
public class settings extends Fragment {

    /**
     * Kept as fields, so they refer to the most recently inflated view.
     */
    View rootView;
    LinearLayout entryList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the container.
        rootView = inflater.inflate(R.layout.settings_tab, container, false);
        entryList = rootView.findViewById(R.id.settings_entries);

        // One ReportsFragment.addEntry line per screen.
        ReportsFragment.addEntry(inflater, entryList, getString(R.string.members_slabs), v -> ((Dashboard) getActivity()).showFragmentWithBackStack(new SlabListFragment()));
        // Each click casts getActivity() to Dashboard, so this fragment must be hosted by a
        // Dashboard; each click also builds a fresh fragment, so no screen state carries over
        // between visits.
        ReportsFragment.addEntry(inflater, entryList, getString(R.string.members_margin_rates), v -> ((Dashboard) getActivity()).showFragmentWithBackStack(new MarginData()));
        ReportsFragment.addEntry(inflater, entryList, getString(R.string.members_fund_history), v -> ((Dashboard) getActivity()).showFragmentWithBackStack(new Profile()));

        return rootView;
    }
}
