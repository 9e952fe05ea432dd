/*
 * Turns a chart axis value into the label at its index, truncating the float toward zero.
 */
package app.chart.axis

import com.github.mikephil.charting.formatter.ValueFormatter
import java.util.ArrayList

class IndexLabelFormatter(private val labels: ArrayList<String>): ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return labels[value.toInt()]
    }
}
