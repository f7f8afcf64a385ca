/*
 * Lists the rows of MarginData.dthMarginList through a DmtMarginAdapter. onCreateView installs a
 * vertical list and binds the adapter at once when the list already has rows. Otherwise the static
 * setupAdapter can bind it later, but onCreateView must have run first because setupAdapter uses
 * the static recyclerView.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DmtMarginAdapter;
import app.utils.FontUtils;

import com.app.bmddigital.R;

public class MarginDthFragment extends Fragment {

    View rootView;
    /**
     * Static, so it is shared by all instances and points at the list in the most recently created
     * view.
     */
    public static RecyclerView recyclerView;
    LinearLayoutManager layoutManager;

    public MarginDthFragment() {

    }

    /**
     * Builds a fresh adapter over the current list each time it is called.
     */
    public static void setupAdapter(Context context){
        DmtMarginAdapter adapter = new DmtMarginAdapter(context, MarginData.dthMarginList);
        recyclerView.setAdapter(adapter);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(
                R.layout.margindth, container, false);
        FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        recyclerView = rootView.findViewById(R.id.rvv);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        if (MarginData.dthMarginList.size()>0){
            setupAdapter(getContext());
        }
        return rootView;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FontUtils.applyFont((ViewGroup) getView());
    }
}
