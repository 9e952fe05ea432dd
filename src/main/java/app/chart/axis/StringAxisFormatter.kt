package app.chart.axis

import com.github.mikephil.charting.formatter.ValueFormatter

class StringAxisFormatter(val labels: ArrayList<String>) : ValueFormatter() {

    /** Returns the label stored at the index given by the axis value. */
    override fun getFormattedValue(value: Float): String {
        return labels[value.toInt()];
    }
}
