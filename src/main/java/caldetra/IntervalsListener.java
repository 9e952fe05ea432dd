/*
 * Spinner listener that stores the selected number of aging intervals as the label text. For
 * example, a choice shown as "4" is stored as the string "4" in no_intervals.
 */
package caldetra;

import android.view.View;
import android.widget.AdapterView;

import modules.reports.invoiceAging.CustomInvAgingReportActivity;

public final class IntervalsListener implements AdapterView.OnItemSelectedListener {
    public final CustomInvAgingReportActivity activity;

    public IntervalsListener(CustomInvAgingReportActivity customInvAgingReportActivity) {
        this.activity = customInvAgingReportActivity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        CustomInvAgingReportActivity activity = this.activity;
        // The value stays a string; nothing here parses it or checks its range.
        activity.invoiceAging.setNo_intervals(activity.agingIntervalNoSpinner.getSelectedItem().toString());
    }

    /**
     * Keeps the previous interval count.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
