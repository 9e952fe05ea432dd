package app.chart.axis

import a2.d_2
import android.content.res.Resources
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.github.mikephil.charting.data.Entry
import com.zoho.zsm.R
import g2.e
import x1.f_2

class LabelMarkerView(activity: FragmentActivity?, private val xValue: ArrayList<String>, private val yValue: ArrayList<String>) : f_2(activity) {
    private val resources: Resources = getResources()
    private val amountText: TextView = findViewById(R.id.amountTv)
    private val monthText: TextView = findViewById(R.id.monthTv)
    private val markerLayout: LinearLayout = findViewById(R.id.markerview)

    override fun b(e: Entry, highlight: d_2) {
        // The truncated entry x selects the label from both lists, so they must share indices.
        val i = e.c().toInt()
        val amount = yValue[i]
        // Index 12 gets the right-pointing box, unlike index 11 in AmountMarkerView.
        if(i==12)
            markerLayout.background = resources.getDrawable(com.zoho.zsm.R.drawable.ic_box_right_black)
        else
            markerLayout.background = resources.getDrawable(com.zoho.zsm.R.drawable.ic_box_black)
        monthText.text = xValue[i]
        amountText.text = amount
        super.b(e, highlight)
    }

    override fun getOffset(): e {
        // Centres the marker horizontally over the point and places it fully above.
        return e(-(width / 2).toFloat(), -height.toFloat())
    }
}
