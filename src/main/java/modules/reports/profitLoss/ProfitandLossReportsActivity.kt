/*
 * Lets the user choose a date range and an accrual or cash basis, asks ZInvoiceService for a
 * profit-and-loss report, and draws the returned nested account totals as rows or hands an
 * exported file to the PDF viewer or the print helper. A request starts from the menu or the run
 * button and goes through generateReport into startReportService, which writes the range, dates
 * and basis into the single serviceIntent built in onCreate before starting the service. Replies
 * arrive through a DetachableResultReceiver at onReceiveResult, which either stores and displays
 * an AccountTransaction or passes a file path on. The date fields are written by the two picker
 * listeners and read only when the custom range is chosen. Export needs storage permission;
 * without it the request is remembered in the pending flags and replayed once permission is
 * granted.
 */
package modules.reports.profitLoss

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
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.zoho.books.clientapi.reports.AccountTransaction
import com.zoho.finance.util.hasStoragePermission
import com.zoho.finance.util.showActivityPermissionDialog
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PdfOpenUtil
import com.zoho.zsm.R

import app.dialogs2.PrintHelper

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

import listeners.GrantPermissionClickListener
import listeners.RangeSelectedListener

class ProfitandLossReportsActivity : BaseActivity() {

    /**
     * Last report received from the service or restored from saved state; it stays null until
     * then, and displayReport force-unwraps it, so it must be set before that call.
     */
    var accountTransaction: AccountTransaction? = null
    lateinit var supportBar: ActionBar
    lateinit var serviceIntent: Intent
    lateinit var loadingProgress: ProgressBar
    lateinit var rangeLayout: LinearLayout
    lateinit var headerLayout: LinearLayout
    lateinit var startDateView: TextView
    lateinit var endDateView: TextView
    lateinit var reportBasisSpinner: Spinner
    lateinit var rootLayout: LinearLayout
    var dateTemplates: ArrayList<String>? = null
    lateinit var reportsLayout: LinearLayout
    lateinit var rangeSpinner: Spinner
    /**
     * Read in order with rangeSpinner positions: the selected position indexes this array to get
     * the period key, so the resource array and the spinner entries must stay the same length and
     * order.
     */
    lateinit var dateRangeKeys: Array<String>
    lateinit var datePickerDialog: DatePickerDialog
    /**
     * Start and end fields begin at today's date; the month is Calendar's zero-based value, and
     * one is added only when building the request.
     */
    var startDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    var startMonth = Calendar.getInstance().get(Calendar.MONTH)
    var startYear = Calendar.getInstance().get(Calendar.YEAR)
    var endDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    var endMonth = Calendar.getInstance().get(Calendar.MONTH)
    var endYear = Calendar.getInstance().get(Calendar.YEAR)
    lateinit var startDateListener:StartDateListener
    lateinit var endDateListener:EndDateListener
    lateinit var progressDialog10: ProgressDialog
    lateinit var res: Resources
    /**
     * Remember which export was asked for while storage permission is requested, so
     * onRequestPermissionsResult can call generateReport again with the same choice.
     */
    var pendingPdf = false
    var pendingPrint = false
    /**
     * Kept so onDestroy can clear the receiver's callback after the activity is gone.
     */
    private var resultReceiver: DetachableResultReceiver? = null

    /**
     * A [DatePickerDialog.OnDateSetListener] used when the user selects a date for
     * the Start Date. Stores the chosen date and shows it in the start date view.
     */
    inner class StartDateListener : DatePickerDialog.OnDateSetListener {
        /**
         * The picker reports a zero-based month, which is stored unchanged here; the date view
         * shows it through formatDate.
         */
        override fun onDateSet(dateView: DatePicker?, selectedYear: Int, selectedMonth: Int, selectedDay: Int) {
            startDay = selectedDay
            startMonth = selectedMonth
            startYear = selectedYear
            startDateView.text = formatDate(selectedYear, selectedMonth, selectedDay)
        }

    }

    /**
     * A [DatePickerDialog.OnDateSetListener] used when the user selects a date for
     * the End Date. Stores the chosen date and shows it in the end date view.
     */
    inner class EndDateListener : DatePickerDialog.OnDateSetListener {

        override fun onDateSet(dateView: DatePicker?, selectedYear: Int, selectedMonth: Int, selectedDay: Int) {
            endDay = selectedDay
            endMonth = selectedMonth
            endYear = selectedYear
            endDateView.text = formatDate(selectedYear, selectedMonth, selectedDay)
        }

    }

    /**
     * Reads the user's date pattern from the ServicePrefs preferences, defaulting to MM/dd/yyyy,
     * and lets InvoiceUtil build the display text; the string is only shown on screen and never
     * sent to the service.
     */
    fun formatDate(selectedYear: Int, selectedMonth: Int, selectedDay: Int): String {
        val dateFormat = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("date_format", "MM/dd/yyyy")
        val selectedDate = InvoiceUtil.formatDate(dateFormat, selectedYear, selectedMonth, selectedDay)
        return selectedDate

    }

    /**
     * Builds the extra parameters passed to the PDF and print helpers: the fixed report type plus
     * the period key at the range spinner's current position, the same key startReportService
     * uses.
     */
    fun getReportParams(): HashMap<String, String> {
        val p = hashMapOf(
            "type" to "profitandloss",
            "period" to Arrays.asList(*dateRangeKeys)[rangeSpinner.selectedItemPosition])
        return p
    }

    /**
     * Export (either flag set) is sent only when storage permission is present: a blocking
     * progress dialog is shown, entity 193 is set and isPDF carries forPdf, so a print request
     * sends false. Without permission nothing is sent; the flags are stored and the permission
     * dialog is shown. The on-screen path sets entity 86, clears old rows and hides the content
     * behind the loading spinner until a result arrives.
     */
    fun generateReport(forPdf: Boolean, forPrint: Boolean) {
        if (forPrint || forPdf) {
            if (hasStoragePermission(this)) {
                progressDialog10.show()
                serviceIntent.putExtra("entity", 193)
                serviceIntent.putExtra("isPDF", forPdf)
                startReportService()
            } else {
                pendingPdf = forPdf
                pendingPrint = forPrint
                showActivityPermissionDialog(0, this)
            }
        } else {
            serviceIntent.putExtra("entity", 86)
            reportsLayout.removeAllViews()
            loadingProgress.visibility = View.VISIBLE
            rootLayout.visibility = View.INVISIBLE
            startReportService()
        }
    }

    fun startReportService() {
        // The range extra is the selected period key prefixed with TransactionDate.
        serviceIntent.putExtra("range", "TransactionDate." + Arrays.asList(*dateRangeKeys)[rangeSpinner.selectedItemPosition])
        // Explicit dates are added only for position 10, the custom range; other positions send
        // just the period key.
        if (rangeSpinner.selectedItemPosition == 10) {//10 - Custom Date

            // pads month and day to two digits
            val twoDForm = DecimalFormat("#00.###", DecimalFormatSymbols(Locale.US) )
            twoDForm.isDecimalSeparatorAlwaysShown = false

            // Dates go out as year-month-day with the month shifted to one-based and both parts
            // padded, so a start month of 2 and a day of 5 give the pieces 03 and 05, while 11 and
            // 12 stay 11 and 12.
            serviceIntent.putExtra("startDate", startYear.toString() + "-" + twoDForm.format((startMonth+1).toLong()) + "-" + twoDForm.format(startDay.toLong()))
            serviceIntent.putExtra("endDate", endYear.toString() + "-" + twoDForm.format((endMonth+1).toLong()) + "-" + twoDForm.format(endDay.toLong()))
        }
        // Cash basis is true only when the basis spinner is at position 1; any other position
        // sends false.
        serviceIntent.putExtra("cash_based", reportBasisSpinner.selectedItemPosition == 1)
        startService(serviceIntent)
    }


    /**
     * Renders three levels: for each top-level group, each section gets a header row, one row per
     * account with its total, and a total-label row, and the group then ends with its own total
     * row. Rows are appended to reportsLayout, which generateReport clears before an on-screen
     * request. Hiding the range panel and showing the from and to dates puts the report header in
     * its place.
     */
    fun displayReport() {
        rangeLayout.visibility = View.GONE
        findViewById<View>(R.id.label).visibility = View.VISIBLE
        val start = findViewById<View>(R.id.from_date) as TextView
        val end = findViewById<View>(R.id.to_date) as TextView
        val accountTrannsaction = accountTransaction!!
        start.text = accountTrannsaction.fromDate
        end.text = accountTrannsaction.toDate
        for (accountTransactions in accountTrannsaction.accountTransactions) {
            val accountTransactionsList = accountTransactions.accountTransactions
            for (transactions in accountTransactionsList) {
                val name = transactions.name
                val view = layoutInflater.inflate(R.layout.account_transactions_header, null) as LinearLayout
                view.setPadding(0, 0, 0, 10)
                val nameTV = view.findViewById<View>(R.id.header) as TextView
                nameTV.text = name
                reportsLayout.addView(view)
                for (transaction in transactions.accountTransactions) {
                    val v = layoutInflater.inflate(R.layout.account_transactions, null) as LinearLayout
                    val accountName = v.findViewById<View>(R.id.account) as TextView
                    val amountTV = v.findViewById<View>(R.id.amount) as TextView
                    accountName.text = transaction.name
                    amountTV.text = transaction.total
                    reportsLayout.addView(v)
                }
                val header = transactions.total_label
                val amount = transactions.total
                val totalview = layoutInflater.inflate(R.layout.account_transactions_total_label, null) as LinearLayout
                val totalNameTV = totalview.findViewById<View>(R.id.total_label) as TextView
                val totalAmountTV = totalview.findViewById<View>(R.id.total_label_amount) as TextView
                totalNameTV.text = header
                totalAmountTV.text = amount
                reportsLayout.addView(totalview)
            }
            val header = accountTransactions.name
            val amount = accountTransactions.total
            val view = layoutInflater.inflate(R.layout.account_transactions_total, null) as RelativeLayout
            val nameTV = view.findViewById<View>(R.id.name) as TextView
            val amountTV = view.findViewById<View>(R.id.total) as TextView
            nameTV.text = header
            amountTV.text = amount
            reportsLayout.addView(view)
        }
        // Only after every row is added are the spinner hidden and the header and content shown.
        loadingProgress.visibility = View.INVISIBLE
        headerLayout.visibility = View.VISIBLE
        rootLayout.visibility = View.VISIBLE
    }

    /**
     * For request code 1, a snackbar with a grant action is shown only when WRITE_EXTERNAL_STORAGE
     * is denied on a version below Android R; on Android R and later the granted message is always
     * shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val view = findViewById<View>(R.id.root_view)
        if (requestCode == 1) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val snackbar: Snackbar = Snackbar.make(view, getString(R.string.storage_permission_not_granted),Snackbar.LENGTH_LONG)
                snackbar.setAction("Grant Permission", GrantPermissionClickListener(this))
                snackbar.show()
            } else {
                val snackbar: Snackbar = Snackbar.make(view, getString(R.string.zohoinvoice_android_permissions_granted),Snackbar.LENGTH_LONG)
                snackbar.show()
            }
        }
    }

    /**
     * The theme is set before super.onCreate so it applies to the inflated layout, and every view
     * is looked up before the restored report is drawn at the end, since displayReport uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Grey_Preference_Theme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profit_loss_reports)
        res = resources
        // Force-unwrapped, so the theme in use must provide an action bar.
        supportBar = supportActionBar!!
        supportBar.setDisplayHomeAsUpEnabled(true)
        supportBar.title = res.getString(R.string.profit_loss_title)
        // The cast accepts a missing extra as null.
        dateTemplates = intent.getSerializableExtra("dateTemplates") as ArrayList<String>?
        dateRangeKeys = res.getStringArray(R.array.date_ranges_keys)

        loadingProgress = findViewById<View>(R.id.loading_spinner) as ProgressBar
        reportsLayout = findViewById<View>(R.id.reports_root) as LinearLayout
        rootLayout = findViewById<View>(R.id.root) as LinearLayout
        rangeLayout = findViewById<View>(R.id.range_layout) as LinearLayout
        rangeSpinner = findViewById<View>(R.id.range) as Spinner
        startDateView = findViewById<View>(R.id.start_date) as TextView
        endDateView = findViewById<View>(R.id.end_date) as TextView
        headerLayout = findViewById<View>(R.id.reports_header) as LinearLayout
        reportBasisSpinner = findViewById<View>(R.id.report_basis) as Spinner

        // Initialize a StartDate listener and EndDate listener
        startDateListener = StartDateListener()
        endDateListener = EndDateListener()

        progressDialog10 = ProgressDialog(this)
        val msg = res.getString(R.string.zohoinvoice_android_common_loding_message)
        progressDialog10.setMessage(msg)
        progressDialog10.setCanceledOnTouchOutside(false)

        // The from and to label stays hidden until displayReport shows it.
        findViewById<View>(R.id.label).visibility = View.GONE
        findViewById<View>(R.id.report_basis_layout).visibility = View.VISIBLE

        rangeSpinner.onItemSelectedListener = RangeSelectedListener(this)
        // The column header reuses the total-label ids to show fixed Account and total captions.
        val tv = findViewById<TextView>(R.id.total_label)
        tv.text = res.getString(R.string.account)
        val totalamount = findViewById<TextView>(R.id.total_label_amount)
        totalamount.text = res.getString(R.string.reports_total_label)

        val organizationName = findViewById<View>(R.id.org_name) as TextView
        organizationName.text = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("org_name", "")

        val reportName = findViewById<View>(R.id.report_name) as TextView
        reportName.text = res.getString(R.string.profit_loss_title)

        // A report kept in onSaveInstanceState is restored here so it can be redrawn without a new
        // request.
        if (savedInstanceState != null) {
            accountTransaction = savedInstanceState.getSerializable("accounttransaction") as AccountTransaction?
        }

        // Handler() binds to the thread running onCreate, the main thread, so onReceiveResult can
        // touch views; the activity itself is set as the callback.
        val receiver = DetachableResultReceiver(Handler())
        receiver.callback = this
        resultReceiver = receiver
        serviceIntent = Intent(this, ZInvoiceService::class.java)
        serviceIntent.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", receiver)
        // Default entity for an on-screen request; generateReport sets it again on every call.
        serviceIntent.putExtra("entity", 86)

        if (accountTransaction != null) {
            displayReport()
        }

    }

    /**
     * A method that shows the Start Date and End Date DatePickerDialogs.
     * The date picker dialog for the dateView clicked will be shown
     *
     * @param view - The dateView(StartDate or EndDate) that was clicked.
     */
    fun onDateClick(view: View) {
        // Opening either picker moves the range spinner to the custom position so the picked dates
        // are used by the next request.
        rangeSpinner.setSelection(10)
        // Any view other than start_date opens the end-date picker.
        if (R.id.start_date == view.id) {
            // Create the StartDate DatePickerDialog
            datePickerDialog = DatePickerDialog(this, startDateListener, startYear, startMonth, startDay)
            val startDateOk = res.getString(R.string.zohoinvoice_android_common_ok)
            // The dialog is its own button listener, so OK reports the picked date to the set
            // listener and cancel just closes it.
            datePickerDialog.setButton(
                DialogInterface.BUTTON_POSITIVE, startDateOk, datePickerDialog)
            val startDateCancel = res.getString(R.string.zohoinvoice_android_common_cancel)
            datePickerDialog.setButton(
                DialogInterface.BUTTON_NEGATIVE, startDateCancel, datePickerDialog)
            datePickerDialog.show()
        } else {
            // Create the EndDate DatePickerDialog
            datePickerDialog = DatePickerDialog(this, endDateListener, endYear, endMonth, endDay)
            val endDateOk = res.getString(R.string.zohoinvoice_android_common_ok)
            datePickerDialog.setButton(
                DialogInterface.BUTTON_POSITIVE, endDateOk, datePickerDialog)
            val endDateCancel = res.getString(R.string.zohoinvoice_android_common_cancel)
            datePickerDialog.setButton(
                DialogInterface.BUTTON_NEGATIVE, endDateCancel, datePickerDialog)
            datePickerDialog.show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Item ids 0, 1 and 2 are the ones added in onPrepareOptionsMenu: 1 exports a PDF, 2
        // prints, and 0 shows or hides the range panel.
        when (item.itemId) {
            android.R.id.home ->
                // app icon in action bar clicked; go home
                finish()

            1 -> generateReport(true, false)
            2 -> generateReport(false, true)
            0 -> rangeLayout.visibility = if (rangeLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        return super.onOptionsItemSelected(item)
    }


    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The menu is rebuilt on every prepare, and clearing it first stops items from piling up.
        menu.clear()
        menu.add(0, 0, 0, R.string.project_invoice_array_item_daterange).setIcon(R.drawable.ic_sort_icon).setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(0, 1, 0, R.string.zohoinvoice_android_invoice_menu_exportpdf).setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_NEVER)
        menu.add(0, 2, 0, R.string.zohoinvoice_android_invoice_menu_printpdf).setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_NEVER)
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * The bundle is force-unwrapped, so a null bundle throws. Result code 3 dismisses the progress
     * dialog, ignoring any failure from dismiss, then checks the report, PDF path and print path
     * keys in that order, and the first key present decides the action. Result code 2 is passed to
     * handleNetworkError, and the content is shown again so the screen does not stay on the
     * spinner. Other codes are ignored.
     */
    override fun onReceiveResult(resultCode: Int, bundle: Bundle?) {
        val resultData = bundle!!
        if (resultCode == 3) {
            if (progressDialog10.isShowing) {
                try {
                    progressDialog10.dismiss()
                } catch (e: Exception) {
                }

            }
            if (resultData.containsKey("accounttransaction")) {
                accountTransaction = resultData.getSerializable("accounttransaction") as AccountTransaction?

                displayReport()
            } else if (resultData.containsKey("attachmentPath")) {
                PdfOpenUtil.openPdf(this, resultData.getString("URI"), resultData.getString("attachmentPath"), getReportParams())
            } else if (resultData.containsKey("printAttachmentPath")) {
                // Printing is skipped when the activity is already finishing.
                if (!this.isFinishing)
                    PrintHelper.printPdf(this, resultData.getString("printAttachmentPath"), resultData.getString("URI"), getReportParams())
            }

        } else if (resultCode == 2) {
            if (progressDialog10.isShowing) {
                try {
                    progressDialog10.dismiss()
                } catch (e: Exception) {
                }

            }
            handleNetworkError(resultData.getInt("errorCode"), resultData.getString("errormessage"))
            loadingProgress.visibility = View.INVISIBLE
            rootLayout.visibility = View.VISIBLE
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The stored export is replayed only when exactly one result comes back and it is granted;
        // any other outcome offers a grant action instead.
        if (requestCode == 1) {
            val view = findViewById<View>(R.id.root_view)
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                generateReport(pendingPdf, pendingPrint)
            } else {
                val snackbar = Snackbar.make(view, getString(R.string.storage_permission_not_granted),Snackbar.LENGTH_LONG)
                snackbar.setAction("Grant Permission", GrantPermissionClickListener(this))
                snackbar.show()
            }
        } else {
            // Other request codes go to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * The run button always asks for the on-screen report, never an export.
     */
    fun onRunReportClick(view: View) {
        generateReport(false, false)
    }

    override fun onDestroy() {
        // Clearing the callback stops a late service result from being delivered to this destroyed
        // instance through the receiver.
        resultReceiver?.callback = null
        super.onDestroy()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved only when a report exists; onCreate reads it back under the same key.
        if (accountTransaction != null)
            outState.putSerializable("accounttransaction", accountTransaction)
    }

}
