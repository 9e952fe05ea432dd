/*
 * Click listener that copies whether the email checkbox is ticked into the report's email flag
 * each time the box is clicked.
 */
package caldetra;

import android.view.View;

import modules.reports.invoiceAging.CustomInvAgingReportActivity;

public final class EmailCheckListener implements View.OnClickListener {
    public final CustomInvAgingReportActivity activity;

    public EmailCheckListener(CustomInvAgingReportActivity customInvAgingReportActivity) {
        this.activity = customInvAgingReportActivity;
    }

    @Override
    public final void onClick(View view) {
        CustomInvAgingReportActivity activity = this.activity;
        if (activity.emailBox.isChecked()) {
            activity.invoiceAging.setEmail(true);
            return;
        }
        activity.invoiceAging.setEmail(false);
    }
}
