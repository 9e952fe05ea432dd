/*
 * A SalesReportsPresenter, built from the extras and any saved presenter bundle, drives loading.
 * It calls back through updateDisplay with a state code and through showError. State 2 shows a
 * full-screen progress on page 1 and a dialog on later pages; 1 draws the report, 6 opens a
 * downloaded PDF and 7 prints it. Filters come from a ReportFilterView in a bottom sheet, and
 * changing them resets the presenter to page 1 and fetches again. Presenter and filter state are
 * saved together in onSaveInstanceState and restored in onCreate.
 */
package modules.reports.sales

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.print.PrintManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import app.databinding.ReportsActivityBinding
import app.print.ReportPrintAdapter
import app.reports.ReportFilterView
import app.ui.state.FormFieldState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.finance.module.custommodule.creation.ui.DeferredFieldAccessor
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.launcher.ExchangeRateAndReportSwitchClickListener
import com.zoho.zsm.R
import modules.reports.BaseReportsActivity
import modules.reports.model.PlanReport
import reportsui.ReportsView

/**
 * A sales report (sales by plan, addon or coupon; bad debts: the "entity" extra) over the range
 * chosen in the filter sheet, one row per item, loaded a page at a time. The invoice / credit
 * note switch picks which counts and amounts the rows show; the menu previews or prints the
 * report as PDF.
 */
class SalesReportsActivity : BaseReportsActivity(), ReportsView, ReportFilterView.ReportFilterListener {

    lateinit var mPstr: SalesReportsPresenter

    lateinit var mBinding: ReportsActivityBinding

    lateinit var mReportsFilterBehavior: BottomSheetBehavior<View>

    private lateinit var filterView: ReportFilterView

    private var module: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ReportsActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        val extras = intent.extras ?: Bundle()
        // Keeps the raw entity extra as text. It is the PDF viewer's "report" parameter and a
        // fallback file name.
        module = extras.get("entity")?.toString()
        mPstr = SalesReportsPresenter(extras, ZIApiController(applicationContext),
            getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE), savedInstanceState?.getBundle("presenter"))
        mPstr.attachView(this)

        setSupportActionBar(mBinding.reportsToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = mPstr.type

        mReportsFilterBehavior = BottomSheetBehavior.from(mBinding.filterBottomSheet.root)
        // The filter sheet starts hidden. Menu item 1 expands it, and a filter change hides it
        // again.
        mReportsFilterBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        filterView = ReportFilterView(extras, this, this, mBinding.filterBottomSheet.root)
        // Restored from the same outState that saveState writes into.
        savedInstanceState?.let { filterView.restoreState(it) }

        mBinding.reportsHeader.orgNameText.text = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("org_name", "")
        mBinding.reportsHeader.reportNameText.text = mPstr.type
        // Bad debts (entity 2003, as the list opens them) have no credit-note side; the other reports start on invoices.
        mBinding.invCnSwitchLayout.visibility = if (mPstr.entity == 2003) View.GONE else View.VISIBLE
        // The tag holds the switch side. showReport reads it and shows credit-note values only for
        // "cn".
        mBinding.invCnSwitchLayout.tag = "inv"
        mBinding.invCnSwitchLayout.setOnClickListener(ExchangeRateAndReportSwitchClickListener(this, 2))
        mBinding.salesReportsTitle.valueText.text = getString(R.string.zsm_reports_invoice_count)
        // Load more fetches again without resetting the page or the report, unlike
        // onFilterChanged.
        mBinding.loadMore.setOnClickListener { mPstr.getReportsDataFromCloud() }
        mBinding.screenOverlay.setOnClickListener(com.zoho.invoice.launcher.PlanDetailsClickListener(this, 1))
        registerBackPressCallback { DeferredFieldAccessor(3, this).invoke() }
        mPstr.getData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Presenter state is nested under "presenter", the key that onCreate reads.
        outState.putBundle("presenter", mPstr.saveBundle())
        filterView.saveState(outState)
    }

    override fun onDestroy() {
        mPstr.detachView()
        super.onDestroy()
    }

    /**
     * Returns a copy, so callers can change the map without touching the filter view's own.
     */
    override fun getFilterParams(): MutableMap<String?, String?> = HashMap<String?, String?>(filterView.getFilterParams())

    override fun updateDisplay(state: Int, data: Any?) {
        when (state) {
            // The first page replaces the whole view with the progress layout. Later pages keep
            // the rows visible and show a dialog.
            2 -> if (mPstr.page == 1) {
                mBinding.progressBarLayout.root.visibility = View.VISIBLE
                mBinding.scrollView.visibility = View.GONE
            } else {
                showAndCloseProgressDialogBox(true)
            }
            1 -> {
                mBinding.progressBarLayout.root.visibility = View.GONE
                showAndCloseProgressDialogBox(false)
                // Data that is not a PlanReport is treated as an empty report.
                showReportOrEmpty(data as? PlanReport)
            }
            6 -> {
                showAndCloseProgressDialogBox(false)
                val file = data as FormFieldState
                // data must be a FormFieldState. Its title and subtitle go to the PDF viewer.
                openPdfViewer(file.title, file.subtitle, hashMapOf("report" to (module ?: "")))
            }
            7 -> {
                showAndCloseProgressDialogBox(false)
                val file = data as FormFieldState
                // Falls back to the entity extra, then to "report", when the type is empty.
                val name = mPstr.type.ifEmpty { module ?: "report" }
                val printManager = getSystemService(PRINT_SERVICE) as PrintManager
                // The file's title is parsed as a URI for the print adapter, which uses the same
                // name as the print job.
                printManager.print(name, ReportPrintAdapter(this, Uri.parse(file.title), name), null)
            }
        }
    }

    /**
     * Draws one row per item: the invoice counts and sales, or the credit-note ones when the
     * switch is on credit notes; bad debts show the written-off amount.
     */
    fun showReport(report: PlanReport) {
        val rows = mBinding.reportDetailsLayout
        rows.removeAllViews()
        val data = report.data
        val isEmpty = data.isEmpty()
        // Any tag other than "cn", including the initial "inv", shows invoice values.
        val showCreditNotes = mBinding.invCnSwitchLayout.tag == "cn"
        mBinding.emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        mBinding.scrollView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        for (item in data) {
            val row = layoutInflater.inflate(R.layout.subscription_report_row, rows, false)
            // The name falls back from plan name to customer name to the formatted type.
            row.findViewById<TextView>(R.id.name_text)?.text = item.plan_name ?: item.customer_name ?: item.type_formatted
            row.findViewById<TextView>(R.id.customer_text)?.text = item.plan_code
            when {
                // Bad debts take priority over the switch, which is hidden for them.
                mPstr.entity == 2003 -> {
                    row.findViewById<TextView>(R.id.status_text)?.text = item.customer_name
                    row.findViewById<TextView>(R.id.amount_text)?.text = item.writeoff_bcyamount_formatted
                }
                showCreditNotes -> {
                    row.findViewById<TextView>(R.id.status_text)?.text = item.cn_count.toString()
                    row.findViewById<TextView>(R.id.amount_text)?.text = item.cn_sales_formatted
                }
                else -> {
                    row.findViewById<TextView>(R.id.status_text)?.text = item.count_formatted
                    row.findViewById<TextView>(R.id.amount_text)?.text = item.amount_formatted
                }
            }
            rows.addView(row)
        }
        // Load more shows only when there are rows and the page context reports more pages.
        mBinding.loadMore.visibility = if (!isEmpty && report.page_context.has_more_page) View.VISIBLE else View.GONE
    }

    private fun showReportOrEmpty(report: PlanReport?) {
        if (report != null) {
            showReport(report)
        } else {
            // A null report clears the rows, shows the empty view and hides load more.
            mBinding.reportDetailsLayout.removeAllViews()
            mBinding.emptyView.visibility = View.VISIBLE
            mBinding.loadMore.visibility = View.GONE
        }
    }

    override fun showError(requestId: Int?, errorCode: Int, message: String?) {
        // Hides both progress forms, because the error can arrive during the first page or a later
        // one.
        mBinding.progressBarLayout.root.visibility = View.GONE
        showAndCloseProgressDialogBox(false)
        handleNetworkError(errorCode, message)
    }

    /** A new filter starts the report again from its first page. */
    override fun onFilterChanged() {
        mReportsFilterBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        // Resets the page and report before the fetch, so the new range starts from page 1 without
        // the old report.
        mPstr.page = 1
        mPstr.salesReport = null
        mPstr.getReportsDataFromCloud()
    }

    override fun onError(errorCode: Int, errorCause: Int?, errorMessage: String) {
        handleNetworkError(errorCode, errorMessage)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, 1, 0, getString(R.string.zsm_report_filter)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(0, 2, 1, getString(R.string.zb_cm_view_pdf)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        menu.add(0, 3, 2, getString(R.string.zohoinvoice_android_invoice_menu_printpdf)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Uses the same name fallback as printing: the type, then the entity extra, then "report".
        val fileName = mPstr.type.ifEmpty { module ?: "report" }
        when (item.itemId) {
            1 -> mReportsFilterBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            2 -> {
                showAndCloseProgressDialogBox(true)
                // Both PDF items download through the presenter, with 412 for viewing and 80 for
                // printing, and the file comes back through updateDisplay.
                mPstr.downloadPdf(fileName, 412)
            }
            3 -> {
                showAndCloseProgressDialogBox(true)
                mPstr.downloadPdf(fileName, 80)
            }
            android.R.id.home -> finish()
        }
        // super is called for every item, home included.
        return super.onOptionsItemSelected(item)
    }
}
