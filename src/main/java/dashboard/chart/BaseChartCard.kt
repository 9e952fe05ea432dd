/*
 * Fills a dashboard card from one chart response: the KPI value, a filled line chart of the first
 * data series, and a trend badge with its comparison label. Subclasses pass bindChart the response
 * plus colour and fill resources. The method writes the points into the card's lists, then builds
 * the dataset from entries. The context comes from requireContext at construction, so a card must
 * be built while its fragment is attached.
 */
package dashboard.chart

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.zoho.zsm.R

import analytics.revenue.CommonChartResponse

import app.databinding.ChartCardBinding

import modules.dashboard.presentation.DashboardFragment
import modules.dashboard.viewmodel.DashboardViewModel

open class BaseChartCard(
    val binding: ChartCardBinding,
    val viewModel: DashboardViewModel,
    val fragment: DashboardFragment
) {
    /** The period key the card's data is asked for (the section header sets it). */
    var selectedFilterKey: String = ""
    /**
     * Lowest value of the last fill, reset to 0 first: values 4, -2, -7 give -7, and values 3, 5
     * give 0.
     */
    var minValue: Float = 0f
    /**
     * One date per plotted point, in series order; a missing date becomes an empty string.
     */
    val xLabels = ArrayList<String>()
    val names = ArrayList<String>()
    val entries = ArrayList<Entry>()
    val details = ArrayList<String>()

    val context: Context = fragment.requireContext()

    fun bindChart(response: CommonChartResponse?, lineColor: Int, fillDrawable: Int) {
        // A null response, data block or KPI block leaves the card as it was.
        val kpiDetails = response?.data?.kpiDetails ?: return
        val chartDetails = response?.data?.chartDetails
        val percentageData = kpiDetails.percentages

        binding.apply {
            kpiValue.text = kpiDetails.kpiValueFormatted
            // The chart and trend badge are updated only when the KPI has at least one percentage;
            // with none, only the value text changes.
            percentageData?.firstOrNull()?.let { modelData ->
                kpiLoading.visibility = View.VISIBLE
                // The positive filter only decides emptiness, and the plot uses the full series:
                // values 0, -3 show the no-data text, while 0, 5 plot both points.
                val chartList = chartDetails?.chartData?.get(0)?.filter { it.value > 0 }

                if (chartList != null && chartList.isEmpty()) {
                    chart.setNoDataText(context.getString(R.string.zsm_dashboard_no_data_found))
                    chart.setNoDataTextColor(ContextCompat.getColor(context, R.color.zb_tertiary_text))
                } else {
                    // A missing series makes chartList null, which still takes this branch, so the
                    // chart is rebuilt from the entries kept from the previous fill.
                    chartDetails?.chartData?.get(0)?.let { chartData ->
                        xLabels.clear()
                        entries.clear()
                        minValue = 0f
                        // A point's x is its index, so the third point sits at x = 2.
                        for ((index, data) in chartData.withIndex()) {
                            xLabels.add(data?.date ?: "")
                            names.add(data?.dateFormatted?: "")
                            entries.add(BarEntry(index.toFloat(), data.value.toFloat()))
                            details.add(data.valueFormatted?: "")
                            if (data.value < minValue) minValue = data.value.toFloat()
                        }
                    }

                    chart.apply {
                        // set xAxis
                        xAxis.isEnabled = false
                        axisLeft.isEnabled = false
                        axisRight.isEnabled = false

                        legend.isEnabled = false
                        description.isEnabled = false

                        // set chart data
                        val chartDataList = ArrayList<ILineDataSet>()
                        val barDataSet = LineDataSet(entries, null).apply {
                            color = ContextCompat.getColor(this@BaseChartCard.context, lineColor)
                            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                            setDrawValues(false)
                            lineWidth = 2.5f
                            setDrawCircles(false)
                            setDrawFilled(true)
                            fillColor = ContextCompat.getColor(this@BaseChartCard.context, R.color.zb_dash_chart_fill_color)
                            setDrawHorizontalHighlightIndicator(false) // Disable horizontal line
                            setDrawVerticalHighlightIndicator(true) // Enable vertical line
                            this.fillDrawable = ContextCompat.getDrawable(this@BaseChartCard.context, fillDrawable)
                        }
                        chartDataList.add(barDataSet)

                        setMaxVisibleValueCount(xLabels.size)
                        setPinchZoom(false)
                        setTouchEnabled(true)
                        setDrawGridBackground(false)
                        isDoubleTapToZoomEnabled = false
                        setScaleEnabled(false)

                        val lineData = LineData(chartDataList)

                        // Setting data, then calling notifyDataSetChanged and invalidate, makes
                        // the chart recompute its ranges and redraw.
                        data = lineData
                        notifyDataSetChanged()
                        invalidate()

                        // The later call wins: touch, enabled above, ends up off, so taps do not
                        // show the vertical highlight set on the dataset.
                        setTouchEnabled(false)
                        setDrawMarkers(false)
                    }
                }

                modelData.run {
                    // The sign picks exactly one trend layout: -4.2 shows the negative one with
                    // its text, and 0 shows the neutral one, which gets no text.
                    if (value < 0) {
                        negativeTrendValue.text = valueFormatted
                        positiveTrendLayout.visibility = View.GONE
                        neutralTrendLayout.visibility = View.GONE
                        negativeTrendLayout.visibility = View.VISIBLE
                    } else if (value > 0) {
                        positiveTrendValue.text = valueFormatted
                        positiveTrendLayout.visibility = View.VISIBLE
                        negativeTrendLayout.visibility = View.GONE
                        neutralTrendLayout.visibility = View.GONE
                    } else {
                        positiveTrendLayout.visibility = View.GONE
                        negativeTrendLayout.visibility = View.GONE
                        neutralTrendLayout.visibility = View.VISIBLE
                    }
                }

                modelData.type.run {
                    // Any type other than MOM or QOQ gets the yoy text.
                    if (this == "MOM") comparisonPeriod.text = context.getString(R.string.zb_dash_mom_text)
                    else if (this == "QOQ") comparisonPeriod.text = context.getString(R.string.zb_dash_qoq_text)
                    else comparisonPeriod.text = context.getString(R.string.zb_dash_yoy_text)
                }
            }
        }
    }
}
