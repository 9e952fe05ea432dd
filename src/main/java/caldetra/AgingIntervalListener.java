/*
 * Click listener that copies the aging interval text field's current content into the report's
 * aging_interval setting on every click, as raw text and without parsing.
 */
package caldetra;

import android.view.View;

import modules.reports.invoiceAging.CustomInvAgingReportActivity;

public final class AgingIntervalListener implements View.OnClickListener {
    public final CustomInvAgingReportActivity activity;

    public AgingIntervalListener(CustomInvAgingReportActivity customInvAgingReportActivity) {
        this.activity = customInvAgingReportActivity;
    }

    @Override
    public final void onClick(View view) {
        CustomInvAgingReportActivity activity = this.activity;
        activity.invoiceAging.setAging_interval(activity.agingIntervalText.getText().toString());
    }
}
