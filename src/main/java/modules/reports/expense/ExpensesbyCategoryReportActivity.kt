/*
 * Shows an expenses-by-category report by sending requests to a background service through one
 * reused Intent and receiving results through a detachable result receiver in onReceiveResult.
 * loadReport builds each request from the range spinner, the optional custom start and end dates
 * and the page counter. List results are drawn by displayReport, while export and print results
 * open a file instead. Load more raises the page, and each later page is appended to the stored
 * report before the whole list is redrawn. The report and page are kept in the saved instance
 * state, so a recreated activity redraws without a new request.
 */
package modules.reports.expense

import android.Manifest
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.zoho.books.clientapi.reports.ExpensesbyCategoryReport
import com.zoho.finance.util.hasStoragePermission
import com.zoho.finance.util.showActivityPermissionDialog
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PdfOpenUtil
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.zsm.R

import java.util.Calendar
import listeners.PermissionGrantListener
import listeners.RangeSelectedListener

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.Locale

import app.dialogs2.PrintHelper

class ExpensesbyCategoryReportActivity : BaseActivity(){

    /**
     * Built once in onCreate with the status receiver attached and reused for every request, so an
     * extra set by one request stays on the Intent until a later request overwrites it.
     */
    private var serviceIntent: Intent? = null

    private var progressBar: ProgressBar? = null
    private var resources: Resources? = null
    private var reportContainer: LinearLayout? = null
    private var rangeLayout: LinearLayout? = null
    private var rootLayout: LinearLayout? = null
    private var headerLayout: LinearLayout? = null
    private var titleLayout: LinearLayout? = null
    private var rangeSpinner: Spinner? = null

    var dateTemplates: ArrayList<String>? = null
    /**
     * Keys from the date_ranges_keys array, indexed by spinner position. The selected key is sent
     * as the range, and displayReport reads it back from the report's applied filter.
     */
    private var rangeKeys: Array<String>? = null

    /**
     * End of the custom range, starting at today. The month is zero-based, as Calendar and
     * DatePickerDialog use it.
     */
    var toDay: Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

    var toMonth:Int = Calendar.getInstance().get(Calendar.MONTH)

    var toYear:Int = Calendar.getInstance().get(Calendar.YEAR)

    var startDateView: TextView? = null
    var endDateView: TextView? = null

    private var emptyView: TextView? = null
    private var report: ExpensesbyCategoryReport? = null

    private var amountOneLabel: TextView? = null
    private var amountTwoLabel: TextView? = null
    private var countLabel: TextView? = null
    private var nameLabel: TextView? = null
    /**
     * Start of the custom range, also starting at today with a zero-based month.
     */
    var fromDay: Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    var fromMonth:Int = Calendar.getInstance().get(Calendar.MONTH)
    var fromYear:Int = Calendar.getInstance().get(Calendar.YEAR)

    /**
     * One-based page of list results. Load more raises it, run report resets it to 1, and a failed
     * list request lowers it again.
     */
    private var page = 1
    private var resultReceiver: DetachableResultReceiver? = null

    /**
     * Holds the action waiting on storage permission: true for export, false for print.
     */
    var pendingPdf = false

    private var datePickerDialog: DatePickerDialog? = null

    var progressDialog8: ProgressDialog? = null

    /**
     * Uses the date_format pattern stored in ServicePrefs, falling back to MM/dd/yyyy. The month
     * arrives zero-based, as the pickers give it.
     */
    fun formatDate(year: Int, month: Int, day: Int): String {
        val filePrefs = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        var dateFormat: String? = filePrefs.getString("date_format", "MM/dd/yyyy")
        return InvoiceUtil.formatDate(
                dateFormat,
                year,
                month,
                day
        )
    }

    /**
     * Only sets the export extras and shows the dialog; loadReport then adds the range and starts
     * the service. per_page grows with the pages loaded, so page 3 asks for 600 rows and the file
     * holds everything already listed.
     */
    private fun requestReport(isPdf: Boolean) {
        // Any exception from showing the dialog is swallowed, so the request still goes out.
        try {
            progressDialog8!!.show()
        } catch (e: Exception) {

        }
        serviceIntent!!.putExtra("entity", 189)
        serviceIntent!!.putExtra("isPDF", isPdf)
        serviceIntent!!.putExtra("per_page", 200 * page)
    }

    /**
     * Parameters handed to the PDF viewer or printer: a fixed report type plus the key of the
     * selected range.
     */
    private fun buildReportParams(): HashMap<String, String> {
        var params = HashMap<String, String>()
        params["type"] = "expense_by_category"
        params["period"] = Arrays.asList(*rangeKeys!!)[rangeSpinner!!.selectedItemPosition]
        return params
    }

    /**
     * Export and print need storage permission first. Without it, the choice is parked in
     * pendingPdf and the method returns before starting the service; onRequestPermissionsResult
     * retries it later.
     */
    private fun loadReport(isPdf: Boolean, isPrint: Boolean) {
        if (isPdf || isPrint) {
            if (hasStoragePermission(this)) {
                requestReport(isPdf)
            } else {
                pendingPdf = isPdf
                showActivityPermissionDialog(0, this)
                return
            }
        } else {
            serviceIntent!!.putExtra("entity", 182)
            serviceIntent!!.putExtra("page", page)
            // Page 1 clears the old rows and shows the full-screen spinner. Later pages keep the
            // rows on screen and show the modal dialog instead.
            if (page == 1) {
                reportContainer!!.removeAllViews()
                progressBar!!.visibility = View.VISIBLE
                rootLayout!!.visibility = View.INVISIBLE
            } else {
                progressDialog8!!.show()
            }
        }
        // The "ExpenseDate." prefix matches the form that displayReport splits on the dot to
        // restore the spinner.
        serviceIntent!!.putExtra("range", "ExpenseDate." + Arrays.asList(*rangeKeys!!)[rangeSpinner!!.selectedItemPosition])
        // Position 10 is the one onDateClick selects, so only then are the picker dates sent.
        // Months are zero-based, so fromMonth 2 and fromDay 5 give "-03-05". The "#00" pattern
        // pads single digits to two.
        if (rangeSpinner!!.selectedItemPosition == 10) {
            var dblFormat = DecimalFormat("#00.###", DecimalFormatSymbols(Locale.US))
            dblFormat.isDecimalSeparatorAlwaysShown = false
            serviceIntent!!.putExtra("startDate", fromYear.toString() + "-" + dblFormat.format(fromMonth + 1) + "-" + dblFormat.format(fromDay))
            serviceIntent!!.putExtra("endDate", toYear.toString() + "-" + dblFormat.format(toMonth + 1) + "-" + dblFormat.format(toDay))
        }
        startService(serviceIntent)
    }

    /**
     * Rebuilds the screen from report: header dates and labels, the spinner, one inflated row per
     * expense, footer totals and load-more visibility, then the layouts. Rows are appended, so
     * callers clear reportContainer first when rows already exist.
     */
    private fun displayReport() {
        val report = report!!
        // Collapses the range panel once results are shown.
        rangeLayout!!.visibility = View.GONE
        val fromDate = findViewById<View>(R.id.from_date) as TextView
        val toDate = findViewById<View>(R.id.to_date) as TextView
        fromDate.text = report.fromDate
        toDate.text = report.toDate
        nameLabel!!.text = resources!!.getString(R.string.zohoinvoice_android_expense_category_name_label)
        // The Books app shows amount and amount with tax in place of count and amount
        if("com.zoho.zsm" != "com.zoho.books"){
            countLabel!!.text = resources!!.getString(R.string.zb_rep_expcount)
            amountOneLabel!!.text = resources!!.getString(R.string.zb_exp_expamount)
        }else{
            countLabel!!.text = resources!!.getString(R.string.zb_exp_expamount)
            amountOneLabel!!.text = resources!!.getString(R.string.zb_rep_expamtwithtax)
        }
        if (amountTwoLabel != null) amountTwoLabel!!.text = resources!!.getString(R.string.zb_rep_expamtwithtax)
        // The applied filter has the form "ExpenseDate.<key>". The part after the dot is looked up
        // in rangeKeys, so the spinner shows the range the server applied.
        rangeSpinner!!.setSelection(Arrays.asList(*rangeKeys!!).indexOf(report.getApplied_filter().split("\\.".toRegex()).toTypedArray()[1]))
        val expenses = report.expenses
        // An empty list only reveals the empty view. The footer and load more keep whatever
        // visibility they had, and onRunReportClick hides the footer beforehand.
        if (expenses.size > 0) {
            emptyView!!.visibility = View.GONE
            for (expense in expenses) {
                val row = layoutInflater.inflate(R.layout.sales_report_row, null) as LinearLayout
                val name = row.findViewById<View>(R.id.name) as TextView
                val count = row.findViewById<View>(R.id.count) as TextView
                val amount_one = row.findViewById<View>(R.id.amount_one) as TextView
                val amount_two = row.findViewById<View>(R.id.amount_two) as TextView?
                if (expense != null) {
                    name.text = expense.account_name
                    if("com.zoho.zsm" != "com.zoho.books"){
                        count.text = expense.count
                        amount_one.text = expense.amount_formatted
                    }else{
                        count.text = expense.amount_formatted
                        amount_one.text = expense.amount_with_tax_formatted
                    }
                    if (amount_two != null) {
                        amount_two.text = expense.amount_with_tax_formatted
                        if("com.zoho.zsm" == "com.zoho.books")
                            amount_two.visibility = View.GONE
                    }
                }
                row.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                reportContainer!!.addView(row)
            }
            findViewById<View>(R.id.report_footer).visibility = View.VISIBLE
            val totalCount = findViewById<View>(R.id.total_count) as TextView
            val totalAmount = findViewById<View>(R.id.total_amount) as TextView
            if("com.zoho.zsm" != "com.zoho.books"){
                totalCount.text = report.expense_count
                totalAmount.text = report.total_amount_formatted
            }else{
                totalCount.text = report.total_amount_formatted
                totalAmount.text = report.total_amount_with_tax_formatted
            }
            val totalAmountTwo = findViewById<View>(R.id.total_amount_two) as TextView?
            if (totalAmountTwo != null) {
                totalAmountTwo.text = report.total_amount_with_tax_formatted
                if("com.zoho.zsm" == "com.zoho.books") {
                    totalAmountTwo.visibility = View.GONE
                    amountTwoLabel!!.visibility = View.GONE
                }
            }
            // Load more is offered only while the server reports another page.
            findViewById<View>(R.id.loadmore).visibility = if (report.isHas_more_page) View.VISIBLE else View.GONE
        } else emptyView!!.visibility = View.VISIBLE
        progressBar!!.visibility = View.INVISIBLE
        headerLayout!!.visibility = View.VISIBLE
        titleLayout!!.visibility = View.VISIBLE
        rootLayout!!.visibility = View.VISIBLE
    }

    /**
     * Request code 1 checks whether storage permission is now held. On Android R and newer the
     * check is skipped and the granted message is shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val snackbar = Snackbar.make(findViewById<View>(R.id.root_view) as View, getString(R.string.storage_permission_not_granted), Snackbar.LENGTH_LONG)
                snackbar.setAction("Grant Permission", PermissionGrantListener(this))
                snackbar.show()
            } else {
                val snackbar = Snackbar.make(findViewById<View>(R.id.root_view) as View, getString(R.string.zohoinvoice_android_permissions_granted), Snackbar.LENGTH_LONG)
                snackbar.show()
            }
        }
    }


    /**
     * The views and the service Intent must be set up before displayReport or loadReport run,
     * because both dereference them with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.salesreport)
        resources = getResources()
        val toolbar = findViewById<View>(R.id.reports_toolbar) as androidx.appcompat.widget.Toolbar
        setSupportActionBar(toolbar)
        toolbar.visibility = View.VISIBLE
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowTitleEnabled(false)
        val title = findViewById<View>(R.id.reports_toolbar_title) as TextView
        title.text = getString(R.string.zb_rep_expbycategory)
        dateTemplates = intent.getSerializableExtra("dateTemplates") as ArrayList<String>?
        rangeKeys = resources!!.getStringArray(R.array.date_ranges_keys)
        progressBar = findViewById<View>(R.id.loading_spinner) as ProgressBar
        reportContainer = findViewById<View>(R.id.reports_root) as LinearLayout
        rangeLayout = findViewById<View>(R.id.range_layout) as LinearLayout
        rootLayout = findViewById<View>(R.id.root) as LinearLayout
        headerLayout = findViewById<View>(R.id.reports_header) as LinearLayout
        titleLayout = findViewById<View>(R.id.salesbycust_title) as LinearLayout
        rangeSpinner = findViewById<View>(R.id.range) as Spinner
        startDateView = findViewById<View>(R.id.start_date) as TextView
        endDateView = findViewById<View>(R.id.end_date) as TextView
        emptyView = findViewById<View>(R.id.empty_view) as TextView
        nameLabel = findViewById<View>(R.id.name_label) as TextView
        countLabel = findViewById<View>(R.id.count_label) as TextView
        amountOneLabel = findViewById<View>(R.id.amtone_label) as TextView
        amountTwoLabel = findViewById<View>(R.id.amttwo_label) as TextView?
        progressDialog8 = ProgressDialog(this)
        progressDialog8!!.setMessage(resources!!.getString(R.string.zohoinvoice_android_common_loding_message))
        progressDialog8!!.setCanceledOnTouchOutside(false)
        rangeSpinner!!.onItemSelectedListener = RangeSelectedListener(this)
        val orgName = findViewById<View>(R.id.org_name) as TextView
        var filePrefs = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        orgName.text = filePrefs.getString("org_name", "")
        val reportName = findViewById<View>(R.id.report_name) as TextView
        reportName.text = resources!!.getString(R.string.zb_rep_expbycategory)
        // A restored report is redrawn without a request, and page is restored too, so load more
        // continues from where it was.
        if (savedInstanceState != null) {
            report = savedInstanceState.getSerializable("expensesByCategoryReport") as ExpensesbyCategoryReport?
            page = savedInstanceState.getInt("page", 1)
        }
        // Service results reach onReceiveResult through a Handler on the current thread's looper.
        // onDestroy clears the callback.
        val receiver = DetachableResultReceiver(Handler())
        receiver.callback = this
        resultReceiver = receiver
        serviceIntent = Intent(this, ZInvoiceService::class.java)
        serviceIntent!!.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", receiver)
        if (report != null) displayReport()
    }

    /**
     * Touching either date switches the spinner to position 10, the custom range. It then opens a
     * picker seeded with the stored start or end date, and the listeners below store the chosen
     * values.
     */
    fun onDateClick(v: View?) {
        rangeSpinner!!.setSelection(10)
        if (R.id.start_date == v!!.id) {
            datePickerDialog = DatePickerDialog(this, startDateListener, fromYear, fromMonth, fromDay)
            datePickerDialog!!.setButton(DialogInterface.BUTTON_POSITIVE, resources!!.getString(R.string.zohoinvoice_android_common_ok), datePickerDialog)
            datePickerDialog!!.setButton(DialogInterface.BUTTON_NEGATIVE, resources!!.getString(R.string.zohoinvoice_android_common_cancel), datePickerDialog)
            datePickerDialog!!.show()
        } else {
            datePickerDialog = DatePickerDialog(this, endDateListener, toYear, toMonth, toDay)
            datePickerDialog!!.setButton(DialogInterface.BUTTON_POSITIVE, resources!!.getString(R.string.zohoinvoice_android_common_ok), datePickerDialog)
            datePickerDialog!!.setButton(DialogInterface.BUTTON_NEGATIVE, resources!!.getString(R.string.zohoinvoice_android_common_cancel), datePickerDialog)
            datePickerDialog!!.show()
        }
    }

    /**
     * Asks for the next page. If that request fails, onReceiveResult steps page back.
     */
    fun onLoadMoreClick(v: View?) {
        page++
        loadReport(false, false)
    }

    /**
     * Item ids match those added in onPrepareOptionsMenu: 1 exports, 2 prints and 0 toggles the
     * range panel.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish() else if (item.itemId == 1) {
            loadReport(true, false)
        } else if (item.itemId == 2) {
            loadReport(false, true)
        } else if (item.itemId == 0) rangeLayout!!.visibility = if (rangeLayout!!.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        return super.onOptionsItemSelected(item)
    }

    /**
     * Cleared before adding, since this runs on every preparation and the items would otherwise
     * repeat.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu!!.clear()
        menu.add(0, 0, 0, R.string.project_invoice_array_item_daterange).setIcon(R.drawable.ic_sort_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(0, 1, 0, R.string.zohoinvoice_android_invoice_menu_exportpdf).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        menu.add(0, 2, 0, R.string.zohoinvoice_android_invoice_menu_printpdf).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Code 2 is handled as a failure and 3 as a success. Both first close the modal dialog,
     * ignoring any exception from dismiss.
     */
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        when (resultCode) {
            2 -> {
                if (progressDialog8!!.isShowing) {
                    try {
                        progressDialog8!!.dismiss()
                    } catch (e: Exception) {
                    }
                }
                // Only a failed list request undoes the increment from onLoadMoreClick. The entity
                // extra is still 182 only when the last request was a list load.
                if (page > 1 && serviceIntent!!.getIntExtra("entity", 0) == 182) page--
                var errorMessage: String? = resultData!!.getString("errormessage")
                handleNetworkError(resultData.getInt("errorCode"), errorMessage)
                progressBar!!.visibility = View.INVISIBLE
                rootLayout!!.visibility = View.VISIBLE
            }

            3 -> {
                if (progressDialog8!!.isShowing) {
                    try {
                        progressDialog8!!.dismiss()
                    } catch (e: Exception) {
                    }
                }
                // A success bundle is handled as list data, an export path or a print path,
                // checked in that order.
                if (resultData!!.containsKey("expensesByCategory")) {
                    // Page 1 replaces the report. Later pages append their expenses to the stored
                    // list, copy the more-pages flag, clear the rows and redraw everything.
                    if (page == 1) {
                        report = resultData.getSerializable("expensesByCategory") as ExpensesbyCategoryReport
                        displayReport()
                    } else {
                        val newReport = resultData.getSerializable("expensesByCategory") as ExpensesbyCategoryReport
                        val newExpense = newReport.expenses
                        var expenses = report!!.expenses
                        for (category in newExpense) {
                            expenses.add(category)
                        }
                        report!!.expenses = expenses
                        report!!.isHas_more_page = newReport.isHas_more_page
                        reportContainer!!.removeAllViews()
                        displayReport()
                    }
                } else if (resultData.containsKey("attachmentPath")) {
                    PdfOpenUtil.openPdf(this, resultData.getString("URI"), resultData.getString("attachmentPath"), buildReportParams())
                } else if (resultData.containsKey("printAttachmentPath")) {
                    // Printing is skipped once the activity is finishing.
                    if (!isFinishing) {
                        PrintHelper.printPdf(this, resultData.getString("printAttachmentPath"), resultData.getString("URI"), buildReportParams())
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Detaches the receiver so results arriving after destruction no longer call into this
        // activity.
        resultReceiver?.callback = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Page is saved only together with a report; without one, onCreate falls back to page 1.
        if (report != null) {
            outState.putSerializable("expensesByCategoryReport", report)
            outState.putSerializable("page", page)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 1) {
            // Re-runs the parked action: pendingPdf true exports and false prints.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                loadReport(pendingPdf, !pendingPdf)
            else {
                val snackbar = Snackbar.make(findViewById<View>(R.id.root_view) as View, getString(R.string.storage_permission_not_granted), Snackbar.LENGTH_LONG)
                snackbar.setAction("Grant Permission", PermissionGrantListener(this))
                snackbar.show()
            }
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Stores the picked start date for loadReport and shows it formatted.
     */
    private val startDateListener = DatePickerDialog.OnDateSetListener { datePicker, year, month, day -> //CHECKSTYLE:OFF
        fromDay = day
        fromMonth = month
        fromYear = year
        startDateView!!.text = formatDate(year, month, day)
    } //CHECKSTYLE:ON
    /**
     * Stores the picked end date for loadReport and shows it formatted.
     */
    private val endDateListener = DatePickerDialog.OnDateSetListener { datePicker, year, month, day -> //CHECKSTYLE:OFF
        toDay = day
        toMonth = month
        toYear = year
        endDateView!!.text = formatDate(year, month, day)
    } //CHECKSTYLE:ON

    /**
     * Starts a fresh query at page 1, so the list is cleared and the footer stays hidden until new
     * totals arrive.
     */
    fun onRunReportClick(v: View?) {
        findViewById<View>(R.id.report_footer).visibility = View.GONE
        page = 1
        loadReport(false, false)
    }
}
