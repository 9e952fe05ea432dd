/*
 * Shows a marker for the touched entry. The entry's x, truncated to an index, selects the month
 * and amount strings from the two lists, which must be at least as long as that index.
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
import com.zoho.zsm.R

class AmountMarkerView(context: Context?, private val xValue: ArrayList<String>, private val yValue: ArrayList<String>) : MarkerView(context) {
    private val amountText: TextView = findViewById(R.id.amountTv)
    private val monthText: TextView = findViewById(R.id.monthTv)
    private val markerLayout = findViewById<LinearLayout>(R.id.markerview)
    override fun refreshContent(e: Entry, highlight: Highlight) {
        val i = e.x.toInt()
        val amount = yValue[i]
        // Only index 11 uses the right-pointing box, and all others use the plain one.
        if(i==11)
            markerLayout.background = ContextCompat.getDrawable(context, R.drawable.ic_box_right_black)
        else
            markerLayout.background = ContextCompat.getDrawable(context, R.drawable.ic_box_black)
        monthText.text = xValue[i]
        amountText.text = amount
        // The base call comes after the texts change, so the library measures and lays out the
        // updated content.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }
}
