/*
 * Shows a paged payments-received report. The user picks a period with a range spinner and two
 * date pickers, and loadReport turns that period into a query. The query either fetches rows for
 * the screen or downloads a PDF to open or print. Responses come back through
 * notifySuccessResponse and notifyErrorResponse, keyed by request id. Page 1 replaces
 * salesReports, while later pages append their rows to it, and populateReport then redraws every
 * row. The shared page counter is reset by onRunReportClick, raised by onLoadMoreClick and lowered
 * on a failed load. PDF actions that lack storage permission are kept in two flags and replayed
 * once permission is granted.
 */
package modules.reports.paymentReceived

import android.Manifest
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.android.volley.Request
import com.finance.attachments.ui.SubmissionResultConsumer
import com.google.android.material.snackbar.Snackbar
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.hasStoragePermission
import com.zoho.finance.util.showActivityPermissionDialog
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.reports.SalesReports
import com.zoho.invoice.util.AttachmentHelper
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PdfOpenUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.zsm.R

import java.util.Calendar
import listeners.RangeSelectedListener
import reportactions.PermissionSettingsHandler

import app.dialogs2.PrintHelper

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.HashMap
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

/**
 * The activity is its own ApiResponseListener, so every request it sends through apiController
 * reports back to its notify methods. Request id 181 is the on-screen load and 188 is the PDF
 * download.
 */
class PaymentReceivedReportActivity : BaseActivity(), ApiResponseListener {

    /**
     * Created in onCreate with this activity as the listener. It must exist before loadReport
     * runs, since every load goes through it with a non-null assertion.
     */
    private var apiController: ZIApiController? = null
    /**
     * Holds the parsed report for all pages loaded so far. It is null until the first page-1
     * response arrives or until it is restored from saved state. Later pages merge their rows into
     * it instead of replacing it.
     */
    private var salesReports: SalesReports? = null

    private var rootLayout: LinearLayout? = null
    private var reportsRoot: LinearLayout? = null
    private var rangeLayout: LinearLayout? = null
    private var paymentTitleLayout: LinearLayout? = null
    private var headerLayout: LinearLayout? = null

    private var rangeSpinner: Spinner? = null
    private var loadingSpinner: ProgressBar? = null
    var dateTemplates: ArrayList<String>? = null
    var startDateView: TextView? = null
    var endDateView: TextView? = null

    private var emptyView: TextView? = null
    private var totalAmountView: TextView? = null

    private var actionBar: ActionBar? = null
    private var appResources: Resources? = null

    /**
     * Loaded from resources in onCreate. The spinner position indexes into it, both for the filter
     * key in loadReport and for the period in buildExtraParams, so its order must match the
     * spinner entries.
     */
    private var dateRangeKeys: Array<String>? = null

    /**
     * The start of the custom range starts as today's date. The month is zero-based, as
     * Calendar.MONTH and DatePickerDialog use it. loadReport adds one to the month when it builds
     * the query date.
     */
    var selectedDay: Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    var selectedMonth: Int = Calendar.getInstance().get(Calendar.MONTH)
    var selectedYear: Int = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * The end of the custom range starts as today's date with the same zero-based month. It is
     * changed only by endDateSetListener.
     */
    var endDay: Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    var endMonth: Int = Calendar.getInstance().get(Calendar.MONTH)
    var endYear: Int = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Set once any drawn row has an inv_num view, which makes the payment title header visible.
     * Nothing in this class clears it.
     */
    private var hasInvoiceNumbers = false
    /**
     * The 1-based number of the last on-screen page requested. loadReport only calls its page-1
     * branch (clear rows, show spinner) when it equals 1.
     */
    private var page = 1
    private var datePickerDialog: DatePickerDialog? = null

    /**
     * These two flags record which PDF action was asked for while storage permission is requested,
     * so onRequestPermissionsResult can repeat the same loadReport call.
     */
    private var isAttachmentAction = false
    private var isPrintAction = false

    /**
     * Stores the picked start date in the selected fields, which loadReport reads for the custom
     * range, and shows it formatted in startDateView.
     */
    private val startDateSetListener =
        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            selectedDay = dayOfMonth
            selectedMonth = monthOfYear
            selectedYear = year
            startDateView!!.text = formatSelectedDate(year, monthOfYear, dayOfMonth)
        }

    /**
     * Stores the picked end date in the end fields used for to_date and shows it formatted in
     * endDateView.
     */
    private val endDateSetListener =
        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            endDay = dayOfMonth
            endMonth = monthOfYear
            endYear = year
            endDateView!!.text = formatSelectedDate(year, monthOfYear, dayOfMonth)
        }

    /**
     * Reads date_format from ServicePrefs and falls back to MM/dd/yyyy. The month is passed
     * through zero-based, as the date picker delivers it.
     */
    fun formatSelectedDate(year: Int, monthOfYear: Int, dayOfMonth: Int): String {
        val sp = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val dateFormat = sp.getString("date_format", "MM/dd/yyyy")
        return InvoiceUtil.formatDate(dateFormat, year, monthOfYear, dayOfMonth)
    }

    /**
     * Returns a query fragment that begins with "&". For on-screen loads per_page is always 200
     * and the page argument is used, so the per_page argument is ignored. Attachments use the
     * per_page argument and always ask for page 1. For example, a non-attachment load of page 2
     * with no fromDate gives
     * "&filter_by=<range>&response_option=1&formatneeded=true&per_page=200&page=2" followed by the
     * group_by part.
     */
    fun buildQuery(
        dateRange: String,
        page: Int,
        per_page: Int,
        fromDate: String,
        isAttachment: Boolean,
        toDate: String
    ): String {
        val queryParams = StringBuilder()
        queryParams.append("&filter_by=")
            .append(dateRange)
            .append("&response_option=1&formatneeded=true&per_page=")
        if (isAttachment) {
            queryParams.append(per_page).append("&accept=pdf&page=1")
        } else {
            queryParams.append("200&page=").append(page)
        }

        // The group_by parameter is added only for on-screen loads.
        if (!isAttachment) {
            var groupby = ""
            val group_bys = JSONArray()
            val group_by = JSONObject()
            // If building the group_by JSON or calling buildGroupBy throws, groupby stays empty
            // and the query is sent without a group_by parameter.
            try {
                group_by.put("field", "none")
                group_by.put("group", "report")
                group_bys.put(group_by)
                groupby = CompanyUtil.buildGroupBy(
                    "&group_by=", group_bys.toString()
                )
            } catch (e: Exception) {
            }
            queryParams.append(groupby)
        }

        // Both dates are added only when fromDate is non-empty, which happens only for the custom
        // range. toDate is appended alongside fromDate without a check of its own.
        if (!TextUtils.isEmpty(fromDate)) {
            queryParams.append("&from_date=").append(fromDate)
                .append("&to_date=").append(toDate)
        }
        return queryParams.toString()
    }

    /**
     * The returned map is passed to PdfOpenUtil and PrintHelper. Its period is the key at the
     * spinner's current position, not the filter the server last applied.
     */
    fun buildExtraParams(): HashMap<String, String> {
        val extraParams = hashMapOf<String, String>()
        extraParams["type"] = "paymentreceived"
        extraParams["period"] = dateRangeKeys!!.toList().get(rangeSpinner!!.selectedItemPosition)
        return extraParams
    }

    /**
     * Starts either an on-screen page load (request 181) or a PDF download (request 188). Both use
     * the same date range, so the export matches what the spinner currently shows.
     */
    fun loadReport(isAttachment: Boolean, isPrint: Boolean) {
        var fromDate = ""
        var toDate = ""
        // The filter key is prefixed with "PaymentDate.". populateReport later splits the server's
        // applied filter on the dot to select the spinner item again.
        val dateRange = "PaymentDate." + dateRangeKeys!!.toList().get(rangeSpinner!!.selectedItemPosition)
        // Position 10 is the custom range picked through the date dialogs
        if (rangeSpinner!!.selectedItemPosition == 10) {
            // The "#00" pattern pads to two digits and Locale.US keeps the digits ASCII. For
            // example, selectedMonth 2 and selectedDay 7 in year Y give "Y-03-07".
            val formatter = DecimalFormat("#00.###", DecimalFormatSymbols(Locale.US))
            formatter.isDecimalSeparatorAlwaysShown = false
            fromDate = selectedYear.toString() +
                    "-" + formatter.format((selectedMonth + 1).toLong()) +
                    "-" + formatter.format(selectedDay.toLong())

            toDate = endYear.toString() +
                    "-" + formatter.format((endMonth + 1).toLong()) +
                    "-" + formatter.format(endDay.toLong())
        }
        // The on-screen branch. The 200 * page argument has no effect because buildQuery uses
        // per_page 200 for non-attachment queries.
        if (!isAttachment && !isPrint) {
            apiController!!.sendGETRequest(
                181, "",
                buildQuery(dateRange, page, 200 * page, fromDate, false, toDate), "FOREGROUND_REQUEST", Request.Priority.HIGH,
                "", HashMap<String, Any>(), "", 0
            )
            // A first page clears old rows and hides the report behind the loading spinner. Later
            // pages keep the current rows visible and show a progress dialog instead.
            if (page == 1) {
                reportsRoot!!.removeAllViews()
                loadingSpinner!!.visibility = View.VISIBLE
                rootLayout!!.visibility = View.INVISIBLE
                findViewById<View>(R.id.report_footer).visibility = View.GONE
            } else {
                showAndCloseProgressDialogBox(true)
            }
        } else {
            // The PDF branch asks for up to 5000 rows in a single page. The action stored in
            // metaData tells notifySuccessResponse whether to open the file or print it.
            if (hasStoragePermission(this)) {
                showAndCloseProgressDialogBox(true)
                val metaData = hashMapOf<String, Any>()
                if (isAttachment) {
                    metaData["action"] = "attachmentPath"
                } else {
                    metaData["action"] = "printAttachmentPath"
                }
                // The same file name is put in the metadata and passed to downloadFile, so the
                // override and the download agree.
                metaData["zf_overriden_file_name"] =
                    InvoiceUtil.buildPdfFileName(
                        "PaymentReceived",
                        dateRange,
                        fromDate,
                        toDate
                    )
                // The download goes into the folder AttachmentHelper names for reports.
                metaData["folderName"] =
                    AttachmentHelper.getAttachmentFolderName("reports", "", false, false, false)

                apiController!!.downloadFile(
                    188,
                    "",
                    ".pdf",
                    "",
                    InvoiceUtil.buildPdfFileName("PaymentReceived", dateRange, fromDate, toDate),
                    "FOREGROUND_REQUEST",
                    Request.Priority.HIGH,
                    metaData,
                    "",
                    buildQuery(dateRange, page, 5000, fromDate, true, toDate),
                    0
                )
            } else {
                // Without permission nothing is sent. The requested action is saved so the call
                // can be repeated after the user answers the permission dialog.
                this.isAttachmentAction = isAttachment
                this.isPrintAction = isPrint
                showActivityPermissionDialog(0, this)
            }
        }
    }

    /**
     * The empty view and the report footer are always shown in opposite states.
     */
    fun setEmptyState(isEmpty: Boolean) {
        emptyView!!.visibility = if (isEmpty) View.VISIBLE else View.GONE
        findViewById<View>(R.id.report_footer).visibility = if (!isEmpty) View.VISIBLE else View.GONE
    }

    /**
     * Inflates one row per payment in the first customer_payments entry and appends it to
     * reportsRoot. Callers clear reportsRoot first when redrawing, as loadReport does for page 1
     * and the merge path does for later pages. It also fills the header, syncs the spinner and
     * sets whether Load more is visible.
     */
    fun populateReport() {
        val salaryDetails = salesReports!!.customer_payments
        // Only the first customer_payments entry is read. Any further entries are not drawn.
        if (salaryDetails != null && salaryDetails.isNotEmpty() && salaryDetails[0].customerpayments != null) {
            setEmptyState(false)
            val paymentDetails = salaryDetails[0].customerpayments
            for (sales in paymentDetails) {
                val view = layoutInflater.inflate(
                    R.layout.payment_received_report_row,
                    null
                ) as LinearLayout
                val name = view.findViewById<TextView>(R.id.name)
                val date = view.findViewById<TextView>(R.id.date)
                val amount = view.findViewById<TextView>(R.id.amount)
                val reference_number = view.findViewById<TextView>(R.id.refernece)
                val invoiceNumber = view.findViewById<TextView>(R.id.inv_num)

                name.text = sales.customer_name
                date.text = sales.date_formatted
                amount.text = sales.amount_formatted
                reference_number.text = sales.reference_number

                // The row layout may lack inv_num, in which case invoice numbers are skipped and
                // hasInvoiceNumbers is left unchanged.
                if (invoiceNumber != null) {
                    invoiceNumber.text = sales.invoice_numbers
                    hasInvoiceNumbers = true
                }
                view.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                reportsRoot!!.addView(view)
            }
            if (hasInvoiceNumbers) {
                paymentTitleLayout!!.visibility = View.VISIBLE
            }
            // The total comes from the report's sum_columns, not from adding up the drawn rows.
            totalAmountView!!.text = salesReports!!.page_context.sum_columns.bcy_amount_formatted
        } else {
            setEmptyState(true)
        }
        // The organisation name is read from the same ServicePrefs file that formatSelectedDate
        // uses.
        val prefs = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)

        val orgName = findViewById<TextView>(R.id.org_name)
        orgName.text = prefs.getString("org_name", "")
        val reporTitle = findViewById<TextView>(R.id.report_name)
        reporTitle.text = appResources!!.getString(R.string.zohoinvoice_payments_received)

        val fromDate = findViewById<TextView>(R.id.from_date)
        val toDate = findViewById<TextView>(R.id.to_date)
        val pageContext = salesReports!!.page_context
        fromDate.text = pageContext.from_date_formatted
        toDate.text = pageContext.to_date_formatted

        // Selects the spinner item whose key equals the text after the first dot of the applied
        // filter. For example, "PaymentDate.K" selects the position of "K" in dateRangeKeys.
        rangeSpinner!!.setSelection(
            dateRangeKeys!!.asList().indexOf(salesReports!!.page_context.getApplied_filter().split(".")[1]))
        // Once a report is drawn, the range picker is collapsed and the report header and content
        // replace the loading spinner.
        rangeLayout!!.visibility = View.GONE
        headerLayout!!.visibility = View.VISIBLE
        loadingSpinner!!.visibility = View.GONE
        rootLayout!!.visibility = View.VISIBLE

        // Load more is shown only when totalPages is numeric and greater than the current page.
        // For example, totalPages "3" with page 2 shows it, and with page 3 hides it.
        if (salesReports != null && salesReports!!.page_context != null) {
            if (StringUtils.isNumeric(salesReports!!.page_context.totalPages, false)) {
                if (salesReports!!.page_context.totalPages!!.toInt() > page) {
                    findViewById<View>(R.id.loadmore).visibility = View.VISIBLE
                } else {
                    findViewById<View>(R.id.loadmore).visibility = View.GONE
                }
            } else {
                findViewById<View>(R.id.loadmore).visibility = View.GONE
            }
        } else {
            findViewById<View>(R.id.loadmore).visibility = View.GONE
        }
    }

    /**
     * Assumes result is a ResponseHolder. For a failed page load it restores the layout and undoes
     * the page++ from onLoadMoreClick, so the next Load more asks for the same page again.
     */
    override fun notifyErrorResponse(requestId: Int?, result: Any?, message: String) {
        val errorResponse = result as ResponseHolder
        showAndCloseProgressDialogBox(false)
        if (requestId == 181) {
            loadingSpinner!!.visibility = View.GONE
            rootLayout!!.visibility = View.VISIBLE
            if (page > 1) page--
        }
        handleNetworkError(errorResponse.errorCode, errorResponse.message)
    }

    /**
     * Dispatches on request id. 181 builds or extends the on-screen report, and 188 opens or
     * prints the downloaded PDF.
     */
    override fun notifySuccessResponse(requestId: Int?, result: Any?) {
        val responseHolder: ResponseHolder?
        when (requestId) {
            181 -> {
                val jsonString = (result as ResponseHolder).jsonString
                // A first page replaces the whole report, including any pages loaded earlier.
                if (page == 1) {
                    salesReports =
                        apiController!!.getResultObjfromJson(
                            jsonString,
                            SalesReports::class.java
                        ) as SalesReports
                    populateReport()
                } else {
                    // A later page is parsed separately. Its rows are appended to the first entry
                    // of the existing report, has_more_page is copied across, and then every row
                    // is redrawn from the merged report.
                    val tempPaymentReport =
                        apiController!!.getResultObjfromJson(
                            jsonString,
                            SalesReports::class.java
                        ) as SalesReports
                    val additionalDetail = tempPaymentReport.customer_payments
                    val originalDetail = salesReports!!.customer_payments
                    // An empty later page hides Load more and closes the progress dialog shown for
                    // that page.
                    if (additionalDetail != null && additionalDetail.isNotEmpty()) {
                        val additionalSubReportList = additionalDetail[0].customerpayments
                        val originalSubReportList = originalDetail[0].customerpayments
                        originalSubReportList.addAll(additionalSubReportList)
                        originalDetail[0].customerpayments = originalSubReportList
                        val pageContext = salesReports!!.page_context
                        pageContext.has_more_page = tempPaymentReport.page_context.has_more_page
                        salesReports!!.page_context = pageContext

                        reportsRoot!!.removeAllViews()
                        showAndCloseProgressDialogBox(false)
                        populateReport()
                    } else {
                        showAndCloseProgressDialogBox(false)
                        findViewById<View>(R.id.loadmore).visibility = View.GONE
                    }
                }
            }
            // dataHash carries the action that loadReport put in metaData, together with the
            // fileUri and filePath of the downloaded file.
            188 -> {
                responseHolder = result as ResponseHolder
                showAndCloseProgressDialogBox(false)
                val metaData = responseHolder.dataHash
                if (metaData != null && metaData["action"] != null) {
                    val fileUri = metaData["fileUri"] as String?
                    val filePath = metaData["filePath"] as String?
                    if ((metaData).get("action") == "attachmentPath") {
                        if (fileUri != null && filePath != null) {
                            try {
                                // Any exception from opening the PDF is caught. It is reported as
                                // a non-fatal only when the app delegate exists and diagnostics
                                // are permitted.
                                PdfOpenUtil.openPdf(
                                    this@PaymentReceivedReportActivity,
                                    fileUri,
                                    filePath,
                                    buildExtraParams()
                                )
                            } catch (e: Exception) {
                                val appDelegate = BaseAppDelegate.instance
                                if (appDelegate != null && appDelegate.isDiagnosticsPermitted) {
                                    SubmissionResultConsumer.logNonFatal(AppticsNonFatals, e, "throwable", e, null)
                                }
                            }
                        }
                    } else if ((metaData).get("action") == "printAttachmentPath") {
                        // Printing is skipped when the activity is finishing. Note that
                        // PrintHelper takes filePath before fileUri, the opposite order to
                        // PdfOpenUtil.
                        if (!this.isFinishing && fileUri != null && filePath != null) {
                            try {
                                PrintHelper.printPdf(
                                    this@PaymentReceivedReportActivity,
                                    filePath,
                                    fileUri,
                                    buildExtraParams()
                                )
                            } catch (e: Exception) {
                                val appDelegate = BaseAppDelegate.instance
                                if (appDelegate != null && appDelegate.isDiagnosticsPermitted) {
                                    SubmissionResultConsumer.logNonFatal(AppticsNonFatals, e, "throwable", e, null)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For request code 1, write permission is checked again. Below Android R a missing grant shows
     * a snackbar that leads to settings, and in every other case a "granted" snackbar is shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {

            1 -> {

                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED &&

                    Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                ) {
                    val snackbar = Snackbar.make(
                        findViewById<View>(R.id.root_view),
                        getString(R.string.storage_permission_not_granted),
                        Snackbar.LENGTH_LONG
                    )
                    snackbar.setAction("Grant Permission", PermissionSettingsHandler(this))
                    snackbar.show()
                } else {
                    Snackbar.make(
                        findViewById<View>(R.id.root_view),
                        getString(R.string.zohoinvoice_android_permissions_granted),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * The theme is set before super.onCreate so it applies to the inflated layout. Views are bound
     * before any restore so that populateReport can use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.salesreport)
        appResources = resources
        val toolbar = findViewById<Toolbar>(R.id.reports_toolbar)
        setSupportActionBar(toolbar)
        toolbar.visibility = View.VISIBLE
        val actionBarTitle = findViewById<TextView>(R.id.reports_toolbar_title)
        actionBarTitle.text = getString(R.string.zohoinvoice_payments_received)
        actionBar = getSupportActionBar()
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        actionBar!!.setDisplayShowTitleEnabled(false)

        // A serialized string list is read from the launching intent's "dateTemplates" extra.
        dateTemplates = intent.getSerializableExtra("dateTemplates") as ArrayList<String>?
        dateRangeKeys = appResources!!.getStringArray(R.array.date_ranges_keys)

        loadingSpinner = findViewById<View>(R.id.loading_spinner) as ProgressBar
        reportsRoot = findViewById<View>(R.id.reports_root) as LinearLayout
        rangeLayout = findViewById<View>(R.id.range_layout) as LinearLayout
        rootLayout = findViewById<View>(R.id.root) as LinearLayout
        rangeSpinner = findViewById<View>(R.id.range) as Spinner
        startDateView = findViewById<View>(R.id.start_date) as TextView
        endDateView = findViewById<View>(R.id.end_date) as TextView
        emptyView = findViewById<View>(R.id.empty_view) as TextView
        headerLayout = findViewById<View>(R.id.reports_header) as LinearLayout
        paymentTitleLayout = findViewById<View>(R.id.paymentreceived_title) as LinearLayout
        totalAmountView = findViewById<View>(R.id.total_amount) as TextView

        // Clears the scroll view's margins. This assumes its parent is a RelativeLayout, since the
        // cast depends on that.
        val scrollView = findViewById<ScrollView>(R.id.scrollview)
        val layout = scrollView.layoutParams as RelativeLayout.LayoutParams
        layout.setMargins(0, 0, 0, 0)
        scrollView.layoutParams = layout

        // The listener receives this activity, through which it can reach the public date fields
        // and views.
        rangeSpinner!!.onItemSelectedListener = RangeSelectedListener(this)

        // Restores the report and page saved by onSaveInstanceState, so a recreated activity
        // redraws its data without a network call.
        if (savedInstanceState != null) {
            salesReports = savedInstanceState.getSerializable(
                "paymentReceivedReport"
            ) as SalesReports?
            page = savedInstanceState.getInt("page", 1)
        }
        apiController = ZIApiController(applicationContext, this)

        if (salesReports != null) {
            populateReport()
        }
    }

    /**
     * Switches the spinner to the custom position first. It then opens a picker seeded with the
     * stored start or end date and writes the result back through the matching listener. The
     * dialog itself is given as the click listener for its OK and Cancel buttons.
     */
    fun onDateClick(v: View?) {
        rangeSpinner!!.setSelection(10)
        val year: Int
        val month: Int
        val day: Int
        if (R.id.start_date == v!!.id) {
            year = selectedYear
            month = selectedMonth
            day = selectedDay
            val temp = DatePickerDialog(
                this,
                startDateSetListener,
                year,
                month,
                day
            )
            datePickerDialog = temp
            datePickerDialog!!.setButton(
                DialogInterface.BUTTON_POSITIVE,
                appResources!!.getString(R.string.zohoinvoice_android_common_ok), datePickerDialog
            )
            datePickerDialog!!.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                appResources!!.getString(R.string.zohoinvoice_android_common_cancel),
                datePickerDialog
            )
            datePickerDialog!!.show()
        } else {
            year = endYear
            month = endMonth
            day = endDay
            val temp = DatePickerDialog(
                this,
                endDateSetListener,
                year,
                month,
                day
            )
            datePickerDialog = temp
            datePickerDialog!!.setButton(
                DialogInterface.BUTTON_POSITIVE,
                appResources!!.getString(R.string.zohoinvoice_android_common_ok), datePickerDialog
            )
            datePickerDialog!!.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                appResources!!.getString(R.string.zohoinvoice_android_common_cancel),
                datePickerDialog
            )
            datePickerDialog!!.show()
        }
    }

    /**
     * The Load more button handler. It asks for the page after the last one shown.
     */
    fun onLoadMoreClick(v: View?) {
        // page is raised before the request; a failed request lowers it again.
        page++
        loadReport(false, false)
    }

    /**
     * The item ids match those added in onPrepareOptionsMenu: 0 toggles the range picker, 1
     * exports a PDF, and 2 prints it. The superclass call still runs for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            this.finish()
        } else if (item.itemId == 1) {
            loadReport(true, false)
        } else if (item.itemId == 2) {
            loadReport(false, true)
        } else if (item.itemId == 0) {
            rangeLayout!!.visibility =
                    if (rangeLayout!!.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The menu is cleared and rebuilt each time it is prepared, so the three items are never added
     * twice.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        menu.add(0, 0, 0, R.string.project_invoice_array_item_daterange)
            .setIcon(R.drawable.ic_sort_icon)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(0, 1, 0, R.string.zohoinvoice_android_invoice_menu_exportpdf)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        menu.add(0, 2, 0, R.string.zohoinvoice_android_invoice_menu_printpdf)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Request code 1 is the storage request. A single granted result repeats the saved PDF action,
     * and anything else shows a snackbar that leads to settings.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 1) {
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadReport(isAttachmentAction, isPrintAction)
            } else {
                val snackbar = Snackbar.make(
                    findViewById<View>(R.id.root_view),
                    getString(R.string.storage_permission_not_granted),
                    Snackbar.LENGTH_LONG
                )
                snackbar.setAction("Grant Permission", PermissionSettingsHandler(this))
                snackbar.show()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Starts a fresh report from page 1. This is what makes loadReport clear the old rows.
     */
    fun onRunReportClick(v: View?) {
        page = 1
        loadReport(false, false)
    }

    /**
     * State is saved only after a report has loaded, so a recreation before that starts again at
     * page 1 with no report.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (salesReports != null) {
            outState.putSerializable("paymentReceivedReport", salesReports)
            outState.putSerializable("page", page)
        }
    }
}
