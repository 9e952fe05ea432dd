/*
 * Spinner listener that turns the group-by label into a fixed grouping key for the report. The
 * "none" label gives "customer_name", the salesperson label gives "salesperson_name", and any
 * other label gives "currency_code".
 */
package caldetra;

import android.view.View;
import android.widget.AdapterView;

import com.zoho.zsm.R;

import modules.reports.invoiceAging.CustomInvAgingReportActivity;

public final class GroupByListener implements AdapterView.OnItemSelectedListener {
    public final CustomInvAgingReportActivity activity;

    public GroupByListener(CustomInvAgingReportActivity customInvAgingReportActivity) {
        this.activity = customInvAgingReportActivity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        CustomInvAgingReportActivity activity = this.activity;
        // The raw label stored here is always overwritten by one of the three branches below, so
        // only a mapped key remains.
        activity.invoiceAging.setGroup_by(activity.groupBySpinner.getSelectedItem().toString());
        if (activity.groupBySpinner.getSelectedItem().toString().equals(activity.getResources().getString(R.string.zohoinvoice_android_item_none))) {
            activity.invoiceAging.setGroup_by("customer_name");
            return;
        }
        if (activity.groupBySpinner.getSelectedItem().toString().equals(activity.getResources().getString(R.string.sales_person))) {
            activity.invoiceAging.setGroup_by("salesperson_name");
            return;
        }
        activity.invoiceAging.setGroup_by("currency_code");
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        // With no selection the report falls back to grouping by customer, the same key the none
        // option uses.
        activity.invoiceAging.setGroup_by("customer_name");
    }
}
