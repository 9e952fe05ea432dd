/*
 * Spinner listener that chooses the report measure. The outstanding-amount label maps to
 * "overdueamount", and every other label maps to "count".
 */
package caldetra;

import android.view.View;
import android.widget.AdapterView;

import com.zoho.zsm.R;

import modules.reports.invoiceAging.CustomInvAgingReportActivity;

public final class ShowByListener implements AdapterView.OnItemSelectedListener {
    public final CustomInvAgingReportActivity activity;

    public ShowByListener(CustomInvAgingReportActivity customInvAgingReportActivity) {
        this.activity = customInvAgingReportActivity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        CustomInvAgingReportActivity activity = this.activity;
        // Matches on localized label text, so any spinner option other than outstanding amount
        // produces a count report.
        if (activity.showBySpinner.getSelectedItem().toString().equals(activity.getResources().getString(R.string.zb_inv_outstandingamt))) {
            activity.invoiceAging.setShow_by("overdueamount");
            return;
        }
        activity.invoiceAging.setShow_by("count");
    }

    /**
     * Leaves show_by at its earlier value.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
