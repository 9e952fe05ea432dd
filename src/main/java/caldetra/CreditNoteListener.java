/*
 * Click listener that mirrors the credit-note checkbox into the report's include flag as
 * Boolean.TRUE or Boolean.FALSE.
 */
package caldetra;

import android.view.View;

import modules.reports.invoiceAging.CustomInvAgingReportActivity;

public final class CreditNoteListener implements View.OnClickListener {
    public final CustomInvAgingReportActivity activity;

    public CreditNoteListener(CustomInvAgingReportActivity customInvAgingReportActivity) {
        this.activity = customInvAgingReportActivity;
    }

    @Override
    public final void onClick(View view) {
        CustomInvAgingReportActivity activity = this.activity;
        // Reads the box's state at click time, so after any click the stored flag matches the box.
        if (activity.customerNotesBox.isChecked()) {
            activity.invoiceAging.setInclude_credinote(Boolean.TRUE);
            return;
        }
        activity.invoiceAging.setInclude_credinote(Boolean.FALSE);
    }
}
