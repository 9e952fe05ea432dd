/*
 * Labels bar-chart x values by rounding each one to the nearest index into the card's labels.
 * Indexes at or past the size of categories get blank text.
 */
package app.dashboard.widgets

import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.roundToInt

class ReceivablesAxisFormatter(
    private val card: TotalReceivablesCard
) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return if (value.roundToInt() >= card.categories.size) {
            ""
        } else {
            card.labels[value.roundToInt()]
        }
    }

}
