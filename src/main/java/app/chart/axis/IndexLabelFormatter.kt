package app.chart.axis

import java.util.ArrayList
import z1.e

class IndexLabelFormatter(private val labels: ArrayList<String>): e() {
    override fun a(value: Float): String {
        // Truncates toward zero; a value outside the labels' range throws
        // IndexOutOfBoundsException.
        return labels[value.toInt()]
    }
}
