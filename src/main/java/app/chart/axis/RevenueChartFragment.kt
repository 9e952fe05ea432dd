/*
 * Shows one revenue report as a bar chart, drawing it either from stats restored out of saved
 * state or from a network response. onViewCreated reads the report type and product id from the
 * arguments, then either calls populateChart at once or sends a GET request whose success callback
 * parses the stats and calls populateChart. graphStats is the shared state: onSaveInstanceState
 * writes it under the same key onViewCreated reads it back from. populateChart turns its rows into
 * bars and label lists, styles the axes and marker, then swaps the spinner for the header and
 * chart. binding is assigned in onCreateView, so every other method must run after it.
 */
package app.chart.axis

import app.chart.marker.CompactValueFormatter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import app.databinding.RevenueChartBinding
import com.android.volley.Request
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.ErrorDialogHandler
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.invoice.util.ViewAttachListener
import com.zoho.zsm.R
import insets.WindowInsetsHelper
import modules.reports.model.revenue.RevenueGraphStats

/**
 * Bar chart for the MRR, ARPU and LTV revenue reports.
 */
class RevenueChartFragment : BaseFragment(), ApiResponseListener {

    /**
     * Assigned in onCreateView; every other method reaches the views through it.
     */
    private lateinit var binding: RevenueChartBinding
    /**
     * Stays null until it is restored from saved state or parsed from a response, and
     * populateChart requires it to be non-null.
     */
    private var graphStats: RevenueGraphStats? = null
    /**
     * Set from the arguments in onViewCreated and defaults to "mrr" when the key is absent; any
     * value other than "mrr" or "ltv" is treated as ARPU in both the title and analytics.
     */
    private lateinit var reportType: String
    private lateinit var apiController: ZIApiController
    /**
     * An empty value means no product filter is added to the request query.
     */
    private var productId: String = ""

    @SuppressLint("SetTextI18n")
    fun populateChart() {
        // The name comes from private shared preferences and is blank when the key is unset.
        val orgName = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            .getString("org_name", "") as String
        binding.reportsHeader.orgNameText.text = orgName

        binding.reportsHeader.reportNameText.text = when (reportType) {
            "mrr" -> getString(R.string.zsm_reports_mrr)
            "ltv" -> getString(R.string.zsm_reports_ltv)
            else -> getString(R.string.zsm_reports_arpu)
        }

        binding.reportsHeader.asOnDateText.text = graphStats!!.label
        binding.reportsHeader.asOnDateText.visibility = View.VISIBLE

        binding.barChart.setDrawBarShadow(false)
        binding.barChart.setDrawValueAboveBar(true)
        binding.barChart.description?.isEnabled = false
        binding.barChart.setMaxVisibleValueCount(13)
        binding.barChart.setPinchZoom(false)
        binding.barChart.setDrawGridBackground(false)

        val xLabelsShort = arrayListOf<String>()
        val xLabels = arrayListOf<String>()
        val yLabels = arrayListOf<String>()
        val barEntries = ArrayList<BarEntry>()

        // The lists stay parallel, so row i becomes the bar at x = i. For example, the third row
        // gives BarEntry(2f, value), and its short label is the first three characters of the
        // formatted x, so "January" becomes "Jan".
        graphStats?.data?.rows?.forEachIndexed { i, row ->
            xLabelsShort.add(row.x.value_formatted.substring(0, 3))
            xLabels.add(row.x.value_formatted)
            yLabels.add(row.y.value_formatted)
            barEntries.add(BarEntry(i.toFloat(), row.y.value))
        }

        // Receives the short labels, whose indexes match the bar x positions.
        val xAxisFormatter =
            IndexLabelFormatterAlt(xLabelsShort)

        // The marker gets the full x and y labels for the same indexes, so a tapped bar can show
        // its untruncated details.
        val markerView = LabelMarkerView(activity, xLabels, yLabels)

        val xAxis: XAxis = binding.barChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.gridColor = ContextCompat.getColor(mActivity, R.color.card_axis_line_color)
        xAxis.typeface = CompanyUtil.getTypeface(mActivity)
        // A granularity of 1 keeps axis steps on whole numbers, so labels fall on bar indexes and
        // not between them.
        xAxis.granularity = 1f
        xAxis.isGranularityEnabled = true
        xAxis.setLabelCount(7)
        xAxis.textColor = ContextCompat.getColor(mActivity, R.color.bold_label)
        xAxis.valueFormatter = xAxisFormatter

        val leftAxis: YAxis = binding.barChart.axisLeft
        leftAxis.setLabelCount(8, false)
        leftAxis.valueFormatter = CompactValueFormatter()
        leftAxis.typeface = CompanyUtil.getTypeface(mActivity)
        leftAxis.setDrawGridLines(false)
        // The axis starts at zero so bar heights are comparable, and spaceTop then leaves 15
        // percent headroom above the tallest bar.
        leftAxis.axisMinimum = 0f
        leftAxis.gridColor = ContextCompat.getColor(mActivity, R.color.card_axis_line_color)
        leftAxis.setLabelCount(3)
        leftAxis.textColor = ContextCompat.getColor(mActivity, R.color.bold_label)
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftAxis.spaceTop = 15f

        binding.barChart.axisRight.isEnabled = false

        val l: Legend = binding.barChart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.form = Legend.LegendForm.SQUARE
        l.formSize = 9f
        l.textSize = 11f
        l.xEntrySpace = 4f

        val set1 = BarDataSet(barEntries, "")
        set1.color = ContextCompat.getColor(mActivity, R.color.chartColor)
        set1.highLightColor = ContextCompat.getColor(mActivity, R.color.chartColor)
        // Values are off on the set itself. Details appear only through the
        // marker attached below.
        set1.setDrawValues(false)
        set1.isHighlightEnabled = true

        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set1)

        val barData = BarData(dataSets)
        barData.setValueTypeface(CompanyUtil.getTypeface(mActivity))
        // Bars use 0.9 of the one-unit spacing between indexes, which leaves a 0.1 gap between
        // neighbours.
        barData.barWidth = 0.9f

        binding.barChart.setScaleEnabled(false)
        binding.barChart.legend?.isEnabled = false
        binding.barChart.data = barData
        // Recomputes the chart's value ranges for the new data before invalidate triggers the
        // redraw.
        binding.barChart.notifyDataSetChanged()
        binding.barChart.invalidate()
        // The marker needs a reference to the chart to position itself over the highlighted bar.
        markerView.setChartView(binding.barChart)
        binding.barChart.marker = markerView

        // The spinner is hidden only once the data is in place, so the header and chart never
        // appear empty on this path.
        binding.progressBar.root.visibility = View.GONE
        binding.reportsHeader.root.visibility = View.VISIBLE
        binding.barChart.visibility = View.VISIBLE
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Adds a date range item with id 0, always shown as a toolbar icon.
        menu.add(0, 0, 0, R.string.zsm_reports_date_range)?.setIcon(R.drawable.ic_sort_icon)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with the fragment's own layoutInflater and not attached to the container; the
        // root is returned for the framework to attach.
        binding = RevenueChartBinding.inflate(layoutInflater)

        // With clipping off, content can scroll beneath the padding that the inset helper adds for
        // the navigation bar and display cutout.
        binding.chartScroll.clipToPadding = false
        WindowInsetsHelper.applyInsets(binding.chartScroll, intArrayOf(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout()))

        // Insets are only dispatched to attached views, so wait for attachment if needed
        if (binding.chartScroll.isAttachedToWindow) {
            binding.chartScroll.requestApplyInsets()
        } else {
            binding.chartScroll.addOnAttachStateChangeListener(ViewAttachListener())
        }

        return binding.root
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.run {
            // Saved under the key that onViewCreated restores from. If nothing has loaded yet,
            // null is stored, and the restore path then fetches again.
            putSerializable("entity_details", graphStats)
        }
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.visibility = View.GONE

        arguments?.let {
            reportType = it.getString("report_type", "mrr")
            productId = it.getString("product_id", "")
        }

        apiController = ZIApiController(mActivity.applicationContext, this)
        // Restored stats skip the network request, so rotation redraws without refetching.
        if (savedInstanceState != null)
            graphStats = savedInstanceState.getSerializable("entity_details") as? RevenueGraphStats
        if (graphStats != null) {
            populateChart()
        } else {
            // The query fragments start with ampersands. A product id such as "p1" adds
            // "&product_id=p1" to the date range.
            var uri = "&from_date=${InvoiceDateUtil.getFromDate()}&to_date=${InvoiceDateUtil.getToDate()}"
            if (!TextUtils.isEmpty(productId))
                uri += "&product_id=$productId"

            // 338 is the request id that comes back as the type in notifySuccessResponse, where
            // only that id is handled.
            apiController.sendGETRequest(338, "", uri, "FOREGROUND_REQUEST", Request.Priority.HIGH, reportType)
        }
    }

    override fun notifyErrorResponse(dataId: Int?, response: Any?, requestTag: String) {
        // A response can arrive after the fragment is detached, when touching the views or the
        // activity would fail, so it is dropped.
        if (!isAdded) return

        response as ResponseHolder
        // The spinner is hidden and the empty chart shows its no-data text in place of the graph.
        binding.progressBar.root.visibility = View.GONE
        binding.barChart.visibility = View.VISIBLE
        ErrorDialogHandler.showError(mActivity, response.errorCode, response.message)
    }

    override fun notifySuccessResponse(type: Int?, response: Any?) {
        if (!isAdded) return

        response as ResponseHolder

        when (type) {
            338 -> {
                val json = ResponseJsonExtractor.extractJson(response, "json", RevenueGraphStats::class.java, "classOfT", "json")
                // The chart is drawn first and the analytics event for the report type is sent
                // afterwards, using the same mrr, ltv or otherwise ARPU split as the title.
                graphStats = BaseAppDelegate.gson.fromJson(json, RevenueGraphStats::class.java)
                populateChart()
                when (reportType) {
                    "mrr" -> AnalyticsTracker.trackEvent("MRR_Graph", "Reports")
                    "ltv" -> AnalyticsTracker.trackEvent("LTV_Graph", "Reports")
                    else -> AnalyticsTracker.trackEvent("ARPU_Graph", "Reports")
                }
            }
        }
    }

}
