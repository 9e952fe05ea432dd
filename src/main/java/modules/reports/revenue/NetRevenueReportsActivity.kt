/*
 * Displays net revenue as a line chart with one point per row of the presenter's graph stats, and
 * lets the user narrow the report to one product. onCreate inflates the layout and builds the
 * presenter from the intent extras plus any saved presenter state. It attaches itself as the
 * presenter's view and fills the spinners, then either asks the presenter to fetch data or replays
 * stats it already holds. Results arrive through onDataLoaded or onError, and getQueryParams turns
 * the product spinner's state into a query string. Presenter state survives recreation under the
 * "presenter" bundle key, which onSaveInstanceState writes and onCreate reads.
 */
package modules.reports.revenue

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.zoho.finance.gps.activity.ActivityClickListener
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.util.ViewAttachListener
import com.zoho.invoice.util.getThemePrimaryColorRes
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R
import database.DatabaseAccessor
import app.chart.axis.IndexLabelFormatter
import app.chart.axis.LabelMarkerView
import app.chart.axis.RevenueGraphPresenter
import app.chart.axis.RevenueReportView
import app.chart.marker.CompactValueFormatter
import app.databinding.RevenueChartBinding
import insets.WindowInsetsHelper

class NetRevenueReportsActivity : BaseActivity(), RevenueReportView {

    /**
     * Assigned in onCreate after the binding exists, and read by onDataLoaded, getQueryParams and
     * the menu callbacks, so none of them may run before onCreate finishes.
     */
    lateinit var mPstr: RevenueGraphPresenter
    lateinit var mBinding: RevenueChartBinding
    /**
     * Renders the stats the presenter holds rather than the data argument, so graphStats must be
     * non-null by the time this runs or the !! throws. It hides the range form, builds parallel
     * label and point lists from the rows, configures the axes and data set, then swaps the
     * progress bar for the header and chart.
     */
    override fun onDataLoaded(statusCode: Int?, data: Any?) {
        mBinding.reportsHeader.orgNameText.text = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("org_name", "")!!
        mBinding.reportsHeader.reportNameText.text = getString(R.string.netrevenue)
        mBinding.reportsHeader.asOnDateText.text = mPstr.graphStats!!.label
        mBinding.reportsHeader.asOnDateText.visibility = View.VISIBLE
        mBinding.rangeLayout.root.visibility = View.GONE
        mBinding.lineChart.description.isEnabled = false
        mBinding.lineChart.setMaxVisibleValueCount(13)
        mBinding.lineChart.setPinchZoom(false)
        mBinding.lineChart.setDrawGridBackground(false)
        // All four lists are filled in one pass, so index i of each describes row i; the x
        // formatter and the marker get these lists, and their order must stay in step with the
        // entries.
        var xAxisValues = ArrayList<String>()
        val toolTipText = ArrayList<String>()
        val tooltipLabel = ArrayList<String>()
        val yAxisValues = ArrayList<Entry>()

        mPstr.graphStats?.data?.rows?.forEachIndexed { index, rows ->
            xAxisValues.add(rows.x.value_formatted.substring(0, 3))
            toolTipText.add(rows.x.value_formatted)
            tooltipLabel.add(rows.y.value_formatted)
            // The entry's x coordinate is the row index rather than a date, so row 0 sits at x 0
            // and row 5 at x 5, which is what lets an index-ordered label list line up with the
            // points.
            yAxisValues.add(Entry(index.toFloat(), rows.y.value))
        }

        //  Initialize and Properties of LineChart

        mBinding.lineChart.setPinchZoom(false)
        mBinding.lineChart.setTouchEnabled(true)
        mBinding.lineChart.setDrawGridBackground(false)
        mBinding.lineChart.setDoubleTapToZoomEnabled(false)
        mBinding.lineChart.setScaleEnabled(false)

        mBinding.lineChart.getDescription()?.isEnabled = false

        val xAxis = mBinding.lineChart.getXAxis()
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.axisLineColor = ContextCompat.getColor(this, R.color.card_axis_line_color)
        xAxis.typeface = CompanyUtil.getTypeface(this)
        // Granularity 1 keeps x labels on whole numbers, matching the integer entry positions so
        // no label lands between two rows.
        xAxis.granularity = 1f
        xAxis.setLabelCount(7)
        xAxis.textColor = ContextCompat.getColor(this, R.color.bold_label)
        xAxis.valueFormatter = IndexLabelFormatter(xAxisValues)

        val leftAxis = mBinding.lineChart.axisLeft
        // The later setLabelCount(3) on this same axis replaces this count of 8 before the chart
        // draws.
        leftAxis.setLabelCount(8, false)
        leftAxis.valueFormatter = CompactValueFormatter()
        leftAxis.typeface = CompanyUtil.getTypeface(this)
        // Pins the bottom of the value axis at zero; spaceTop below adds headroom of 15 percent of
        // the axis range above the highest point.
        leftAxis.axisMinimum = 0f
        leftAxis.axisLineColor = ContextCompat.getColor(this, R.color.card_axis_line_color)
        leftAxis.setDrawGridLines(true)
        leftAxis.gridColor = ContextCompat.getColor(this, R.color.card_axis_line_color)
        leftAxis.setLabelCount(3)
        leftAxis.textColor = ContextCompat.getColor(this, R.color.bold_label)
        leftAxis.spaceTop = 15f
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART

        val chartDataSet = LineDataSet(yAxisValues)
        chartDataSet.setColor(ContextCompat.getColor(this, R.color.line_chart_dataset_color))
        chartDataSet.circleRadius = 1.5f
        chartDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        chartDataSet.setCircleColor(ContextCompat.getColor(this, R.color.line_chart_dataset_color));
        chartDataSet.circleHoleColor = getThemePrimaryColorRes(this);
        chartDataSet.lineWidth = 1.25f
        chartDataSet.fillColor = ContextCompat.getColor(this, R.color.line_chart_fill_color)
        chartDataSet.setDrawFilled(true)
        chartDataSet.setDrawHighlightIndicators(false)
        chartDataSet.setDrawValues(false)// draw value text

        // Setting the data, then notifying and invalidating, makes the chart recompute its axis
        // ranges and redraw with the new set.
        mBinding.lineChart.setData(LineData(chartDataSet))
        mBinding.lineChart.axisRight.isEnabled = false
        mBinding.lineChart.legend.isEnabled = false
        mBinding.lineChart.notifyDataSetChanged()
        mBinding.lineChart.invalidate()

        // The marker gets the full x texts and formatted y values in row order, the same order as
        // the entries, so entry i pairs with text i.
        val marker = LabelMarkerView(this, toolTipText, tooltipLabel)
        marker.setChartView(mBinding.lineChart)
        mBinding.lineChart.marker = marker
        // Loading ends here: the progress bar is hidden and the header and chart are shown
        // together.
        mBinding.progressBar.root.visibility = View.GONE
        mBinding.reportsHeader.root.visibility = View.VISIBLE
        mBinding.lineChart.visibility = View.VISIBLE

    }

    /**
     * The progress dialog is closed before the error is handled, and errorCode must be non-null
     * because of the !!.
     */
    override fun onError(statusCode: Int?, errorCode: Int?, errorMessage: String) {
        showAndCloseProgressDialogBox(false)
        handleNetworkError(errorCode!!, errorMessage)
    }

    /**
     * The product filter is added only when the spinner is showing and something other than the
     * first entry is chosen. For example, position 2 appends the product_id of
     * getProductsList()[1]. With the spinner hidden or at position 0, no product_id is sent. The
     * request always asks for monthly groups between the two dates.
     */
    override fun getQueryParams(): String {
        var queryParams = "from_date=" + InvoiceDateUtil.getPreviousYearSameMonthFirstDay() + "&to_date=" + InvoiceDateUtil.currentDate + "&group_by=monthly"

        if (mBinding.rangeLayout.productsSpinnerLayout.visibility == View.VISIBLE) {
            if (mBinding.rangeLayout.productsSpinner.selectedItemPosition != 0) {
                // Position 0 of the spinner is the "all products" entry
                queryParams +=
                    "&product_id=" + mPstr.getProductsList()[mBinding.rangeLayout.productsSpinner.selectedItemPosition - 1].product_id
            }
        }

        return queryParams

    }

    /**
     * The theme must be set before super.onCreate so it applies to the window, and the binding
     * must exist before the presenter is attached, because the presenter may call back into views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val selectedTheme: String? = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getString("app_theme", "grey_theme")
        val isRetailApp: Boolean = BuildConfig.APPLICATION_ID == "com.zoho.zsm"
        if (isRetailApp && selectedTheme == "grey_theme") {
            setTheme(R.style.Grey_Material_Component_Theme_Without_Action_Bar)
        } else if (selectedTheme == "grey_theme") {
            setTheme(R.style.Grey_Material_Component_Theme_Without_Action_Bar)
        } else {
            setTheme(R.style.Grey_Material_Component_Theme_Without_Action_Bar)
        }
        super.onCreate(savedInstanceState)
        mBinding = RevenueChartBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.chartScroll.clipToPadding = false
        WindowInsetsHelper.applyInsets(mBinding.chartScroll, intArrayOf(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout()))
        // Request the insets now, or as soon as the view gets attached
        if (mBinding.chartScroll.isAttachedToWindow) {
            mBinding.chartScroll.requestApplyInsets()
        } else {
            mBinding.chartScroll.addOnAttachStateChangeListener(ViewAttachListener())
        }

        setSupportActionBar(mBinding.toolbar)
        getSupportActionBar()?.setDisplayShowTitleEnabled(false) // remove default title
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        mBinding.toolbar.setVisibility(View.VISIBLE)

        // Launching without extras throws here, because the presenter cannot be built without
        // them.
        val bundle = intent?.extras!!

        // Passing the bundle saved under "presenter" lets a recreated activity restore earlier
        // presenter state, which can include stats that make a new fetch unnecessary.
        mPstr = RevenueGraphPresenter(
            bundle, ZIApiController(applicationContext), getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE), DatabaseAccessor(applicationContext), savedInstanceState?.getBundle("presenter")
        )

        // Attached before any presenter call below that may call back into this view.
        mPstr?.attachView(this)


        // The products spinner appears only when there is more than one product. Its first entry
        // is the all-products label, so spinner position p maps to product index p - 1, which
        // getQueryParams relies on.
        if (mPstr!!.getProductsList().size > 1) {
            mBinding.rangeLayout.productsSpinnerLayout.visibility = View.VISIBLE
            val mProductsList = mPstr!!.getProductsList()
            val productNames = ArrayList<String>()
            productNames.add(getString(R.string.zsm_reports_all_products))
            for (product in mProductsList) {
                productNames.add(product.name.toString())
            }
            val listAdapter = ArrayAdapter(
                this, R.layout.custom_spinner_item_view, productNames
            )
            listAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item)
            mBinding.rangeLayout.productsSpinner.adapter = listAdapter
        }

        val rangeArray = resources.getStringArray(R.array.report_date_ranges)
        val periodAdapter = ArrayAdapter(
            this,
            R.layout.custom_spinner_item_view,
            rangeArray
        )
        periodAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item)
        mBinding.rangeLayout.rangeSpinner.adapter = periodAdapter

        mBinding.rangeLayout.runReportButton.setOnClickListener(ActivityClickListener(this, 2))
        mBinding.rangeLayout.runReportButton.typeface = CompanyUtil.getTypeface(this)
        // With no stats held, for example on a fresh launch, data is fetched. Otherwise the held
        // stats go straight back through the presenter's view with status 1, so no request is
        // made.
        if (mPstr?.graphStats == null) {
            mPstr?.getReportsDataFromCloud()
        } else {
            mPstr?.getMView()?.onDataLoaded(1, mPstr?.graphStats)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.clear()
        // The range toggle is added only under the same more-than-one-product condition as the
        // products spinner, and its item id 0 is what onOptionsItemSelected branches on.
        if (mPstr!!.getProductsList().size > 1 && menu != null) {
            menu?.add(0, 0, 0, R.string.zsm_reports_date_range)?.setIcon(R.drawable.ic_sort_icon)?.setShowAsAction(
                MenuItem.SHOW_AS_ACTION_ALWAYS
            )
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Item 0 toggles between the range form and the chart with its header, so exactly one of the
     * two is visible after each tap.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            0-> {
                if (mBinding.rangeLayout?.root?.visibility == View.VISIBLE) {
                    mBinding.rangeLayout?.root?.visibility = View.GONE
                    mBinding.reportsHeader?.root?.visibility = View.VISIBLE
                    mBinding.lineChart?.visibility = View.VISIBLE
                } else {
                    mBinding.rangeLayout?.root?.visibility = View.VISIBLE
                    mBinding.reportsHeader?.root?.visibility = View.GONE
                    mBinding.lineChart?.visibility = View.GONE
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored under the same key that onCreate reads when building the presenter, so the two
        // strings must match.
        outState.putBundle("presenter", mPstr.onSaveInstanceState())
        super.onSaveInstanceState(outState)
    }
}
