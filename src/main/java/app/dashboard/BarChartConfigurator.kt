/*
 * Sets up an MPAndroidChart BarChart to show grouped placeholder bars: two grey data sets of
 * rising values, one pair per x position, with no values, highlights, legend or right axis. The
 * method fills both entry lists, styles the bottom x axis and the left y axis, and attaches the
 * data. Only then does it size the x axis and call groupBars. The data must be on the chart before
 * those last steps, because both read chart.barData and groupBars needs bar data to work on.
 */
package app.dashboard

import android.content.Context
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter
import com.zoho.zsm.R

object BarChartConfigurator {
    @Suppress("unused")
    fun configure(chart: BarChart, entryCount: Int, mContext: Context) {
        chart.setDrawBarShadow(false)
        chart.setDrawValueAboveBar(true)
        chart.description?.isEnabled = false
        chart.setPinchZoom(false)
        chart.setDrawGridBackground(false)

        val valueBreakdownList = ArrayList<BarEntry>()
        val valueBreakdownList1 = ArrayList<BarEntry>()

        val start = 1

        // Placeholder bars: one income and one expense entry per x position, rising in steps
        var x1 = start
        // For entryCount 3, income gets 1, 3, 5 and expense gets 2, 4, 6 at x 0, 1, 2; an
        // entryCount of 0 leaves both lists empty and the axis maximum at 0.
        for (j in 0 until entryCount) {
            val incomeVal = (x1 * 1).toFloat()
            val expenseVal = ((x1 + 1) * 1).toFloat()
            valueBreakdownList.add(BarEntry(j.toFloat(), incomeVal))
            valueBreakdownList1.add(BarEntry(j.toFloat(), expenseVal))
            x1 += 2
        }

        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.axisLineColor = ContextCompat.getColor(mContext, R.color.zb_dash_axis_line_color)
        xAxis.textColor = ContextCompat.getColor(mContext, R.color.white)
        xAxis.axisMinimum = 0f
        xAxis.granularity = 1f
        xAxis.isGranularityEnabled = true
        xAxis.setAvoidFirstLastClipping(true)
        xAxis.setDrawGridLines(false)
        // This forces exactly one more label than there are entries, spread evenly, so with a
        // group width of 1.0 the labels fall on each group boundary from 0 to entryCount.
        xAxis.setLabelCount((entryCount + 1).toInt(), true)

        val leftAxis = chart.axisLeft
        leftAxis.valueFormatter = DefaultAxisValueFormatter()
        leftAxis.gridColor = ContextCompat.getColor(mContext, R.color.zb_dash_axis_line_color)
        leftAxis.axisLineColor = ContextCompat.getColor(mContext, R.color.zb_dash_axis_line_color)
        leftAxis.textColor = ContextCompat.getColor(mContext, R.color.white)
        leftAxis.axisMinimum = 0f
        leftAxis.spaceTop = 15f
        leftAxis.setDrawGridLines(true)
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)

        chart.axisRight.isEnabled = false
        chart.legend.isEnabled = false

        val barDataSet = BarDataSet(valueBreakdownList, "Income")
        barDataSet.color = ContextCompat.getColor(mContext, R.color.dashboard_empty_grey)
        barDataSet.highLightColor = ContextCompat.getColor(mContext, R.color.dashboard_empty_grey)
        barDataSet.setDrawValues(false)
        barDataSet.isHighlightEnabled = false

        val barDataSet1 = BarDataSet(valueBreakdownList1, "Expense")
        barDataSet1.color = ContextCompat.getColor(mContext, R.color.dashboard_empty_grey)
        barDataSet1.highLightColor = ContextCompat.getColor(mContext, R.color.dashboard_empty_grey)
        barDataSet1.setDrawValues(false)
        barDataSet1.isHighlightEnabled = false

        val inc_exp = BarData(barDataSet, barDataSet1)
        inc_exp.notifyDataChanged()
        // Set after notifyDataChanged, so this width is the value read back through
        // chart.barData when the axis span is computed.
        inc_exp.barWidth = 0.45f

        chart.setData(inc_exp)
        chart.setScaleEnabled(false)

        val inc_exp_xAxis = chart.xAxis
        val barData = chart.barData
        val numValues = barData.dataSets.size
        // This is the width of one group. With two data sets it is (0.45 + 0.02) * 2 = 0.94, and
        // adding groupSpace 0.06 gives exactly 1.0, which matches the x granularity of 1; for
        // entryCount 3 the maximum is then 3.0.
        val space = (barData.barWidth + .02f) * numValues
        val groupSpace = 0.06f
        // Axis maximum: width of one bar group times the number of groups
        inc_exp_xAxis.setAxisMaximum((space + groupSpace) * entryCount + 0f)
        val fromX = 0.06f
        // groupBars reuses the 0.06 group space and 0.02 bar space from the span above. The group
        // width the library computes therefore equals the 1.0 per group used in the axis maximum,
        // and changing one value without the other misaligns the bars and the labels.
        chart.groupBars(fromX, groupSpace, .02f)
    }
}
