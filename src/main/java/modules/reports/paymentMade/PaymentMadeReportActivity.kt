/*
 * Loads a vendor-payments report for a chosen date range from a background service, shows it as a
 * paged list of rows, and can export or print it as a PDF. onCreate binds the views and builds one
 * shared serviceIntent that carries a result receiver. User actions go through loadReport and then
 * startReportService, which fill in the extras and start the service. Replies come back in
 * onReceiveResult, which replaces or extends `report` and calls displayReport. Extras put on
 * serviceIntent by one request stay on it for later requests unless they are overwritten.
 */
package modules.reports.paymentMade

import android.Manifest
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.zoho.books.clientapi.reports.PaymentMadeReport
import com.zoho.finance.util.hasStoragePermission
import com.zoho.finance.util.showActivityPermissionDialog
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PdfOpenUtil
import java.util.Calendar
import reports.paymentmade.ui.PaymentMadeDateRangeListener
import reports.paymentmade.ui.SettingsNavigationClickListener
import app.dialogs2.PrintHelper
import com.zoho.zsm.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

open class PaymentMadeReportActivity : BaseActivity() {

    /**
     * Built once in onCreate and reused for every request, so each request only overwrites the
     * extras it sets.
     */
    lateinit var serviceIntent: Intent
    /**
     * Holds every page fetched so far. Later pages are appended to it, and it is saved across
     * configuration changes.
     */
    var report: PaymentMadeReport? = null
    @JvmField var dateTemplates: ArrayList<String>? = null
    lateinit var appResources: Resources
    lateinit var loadingSpinner: ProgressBar
    lateinit var reportsRoot: LinearLayout
    lateinit var rangeLayout: LinearLayout
    lateinit var rootLayout: LinearLayout
    lateinit var rangeSpinner: Spinner
    lateinit var startDateView: TextView
    lateinit var endDateView: TextView
    lateinit var emptyView: TextView
    lateinit var reportsHeader: LinearLayout
    lateinit var paymentReceivedTitle: LinearLayout
    lateinit var rangeKeys: Array<String>

    var datePickerDialog: DatePickerDialog? = null
    lateinit var progressDialog: ProgressDialog
    /**
     * The start and end fields begin as today's date. Months are zero-based, as Calendar uses
     * them, and startReportService adds one before sending.
     */
    @JvmField var startDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    @JvmField var startMonth = Calendar.getInstance().get(Calendar.MONTH)
    @JvmField var startYear = Calendar.getInstance().get(Calendar.YEAR)
    @JvmField var endDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    @JvmField var endMonth = Calendar.getInstance().get(Calendar.MONTH)
    @JvmField var endYear = Calendar.getInstance().get(Calendar.YEAR)
    var showInvoiceNumber = false
    /**
     * The list page to request next. It is raised before a load-more request and lowered again if
     * that request fails.
     */
    var page = 1
    /**
     * pendingPdf and pendingPrint remember which PDF action to retry once storage permission is
     * granted.
     */
    var pendingPdf = false
    private var resultReceiver: DetachableResultReceiver? = null
    var pendingPrint = false

    /**
     * Stores the picked start date and shows it formatted. The end-date listener below does the
     * same for the end date.
     */
    val startDateListener = object : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            startDay = dayOfMonth
            startMonth = monthOfYear
            startYear = year
            startDateView.text = formatDate(startYear, startMonth, startDay)
        }
    }
    val endDateListener = object : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            endDay = dayOfMonth
            endMonth = monthOfYear
            endYear = year
            endDateView.text = formatDate(endYear, endMonth, endDay)
        }
    }

    /**
     * Reads the user's date format from the ServicePrefs preferences, falling back to
     * "MM/dd/yyyy", and passes it with the zero-based month to InvoiceUtil.
     */
    fun formatDate(year: Int, month: Int, day: Int): String {
        val sharedPreferences: SharedPreferences = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        var dateFormat = sharedPreferences.getString("date_format", "MM/dd/yyyy")
        return InvoiceUtil.formatDate(dateFormat, year, month, day)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Grey_Preference_Theme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.salesreport)
        appResources = getResources()
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Reads "dateTemplates" from the launching intent. It is null when the caller did not
        // supply it.
        dateTemplates = intent.getSerializableExtra("dateTemplates") as ArrayList<String>?
        rangeKeys = appResources.getStringArray(R.array.date_ranges_keys)
        loadingSpinner = findViewById(R.id.loading_spinner) as ProgressBar
        reportsRoot = findViewById(R.id.reports_root) as LinearLayout
        rangeLayout = findViewById(R.id.range_layout) as LinearLayout
        rootLayout = findViewById(R.id.root) as LinearLayout
        rangeSpinner = findViewById(R.id.range) as Spinner
        startDateView = findViewById(R.id.start_date) as TextView
        endDateView = findViewById(R.id.end_date) as TextView
        emptyView = findViewById(R.id.empty_view) as TextView
        reportsHeader = findViewById(R.id.reports_header) as LinearLayout
        paymentReceivedTitle = findViewById(R.id.paymentreceived_title) as LinearLayout
        // These two header views may be absent from the layout, so they are looked up as nullable.
        // invNum is assumed to exist whenever custName does.
        val custName = findViewById(R.id.cust_name) as TextView?
        val invNum = findViewById(R.id.inv_number) as TextView?
        if (custName != null) {
            custName.text = appResources.getString(R.string.zb_vendor_name)
            invNum!!.text = appResources.getString(R.string.zb_bill_number_symbol)
        }
        val scrollView = findViewById(R.id.scrollview) as ScrollView
        // Assumes the scroll view sits inside a RelativeLayout; the cast fails otherwise.
        val params = scrollView.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(0, 0, 0, 0)
        scrollView.layoutParams = params
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage(appResources.getString(R.string.zohoinvoice_android_common_loding_message))
        progressDialog.setCanceledOnTouchOutside(false)
        rangeSpinner.onItemSelectedListener = PaymentMadeDateRangeListener(this)
        // After recreation, the saved report and page are restored so the list can be redrawn
        // without asking the service again.
        if (savedInstanceState != null) {
            report = savedInstanceState.getSerializable("paymentMadeReport") as PaymentMadeReport?
            page = savedInstanceState.getInt("page", 1)
        }
        // The receiver sends service replies to onReceiveResult on this activity; onDestroy
        // detaches it again.
        val receiver = DetachableResultReceiver(Handler())
        receiver.callback = this
        resultReceiver = receiver
        serviceIntent = Intent(this, ZInvoiceService::class.java)
        serviceIntent.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", receiver)
        // 184 requests the payments made report
        serviceIntent.putExtra("entity", 184)
        if (report != null) {
            displayReport()
        }
    }

    /**
     * Requests the next page. If the request fails, onReceiveResult lowers page again so the same
     * page can be retried.
     */
    fun onLoadMoreClick(view: View) {
        page++
        loadReport(false, false)
    }

    override fun onDestroy() {
        // Clears the callback set in onCreate so the receiver stops holding the destroyed
        // activity.
        resultReceiver?.callback = null
        super.onDestroy()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (report != null) {
            outState.putSerializable("paymentMadeReport", report)
            // Page is saved only together with a report, because without a report there is nothing
            // to resume.
            outState.putSerializable("page", page)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        // Item ids 0, 1 and 2 match the branches in onOptionsItemSelected: range toggle, PDF
        // export and PDF print.
        menu.add(0, 0, 0, R.string.project_invoice_array_item_daterange).setIcon(R.drawable.ic_sort_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(0, 1, 0, R.string.zohoinvoice_android_invoice_menu_exportpdf).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        menu.add(0, 2, 0, R.string.zohoinvoice_android_invoice_menu_printpdf).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        return super.onPrepareOptionsMenu(menu)
    }

    fun onDateClick(v: View) {
        // Choosing a date by hand switches the spinner to the custom-range position, so
        // startReportService sends the explicit dates.
        rangeSpinner.setSelection(10)
        if (R.id.start_date == v.id) {
            datePickerDialog = DatePickerDialog(this, startDateListener, startYear, startMonth, startDay).also {
                // The dialog is passed as its own button listener, so OK and Cancel use
                // DatePickerDialog's built-in handling.
                it.setButton(DialogInterface.BUTTON_POSITIVE, appResources.getString(R.string.zohoinvoice_android_common_ok), it)
                it.setButton(DialogInterface.BUTTON_NEGATIVE, appResources.getString(R.string.zohoinvoice_android_common_cancel), it)
                it.show()
            }
        } else {
            datePickerDialog = DatePickerDialog(this, endDateListener, endYear, endMonth, endDay).also {
                it.setButton(DialogInterface.BUTTON_POSITIVE, appResources.getString(R.string.zohoinvoice_android_common_ok), it)
                it.setButton(DialogInterface.BUTTON_NEGATIVE, appResources.getString(R.string.zohoinvoice_android_common_cancel), it)
                it.show()
            }
        }
    }

    /**
     * Builds the filter map passed to the PDF open and print helpers: a fixed type plus the range
     * key of the current spinner position.
     */
    fun getFilterParams(): HashMap<String, String> {
        val params = hashMapOf("type" to "payment_made")
        params["period"] = rangeKeys.asList()[rangeSpinner.selectedItemPosition]
        return params
    }

    /**
     * The PDF path needs storage permission and asks for it first if missing. The list path picks
     * its loading indicator from the page number.
     */
    fun loadReport(isPdfExport: Boolean, isPdfPrint: Boolean) {
        if (isPdfExport || isPdfPrint) {
            if (hasStoragePermission(this)) {
                try {
                    progressDialog.show()
                } catch (e: Exception) {
                }
                // 191 requests the report as a downloadable PDF
                serviceIntent.putExtra("entity", 191)
                serviceIntent.putExtra("isPDF", isPdfExport)
                // Sizes the PDF to cover every row loaded so far. For example, page 3 gives a
                // per_page of 600.
                serviceIntent.putExtra("per_page", page * 200)
                startReportService()
            } else {
                // Remembers the requested action so onRequestPermissionsResult can repeat the same
                // call once permission is granted.
                pendingPdf = isPdfExport
                pendingPrint = isPdfPrint
                showActivityPermissionDialog(0, this)
            }
        } else {
            // Sets the entity back to the list request, since a PDF request may have left 191 on
            // the shared intent.
            serviceIntent.putExtra("entity", 184)
            serviceIntent.putExtra("page", page)
            // The first page clears the old rows and hides the content behind a spinner. Later
            // pages keep the current rows visible and show the progress dialog instead.
            if (page == 1) {
                reportsRoot.removeAllViews()
                loadingSpinner.visibility = View.VISIBLE
                rootLayout.visibility = View.INVISIBLE
            } else {
                progressDialog.show()
            }
            startReportService()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        } else if (item.itemId == 1) {
            loadReport(true, false)
        } else if (item.itemId == 2) {
            loadReport(false, true)
        } else if (item.itemId == 0) {
            // Toggles the range picker panel between visible and gone.
            rangeLayout.visibility = if (rangeLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 1) {
            // Retries only when the single requested permission was granted. Otherwise it offers a
            // shortcut to the settings screen.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadReport(pendingPdf, pendingPrint)
            } else {
                val snackbar = Snackbar.make(findViewById(R.id.root_view), getString(R.string.storage_permission_not_granted), Snackbar.LENGTH_LONG)
                        snackbar.setAction("Grant Permission", SettingsNavigationClickListener(this))
                        snackbar.show()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * A new run always starts again from page 1, which makes the reply replace the report instead
     * of extending it.
     */
    fun onRunReportClick(view: View) {
        page = 1
        loadReport(false, false)
    }

    fun startReportService() {
        // The range is the selected key prefixed with "PaymentDate."; displayReport later splits
        // the applied filter on "." to find the key again.
        serviceIntent.putExtra("range", "PaymentDate." + rangeKeys.asList()[rangeSpinner.selectedItemPosition])
        // Position 10 is the custom range, which needs explicit start and end dates
        if (rangeSpinner.selectedItemPosition == 10) {
            // "#00.###" pads to at least two digits without a decimal point, and the US locale
            // keeps the digits ASCII. For example, month index 2 and day 5 become "03" and "05".
            val instance = DecimalFormat("#00.###", DecimalFormatSymbols(Locale.US))
            instance.isDecimalSeparatorAlwaysShown = false
            serviceIntent.putExtra("startDate", "$startYear-${instance.format(startMonth + 1)}-${instance.format(startDay)}")
            serviceIntent.putExtra("endDate", "$endYear-${instance.format(endMonth + 1)}-${instance.format(endDay)}")
        }
        startService(serviceIntent)
    }

    override fun onReceiveResult(resultCode: Int, bundle: Bundle?) {
        // Assumes the service always sends a bundle; a null one throws here.
        val resultData = bundle!!
        // In this branch the progress dialog is closed and the error code and message go to
        // handleNetworkError. The try block guards dismiss against a window that is already gone.
        if (resultCode == 2) {
            if (progressDialog.isShowing) {
                try {
                    progressDialog.dismiss()
                } catch (e: Exception) {
                }
            }
            // Only failed list requests undo the page step from onLoadMoreClick. PDF requests
            // never change page.
            if (page > 1 && serviceIntent.getIntExtra("entity", 0) == 184) {
                page--
            }
            handleNetworkError(resultData.getInt("errorCode"), resultData.getString("errormessage"))
            loadingSpinner.visibility = View.INVISIBLE
            rootLayout.visibility = View.VISIBLE
        } else if (resultCode == 3) {
            if (progressDialog.isShowing) {
                try {
                    progressDialog.dismiss()
                } catch (e: Exception) {
                }
            }
            // A reply holds either report data or the path of a generated PDF, and each is handled
            // by its own branch.
            if (resultData.containsKey("paymentMadeReport")) {
                // Page 1 replaces the report. Later pages add their vendor payments to the end of
                // the existing list and take over the has-more flag.
                if (page == 1) {
                    report = resultData.getSerializable("paymentMadeReport") as PaymentMadeReport?
                    displayReport()
                } else {
                    val resultReport = resultData.getSerializable("paymentMadeReport") as PaymentMadeReport
                    val vendorPayments = resultReport.vendorPayment.iterator()
                    val mainReportVendorPayments = report!!.vendorPayment
                    while (vendorPayments.hasNext()) {
                        mainReportVendorPayments.add(vendorPayments.next())
                    }
                    report!!.vendorPayment = (mainReportVendorPayments)
                    report!!.isHas_more_page = resultReport.isHas_more_page
                    // The rows are cleared because displayReport draws the whole merged list again
                    // from the start.
                    reportsRoot.removeAllViews()
                    displayReport()
                }
            } else if (resultData.containsKey("attachmentPath")) {
                PdfOpenUtil.openPdf(this, resultData.getString("URI"), resultData.getString("attachmentPath"), getFilterParams())
            } else if (resultData.containsKey("printAttachmentPath") && !isFinishing) {
                PrintHelper.printPdf(this, resultData.getString("printAttachmentPath"), resultData.getString("URI"), getFilterParams())
            }
        }
    }

    /**
     * Adds rows to reportsRoot without clearing it, so callers clear it first if it already holds
     * rows.
     */
    fun displayReport() {
        rangeLayout.visibility = View.GONE
        (findViewById(R.id.org_name) as TextView).text = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("org_name", "")
        (findViewById(R.id.report_name) as TextView).text = appResources.getString(R.string.customer_payments_made)
        val fromDateView = findViewById(R.id.from_date) as TextView
        val toDateView = findViewById(R.id.to_date) as TextView
        fromDateView.text = report!!.from_date_formatted
        toDateView.text = report!!.to_date_formatted
        // Moves the spinner to the range the server applied. For example, a filter of
        // "PaymentDate.X" selects the position of "X" in rangeKeys.
        rangeSpinner.setSelection(rangeKeys.asList().indexOf(report!!.applied_filter.split(".")[1]))
        val paymentMadeList = report!!.vendorPayment
        if (!paymentMadeList.isEmpty()) {
            emptyView.visibility = View.GONE
            findViewById<View>(R.id.report_footer).visibility = View.VISIBLE
            for (payment in paymentMadeList) {
                val row = layoutInflater.inflate(R.layout.payment_received_report_row, null) as LinearLayout
                val customerName = row.findViewById(R.id.name) as TextView
                val date = row.findViewById(R.id.date) as TextView
                val amount = row.findViewById(R.id.amount) as TextView
                val reference = row.findViewById(R.id.refernece) as TextView
                val inv_num = row.findViewById(R.id.inv_num) as TextView?
                customerName.text = payment.vendor_name
                date.text = payment.date_formatted
                amount.text = payment.amount_formatted
                reference.text = payment.reference_number
                // The row layout may not have a bill-number view. Once any row has one, the flag
                // stays set and the column title is shown.
                if (inv_num != null) {
                    inv_num.text = payment.bill_number
                    showInvoiceNumber = true
                }
                row.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                reportsRoot.addView(row)
            }
            if (showInvoiceNumber) {
                paymentReceivedTitle.visibility = View.VISIBLE
            }
            // Shows the load-more button only while the server reports more pages.
            findViewById<View>(R.id.loadmore).visibility = if (report!!.isHas_more_page) View.VISIBLE else View.GONE
            // The total is placed in total_amount_two when the layout has that view, and in
            // total_amount otherwise.
            if (findViewById<View>(R.id.total_amount_two) != null) {
                val totalView = findViewById(R.id.total_amount_two) as TextView
                totalView.text = report!!.totalAmount
            } else {
                val totalView = findViewById(R.id.total_amount) as TextView
                totalView.text = report!!.totalAmount
            }
        } else {
            emptyView.visibility = View.VISIBLE
            findViewById<View>(R.id.report_footer).visibility = View.GONE
        }
        reportsHeader.visibility = View.VISIBLE
        loadingSpinner.visibility = View.INVISIBLE
        rootLayout.visibility = View.VISIBLE
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On return from request 1, storage write permission is rechecked only below Android R. On
        // R and above, the granted message is always shown.
        if (requestCode == 1) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val snackbar = Snackbar.make(findViewById(R.id.root_view), getString(R.string.storage_permission_not_granted), Snackbar.LENGTH_LONG)
                        snackbar.setAction("Grant Permission", SettingsNavigationClickListener(this))
                        snackbar.show()
            } else {
                Snackbar.make(findViewById(R.id.root_view), getString(R.string.zohoinvoice_android_permissions_granted), Snackbar.LENGTH_LONG).show()
            }
        }
    }
}
