/*
 * Builds the three-page ViewPager and links it to the tab bar that lives in the activity's layout.
 * Pages are created on demand by getItem through the child fragment manager. The page count and
 * titles both come from R.array.profile_tabs. viewPager is static and is replaced on every view
 * creation.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.bmddigital.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The pages of Edit_profile: profile (0), KYC documents (1) and shop (2), tied to the activity's
 * tabs (R.id.tab), so selecting a tab turns the page and the reverse. The pager keeps one page on
 * each side, so the KYC page is built together with the profile page, and the shop page only when
 * the user moves on, after the profile answer has filled ShopDataHolder.shopList.
 */
public class ProfileTabsFragment extends Fragment {
    public static ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.profile_tabs, container, false);
        viewPager = rootView.findViewById(R.id.profile_pager);
        final String[] titles = getResources().getStringArray(R.array.profile_tabs);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new ProfileFragment();
                } else if (position == 1) {
                    return new KycFragment();
                }
                return new ShopEditFragment();
            }

            @Override
            public int getCount() {
                // The count follows the string array, not the number of branches in getItem.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The tab bar is looked up in the activity, so the activity's layout must already be
        // inflated; setupWithViewPager replaces its tabs with the pager's titles.
        TabLayout tabLayout = getActivity().findViewById(R.id.tab);
        tabLayout.setupWithViewPager(viewPager);
        return rootView;
    }
}
