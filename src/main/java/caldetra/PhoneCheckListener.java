/*
 * Click listener that copies whether the phone checkbox is ticked into the report's phone flag
 * each time the box is clicked.
 */
package caldetra;

import android.view.View;

import modules.reports.invoiceAging.CustomInvAgingReportActivity;

public final class PhoneCheckListener implements View.OnClickListener {
    public final CustomInvAgingReportActivity activity;

    public PhoneCheckListener(CustomInvAgingReportActivity customInvAgingReportActivity) {
        this.activity = customInvAgingReportActivity;
    }

    @Override
    public final void onClick(View view) {
        CustomInvAgingReportActivity activity = this.activity;
        if (activity.phoneBox.isChecked()) {
            activity.invoiceAging.setPhone(true);
            return;
        }
        activity.invoiceAging.setPhone(false);
    }
}
