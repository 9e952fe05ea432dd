/*
 * Shows a paged list of subscription records with a filter bottom sheet and PDF export, all driven
 * by SubscriptionReportsPresenter. onCreate builds the presenter from the intent extras and any
 * saved "presenter" bundle, then attaches this activity as its view. It then either redisplays
 * restored details or asks for the first page. The presenter reads the current filter through
 * getRequestParams and answers through updateDisplay with a state code, or through
 * handleNetworkError. A filter change resets the presenter's page and cached details before
 * reloading, and onSaveInstanceState writes back the two values onCreate reads.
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
import com.zoho.invoice.modules.payment.details.ApprovalAndContinueClickListener
import com.zoho.invoice.modules.payment.details.PaymentSubDetailsClickListener
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.ActionClickListener
import com.zoho.zsm.R
import fileinfo.ItemFileInfo
import modules.reports.BaseReportsActivity
import modules.reports.model.ListItems
import modules.reports.view.CustomerClickListener
import modules.reports.view.SubscriptionReportsPresenter
import modules.reports.view.SubscriptionReportsView

/**
 * A report that lists subscriptions: all of them (entity 229), those under risk of dunning (41) or
 * those that will not renew (283), over the filter sheet's range. A row opens the subscription, its
 * customer opens the customer; the report can be exported as PDF.
 */
class SubscriptionDetailsReportsActivity : BaseReportsActivity(), SubscriptionReportsView, ReportFilterView.ReportFilterListener {

    lateinit var mPstr: SubscriptionReportsPresenter

    lateinit var filterBehavior: BottomSheetBehavior<View>

    private lateinit var filterView: ReportFilterView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.subscription_reports_layout)
        // An intent without extras still yields an empty Bundle, so the presenter and the filter
        // view always receive one.
        val extras = intent.extras ?: Bundle()
        // The saved "presenter" bundle is the one onSaveInstanceState writes, holding the page and
        // the loaded details.
        mPstr = SubscriptionReportsPresenter(extras, ZIApiController(applicationContext),
            getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE), savedInstanceState?.getBundle("presenter"))
        mPstr.attachView(this)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title follows the presenter's entity: 41 and 283 get their own titles, and every
        // other value (229 included) gets the generic one. The PDF export later reuses this title
        // as the report name.
        supportActionBar?.setTitle(when (mPstr.entity) {
            41 -> R.string.zsm_subscription_report_under_risk
            283 -> R.string.zsm_report_non_renewing_profiles
            else -> R.string.subscription_details
        })

        // The layout must contain filter_sheet; the sheet starts hidden and is only expanded from
        // menu item 1.
        val sheet = findViewById<View>(R.id.filter_sheet)!!
        filterBehavior = BottomSheetBehavior.from(sheet)
        filterBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        filterView = ReportFilterView(extras, this, this, findViewById(R.id.reports_filter_root))
        savedInstanceState?.let { filterView.restoreState(it) }
        findViewById<View>(R.id.close_filter)?.setOnClickListener(ApprovalAndContinueClickListener(this, 1))
        findViewById<View>(R.id.load_more)?.setOnClickListener { mPstr.getReportsDataFromCloud() }
        findViewById<View>(R.id.report_info)?.apply {
            // The info button is shown only for the under-risk (41) and non-renewing (283)
            // reports.
            visibility = if (mPstr.entity == 41 || mPstr.entity == 283) View.VISIBLE else View.GONE
            setOnClickListener(PaymentSubDetailsClickListener(this@SubscriptionDetailsReportsActivity, 1))
        }
        // Back first closes an open filter sheet; only a back press with the sheet already hidden
        // leaves the screen.
        registerBackPressCallback {
            if (filterBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
                filterBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            } else {
                finish()
            }
        }
        val details = mPstr.entityDetails
        // After recreation, saved details are redisplayed as state 1 without a request; otherwise
        // the first page is fetched.
        if (details != null) updateDisplay(1, details) else mPstr.getReportsDataFromCloud()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the page and the loaded details are kept, and both reach the presenter's
        // constructor again through this bundle.
        outState.putBundle("presenter", Bundle().apply {
            putInt("page", mPstr.page)
            putSerializable("entity_details", mPstr.entityDetails)
        })
        filterView.saveState(outState)
    }

    override fun onDestroy() {
        mPstr.detachView()
        super.onDestroy()
    }

    /**
     * A new HashMap is built from the filter's parameters on each call, so changes the presenter
     * makes to it stay out of the filter view's map.
     */
    override fun getRequestParams(): HashMap<String, String> = HashMap(filterView.getFilterParams())

    override fun updateDisplay(state: Int, data: Any?) {
        val progress = findViewById<View>(R.id.progress_bar)
        when (state) {
            // State 2 (loading): the first page swaps the list for the full-screen spinner, while
            // later pages keep the rows visible under a progress dialog.
            2 -> if (mPstr.page == 1) {
                progress?.visibility = View.VISIBLE
                findViewById<View>(R.id.report_scroll)?.visibility = View.GONE
            } else {
                showAndCloseProgressDialogBox(true)
            }
            1 -> {
                progress?.visibility = View.GONE
                showAndCloseProgressDialogBox(false)
                // A value that is not a ListItems is treated as null, which shows the empty view.
                showList(data as? ListItems)
            }
            4 -> {
                showAndCloseProgressDialogBox(false)
                // State 4 requires an ItemFileInfo; a missing title or subtitle becomes an empty
                // string, and the toolbar title is passed as the report name.
                val file = data as ItemFileInfo
                openPdfViewer(file.title ?: "", file.subtitle ?: "", hashMapOf("report" to (supportActionBar?.title?.toString() ?: "")))
            }
        }
    }

    private fun showList(items: ListItems?) {
        val rows = findViewById<LinearLayout>(R.id.report_rows) ?: return
        // All rows are removed and rebuilt from the given ListItems on every call, so each display
        // replaces the previous list.
        rows.removeAllViews()
        val subscriptions = items?.subscriptions
        // Null items, null subscriptions and an empty list all count as empty: the empty view
        // shows and the scroll view hides.
        val isEmpty = subscriptions.isNullOrEmpty()
        findViewById<View>(R.id.empty_view)?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        findViewById<View>(R.id.report_scroll)?.visibility = if (isEmpty) View.GONE else View.VISIBLE
        subscriptions?.forEach { subscription ->
            val row = layoutInflater.inflate(R.layout.subscription_report_row, rows, false)
            row.findViewById<TextView>(R.id.name_text)?.text =
                listOfNotNull(subscription.subscription_number, subscription.plan_name).joinToString(" - ")
            row.findViewById<TextView>(R.id.amount_text)?.text = subscription.amount_formatted
            // The formatted status is preferred, with the raw status as the fallback.
            row.findViewById<TextView>(R.id.status_text)?.text = subscription.status_formatted ?: subscription.status
            row.findViewById<TextView>(R.id.customer_text)?.apply {
                text = subscription.customer_name
                setOnClickListener(CustomerClickListener(this@SubscriptionDetailsReportsActivity, subscription))
            }
            row.setOnClickListener(ActionClickListener(1, this, subscription))
            rows.addView(row)
        }
        // Load more is shown only when the page context reports another page; a missing page
        // context hides it.
        findViewById<View>(R.id.load_more)?.visibility =
            if (items?.page_context?.has_more_page == true) View.VISIBLE else View.GONE
    }

    override fun handleNetworkError(requestId: Int?, errorCode: Int, message: String?) {
        findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
        showAndCloseProgressDialogBox(false)
        // Both progress indicators are cleared before the base activity's two-argument handler
        // runs, so a failed load or export leaves no spinner up.
        handleNetworkError(errorCode, message)
    }

    /** A new filter starts the list again from its first page. */
    override fun onFilterChanged() {
        // The cached details are cleared along with the page, so a later recreation cannot
        // redisplay rows from the old filter.
        filterBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        mPstr.page = 1
        mPstr.entityDetails = null
        mPstr.getReportsDataFromCloud()
    }

    override fun onError(errorCode: Int, errorCause: Int?, errorMessage: String) {
        handleNetworkError(errorCode, errorMessage)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Ids 1 and 2 are matched in onOptionsItemSelected; the filter item stays on the toolbar,
        // and the export item goes to the overflow.
        menu.add(0, 1, 0, getString(R.string.zsm_report_filter)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(0, 2, 0, getString(R.string.zsm_report_export_pdf)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            1 -> filterBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            2 -> {
                // The dialog shown here is closed either by state 4, when the file arrives, or by
                // handleNetworkError.
                showAndCloseProgressDialogBox(true)
                mPstr.exportPdf()
            }
            // The up arrow closes the screen directly, without the back callback's check for an
            // open sheet.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
