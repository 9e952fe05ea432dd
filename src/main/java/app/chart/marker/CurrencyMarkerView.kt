/*
 * Labels the highlighted point from the highlight's own x and y, not the entry. Rounded x picks
 * the month label and y becomes a currency amount. The background tracks whether the point is
 * last. If rounded x falls outside 0 to the list size, the views keep their previous content.
 */
package app.chart.marker

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import kotlin.math.roundToInt

class CurrencyMarkerView(context: Context?, private val xValues: ArrayList<String>) : MarkerView(context) {
    private val amountText: TextView = findViewById(R.id.amountTv)
    private val monthText: TextView = findViewById(R.id.monthTv)
    private val markerLayout = findViewById<LinearLayout>(R.id.markerview)

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // These are the highlight's x and y data values. They can differ from the entry's when the
        // touch sits between points.
        val xpx = highlight.x
        val ypx = highlight.y

        val xInt = xpx.roundToInt()

        // The range includes xValues.size itself. That case shows the last label.
        if (xInt in 0..xValues.size) {
            val amount = ypx.toString()
            // A negative fraction means the position was rounded up, so the label belongs to the previous index
            val month = if(xInt < xValues.size) {
                // For example, x = 2.6 rounds to 3 and leaves a fraction of -0.4, so the label
                // comes from index 2.
                if ((xpx - xInt) < 0) {
                    xValues[xInt - 1]
                } else {
                    xValues[xInt]
                }
            }else{
                xValues[xValues.size - 1]
            }
            // The currency symbol stored in preferences is put before the y value's text.
            context?.let { ctx ->
                val currSymbol = PreferenceUtil.getCurrencySymbol(ctx)
                amountText.text = currSymbol + InvoiceUtil.trimTrailingZeros(amount)
            }
            monthText.text = month
            // The last position, and any rounded past the end, uses the right-pointing box.
            val markerBg = if (xInt >= xValues.size - 1){
                ContextCompat.getDrawable(context, R.drawable.ic_box_right_black)
            }else{
                ContextCompat.getDrawable(context, R.drawable.ic_box_black)
            }
            markerLayout.background = markerBg
        }
        super.refreshContent(e, highlight)
    }

    /**
     * Centers the marker horizontally over the point and raises it by its full height.
     */
    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }
}
