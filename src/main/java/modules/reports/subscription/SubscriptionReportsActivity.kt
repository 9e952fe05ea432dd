/*
 * Shows a paged subscription metric report, one row per plan, with a filter bottom sheet. onCreate
 * builds SubscriptionReportsPresenter from the extras, a DatabaseAccessor and any saved
 * "presenter" bundle, attaches this activity as SubscriptionReportsView2, and calls getData. From
 * there the presenter chooses how to load. The presenter reads the filter through getRequestParams
 * and answers through setViewState or showErrorResponse. A filter change resets the page and the
 * cached PlanReport before fetching again, and onSaveInstanceState stores whatever the presenter's
 * saveBundle returns so the next onCreate can hand it back.
 */
package modules.reports.subscription

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.reports.ReportFilterView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.contact.details.ContactDetailsClickListener
import com.zoho.zsm.R
import database.DatabaseAccessor
import modules.reports.BaseReportsActivity
import modules.reports.model.PlanReport
import modules.reports.view.SubscriptionReportsView2

/**
 * A subscription metric report (sign-ups, activations, customers or cancellations: the
 * "reportMetrics" extra) over the date range chosen in the filter sheet, one row per plan, loaded a
 * page at a time.
 */
class SubscriptionReportsActivity : BaseReportsActivity(), SubscriptionReportsView2, ReportFilterView.ReportFilterListener {

    lateinit var mPstr: SubscriptionReportsPresenter

    lateinit var mReportsFilterBehavior: BottomSheetBehavior<View>

    private lateinit var filterView: ReportFilterView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.subscription_reports_layout)
        val extras = intent.extras ?: Bundle()
        mPstr = SubscriptionReportsPresenter(extras, ZIApiController(applicationContext),
            getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE), DatabaseAccessor(applicationContext), savedInstanceState?.getBundle("presenter"))
        mPstr.attachView(this)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title is whatever text the presenter holds as its type.
        supportActionBar?.title = mPstr.type

        // The layout must contain filter_sheet; the sheet starts hidden and only opens from menu
        // item 1.
        val sheet = findViewById<View>(R.id.filter_sheet)!!
        mReportsFilterBehavior = BottomSheetBehavior.from(sheet)
        mReportsFilterBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        filterView = ReportFilterView(extras, this, this, findViewById(R.id.reports_filter_root))
        savedInstanceState?.let { filterView.restoreState(it) }
        findViewById<View>(R.id.close_filter)?.setOnClickListener(ContactDetailsClickListener(this, 2))
        findViewById<View>(R.id.load_more)?.setOnClickListener { mPstr.getReportsDataFromCloud() }
        // Back closes an open filter sheet first, and only leaves the screen once the sheet is
        // hidden.
        registerBackPressCallback {
            if (mReportsFilterBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
                mReportsFilterBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            } else {
                finish()
            }
        }
        // The choice between reusing restored data and fetching is left to the presenter's
        // getData.
        mPstr.getData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter decides what it keeps; onCreate passes this same bundle back to its
        // constructor.
        outState.putBundle("presenter", mPstr.saveBundle())
        filterView.saveState(outState)
    }

    override fun onDestroy() {
        mPstr.detachView()
        super.onDestroy()
    }

    override fun getRequestParams(): HashMap<String, String> = HashMap(filterView.getFilterParams())

    override fun setViewState(state: Int, data: Any?) {
        val progress = findViewById<View>(R.id.progress_bar)
        when (state) {
            // Loading the first page hides the report behind the full-screen spinner, while later
            // pages keep it visible under a progress dialog.
            2 -> if (mPstr.page == 1) {
                progress?.visibility = View.VISIBLE
                findViewById<View>(R.id.report_scroll)?.visibility = View.GONE
            } else {
                showAndCloseProgressDialogBox(true)
            }
            1 -> {
                progress?.visibility = View.GONE
                showAndCloseProgressDialogBox(false)
                // Any value other than a PlanReport shows the empty view.
                showReport(data as? PlanReport)
            }
        }
    }

    private fun showReport(report: PlanReport?) {
        val rows = findViewById<LinearLayout>(R.id.report_rows) ?: return
        // Every call rebuilds all rows from the report it is given, replacing whatever was shown
        // before.
        rows.removeAllViews()
        val data = report?.data
        val isEmpty = data.isNullOrEmpty()
        findViewById<View>(R.id.empty_view)?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        findViewById<View>(R.id.report_scroll)?.visibility = if (isEmpty) View.GONE else View.VISIBLE
        data?.forEach { item ->
            val row = layoutInflater.inflate(R.layout.subscription_report_row, rows, false)
            // A row without a plan name falls back to its formatted type, and the status column
            // carries the formatted count.
            row.findViewById<TextView>(R.id.name_text)?.text = item.plan_name ?: item.type_formatted
            row.findViewById<TextView>(R.id.amount_text)?.text = item.amount_formatted
            row.findViewById<TextView>(R.id.customer_text)?.text = item.customer_name
            row.findViewById<TextView>(R.id.status_text)?.text = item.count_formatted
            rows.addView(row)
        }
        // Load more needs a report with rows whose page context reports another page; an empty
        // page hides it even when has_more_page is set.
        findViewById<View>(R.id.load_more)?.visibility =
            if (report != null && !isEmpty && report.page_context.has_more_page) View.VISIBLE else View.GONE
    }

    override fun showErrorResponse(requestId: Int?, errorCode: Int, message: String?) {
        findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
        showAndCloseProgressDialogBox(false)
        // Both progress indicators are cleared first, so a failed load never leaves a spinner over
        // the screen.
        handleNetworkError(errorCode, message)
    }

    /** A new filter starts the report again from its first page. */
    override fun onFilterChanged() {
        mReportsFilterBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        // The cached report is dropped with the page, so the fetch restarts at page 1 and nothing
        // from the old filter survives.
        mPstr.page = 1
        mPstr.planReport = null
        mPstr.getReportsDataFromCloud()
    }

    override fun onError(errorCode: Int, errorCause: Int?, errorMessage: String) {
        handleNetworkError(errorCode, errorMessage)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Only the filter item is added; its id 1 is matched below, and the home item closes the
        // screen directly.
        menu.add(0, 1, 0, getString(R.string.zsm_report_filter)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            1 -> mReportsFilterBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
