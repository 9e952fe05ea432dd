/*
 * Shows a balance-sheet report that a background service builds, and lets the user run it again
 * for another date range, export it to PDF or print it. Clicks and menu items go through
 * startReportService, which puts range, end date and basis extras on the shared serviceIntent and
 * starts the service. Results come back through a DetachableResultReceiver into onReceiveResult,
 * which either draws the report with showReport or passes a file path to the PDF opener or the
 * printer. If storage permission is missing, the requested action waits in pendingPdf and
 * pendingPrint and runs again once permission arrives.
 */
package modules.reports.balanceSheet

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
import android.text.TextUtils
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

import java.util.Calendar
import listeners.RangeSelectedListener
import listeners.PermissionRequestListener

import com.google.android.material.snackbar.Snackbar
import com.zoho.books.clientapi.reports.AccountTransaction
import com.zoho.books.clientapi.reports.AccountTransactions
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
import java.util.HashMap
import java.util.Locale

/**
 * The activity is also the receiver's callback, so service results arrive in onReceiveResult. The
 * last loaded report is kept across recreation through the saved instance state.
 */
class BalanceSheetReportsActivity : BaseActivity() {
    /**
     * Last report delivered by the service or restored from saved state. It stays null until one
     * of those happens, and only a non-null value is saved.
     */
    var accountTransaction: AccountTransaction? = null
    /**
     * Built once in onCreate and reused for every request. Each startReportService call overwrites
     * only the extras it sets, so other extras stay from earlier calls.
     */
    var serviceIntent: Intent? = null
    var loadingSpinner: ProgressBar? = null
    var reportsRoot: LinearLayout? = null
    var reportsHeader: LinearLayout? = null
    var rootLayout: LinearLayout? = null
    var rangeLayout: LinearLayout? = null
    var rangeSpinner: Spinner? = null
    var reportBasisSpinner: Spinner? = null
    var appResources: Resources? = null
    var dateRangeKeys: Array<String>? = null
    var dateTemplates: ArrayList<String>? = null
    var supportBar: ActionBar? = null
    var fromDateLayout: LinearLayout? = null
    var endDate: TextView? = null
    var endDateLabel: TextView? = null
    /**
     * day, month and year start at today and hold the date sent as endDate. month is zero-based,
     * as Calendar and DatePicker use it.
     */
    var day: Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    var month: Int = Calendar.getInstance().get(Calendar.MONTH)
    var year: Int = Calendar.getInstance().get(Calendar.YEAR)
    var datePickerDialog: DatePickerDialog? = null
    /**
     * Shown only while an export or print request runs. It is dismissed when a file path or an
     * error comes back.
     */
    var progressDialog5: ProgressDialog? = null
    /**
     * pendingPdf and pendingPrint hold the action the user asked for while the permission dialog
     * is up, so onRequestPermissionsResult can run it again.
     */
    var pendingPdf = false
    var pendingPrint = false
    val dateSetListener = DateSetListener()
    /**
     * Kept so onDestroy can detach the callback from the receiver.
     */
    private var resultReceiver: DetachableResultReceiver? = null

    /**
     * Stores the picked date in the activity's fields and shows it in endDate. The date is only
     * used the next time startReportService runs with spinner position 10.
     */
    inner class DateSetListener : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
            this@BalanceSheetReportsActivity.year = year
            this@BalanceSheetReportsActivity.month = month
            this@BalanceSheetReportsActivity.day = day
            // The display format comes from the shared preferences, with "MM/dd/yyyy" as the
            // default. The formatted text is for display only; the value sent to the service is
            // built separately in startReportService.
            val prefs5 = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            val dateFormat5 = prefs5.getString("date_format", "MM/dd/yyyy")
            (endDate as TextView).text = InvoiceUtil.formatDate(dateFormat5, year, month, day)
        }
    }

    /**
     * Inflates one account row with no parent. The row's layout params therefore come from the
     * addView call on reportsRoot.
     */
    fun createTransactionView(accountTransactions: AccountTransactions): LinearLayout {
        val mInflater = getLayoutInflater()
        val v = mInflater.inflate(R.layout.account_transactions, null) as LinearLayout
        val accountTextView = v.findViewById<View>(R.id.account) as TextView
        val amountTextView = v.findViewById<View>(R.id.amount) as TextView
        accountTextView.text = accountTransactions.account_name
        amountTextView.text = accountTransactions.total
        return v
    }

    /**
     * A color of 0 means no text color is set, and the header gets 10 pixels of bottom padding
     * instead. showReport passes 0 for sub-group headers and the heading color for section
     * headers.
     */
    fun createHeaderView(color: Int, label: String?): LinearLayout {
        val mInflater = getLayoutInflater()
        val v = mInflater.inflate(R.layout.account_transactions_header, null) as LinearLayout
        val headerTextView = v.findViewById<View>(R.id.header) as TextView
        headerTextView.setTextSize(20f)
        if (color != 0) {
            headerTextView.setTextColor(color)
        } else {
            v.setPadding(0, 0, 0, 10)
        }
        headerTextView.text = label
        return v
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so the views inflated by setContentView use
        // it.
        setTheme(R.style.Grey_Preference_Theme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profit_loss_reports)

        appResources = this.getResources()
        supportBar = supportActionBar
        supportBar!!.setDisplayHomeAsUpEnabled(true)
        supportBar!!.title = appResources?.getString(R.string.balancesheet_title)
        // Unchecked cast of the launcher's extra. The result is null if the extra is absent.
        dateTemplates = intent.getSerializableExtra("dateTemplates") as ArrayList<String>?
        dateRangeKeys = appResources!!.getStringArray(R.array.date_ranges_keys)
        loadingSpinner = findViewById<ProgressBar>(R.id.loading_spinner)
        reportsRoot = findViewById<LinearLayout>(R.id.reports_root)
        rootLayout = findViewById<LinearLayout>(R.id.root)
        findViewById<View>(R.id.label).setVisibility(View.GONE)
        rangeLayout = findViewById<LinearLayout>(R.id.range_layout)
        rangeSpinner = findViewById<Spinner>(R.id.range)
        reportBasisSpinner = findViewById<Spinner>(R.id.report_basis)
        fromDateLayout = findViewById<LinearLayout>(R.id.from_date_layout)
        endDateLabel = findViewById<TextView>(R.id.end_date_label)
        endDate = findViewById<TextView>(R.id.end_date)
        reportsHeader = findViewById<LinearLayout>(R.id.reports_header)

        // One dialog is created here and reused for every export or print.
        progressDialog5 = ProgressDialog(this)
        progressDialog5!!.setMessage(appResources?.getString(R.string.zohoinvoice_android_common_loding_message))
        progressDialog5!!.setCanceledOnTouchOutside(false)

        findViewById<View>(R.id.label).setVisibility(View.GONE)
        findViewById<View>(R.id.report_basis_layout).setVisibility(View.VISIBLE)
        fromDateLayout!!.setVisibility(View.GONE)
        endDateLabel!!.setText("Date")

        rangeSpinner!!.setOnItemSelectedListener(RangeSelectedListener(this))

        val org_nameTextView = findViewById<TextView>(R.id.org_name)
        val prefs5 = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        org_nameTextView.text = prefs5.getString("org_name", "")

        val report_nameTextView = findViewById<TextView>(R.id.report_name)
        report_nameTextView.text = appResources?.getString(R.string.balancesheet_title)
        // On recreation the saved report is restored, so it can be shown without calling the
        // service again.
        if (savedInstanceState != null) {
            accountTransaction = savedInstanceState.getSerializable("accounttransaction") as AccountTransaction?
        }
        // A Handler created on the main thread delivers receiver callbacks on that thread, where
        // showReport can touch views.
        val mReceiver = DetachableResultReceiver(Handler())
        mReceiver.callback = this
        resultReceiver = mReceiver
        serviceIntent = Intent(this, ZInvoiceService::class.java)
        serviceIntent!!.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", mReceiver)
        // The on-screen entity value is the default. startReportService switches between 87 for
        // the on-screen report and 194 for export and print.
        serviceIntent!!.putExtra("entity", 87)
        // Only a restored report is drawn here; a first launch waits for the user to run the
        // report.
        if (accountTransaction != null) {
            showReport()
        }
    }

    /**
     * Walks the report three levels deep. Each top-level group's sections get a heading, their
     * entries, an optional section total, and finally a group total row. Views are appended, so
     * clearing reportsRoot is left to startReportService.
     */
    fun showReport() {
        val accountTransaction = this.accountTransaction
        rangeLayout!!.setVisibility(View.GONE)
        findViewById<View>(R.id.from_label).setVisibility(View.GONE)
        findViewById<View>(R.id.from_date).setVisibility(View.GONE)
        findViewById<TextView>(R.id.to_label).setText(appResources?.getString(R.string.reports_asof_label))
        findViewById<TextView>(R.id.to_date).setText(accountTransaction!!.toDate)

        for (total in accountTransaction.accountTransactions) {
            for (accountTransactions in total.accountTransactions) {
                val typeLabel = accountTransactions.name
                var v = createHeaderView(ContextCompat.getColor(this, R.color.black_heading), typeLabel)
                reportsRoot!!.addView(v)
                val accounttransaction = accountTransactions.accountTransactions
                // A section with a null entry list still gets its heading and totals.
                if (accounttransaction != null) for (t in accounttransaction) {
                    if (t.account_name != null) {
                        v = createTransactionView(t)
                        reportsRoot!!.addView(v)
                    }

                    // Nested entries are drawn only when the list is non-empty. The named header
                    // and divider appear only if the entry's name is non-empty.
                    if (t.accountTransactions != null && t.accountTransactions.size != 0) {
                        if (!TextUtils.isEmpty(t.name)) {
                            v = createHeaderView(0, t.name)
                            reportsRoot!!.addView(v)
                            v = getLayoutInflater().inflate(R.layout.line, null) as LinearLayout
                            reportsRoot!!.addView(v)
                        }
                        for (current in t.accountTransactions) {
                            v = createTransactionView(current)
                            reportsRoot!!.addView(v)
                        }
                    }
                    // For example, an entry named "X" with two children produces a header "X", a
                    // divider line, two rows and a "Total" row showing X's total. An entry with a
                    // null name gets the rows but no Total row.
                    if ((t.name != null) && (t.accountTransactions != null)) {
                        if (t.accountTransactions.size != 0) {
                            val accountLabel = t.total
                            var newView = getLayoutInflater().inflate(R.layout.account_transactions_total_label, null) as LinearLayout
                            var labelParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                            labelParams.setMargins(0, 0, 0, 20)
                            newView.setLayoutParams(labelParams)
                            val total_label_amount = newView.findViewById<View>(R.id.total_label_amount) as TextView
                            val total_label = newView.findViewById<View>(R.id.total_label) as TextView
                            total_label.text = "Total"
                            total_label_amount.text = accountLabel
                            reportsRoot!!.addView(newView)
                        }
                    }
                }

                // The section summary row appears only when the section has a total, and it uses
                // the section's own total_label.
                if (accountTransactions.total != null) {
                    val accountLabel = accountTransactions.total_label
                    val accountLabel1 = accountTransactions.total
                    var newView = getLayoutInflater().inflate(R.layout.cash_balance, null) as LinearLayout
                    val label = newView.findViewById<View>(R.id.label) as TextView
                    val amount = newView.findViewById<View>(R.id.amount) as TextView
                    label.text = accountLabel
                    amount.text = accountLabel1
                    val labelParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    labelParams.setMargins(0, 0, 0, 20)
                    newView.setLayoutParams(labelParams)
                    reportsRoot!!.addView(newView)
                }
            }
            // Added unconditionally after every top-level group, even if its label or total is
            // null.
            val accountLabel = total.total_label
            val accountLabel1 = total.total
            var newView = getLayoutInflater().inflate(R.layout.account_transactions_total, null) as RelativeLayout
            val total_amount = newView.findViewById<View>(R.id.total) as TextView
            val total_name = newView.findViewById<View>(R.id.name) as TextView
            total_name.text = accountLabel
            total_amount.text = accountLabel1
            reportsRoot!!.addView(newView)
        }
        // The report is revealed only after all rows are added, replacing the loading spinner.
        loadingSpinner!!.setVisibility(View.INVISIBLE)
        reportsHeader!!.setVisibility(View.VISIBLE)
        rootLayout!!.setVisibility(View.VISIBLE)
    }


    /**
     * Always runs the on-screen report, never export or print.
     */
    fun onRunReportClick(view: View?) {
        startReportService(false, false)
    }

    /**
     * isPdf and isPrint choose export or print; both false loads the on-screen report.
     */
    fun startReportService(isPdf: Boolean, isPrint: Boolean) {

        if (isPrint || isPdf) {
            // hasStoragePermission is checked before each export or print request.
            if (hasStoragePermission(this)) {
                // A failure to show the progress dialog is ignored so the request still goes out.
                try {
                    progressDialog5!!.show()
                } catch (e: Exception) {
                }
                // With isPrint true and isPdf false, isPDF is sent as false. The service result
                // then comes back under printAttachmentPath rather than attachmentPath.
                serviceIntent!!.putExtra("entity", 194)
                serviceIntent!!.putExtra("isPDF", isPdf)
            } else {
                pendingPdf = isPdf
                pendingPrint = isPrint
                showActivityPermissionDialog(0, this)
                // Returns without starting the service. The parked flags are replayed from
                // onRequestPermissionsResult.
                return
            }
        } else {
            // An on-screen run clears the previous report and shows the spinner until
            // onReceiveResult draws the new one or reports an error.
            serviceIntent!!.putExtra("entity", 87)
            reportsRoot!!.removeAllViews()
            loadingSpinner!!.setVisibility(View.VISIBLE)
            rootLayout!!.setVisibility(View.INVISIBLE)
        }
        // The range key is taken from dateRangeKeys at the spinner's position. This assumes the
        // array and the spinner entries are in the same order and of the same length.
        serviceIntent!!.putExtra("range", "TransactionDate." + Arrays.asList(*dateRangeKeys!!)[rangeSpinner!!.getSelectedItemPosition()])
        // Position 10 is the one onDateClick selects. For month 2 and day 5 the "#00.###" pattern
        // pads each part to two digits, giving "<year>-03-05". Other positions send no endDate
        // extra.
        if (rangeSpinner!!.getSelectedItemPosition() == 10) {
            val formatter = DecimalFormat("#00.###", DecimalFormatSymbols(Locale.US))
            formatter.isDecimalSeparatorAlwaysShown = false
            val endDate = year.toString() + "-" + formatter.format((month + 1).toLong()) + "-" + formatter.format(day.toLong())
            serviceIntent!!.putExtra("endDate", endDate)
        }
        // Sends true only when the basis spinner is at position 1; every other position sends
        // false.
        serviceIntent!!.putExtra("cash_based", reportBasisSpinner!!.getSelectedItemPosition() == 1)
        startService(serviceIntent)
    }

    /**
     * Selecting position 10 first ties the picked date to the next run. The dialog opens on the
     * current day, month and year.
     */
    fun onDateClick(view: View?) {
        rangeSpinner!!.setSelection(10)
        datePickerDialog = DatePickerDialog(this, dateSetListener, year, month, day)
        // The dialog is passed as its own click handler, so the positive button reaches
        // dateSetListener and the negative button just closes it.
        datePickerDialog!!.setButton(DialogInterface.BUTTON_POSITIVE, appResources?.getString(R.string.zohoinvoice_android_common_ok), datePickerDialog)
        datePickerDialog!!.setButton(DialogInterface.BUTTON_NEGATIVE, appResources?.getString(R.string.zohoinvoice_android_common_cancel), datePickerDialog)
        datePickerDialog!!.show()
    }

    /**
     * Item ids match those added in onPrepareOptionsMenu: 0 toggles the range panel, 1 exports and
     * 2 prints.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == android.R.id.home) {
            finish()
        } else if (item.getItemId() == 1) {
            startReportService(true, false)
        } else if (item.getItemId() == 2) {
            startReportService(false, true)
        } else if (item.getItemId() == 0) {
            rangeLayout!!.setVisibility(if (rangeLayout!!.getVisibility() == View.VISIBLE) View.GONE else View.VISIBLE)
        }

        // Returns the superclass result even for items handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The menu is cleared and rebuilt each time it is prepared, so items are not added twice.
        menu!!.clear()
        menu.add(0, 0, 0, R.string.project_invoice_array_item_daterange).setIcon(R.drawable.ic_sort_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(
            0,
            1,
            0,
            R.string.zohoinvoice_android_invoice_menu_exportpdf).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        menu.add(0, 2, 0, R.string.zohoinvoice_android_invoice_menu_printpdf).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Detaching the callback stops service results that arrive late from reaching a destroyed
        // activity.
        resultReceiver?.callback = null
        super.onDestroy()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved until a report has loaded.
        if (accountTransaction != null) {
            outState.putSerializable("accounttransaction", accountTransaction)
        }
    }

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        when (resultCode) {
            // Result code 3 is told apart by which key the bundle holds: a report, an export path
            // or a print path, checked in that order.
            3 -> if (resultData!!.containsKey("accounttransaction")) {
                accountTransaction = resultData.getSerializable("accounttransaction") as AccountTransaction?
                showReport()
            } else if (resultData!!.containsKey("attachmentPath")) {//Export
                try {
                    progressDialog5!!.dismiss()
                } catch (ignored: Exception) {
                }

                // The URI, file path and report params are passed on to PdfOpenUtil.openPdf.
                PdfOpenUtil.openPdf(this@BalanceSheetReportsActivity, resultData.getString("URI"), resultData.getString("attachmentPath"), getReportParams())
            } else if (resultData!!.containsKey("printAttachmentPath")) {//Print
                try {
                    progressDialog5!!.dismiss()
                } catch (ignored: Exception) {
                }

                // Printing is skipped if the activity is finishing, though the dialog is still
                // dismissed.
                if (isFinishing) {
                    return
                }
                PrintHelper.printPdf(
                    this, resultData.getString("printAttachmentPath"), resultData.getString(
                        "URI",
                    ), getReportParams(),
                )
            }
            // Error path: the dialog is dismissed if showing, the inherited error handler gets the
            // code and message, and the spinner is swapped back for the layout.
            2 -> {
                if (progressDialog5!!.isShowing) {
                    try {
                        progressDialog5!!.dismiss()
                    } catch (ignored: Exception) {
                    }
                }
                handleNetworkError(resultData!!.getInt("errorCode"), resultData.getString("errormessage"))
                loadingSpinner!!.visibility = View.INVISIBLE
                rootLayout!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Uses the same lookup as the range extra, without the "TransactionDate." prefix.
     */
    fun getReportParams(): HashMap<String, String> {
        return hashMapOf(
            "type" to "balancesheet",
            "period" to Arrays.asList(*dateRangeKeys!!)[rangeSpinner!!.getSelectedItemPosition()],
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 1) {
            // The parked export or print is run again only when exactly one permission result
            // comes back and it is granted. Otherwise a snackbar offers to ask again.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startReportService(pendingPdf, pendingPrint)
            } else {
                Snackbar.make(findViewById<View>(R.id.root_view), getString(R.string.storage_permission_not_granted), Snackbar.LENGTH_LONG)
                        .setAction("Grant Permission", PermissionRequestListener(this)).show()
            }
            // Request code 1 is handled fully here and never reaches the superclass.
            return
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1) {
            // From Build.VERSION_CODES.R onward the outcome is treated as granted whatever the
            // legacy write permission check returns.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            ) {
                Snackbar.make(findViewById<View>(R.id.root_view), getString(R.string.zohoinvoice_android_permissions_granted), Snackbar.LENGTH_LONG).show()
            } else {
                Snackbar.make(findViewById<View>(R.id.root_view), getString(R.string.storage_permission_not_granted), Snackbar.LENGTH_LONG)
                        .setAction("Grant Permission", PermissionRequestListener(this)).show()
            }
        }
    }
}
