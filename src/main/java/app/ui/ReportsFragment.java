/*
 * Builds the report tab as a vertical list of rows inflated from R.layout.tab_entry, each row
 * opening a ReportListFragment on top of this tab through the host Dashboard. Each row passes the
 * report kind, a title resource and a service or period string. addEntry is public and static so
 * other tabs can build their rows the same way.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.bmddigital.R;
import com.app.bmddigital.Activity.Dashboard;

/**
 * The report tab: one row per report, each opening its report screen.
 */
public class ReportsFragment extends Fragment {

    View rootView;
    LinearLayout entryList;

    /**
     * Adds a row titled title to list; tapping it runs open. The settings tab lists its entries
     * the same way.
     */
    public static void addEntry(LayoutInflater inflater, LinearLayout list, String title, View.OnClickListener open) {
        // Inflating with attachToRoot false gives the row the list's layout params without adding
        // it; addView then appends it, so rows appear in call order.
        TextView row = (TextView) inflater.inflate(R.layout.tab_entry, list, false);
        row.setText(title);
        row.setOnClickListener(open);
        list.addView(row);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.reports_tab, container, false);
        entryList = rootView.findViewById(R.id.reports_entries);

        // One addEntry line per report.
        addEntry(inflater, entryList, getString(R.string.report_recharge), v -> open(ReportListFragment.RECHARGE, R.string.report_recharge, ""));
        addEntry(inflater, entryList, getString(R.string.report_ledger), v -> open(ReportListFragment.LEDGER, R.string.report_ledger, ""));
        addEntry(inflater, entryList, getString(R.string.report_dmt_ledger), v -> open(ReportListFragment.DMT_LEDGER, R.string.report_dmt_ledger, ""));
        // The five commission rows pass PROFIT_SERVICES by index, so reordering that array changes
        // which service each row requests and which adapter it uses.
        addEntry(inflater, entryList, getString(R.string.report_profit_prepaid), v -> open(ReportListFragment.PROFIT, R.string.report_profit_prepaid, ReportListFragment.PROFIT_SERVICES[0]));
        addEntry(inflater, entryList, getString(R.string.report_profit_postpaid), v -> open(ReportListFragment.PROFIT, R.string.report_profit_postpaid, ReportListFragment.PROFIT_SERVICES[1]));
        addEntry(inflater, entryList, getString(R.string.report_profit_dth), v -> open(ReportListFragment.PROFIT, R.string.report_profit_dth, ReportListFragment.PROFIT_SERVICES[2]));
        addEntry(inflater, entryList, getString(R.string.report_profit_electricity), v -> open(ReportListFragment.PROFIT, R.string.report_profit_electricity, ReportListFragment.PROFIT_SERVICES[3]));
        addEntry(inflater, entryList, getString(R.string.report_profit_fastag), v -> open(ReportListFragment.PROFIT, R.string.report_profit_fastag, ReportListFragment.PROFIT_SERVICES[4]));
        // Top performers is always requested for the "Month" period.
        addEntry(inflater, entryList, getString(R.string.report_performers), v -> open(ReportListFragment.PERFORMERS, R.string.report_performers, "Month"));
        addEntry(inflater, entryList, getString(R.string.report_aeps), v -> open(ReportListFragment.AEPS, R.string.report_aeps, ""));

        return rootView;
    }

    /** Shows the report over this tab; back returns here. */
    private void open(String report, int title, String service) {
        ((Dashboard) getActivity()).showFragmentWithBackStack(ReportListFragment.newInstance(report, getString(title), service));
    }
}
