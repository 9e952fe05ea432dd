/*
 * Applies a preset date range picked in a spinner to the payment-made report activity. For
 * positions below ten, it reads a start and an end date string from the activity's dateTemplates.
 * It splits each string into day, month and year fields written back onto the activity. It then
 * refreshes both date views through the activity's formatDate.
 */
package reports.paymentmade.ui;

import android.view.View;
import android.widget.AdapterView;

import modules.reports.paymentMade.PaymentMadeReportActivity;

public final class PaymentMadeDateRangeListener implements AdapterView.OnItemSelectedListener {
    public final PaymentMadeReportActivity activity;

    public PaymentMadeDateRangeListener(PaymentMadeReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        PaymentMadeReportActivity activity = this.activity;
        // Positions 10 and above leave the current dates untouched. Position 3 reads templates 6
        // and 7.
        if (position < 10) {
            // Each range takes two entries: start date then end date, as yyyy-MM-dd
            int index = position * 2;
            String startDateStr = activity.dateTemplates.get(index);
            String endDateStr = activity.dateTemplates.get(index + 1);

            String[] startParts = startDateStr.split("-");
            String[] endParts = endDateStr.split("-");


            activity.startDay = Integer.parseInt(startParts[2]);
            // The month is stored zero-based, so a month part of 03 is stored as 2. formatDate
            // receives it in that form.
            activity.startMonth = Integer.parseInt(startParts[1]) - 1;
            activity.startYear = Integer.parseInt(startParts[0]);

            activity.endDay = Integer.parseInt(endParts[2]);
            activity.endMonth = Integer.parseInt(endParts[1]) - 1;
            activity.endYear = Integer.parseInt(endParts[0]);

            activity.startDateView.setText(activity.formatDate(activity.startYear, activity.startMonth, activity.startDay));
            activity.endDateView.setText(activity.formatDate(activity.endYear, activity.endMonth, activity.endDay));

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }
}
