/*
 * Shows MarginData.fastagMarginList in a vertical RecyclerView. recyclerView is static, so
 * setRecyclerAdapter can rebind it from outside once the list holds data; onCreateView binds the
 * adapter immediately only when the list is already non-empty.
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

import app.adapters.FastagMarginAdapter;
import app.utils.FontUtils;

import com.app.bmddigital.R;

public class MarginFastagFragment extends Fragment {
    View rootView;
    LinearLayoutManager layoutManager;
    /**
     * Static, so it refers to the view from the most recent onCreateView and is shared by all
     * instances.
     */
    public static RecyclerView recyclerView;

    /**
     * Builds a new adapter over the current MarginData.fastagMarginList on every call. It needs
     * onCreateView to have set recyclerView first.
     */
    public static void setRecyclerAdapter(Context context) {
        FastagMarginAdapter marginAdapter = new FastagMarginAdapter(context, MarginData.fastagMarginList);
        recyclerView.setAdapter(marginAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FontUtils.applyFont((ViewGroup) getView());
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.marginfastag, container, false);
        FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        recyclerView = rootView.findViewById(R.id.rv);
        this.layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(this.layoutManager);
        // With an empty list no adapter is set here; the list stays blank until setRecyclerAdapter
        // is called later.
        if (MarginData.fastagMarginList.size()>0) {
            setRecyclerAdapter(getContext());
        }

        return rootView;
    }

}
