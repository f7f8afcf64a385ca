/*
 * Shows the electricity margin entries held in the static MarginData.electricityMarginList as a
 * vertical list. The RecyclerView is kept in a static field so the static bindAdapter can attach
 * an adapter to the most recently created view, either right away in onCreateView when the list
 * already has entries or later from any other caller.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ElectricityMarginAdapter;

import app.utils.FontUtils;

import com.app.bmddigital.R;

/**
 * Shows electricity margins from the shared static MarginData.electricityMarginList.
 */
public class MarginElectricityFragment extends Fragment {
    View rootView;
    /**
     * Shared by every instance and reassigned in each onCreateView, so bindAdapter called before
     * any view exists would throw a NullPointerException.
     */
    public static RecyclerView recyclerView;
    LinearLayoutManager layoutManager;

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so getView returns the inflated root and the fonts reach its
        // whole view tree.
        FontUtils.applyFonts((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.marginelectricity, container, false);
        FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        recyclerView = rootView.findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // With an empty list the RecyclerView stays without an adapter until bindAdapter is
        // called.
        if (MarginData.electricityMarginList.size() > 0)
            bindAdapter(getContext());
        return rootView;
    }

    public static void bindAdapter(Context context)
    {
        RecyclerView.Adapter adapter = new ElectricityMarginAdapter(context, MarginData.electricityMarginList);
        recyclerView.setAdapter(adapter);
    }
}
