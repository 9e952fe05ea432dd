/*
 * A popup marker for a highlighted chart entry. refreshContent reads the entry's x as an index
 * into parallel month and amount label lists, fills two text views and picks a background. It then
 * hands off to the base class.
 */
package app.chart.axis

import android.content.res.Resources
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.zoho.zsm.R

class LabelMarkerView(activity: FragmentActivity?, private val xValue: ArrayList<String>, private val yValue: ArrayList<String>) : MarkerView(activity) {
    private val resources: Resources = getResources()
    private val amountText: TextView = findViewById(R.id.amountTv)
    private val monthText: TextView = findViewById(R.id.monthTv)
    private val markerLayout: LinearLayout = findViewById(R.id.markerview)

    override fun refreshContent(e: Entry, highlight: Highlight) {
        val i = e.x.toInt()
        val amount = yValue[i]
        // Index 12 gets the right-pointing box, and every other index gets the plain box.
        if(i==12)
            markerLayout.background = resources.getDrawable(com.zoho.zsm.R.drawable.ic_box_right_black)
        else
            markerLayout.background = resources.getDrawable(com.zoho.zsm.R.drawable.ic_box_black)
        monthText.text = xValue[i]
        amountText.text = amount
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Moves the marker left by half its width and up by its full height, so it sits centered
        // above the point.
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }
}
