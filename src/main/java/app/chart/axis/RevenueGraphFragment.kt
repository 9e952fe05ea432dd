/*
 * Fetches revenue graph statistics for one report type and draws them as a bar chart with a header
 * and a tap marker. In onViewCreated, the fragment reads its arguments and then either restores
 * the stats from saved state and draws them at once, or sends request 247. When that request
 * succeeds, notifySuccessResponse parses the JSON into revenueStats and calls setupChart.
 * onSaveInstanceState writes revenueStats back to the bundle, so a recreated fragment skips the
 * network call. setupChart needs revenueStats and mType set beforehand.
 */
package app.chart.axis

import app.chart.marker.CompactValueFormatter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import com.android.volley.Request
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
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
import app.databinding.RevenueChartBinding
import insets.WindowInsetsHelper
import modules.reports.model.revenue.RevenueGraphStatsV3

class RevenueGraphFragment : BaseFragment(), ApiResponseListener {

    /**
     * Stays null until a response is parsed or a saved copy is restored. setupChart dereferences
     * it with !!, so it must be set before that call.
     */
    private var revenueStats: RevenueGraphStatsV3? = null

    private lateinit var mBinding: RevenueChartBinding

    /**
     * An empty string means no product filter is added to the request.
     */
    private var productId = ""
    /**
     * Comes from the "report_type" argument and defaults to "mrr". It selects the header title and
     * the analytics event, and it is passed as the last argument of sendRequest.
     */
    private lateinit var mType: String
    lateinit var mAPIRequestController: ZIApiController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = RevenueChartBinding.inflate(layoutInflater)
        // Turning off clipping lets the chart scroll beneath the padding that the inset helper
        // adds for the navigation bar and cutout.
        mBinding.chartScroll.clipToPadding = false
        WindowInsetsHelper.applyInsets(mBinding.chartScroll,
            intArrayOf(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout()),
            consumeInsets = false
        )
        // Request the insets now, or as soon as the view gets attached
        val scrollView: View = mBinding.chartScroll
        if (scrollView.isAttachedToWindow) {
            scrollView.requestApplyInsets()
        } else {
            scrollView.addOnAttachStateChangeListener(ViewAttachListener())
        }
        return mBinding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key must match the one read in onViewCreated. If no response has arrived yet, null
        // is stored, and the restore then falls through to a fresh request.
        outState.putSerializable("entity_details", revenueStats)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.visibility = View.GONE
        arguments?.let {
            mType = it.getString("report_type", "mrr")
            productId = it.getString("product_id", "")
        }
        mAPIRequestController = ZIApiController(mActivity.applicationContext, this)
        // The as? cast gives null for a missing or mismatched value rather than throwing, which
        // leads to the network branch below.
        savedInstanceState?.let {
            revenueStats =
                it.getSerializable("entity_details") as? RevenueGraphStatsV3
        }
        if (revenueStats != null) {
            setupChart()
        } else {
            // The query fragment starts with "&" and always carries the date range. For example, a
            // productId of "42" adds "&product_id=42".
            var url =
                "&response_option=1&from_date=" + InvoiceDateUtil.getFromDate() + "&to_date=" + InvoiceDateUtil.getToDate()
            if (productId.isNotEmpty()) {
                url += "&product_id=$productId"
            }
            // The request code 247 is the one notifySuccessResponse matches on.
            mAPIRequestController.sendRequest(
                247,
                "",
                url,
                "FOREGROUND_REQUEST",
                Request.Priority.HIGH,
                mType
            )
        }
    }

    private fun setupChart() {
        val preferences = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        mBinding.reportsHeader.orgNameText.text = preferences.getString("org_name", "")
        // Any type other than "mrr" or "ltv" gets the ARPU title.
        mBinding.reportsHeader.reportNameText.text = when (mType) {
            "mrr" -> getString(R.string.zsm_reports_mrr)
            "ltv" -> getString(R.string.zsm_reports_ltv)
            else -> getString(R.string.zsm_reports_arpu)
        }
        // If pageContext is null, both format arguments are null.
        mBinding.reportsHeader.asOnDateText.text =
            getString(
                R.string.spaced_hyphen_separator,
                revenueStats!!.pageContext?.from_date_formatted,
                revenueStats!!.pageContext?.to_date_formatted
            )
        mBinding.reportsHeader.asOnDateText.visibility = View.VISIBLE

        mBinding.barChart.setDrawBarShadow(false)
        mBinding.barChart.setDrawValueAboveBar(true)
        mBinding.barChart.description.isEnabled = false
        mBinding.barChart.setMaxVisibleValueCount(13)
        mBinding.barChart.setPinchZoom(false)
        mBinding.barChart.setDrawGridBackground(false)

        val xLabel = ArrayList<String>()
        val day = ArrayList<String>()
        val entries = ArrayList<String>()
        val yVals1 = ArrayList<BarEntry>()
        // Each stat gets the x position j, so three stats become bars at x = 0, 1 and 2. The four
        // lists stay aligned by that index.
        var j = 0.0f
        revenueStats!!.data!!.stats!!.forEach {
            // Each date_formatted must have at least three characters, or substring throws.
            xLabel.add(it.date_formatted.substring(0, 3))
            day.add(it.date_formatted)
            entries.add(it.value_formatted)
            yVals1.add(BarEntry(j, it.value))
            j++
        }
        // xLabel is built in the same order as yVals1, so position i holds the label for the bar
        // at x = i.
        val monthFormatter = IndexLabelFormatter(xLabel)

        val xAxis = mBinding.barChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.axisLineColor = ContextCompat.getColor(mActivity, R.color.card_axis_line_color)
        xAxis.typeface = CompanyUtil.getCompanyFont(mActivity)
        xAxis.isGranularityEnabled = true
        xAxis.setLabelCount(7)
        xAxis.textColor = ContextCompat.getColor(mActivity, R.color.bold_label)
        // A granularity of 1 keeps axis steps on whole indices, which stops labels from appearing
        // between bars.
        xAxis.granularity = 1f
        xAxis.valueFormatter = monthFormatter

        val axisLeft = mBinding.barChart.axisLeft
        // The count set here is overridden by labelCount = 3 a few lines below. The later
        // assignment is the one that takes effect.
        axisLeft.setLabelCount(8, false)
        axisLeft.typeface = CompanyUtil.getCompanyFont(mActivity)
        // A minimum of zero anchors every bar at the baseline. spaceTop then adds 15 percent of
        // headroom above the tallest bar.
        axisLeft.axisMinimum = 0f
        axisLeft.setDrawGridLines(false)
        axisLeft.labelCount = 3
        axisLeft.axisLineColor = ContextCompat.getColor(mActivity, R.color.card_axis_line_color)
        axisLeft.spaceTop = 15f
        axisLeft.textColor = ContextCompat.getColor(mActivity, R.color.bold_label)
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        axisLeft.valueFormatter = CompactValueFormatter()

        mBinding.barChart.axisRight.isEnabled = false

        val l = mBinding.barChart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.form = Legend.LegendForm.SQUARE
        l.formSize = 9f
        l.textSize = 11f
        l.xEntrySpace = 4f

        val barDataSet = BarDataSet(yVals1, "")
        barDataSet.color = ContextCompat.getColor(mActivity, R.color.chartColor)
        barDataSet.highLightColor = ContextCompat.getColor(mActivity, R.color.chartColor)
        // Bar values are hidden. The marker shows them on tap instead.
        barDataSet.setDrawValues(false)
        barDataSet.isHighlightEnabled = false

        val dataSets = ArrayList<BarDataSet>()
        dataSets.add(barDataSet)

        val data = BarData(dataSets)
        val typeface = CompanyUtil.getCompanyFont(mActivity)
        for (dataSet in data.dataSets) {
            dataSet.setValueTypeface(typeface)
        }
        data.notifyDataChanged()
        // With bars one x unit apart, a width of 0.9 leaves a gap of 0.1 between neighbours.
        data.barWidth = .9f
        mBinding.barChart.setScaleEnabled(false)
        mBinding.barChart.legend.setEnabled(false)
        mBinding.barChart.setData(data)
        mBinding.barChart.notifyDataSetChanged()
        mBinding.barChart.invalidate()

        // day and entries share the bars' index, so the marker gets the full date and the
        // formatted value for the tapped bar.
        val mv = LabelMarkerView(activity, day, entries)
        mv.setChartView(mBinding.barChart)

        mBinding.barChart.setMarker(mv)

        // The progress bar gives way to the header and chart only after the data has been set.
        mBinding.progressBar.root.visibility = View.GONE
        mBinding.reportsHeader.root.visibility = View.VISIBLE
        mBinding.barChart.visibility = View.VISIBLE
    }

    override fun notifySuccessResponse(
        requestCode: Int?,
        response: Any?
    ) {
        // The response is cast without a check. Request 247 is the only code this fragment
        // handles.
        val responseHolder = response as ResponseHolder
        when (requestCode) {
            247 -> {
                setRevenueImp(ResponseJsonExtractor.extractJson(responseHolder, "json", RevenueGraphStatsV3::class.java))
                // The parsed stats are stored even if the fragment is no longer attached. Drawing
                // is skipped then, because setupChart uses mActivity and getString.
                if (isAdded) {
                    setupChart()
                }
                // The event name follows the same three-way split as the header title.
                if(mType == "mrr"){
                    AnalyticsTracker.trackEvent("MRR_Graph_V3", "Reports")
                }
                else if(mType == "ltv"){
                    AnalyticsTracker.trackEvent("LTV_Graph_V3", "Reports")
                }
                else{
                    AnalyticsTracker.trackEvent("ARPU_Graph_V3", "Reports")
                }
            }
        }
    }

    override fun notifyErrorResponse(
        requestCode: Int?,
        response: Any?,
        requestTag: String
    ) {
        // The error code and message go to a dialog. The chart stays hidden behind the progress
        // bar, and nothing retries the request.
        val responseHolder = response as ResponseHolder
        ErrorDialogHandler.showError(
            mActivity, responseHolder.errorCode,
            responseHolder.message
        )
    }

    /**
     * The JSON string extracted from the holder is parsed again by Gson into the stats model.
     */
    private fun setRevenueImp(response: String?) {
        revenueStats =
            BaseAppDelegate.gson.fromJson(response, RevenueGraphStatsV3::class.java)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Group 0, item id 0 and order 0 add a single date-range item that is always shown as an
        // action.
        menu.add(0, 0, 0, R.string.zsm_reports_date_range)?.setIcon(R.drawable.ic_sort_icon)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        super.onCreateOptionsMenu(menu, inflater)
    }

}
