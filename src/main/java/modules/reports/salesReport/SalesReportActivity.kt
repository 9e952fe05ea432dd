/*
 * Shows a sales report by item, customer or salesperson for a chosen date range, and exports or
 * prints it as a PDF. fetchReport builds a query with buildQueryString and either sends a paged
 * GET (request 178) or downloads a PDF (request 185). notifySuccessResponse parses page 1 into
 * salesReports, appends later pages to it, and redraws everything through populateReport.
 * pageNumber is shared state: onRunReportClick resets it to 1, onLoadMoreClick raises it, and a
 * failed page lowers it again. exportPending and printPending hold an export or print that was
 * blocked by storage permission until onRequestPermissionsResult replays it.
 */
package modules.reports.salesReport

import android.app.Activity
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
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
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
import com.zoho.finance.util.FileUtils
import com.zoho.finance.util.hasStoragePermission
import com.zoho.finance.util.showActivityPermissionDialog
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.reports.SalesReports
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.util.AttachmentHelper
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PdfOpenUtil
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.zsm.R
import app.dialogs2.PrintHelper
import java.util.Calendar
import listeners.PermissionRequestListener
import listeners.RangeSelectedListener
import permissions.PermissionChecker
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.HashMap
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements ApiResponseListener, so apiController reports back through notifySuccessResponse and
 * notifyErrorResponse, keyed by the request code passed to each call.
 */
class SalesReportActivity : BaseActivity(), ApiResponseListener {

    lateinit var reportsActionBar: ActionBar
    lateinit var loadingSpinner: ProgressBar
    lateinit var reportsRootLayout: LinearLayout
    lateinit var rootLayout: LinearLayout
    lateinit var rangeLayout: LinearLayout
    lateinit var reportsHeaderLayout: LinearLayout
    lateinit var salesByCustTitleLayout: LinearLayout
    lateinit var rangeSpinner: Spinner
    lateinit var startDateView: TextView
    lateinit var endDateView: TextView
    lateinit var emptyView: TextView
    lateinit var nameLabel: TextView
    lateinit var countLabel: TextView
    lateinit var amountOneLabel: TextView
    /**
     * Kept nullable and written through ?. so that a layout without the amttwo_label view still
     * works.
     */
    var amountTwoLabel: TextView? = null
    lateinit var totalAmountView: TextView
    lateinit var res: Resources
    lateinit var dateRangeKeys: Array<String>
    var dateTemplates: ArrayList<String>? = null
    var reportType: String? = null
    lateinit var apiController: ZIApiController
    lateinit var progressDialog11: ProgressDialog
    lateinit var datePickerDialog: DatePickerDialog
    /**
     * Holds the parsed report with every page loaded so far. Later pages are appended into its
     * lists, and it is saved under salesbyCustomer across recreation.
     */
    var salesReports: SalesReports? = null
    /**
     * 1-based page of the on-screen list. The value 1 means a fresh load that clears the rows, and
     * higher values mean a load-more that appends.
     */
    var pageNumber = 1
    /**
     * Start and end date parts default to today. Months are 0-based, as in Calendar and
     * DatePickerDialog, so fetchReport adds 1 when it builds the query date.
     */
    var startDay: Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    var startMonth: Int = Calendar.getInstance().get(Calendar.MONTH)
    var startYear: Int = Calendar.getInstance().get(Calendar.YEAR)
    var endDay: Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    var endMonth: Int = Calendar.getInstance().get(Calendar.MONTH)
    var endYear: Int = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Set only when storage permission is missing, so the chosen export or print can be replayed
     * once permission is granted.
     */
    var exportPending = false
    var printPending = false

    /**
     * Reads the user's date pattern from ServicePrefs, falling back to MM/dd/yyyy. The result is
     * for display only; the query uses the year-MM-dd form that fetchReport builds.
     */
    fun formatDate(year: Int, month: Int, day: Int): String {
        val prefs = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val dateFormat = prefs.getString("date_format", "MM/dd/yyyy")
        return InvoiceUtil.formatDate(dateFormat, year, month, day)
    }

    /**
     * Stores the picked start date for fetchReport and shows it in the start field. Picking a date
     * does not start a fetch.
     */
    val startDateListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
        startDay = day
        startMonth = month
        startYear = year
        startDateView!!.text = formatDate(year, month, day)
    }

    /**
     * Stores the picked end date and shows it in the end field. It is sent as to_date only when
     * the custom range is selected.
     */
    val endDateListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
        endDay = day
        endMonth = month
        endYear = year
        endDateView.text = formatDate(year, month, day)
    }

    /**
     * Builds the parameter string appended to the report request. Example: filterBy
     * TransactionDate.K, page 2, not an export, with an empty startDate, for a customer report,
     * gives &filter_by=TransactionDate.K&response_option=1&formatneeded=true&per_page=200&page=2.
     * An export with perPage 5000 ends instead with per_page=5000&accept=pdf&page=1. perPage is
     * read only for exports.
     */
    fun buildQueryString(filterBy: String, page: Int, perPage: Int, startDate: String, isExport: Boolean, endDate: String): String {
        val query = StringBuilder()
        query.append("&filter_by=").append(filterBy)

        // Add sort and group params ONLY if it's NOT an export
        if (!isExport) {
            // Exports and prints pass isExport = true, so every on-screen fetch gets sort and
            // grouping whatever printPending holds.
            if (reportType == res.getString(R.string.zb_rep_salesbyitem)) {
                // The item listing is sorted by item name and sent with a single group_by entry
                // (field none, group report), serialized as a JSON array and wrapped by
                // CompanyUtil.groupByParam. If building the JSON throws, group_by is dropped and
                // the rest of the query is still built.
                query.append("&sort_column=item_name")

                val jsonArray = JSONArray()
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("field", "none")
                    jsonObject.put("group", "report")
                    jsonArray.put(jsonObject)
                    query.append(CompanyUtil.groupByParam("&group_by=", jsonArray.toString()))
                } catch (e: Exception) {}
            }
        }

        // per_page= is left open here, so the branch below appends its value.
        query.append("&response_option=1&formatneeded=true&per_page=")

        // Export fetches everything in one page, the screen pages by 200
        if (isExport) {
            query.append(perPage).append("&accept=pdf&page=1")
        } else {
            query.append("200&page=").append(page)
        }

        // from_date and to_date are added only when startDate is non-empty. fetchReport fills it
        // only for the custom range; other ranges rely on filter_by alone.
        if (!TextUtils.isEmpty(startDate)) {
            query.append("&from_date=").append(startDate).append("&to_date=").append(endDate)
        }
        return query.toString()
    }

    /**
     * Bundles the current report type and the selected period key. Passed along when the
     * downloaded PDF is opened or printed.
     */
    fun buildFilterParams(): HashMap<String, String> {
        val filterParams = HashMap<String, String>()
        filterParams["type"] = reportType.orEmpty()
        // The spinner position is used as an index into dateRangeKeys, so the spinner entries and
        // the date_ranges_keys array must stay in the same order.
        filterParams["period"] = dateRangeKeys[rangeSpinner.selectedItemPosition]
        return filterParams
    }

    /**
     * Runs in one of three modes: an on-screen page fetch when both flags are false, a PDF export
     * when isExport is set, and a PDF print when isPrint is set. The result comes back later to
     * notifySuccessResponse or notifyErrorResponse, told apart by request code.
     */
    fun fetchReport(isExport: Boolean, isPrint: Boolean) {
        var startDate = ""
        var endDate = ""
        // filter_by has the form TransactionDate.<key>. populateReport later splits the server's
        // applied_filter on the dot to set the spinner again.
        val filterBy = "TransactionDate." + dateRangeKeys[rangeSpinner.selectedItemPosition]

        // Position 10 is the custom date range
        if (rangeSpinner.selectedItemPosition == 10) {
            // The pattern pads to two digits with US symbols, so the digits stay ASCII in any
            // device locale. Example: startMonth 2 and startDay 7 format as 03 and 07, because 1
            // is added to the 0-based month.
            val df = DecimalFormat("#00.###", DecimalFormatSymbols(Locale.US))
            df.isDecimalSeparatorAlwaysShown = false
            startDate = startYear.toString() + "-" + df.format(startMonth + 1) + "-" + df.format(startDay)
            endDate = endYear.toString() + "-" + df.format(endMonth + 1) + "-" + df.format(endDay)
        }

        if (!isExport && !isPrint) {
            // Page 1 clears the old rows and swaps the whole report for the spinner. Later pages
            // keep the shown rows and only block with the progress dialog.
            if (pageNumber == 1) {
                reportsRootLayout.removeAllViews()
                loadingSpinner.visibility = View.VISIBLE
                rootLayout.visibility = View.INVISIBLE
                findViewById<View>(R.id.report_footer).visibility = View.GONE
            } else {
                progressDialog11.show()
            }
            // Request 178 is the on-screen GET. Its perPage argument is ignored by
            // buildQueryString, which sets per_page to 200 for these fetches.
            apiController.sendGETRequest(
                178, "",
                buildQueryString(filterBy, pageNumber, pageNumber * 200, startDate, false, endDate),
                "FOREGROUND_REQUEST", Request.Priority.HIGH, getReportEntity(), HashMap<String, Any>(), "", 0
            )
        }else {
            // Export or print: download the PDF
            if (hasStoragePermission(this)) {
                // Any exception from showing the dialog is swallowed, so the download still
                // starts.
                try { progressDialog11.show() } catch (e: Exception) {}
                val export = HashMap<String, Any?>()
                // notifySuccessResponse branches on dataHash action using these same two values to
                // decide between opening and printing the file.
                if (isExport) {
                    export["action"] = "attachmentPath"
                } else {
                    export["action"] = "printAttachmentPath"
                }
                export["zf_overriden_file_name"] = getPdfFileName()
                export["folderName"] = AttachmentHelper.getAttachmentFolderName("reports", "", false, false, false)
                // Request 185 downloads the PDF. The export query asks for up to 5000 rows on page
                // 1, whatever pageNumber holds.
                apiController.downloadFile(185, getReportEntity(),
                    ".pdf" , "", getPdfFileName(), "FOREGROUND_REQUEST", Request.Priority.HIGH, export, "",
                    buildQueryString(filterBy, pageNumber, 5000, startDate, true, endDate), 0)
            } else {
                // Without permission nothing is fetched. The mode is saved and the permission
                // dialog is shown, and onRequestPermissionsResult replays the request when request
                // code 1 comes back granted.
                exportPending = isExport
                printPending = isPrint
                showActivityPermissionDialog(0, this)
            }
        }
    }
    /**
     * Picks the PDF base name from the report type. Any type other than item or salesperson gets
     * the sales-by-customer name. The same name is passed as both the override name and the file
     * name of the download.
     */
    fun getPdfFileName(): String {
        var baseName = FileUtils.getReportBaseName("sales_by_customer")
        if (reportType == res.getString(R.string.zb_rep_salesbyitem)) baseName = FileUtils.getReportBaseName("sales_by_item")
        else if (reportType == res.getString(R.string.zb_rep_salesbysp)) baseName = FileUtils.getReportBaseName("sales_by_salesperson")
        return baseName + ".pdf"
    }
    /**
     * Maps the display title in reportType to the endpoint entity. Customer is the fallback, so an
     * unmatched title still queries salesbycustomer.
     */
    fun getReportEntity(): String {
        return if (reportType == res.getString(R.string.zb_rep_salesbyitem)) {
            "salesbyitem"
        } else if (reportType == res.getString(R.string.zb_rep_salesbysp)) {
            "salesbysalesperson"
        } else "salesbycustomer"
    }

    /**
     * The empty message and the totals footer are never shown together: the footer hides whenever
     * the empty message shows.
     */
    fun setEmptyViewVisible(visible: Boolean) {
        emptyView.visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<View>(R.id.report_footer).visibility = if (visible) View.GONE else View.VISIBLE
    }

    /**
     * Rebuilds the list from salesReports, which must be non-null. A non-empty sales_by_item is
     * checked before the sales list. The sales list is then drawn as customer or salesperson rows
     * depending on reportType. Rows are only added here, so callers clear reportsRootLayout first:
     * fetchReport does this for page 1, and the merge path does it before redrawing.
     */
    fun populateReport() {
        val results = salesReports!!
        val salesByItem = results.sales_by_item
        val rowInflater = layoutInflater

        // Only the first sales_by_item group is read, and its sales list holds the item rows.
        if (salesByItem != null && salesByItem.size > 0 && salesByItem[0].sales != null) {
            setEmptyViewVisible(false)

            // Column headers are relabelled only for items. The customer and salesperson branches
            // keep the headers from the layout.
            if (reportType == res.getString(R.string.zb_rep_salesbyitem)) {
                val items = salesByItem[0].sales
                nameLabel.text = res.getString(R.string.zohoinvoice_android_common_items_name)
                countLabel.text = res.getString(R.string.zb_rep_qtysold)
                amountOneLabel.text = res.getString(R.string.zohoinvoice_android_invoice_amount)
                amountTwoLabel?.text = res.getString(R.string.zb_com_avgprice)

                for (r in items) {
                    // Inflated with a null parent, so the row's layout params are set by hand
                    // below before it is added.
                    val row = rowInflater.inflate(R.layout.sales_report_row, null) as LinearLayout
                    val name = row.findViewById<TextView>(R.id.name)
                    val count = row.findViewById<TextView>(R.id.count)
                    val amountOne = row.findViewById<TextView>(R.id.amount_one)
                    val amountTwo = row.findViewById<TextView>(R.id.amount_two)

                    // A null entry still adds a row, showing the layout's default text.
                    if (r != null) {
                        name.text = r.item_name
                        count.text = r.quantity_sold_formatted
                        amountOne.text = r.amount_formatted
                        amountTwo?.text = r.average_price_formatted
                    }
                    row.layoutParams =
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    reportsRootLayout.addView(row)
                }

                val totalCount = findViewById<TextView>(R.id.total_count)
                // sum_columns comes from the first page's response. Merging later pages replaces
                // only has_more_page.
                totalCount.text = results.page_context.sum_columns.quantity_sold_formatted
                totalAmountView.text = results.page_context.sum_columns.amount_formatted
                // The load-more button follows has_more_page for every report type.
                findViewById<View>(R.id.loadmore).visibility = if (results.page_context.has_more_page) View.VISIBLE else View.GONE
            }
        } else if (results.sales != null && results.sales.size > 0) {
            setEmptyViewVisible(false)

            // Customer rows show the customer name, count, sales and sales with tax. The footer
            // count comes from sum_columns.count.
            if (reportType == res.getString(R.string.zb_rep_salesbycust)) {
                val sales = results.sales
                for (r in sales) {
                    val row = rowInflater.inflate(R.layout.sales_report_row, null) as LinearLayout
                    val nameView = row.findViewById<TextView>(R.id.name)
                    val countView = row.findViewById<TextView>(R.id.count)
                    val amountOneView = row.findViewById<TextView>(R.id.amount_one)
                    val amountTwoView = row.findViewById<TextView>(R.id.amount_two)

                    if (r != null) {
                        nameView.text = r.customer_name
                        countView.text = r.count
                        amountOneView.text = r.sales_formatted
                        amountTwoView?.text = r.sales_with_tax_formatted
                    }
                    row.layoutParams =
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    reportsRootLayout.addView(row)
                }

                (findViewById<View>(R.id.total_count) as TextView).text = results.page_context.sum_columns.count
                totalAmountView.text = results.page_context.sum_columns.sales_formatted
                findViewById<View>(R.id.loadmore).visibility = if (results.page_context.has_more_page) View.VISIBLE else View.GONE
                // total_amount_two is null-checked because the layout may not contain it.
                if (findViewById<View>(R.id.total_amount_two) != null) {
                    (findViewById<View>(R.id.total_amount_two) as TextView).text =
                        results.page_context.sum_columns.sales_with_tax_formatted
                }
            } else if (reportType == res.getString(R.string.zb_rep_salesbysp)) {
                // Salesperson rows use salesperson_name. The footer count uses quantity_formatted
                // rather than count.
                val sales = results.sales
                for (r in sales) {
                    val row = rowInflater.inflate(R.layout.sales_report_row, null) as LinearLayout
                    val nameView = row.findViewById<TextView>(R.id.name)
                    val countView = row.findViewById<TextView>(R.id.count)
                    val amountOneView = row.findViewById<TextView>(R.id.amount_one)
                    val amountTwoView = row.findViewById<TextView>(R.id.amount_two)

                    if (r != null) {
                        nameView.text = r.salesperson_name
                        countView.text = r.count
                        amountOneView.text = r.sales_formatted
                        amountTwoView?.text = r.sales_with_tax_formatted
                    }
                    row.layoutParams =
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    reportsRootLayout.addView(row)
                }

                (findViewById<View>(R.id.total_count) as TextView).text = results.page_context.sum_columns.quantity_formatted
                totalAmountView.text = results.page_context.sum_columns.sales_formatted
                findViewById<View>(R.id.loadmore).visibility = if (results.page_context.has_more_page) View.VISIBLE else View.GONE
                if (findViewById<View>(R.id.total_amount_two) != null) {
                    (findViewById<View>(R.id.total_amount_two) as TextView).text =
                        results.page_context.sum_columns.sales_with_tax_formatted
                }
            }
        } else {
            // With no rows, the empty message replaces the footer, but the dates and range below
            // are still refreshed.
            setEmptyViewVisible(true)
        }

        // Runs for every outcome: the range panel collapses, the server's formatted from and to
        // dates are shown, and the spinner is set to the range the server applied.
        rangeLayout.visibility = View.GONE
        val fromDate = findViewById<TextView>(R.id.from_date)
        val toDate = findViewById<TextView>(R.id.to_date)

        fromDate.text = results.page_context.from_date_formatted
        toDate.text = results.page_context.to_date_formatted
        // applied_filter comes back in the TransactionDate.<key> form that fetchReport sends. For
        // example, TransactionDate.K splits into TransactionDate and K, and K is looked up in
        // dateRangeKeys to find the spinner position.
        val selectedRange = results.page_context.applied_filter.split(".")[1]
        rangeSpinner.setSelection(dateRangeKeys.indexOf(selectedRange))
        loadingSpinner.visibility = View.GONE
        reportsHeaderLayout.visibility = View.VISIBLE
        salesByCustTitleLayout.visibility = View.VISIBLE
        rootLayout.visibility = View.VISIBLE
    }

    /**
     * Handles failures for both request codes. The dialog is dismissed, and for request 178 the
     * spinner is hidden and the report is shown again. Error code and message then go to
     * handleNetworkError. response must be a ResponseHolder.
     */
    override fun notifyErrorResponse(requestCode: Int?, response: Any?, message: String) {
        val holder = response as ResponseHolder
        if (progressDialog11.isShowing) try { progressDialog11.dismiss() } catch (e: Exception) {}
        if (requestCode == 178) {
            loadingSpinner.visibility = View.GONE
            rootLayout.visibility = View.VISIBLE
            // A failed load-more steps back so the next tap asks for the same page. For example,
            // page 3 failing returns to 2, the last merged page. Page 1 is never lowered.
            if (pageNumber > 1) pageNumber--
        }
        handleNetworkError(holder.errorCode, holder.message)
    }

    /**
     * Routes by request code: 178 carries report JSON and 185 carries a downloaded file. Page 1
     * replaces salesReports outright; later pages merge into it and trigger a full redraw.
     */
    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        if (requestCode?.equals(178) == true) {
            val responseString  = (response as ResponseHolder).jsonString
            if (pageNumber == 1) {
                salesReports = apiController.getResultObjfromJson<SalesReports?>(responseString, SalesReports::class.java)
                populateReport()
            } else {
                val newResults = apiController.getResultObjfromJson<SalesReports?>(responseString, SalesReports::class.java)

                var isNewSalesFound = false
                // The merge runs only when the new page has rows in either list. An empty page
                // hides the load-more button and leaves has_more_page as it was.
                if (newResults != null && ((newResults.sales != null && newResults.sales.size > 0)
                            || (newResults.sales_by_item != null && newResults.sales_by_item.size > 0))) {
                    isNewSalesFound = true
                }
                if (isNewSalesFound) {
                    // salesReports must already hold page 1 when a later page arrives.
                    val results = salesReports!!
                    // The sales list takes priority when the new page has one. Item rows are
                    // merged only when sales is null, by appending the new first group's rows to
                    // the existing first group.
                    if (newResults?.sales != null) {
                        val sales = newResults.sales
                        results.sales.addAll(sales)
                        results.sales = results.sales
                    } else if (newResults?.sales_by_item != null) {
                        val itemSales = results.sales_by_item.get(0).sales
                        val newItems = newResults.sales_by_item.get(0).sales
                        itemSales.addAll(newItems)
                        results.sales_by_item.get(0).sales = itemSales
                    }
                    if (progressDialog11.isShowing) progressDialog11.dismiss()
                    val pageContext = results.page_context
                    // Only has_more_page is taken from the new page, so it alone decides whether
                    // the load-more button stays visible.
                    pageContext.has_more_page = newResults!!.page_context.has_more_page
                    results.page_context = pageContext
                    // All rows are cleared and redrawn from the merged lists, so rows already
                    // shown are not added twice.
                    reportsRootLayout.removeAllViews()
                    populateReport()
                } else {
                    if (progressDialog11.isShowing) try { progressDialog11.dismiss() } catch (e: Exception) {}
                    findViewById<View>(R.id.loadmore).visibility = View.GONE
                }
            }
        } else if (requestCode == 185) {
            // Download result: the dialog is dismissed first, then the file URI and path are read
            // from dataHash. Nothing is opened if either is missing or if action is absent.
            if (progressDialog11.isShowing) try { progressDialog11.dismiss() } catch (e: Exception) {}
            val dataHash = (response as ResponseHolder).dataHash
            if (dataHash == null || dataHash["action"] == null) return
            val fileUri = dataHash["fileUri"] as String?

            val filePath = dataHash["filePath"] as String?

            if (dataHash["action"] == "attachmentPath") {

                if (fileUri != null && filePath != null) {
                    // An exception while opening the PDF is caught. It is recorded as a non-fatal
                    // only when the app delegate exists and reports that diagnostics are
                    // permitted.
                    try {
                        PdfOpenUtil.openPdf(this, fileUri, filePath, buildFilterParams())
                    } catch (e2: Exception) {
                        val myApplication = BaseAppDelegate.getInstance()
                        val isDiagnosticsPermitted = if (myApplication != null) myApplication.diagnosticsPermitted else false
                        if (isDiagnosticsPermitted) {
                            SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, e2, "throwable", e2, null)
                        }
                    }
                }
            } else if (dataHash["action"] == "printAttachmentPath") {
                val activity: Activity = this@SalesReportActivity
                // The print flow starts only while the activity is not finishing. Failures are
                // recorded under the same diagnostics rule as opening.
                if (!activity.isFinishing()) {
                    if (fileUri != null && filePath != null) {
                        try { PrintHelper.printPdf(activity, filePath, fileUri, buildFilterParams()) } catch (e2: Exception) {
                            val myApplication = BaseAppDelegate.getInstance()
                            val isDiagnosticsPermitted = if (myApplication != null) myApplication.diagnosticsPermitted else false
                            if (isDiagnosticsPermitted) { SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, e2, "throwable", e2, null) }
                        }
                    }
                }
            }
        }
    }

    /**
     * For request code 1, below API level R a still-missing WRITE_EXTERNAL_STORAGE grant shows a
     * snackbar whose action asks again. In every other case, including every device at R or later,
     * the granted message is shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1) {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                val root = findViewById<View>(R.id.root_view)
                val snackbar = Snackbar.make(root, getString(R.string.storage_permission_not_granted), Snackbar.LENGTH_LONG)
                snackbar.setAction("Grant Permission", PermissionRequestListener(this))
                snackbar.show()
                return
            }
            val root = findViewById<View>(R.id.root_view)
            Snackbar.make(root, getString(R.string.zohoinvoice_android_permissions_granted), Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * The theme is set before super.onCreate and setContentView so that it applies to the inflated
     * layout.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.salesreport)
        res = getResources()
        val extras = getIntent().extras
        // The launching intent must carry extras with salesby; a missing extras bundle throws
        // here.
        reportType = extras!!.getString("salesby")

        val reportsToolbar = findViewById<Toolbar>(R.id.reports_toolbar)
        setSupportActionBar(reportsToolbar)
        reportsToolbar.visibility = View.VISIBLE
        // The toolbar shows reportType itself, so reportType holds a display string that is
        // compared with the zb_rep_* resources throughout the class.
        findViewById<TextView>(R.id.reports_toolbar_title).setText(reportType)
        reportsActionBar = getSupportActionBar()!!
        reportsActionBar.setDisplayHomeAsUpEnabled(true)
        reportsActionBar.setDisplayShowTitleEnabled(false)

        dateTemplates = getIntent().getSerializableExtra("dateTemplates") as ArrayList<String>?
        dateRangeKeys = res.getStringArray(R.array.date_ranges_keys)
        loadingSpinner = findViewById<ProgressBar>(R.id.loading_spinner)
        reportsRootLayout = findViewById(R.id.reports_root)
        rangeLayout = findViewById(R.id.range_layout)
        rootLayout = findViewById(R.id.root)
        reportsHeaderLayout = findViewById(R.id.reports_header)
        salesByCustTitleLayout = findViewById(R.id.salesbycust_title)
        rangeSpinner = findViewById(R.id.range)
        startDateView = findViewById(R.id.start_date)
        endDateView = findViewById(R.id.end_date)
        emptyView = findViewById(R.id.empty_view)
        nameLabel = findViewById(R.id.name_label)
        countLabel = findViewById(R.id.count_label)
        amountOneLabel = findViewById(R.id.amtone_label)
        amountTwoLabel = findViewById(R.id.amttwo_label)
        totalAmountView = findViewById(R.id.total_amount)
        progressDialog11 = ProgressDialog(this)
        progressDialog11.setMessage(res.getString(R.string.zohoinvoice_android_common_loding_message))
        progressDialog11.setCanceledOnTouchOutside(false)
        // Range selections go to RangeSelectedListener, which is given this activity.
        rangeSpinner.setOnItemSelectedListener(RangeSelectedListener(this))

        val orgName = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("org_name", "")
        findViewById<TextView>(R.id.org_name).text = orgName
        findViewById<TextView>(R.id.report_name).text = reportType

        // A restored report is redrawn at the end of onCreate without a new request. The restored
        // page count lets load-more continue from where it stopped.
        if (savedInstanceState != null) {
            salesReports = savedInstanceState.getSerializable("salesbyCustomer") as SalesReports?
            pageNumber = savedInstanceState.getInt("page", 1)
        }
        // The receiver's callback is this activity, which is where onReceiveResult is delivered.
        val resultReceiver = DetachableResultReceiver(Handler())
        resultReceiver.callback = this
        val intent2 = Intent(this, ZInvoiceService::class.java)
        intent2.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", resultReceiver)
        // Created here, so no fetch can run before onCreate reaches this point.
        apiController = ZIApiController(applicationContext, this)
        if (salesReports != null) {
            populateReport()
        }
    }

    /**
     * Tapping either date field first switches the spinner to the custom range, so the next fetch
     * sends from_date and to_date. Each dialog opens on the date currently stored for that end.
     * The dialog is its own button listener, so OK and Cancel use its built-in handling.
     */
    public fun onDateClick(view: View) {
        rangeSpinner.setSelection(10)
        if (R.id.start_date == view.id) {
            datePickerDialog = DatePickerDialog(this, startDateListener, startYear, startMonth, startDay)
            datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, res.getString(R.string.zohoinvoice_android_common_ok), datePickerDialog)
            datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, res.getString(R.string.zohoinvoice_android_common_cancel), datePickerDialog)
            datePickerDialog.show()
        } else {
            datePickerDialog = DatePickerDialog(this, endDateListener, endYear, endMonth, endDay)
            datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, res.getString(R.string.zohoinvoice_android_common_ok), datePickerDialog)
            datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, res.getString(R.string.zohoinvoice_android_common_cancel), datePickerDialog)
            datePickerDialog.show()
        }
    }

    fun onLoadMoreClick(view: View) {
        // The counter advances before fetching. A failed request steps it back.
        pageNumber++
        fetchReport(false, false)
    }

    /**
     * Item ids match those added in onPrepareOptionsMenu: 0 toggles the range panel, 1 exports, 2
     * prints, and home closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (android.R.id.home == item.itemId) {
            finish()
        } else if (item.itemId == 1) {
            fetchReport(true, false)
        } else if (item.itemId == 2) {
            fetchReport(false, true)
        } else if (item.itemId == 0) {
            rangeLayout.visibility = if (rangeLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The menu is rebuilt on every prepare, so clear keeps items from stacking up.
        menu.clear()
        val item = menu.add(Menu.NONE, 0, Menu.NONE, R.string.project_invoice_array_item_daterange)
        item.setIcon(R.drawable.ic_sort_icon)
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        // Export and print appear only with the can_export sub-permission for the matching report.
        // A report type that matches none of the three keeps shouldAllow true.
        var shouldAllow = true
        if (reportType == res.getString(R.string.zb_rep_salesbyitem))
            shouldAllow = PermissionChecker.checkSubPermission(this, "sales_by_item", "can_export")
        else if (reportType == res.getString(R.string.zb_rep_salesbysp))
            shouldAllow = PermissionChecker.checkSubPermission(this, "sales_by_sales_person", "can_export")
        else if (reportType == res.getString(R.string.zb_rep_salesbycust))
            shouldAllow = PermissionChecker.checkSubPermission(this, "sales_by_customer", "can_export")
        if (shouldAllow) {
            val exportPDF = menu.add(Menu.NONE, 1, Menu.NONE, R.string.zohoinvoice_android_invoice_menu_exportpdf)
            exportPDF.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            val printPDF = menu.add(Menu.NONE, 2, Menu.NONE, R.string.zohoinvoice_android_invoice_menu_printpdf)
            printPDF.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        }

        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Handles results delivered through the receiver bundle, which must be non-null. Result code 3
     * carries success data keyed by sales, attachmentPath or printAttachmentPath, and code 2
     * carries errorCode and errormessage.
     */
    override fun onReceiveResult(resultCode: Int, bundle: Bundle?) {
        val resultData = bundle!!
        if (resultCode == 3) {
            if (progressDialog11.isShowing) {
                try { progressDialog11.dismiss() } catch (e: Exception) {}
            }
            if (resultData.containsKey("sales")) {
                if (pageNumber == 1) {
                    salesReports = resultData.getSerializable("sales") as SalesReports?
                    populateReport()
                } else {
                    val newSalesReports = resultData.getSerializable("sales") as SalesReports?
                    if (newSalesReports == null || newSalesReports.sales == null || newSalesReports.sales.size <= 0) {
                        findViewById<View>(R.id.loadmore).visibility = View.GONE
                    } else {
                        val results = salesReports!!
                        val newSales = newSalesReports.sales
                        results.sales.addAll(newSales)
                        results.sales = results.sales
                        val pageContext = results.page_context
                        pageContext.has_more_page = newSalesReports.page_context.has_more_page
                        results.page_context = pageContext
                        reportsRootLayout.removeAllViews()
                        populateReport()
                    }
                }
            } else if (resultData.containsKey("attachmentPath")) {
                PdfOpenUtil.openPdf(this, resultData.getString("URI"), resultData.getString("attachmentPath"), buildFilterParams())
            } else if (resultData.containsKey("printAttachmentPath")) {
                if (!isFinishing()) {
                    PrintHelper.printPdf(this, resultData.getString("printAttachmentPath"), resultData.getString("URI"), buildFilterParams())
                }
            }
        } else if (resultCode == 2) {
            if (progressDialog11.isShowing) {
                try { progressDialog11.dismiss() } catch (e: Exception) {}
            }
            handleNetworkError(resultData.getInt("errorCode"), resultData.getString("errormessage"))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        // Any other request code goes to the superclass. A denial shows the same retry snackbar as
        // onActivityResult.
        if (requestCode == 1) {

            // The fetch repeats in the mode saved before the prompt.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fetchReport(exportPending, printPending)
                // Both flags are cleared after the replay, so a later grant does not repeat the
                // same export or print.
                exportPending = false
                printPending = false

            } else {
                val root = findViewById<View>(R.id.root_view)
                val snackbar = Snackbar.make(root, getString(R.string.storage_permission_not_granted), Snackbar.LENGTH_LONG)
                snackbar.setAction("Grant Permission", PermissionRequestListener(this))
                snackbar.show()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }

    }

    /**
     * Starts a fresh page-1 load with the current range, so fetchReport clears the shown rows
     * right away.
     */
    fun onRunReportClick(view: View) {
        pageNumber = 1
        fetchReport(false, false)
    }

    /**
     * Saved only once a report has loaded. The page count is stored with the report so a restored
     * screen keeps paging from the same point.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (salesReports != null) {
            outState.putSerializable("salesbyCustomer", salesReports)
            outState.putSerializable("page", pageNumber)
        }
    }
}
