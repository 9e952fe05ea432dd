/*
 * Click listener that copies whether the last-name checkbox is ticked into the report's lastname
 * flag each time the box is clicked.
 */
package caldetra;

import android.view.View;

import modules.reports.invoiceAging.CustomInvAgingReportActivity;

public final class LastNameCheckListener implements View.OnClickListener {
    public final CustomInvAgingReportActivity activity;

    public LastNameCheckListener(CustomInvAgingReportActivity customInvAgingReportActivity) {
        this.activity = customInvAgingReportActivity;
    }

    @Override
    public final void onClick(View view) {
        CustomInvAgingReportActivity activity = this.activity;
        if (activity.lastNameBox.isChecked()) {
            activity.invoiceAging.setLastname(true);
            return;
        }
        activity.invoiceAging.setLastname(false);
    }
}
