/*
 * Click listener that copies whether the first-name checkbox is ticked into the report's firstname
 * flag each time the box is clicked.
 */
package caldetra;

import android.view.View;

import modules.reports.invoiceAging.CustomInvAgingReportActivity;

public final class FirstNameCheckListener implements View.OnClickListener {
    public final CustomInvAgingReportActivity activity;

    public FirstNameCheckListener(CustomInvAgingReportActivity customInvAgingReportActivity) {
        this.activity = customInvAgingReportActivity;
    }

    @Override
    public final void onClick(View view) {
        CustomInvAgingReportActivity activity = this.activity;
        if (activity.firstNameBox.isChecked()) {
            activity.invoiceAging.setFirstname(true);
            return;
        }
        activity.invoiceAging.setFirstname(false);
    }
}
