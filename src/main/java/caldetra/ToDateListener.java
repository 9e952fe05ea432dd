/*
 * Spinner listener that resolves the chosen date option to a year-month-day string, shows it in
 * the user's date format, and saves the unformatted form on the report. Positions below ten take
 * preset dates from the activity's dateTemplates list. Later positions reuse a saved to-date. When
 * neither a saved date nor displayed text exists, the spinner falls back to position 0.
 */
package caldetra;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zoho.books.clientapi.reports.InvoiceAging;
import com.zoho.invoice.util.InvoiceUtil;

import modules.reports.invoiceAging.CustomInvAgingReportActivity;

public final class ToDateListener implements AdapterView.OnItemSelectedListener {
    public final CustomInvAgingReportActivity activity;

    public ToDateListener(CustomInvAgingReportActivity customInvAgingReportActivity) {
        this.activity = customInvAgingReportActivity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        CustomInvAgingReportActivity activity = this.activity;
        activity.dateOptionSpinner.getSelectedItem().toString();
        String[] dateParts;
        if (i < 10) {
            // Takes the second entry of the option's template pair as the end date; position 3,
            // for example, reads index 7.
            dateParts = activity.dateTemplates.get(i * 2 + 1).split("-");
        } else {
            InvoiceAging invoiceAging = activity.invoiceAging;
            if (invoiceAging != null && !TextUtils.isEmpty(invoiceAging.getToDate_unformatted())) {
                dateParts = activity.invoiceAging.getToDate_unformatted().split("-");
            } else {
                // Resetting to position 0 leaves the first preset to a later selection event; this
                // pass applies no date.
                if (TextUtils.isEmpty(activity.toDateText.getText())) {
                    activity.dateOptionSpinner.setSelection(0);
                }
                dateParts = null;
            }
        }
        // Expects digit parts in year-month-day order; fewer than three parts or non-numeric text
        // throws below.
        if (dateParts != null) {
            // Parts are year, month and day in that order
            activity.dateDay = Integer.parseInt(dateParts[2]);
            // Months are stored zero-based, so a month part of "03" becomes 2.
            activity.dateMonth = Integer.parseInt(dateParts[1]) - 1;
            activity.dateYear = Integer.parseInt(dateParts[0]);
            // Rebuilds the string from the split parts, which keeps their original zero padding
            // rather than using the parsed ints.
            String unformattedDate = dateParts[0] + "-" + dateParts[1] + "-" + dateParts[2];
            TextView toDateView = activity.toDateText;
            int year = activity.dateYear;
            int month = activity.dateMonth;
            int day = activity.dateDay;
            // The user's date format is read from the "ServicePrefs" preferences.
            SharedPreferences sharedPreferences = activity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE);
            // Falls back to MM/dd/yyyy when no date_format preference is saved.
            String dateFormat = sharedPreferences.getString("date_format", "MM/dd/yyyy");
            // formatDate receives the zero-based month computed above.
            toDateView.setText(InvoiceUtil.INSTANCE.formatDate(dateFormat, year, month, day));
            activity.invoiceAging.setToDate_unformatted(unformattedDate);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
