/*
 * Turns an x-axis position into a label for the expense summary chart owned by an
 * ExpenseSummaryChart. The position must fall inside the first series of chartData, otherwise an
 * empty label is shown. The range key comes from the owner's range selector tag, or from its
 * default range when there is no tag. For a short range such as this week or the last thirty days,
 * the prepared label at that index is used. For any other range, it is a month abbreviation of the
 * matching entry in dates.
 */
package app.dashboard.widgets;

import android.content.Context;

import analytics.revenue.SubscriptionSummaryChartDetails;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.zoho.invoice.util.InvoiceDateUtil;
import com.zoho.zsm.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DateRangeAxisFormatter extends ValueFormatter {

    public final SubscriptionSummaryChartDetails chartData;
    public final ArrayList labels;
    public final ArrayList dates;
    public final ExpenseSummaryChart owner;

    public DateRangeAxisFormatter(SubscriptionSummaryChartDetails chartData, ExpenseSummaryChart owner, ArrayList labels, ArrayList dates) {
        this.chartData = chartData;
        this.owner = owner;
        this.labels = labels;
        this.dates = dates;
    }

    @Override
    public String getFormattedValue(float value) {
            Context context = owner.context;

            // The cast truncates toward zero, so 2.7 selects entry 2. labels and dates use the
            // same index, so they need at least as many entries as the first series.
            int index = (int) value;
            if (index >= 0 && index < chartData.getChartData().get(0).size()) {

                Object tagValue = owner.binding.dateRangeLayout.rangeSelector.getTag();
                String currentRange = tagValue instanceof String ? (String) tagValue : null;
                // A missing tag, or one that is not a String, falls back to the owner's default
                // range.
                if(currentRange == null) currentRange = owner.defaultRange;
                String selectedRange = owner.getRangeKey(currentRange);

                List shortRangeLabels = CollectionsKt.listOf(new String[]{
                        context.getString(R.string.daterange_thisweek),
                        context.getString(R.string.daterange_previousweek),
                        context.getString(R.string.date_range_last_thirty_days),
                        context.getString(R.string.daterange_thismonth),
                        context.getString(R.string.daterange_previousmonth)
                });

                return shortRangeLabels.contains(selectedRange)
                        ?(String) labels.get(index)
                        : InvoiceDateUtil.getMonthAbbreviation((String) dates.get(index));
            }

        return "";
    }
}
