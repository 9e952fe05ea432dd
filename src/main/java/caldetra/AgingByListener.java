/*
 * Spinner listener that writes the chosen aging basis into the activity's invoiceAging settings.
 * The due-date option maps to "invoiceduedate", and every other choice maps to "invoicedate".
 */
package caldetra;

import android.view.View;
import android.widget.AdapterView;

import com.zoho.zsm.R;

import modules.reports.invoiceAging.CustomInvAgingReportActivity;

public final class AgingByListener implements AdapterView.OnItemSelectedListener {
    public final CustomInvAgingReportActivity activity;

    public AgingByListener(CustomInvAgingReportActivity customInvAgingReportActivity) {
        this.activity = customInvAgingReportActivity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        CustomInvAgingReportActivity activity = this.activity;
        // Compares the displayed label with the localized resource string, so the mapping follows
        // the current language and ignores the position argument.
        if (activity.agingBySpinner.getSelectedItem().toString().equals(activity.getResources().getString(R.string.zb_inv_invduedate))) {
            activity.invoiceAging.setAging_by("invoiceduedate");
            return;
        }
        activity.invoiceAging.setAging_by("invoicedate");
    }

    /**
     * Leaves the previously stored aging basis unchanged.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
