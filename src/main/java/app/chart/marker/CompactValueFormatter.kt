package app.chart.marker

import com.github.mikephil.charting.formatter.ValueFormatter
import com.zoho.finance.util.CompanyUtil
import kotlin.math.roundToInt

/**
 * Abbreviates chart values with an M or K suffix and passes the number part through
 * CompanyUtil.formatNumber.
 */
class CompactValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return if (value >= 1E6) {
            val m= value / 1E6F
            if (m < 10) {
                // Keeps two decimals below ten million. For example, 2,345,678 gives m = 2.345678;
                // times 100 that rounds to 235, which yields 2.35M.
                val truncatedValue = (m * 100.0F).roundToInt()  / 100.0F
                CompanyUtil.formatNumber(truncatedValue.toString()) + "M"
            } else {
                CompanyUtil.formatNumber(m.roundToInt().toString()) + "M"
            }
        } else if (value > 999) {
            if (value < 10000) {
                // Below 10000 the fraction stays, so 1500 becomes 1.5K.
                CompanyUtil.formatNumber((value / 1000).toString()) + "K"
            } else {
                CompanyUtil.formatNumber((value / 1000).roundToInt().toString()) + "K"
            }
        } else {
            CompanyUtil.formatNumber(value.toString())!!
        }
    }
}
