/*
 * Exposes the KYC list and its loading view through static fields so that code outside this
 * fragment can fill them. The views are looked up on each view build and replace any earlier
 * references.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bmddigital.R;

import ui.KycScreen;

/**
 * The KYC tab of Edit_profile: the list of the user's KYC documents. ProfileFragment fills the list
 * (kycRecyclerView.setAdapter) when the profile answer arrives, so this page is built beside the
 * profile page, before that answer.
 */
public class KycFragment extends Fragment {
    public static RecyclerView kycRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.kyc_tab, container, false);
        kycRecyclerView = rootView.findViewById(R.id.kyc_list);
        // Publishes the loading view through KycScreen's static field for use outside this
        // fragment.
        KycScreen.loadingView = rootView.findViewById(R.id.kyc_loading);
        return rootView;
    }
}
