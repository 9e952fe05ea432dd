package app.chart.marker

import a2.d_2
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.Entry
import com.zoho.zsm.R
import g2.e
import x1.f_2

/**
 * xValue and yValue are read at the same index, so both lists must hold an entry for every x
 * position the chart can highlight.
 */
class AmountMarkerView(context: Context?, private val xValue: ArrayList<String>, private val yValue: ArrayList<String>) : f_2(context) {
    private val amountText: TextView = findViewById(R.id.amountTv)
    private val monthText: TextView = findViewById(R.id.monthTv)
    private val markerLayout = findViewById<LinearLayout>(R.id.markerview)
    override fun b(e: Entry, highlight: d_2) {
        // The entry's x value, truncated, is the list index; a fractional x is floored toward
        // zero.
        val i = e.c().toInt()
        val amount = yValue[i]
        // Index 11 is treated as the last point and gets the right-pointing box.
        if(i==11)
            markerLayout.background = ContextCompat.getDrawable(context, R.drawable.ic_box_right_black)
        else
            markerLayout.background = ContextCompat.getDrawable(context, R.drawable.ic_box_black)
        monthText.text = xValue[i]
        amountText.text = amount
        super.b(e, highlight)
    }

    override fun getOffset(): e {
        // Centres the marker horizontally over the point and places it fully above.
        return e(-(width / 2).toFloat(), -height.toFloat())
    }
}
