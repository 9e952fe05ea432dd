/*
 * Shows a cash-flow report for a date range picked in a spinner, or for custom dates set with two
 * date pickers. The report itself comes from ZInvoiceService: runReport puts the range and mode
 * extras on one shared serviceIntent and starts the service, which answers through a
 * DetachableResultReceiver into onReceiveResult. A successful on-screen result is stored in
 * accountTransaction and drawn by displayReport. A PDF or print result is handed to PdfOpenUtil or
 * PrintHelper. onCreate must run first, because it sets up the lateinit views, the receiver and
 * serviceIntent that every other method uses.
 */
package modules.reports.cashFlow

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
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat

import java.util.Calendar
import listeners.RangeSelectedListener
import listeners.PermissionRequestListener
import app.dialogs2.PrintHelper

import com.google.android.material.snackbar.Snackbar
import com.zoho.accounts.zohoaccounts.MapHelper
import com.zoho.books.clientapi.reports.AccountTransaction
import com.zoho.finance.util.hasStoragePermission
import com.zoho.finance.util.showActivityPermissionDialog
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PdfOpenUtil
import com.zoho.zsm.R

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.Locale

class CashFlowReportsActivity : BaseActivity() {

 /**
  * Holds the picker most recently opened by onDateClick; each click replaces it.
  */
 var datePickerDialog: DatePickerDialog? = null
 lateinit var rangeKeys: Array<String>
 lateinit var reportsRoot: LinearLayout
 lateinit var rootLayout: LinearLayout
 var dateTemplates: ArrayList<String>? = null
 /**
  * Kept so onDestroy can clear the callback that onCreate set on it.
  */
 private var resultReceiver: DetachableResultReceiver? = null
 var accountTransaction: AccountTransaction? = null
 lateinit var appResources: Resources
 lateinit var serviceIntent: Intent
 lateinit var rangeLayout: LinearLayout
 lateinit var startDateView: TextView
 lateinit var endDateView: TextView
 lateinit var loadingSpinner: ProgressBar
 lateinit var reportsHeader: LinearLayout
 var supportBar: ActionBar? = null
 lateinit var rangeSpinner: Spinner
 /**
  * All six date parts start at today. Months are zero-based, as Calendar.MONTH returns them, and
  * runReport adds 1 when it builds the request dates.
  */
 var startDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
 var startMonth = Calendar.getInstance().get(Calendar.MONTH)
 var startYear = Calendar.getInstance().get(Calendar.YEAR)
 var endDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
 var endMonth = Calendar.getInstance().get(Calendar.MONTH)
 var endYear = Calendar.getInstance().get(Calendar.YEAR)
 /**
  * Set only when export or print is blocked by missing storage permission, so
  * onRequestPermissionsResult can repeat the same request once permission is granted.
  */
 var pendingPdf = false
 var pendingPrint = false

 /**
  * Stores the chosen start date for runReport and shows it formatted in the start date field.
  */
 val startDateListener: DatePickerDialog.OnDateSetListener = object : DatePickerDialog.OnDateSetListener {
  override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
   startDay = day
   startMonth = month
   startYear = year
   startDateView.setText(formatDate(year, month, day))
  }
 }

 val endDateListener: DatePickerDialog.OnDateSetListener = object : DatePickerDialog.OnDateSetListener {
  override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
   endDay = day
   endMonth = month
   endYear = year
   endDateView.setText(formatDate(year, month, day))
  }
 }

 /**
  * Inflates one total row with 20 px of top padding and fills in the label and amount.
  * displayReport uses it for both group totals and section totals.
  */
 fun createTotalLabelLayout(string: String?, string2: String?): LinearLayout {
  val linearLayout = layoutInflater.inflate(R.layout.account_transactions_total_label, null) as LinearLayout
  linearLayout.setPadding(0, 20, 0, 0)
  val amount = linearLayout.findViewById<TextView>(R.id.total_label_amount)
  val label = linearLayout.findViewById<TextView>(R.id.total_label)
  label.setText(string)
  amount.setText(string2)
  return linearLayout
 }

 /**
  * Uses the "date_format" pattern saved in ServicePrefs, or "MM/dd/yyyy" when none is saved. The
  * month is passed on still zero-based.
  */
 fun formatDate(year: Int, month: Int, day: Int): String {
  val servicePrefs: SharedPreferences = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
  return InvoiceUtil.formatDate(servicePrefs.getString("date_format", "MM/dd/yyyy"), year, month, day)
 }

 /**
  * Gives the PDF and print helpers the report type and the period key of the current spinner
  * position.
  */
 fun buildReportParams(): HashMap<String, String> {
  val params: HashMap<String, String> = MapHelper.hashMapOf("type", "Cashflow")
  // Assumes the spinner entries are in the same order as date_ranges_keys. A position past the
  // array's end throws.
  params.put("period", Arrays.asList(*rangeKeys).get(rangeSpinner.selectedItemPosition))
  return params
 }

 fun runReport(isPdf: Boolean, isPrint: Boolean) {
  // Export and print need storage permission. When it is held, they ask the service for entity
  // 192, show the blocking progress dialog and leave the on-screen report untouched.
  if (isPrint || isPdf) {
   if (hasStoragePermission(this)) {
    try {
     // Any exception from showing the dialog is swallowed, so the request still goes out.
     progressDialog?.show()
    } catch (e: Exception) {
    }
    serviceIntent.putExtra("entity", 192)
    serviceIntent.putExtra("isPDF", isPdf)
   } else {
    // Remember the request so it can be repeated once storage permission is granted
    pendingPdf = isPdf
    pendingPrint = isPrint
    showActivityPermissionDialog(0, this)
    return
   }
  } else {
   // The on-screen report clears the old rows and hides the content behind the spinner until
   // displayReport or the error branch of onReceiveResult shows it again.
   serviceIntent.putExtra("entity", 89)
   reportsRoot.removeAllViews()
   loadingSpinner.visibility = View.VISIBLE
   rootLayout.visibility = View.INVISIBLE
  }
  // For example, the key at the selected spinner position is sent as "TransactionDate." followed
  // by that key.
  serviceIntent.putExtra("range", "TransactionDate." + Arrays.asList(*rangeKeys).get(rangeSpinner.selectedItemPosition))
  // Position 10 is the range chosen with the date pickers
  if (rangeSpinner.selectedItemPosition == 10) {
   // The "#00.###" pattern pads to two digits, and Locale.US keeps the digits ASCII. For example,
   // endMonth 2 becomes 3 and is written "03", and day 5 is written "05".
   val df = DecimalFormat("#00.###", DecimalFormatSymbols(Locale.US))
   df.isDecimalSeparatorAlwaysShown = false
   serviceIntent.putExtra("startDate", startYear.toString() + "-" + df.format((startMonth + 1).toLong()) + "-" + df.format(startDay.toLong()))
   serviceIntent.putExtra("endDate", endYear.toString() + "-" + df.format((endMonth + 1).toLong()) + "-" + df.format(endDay.toLong()))
  }
  // serviceIntent is the same object on every call, so extras put by earlier calls, such as
  // startDate, stay on it.
  startService(serviceIntent)
 }

 /**
  * Walks the loaded report in order. A top-level entry with a nested list becomes a group header
  * per sub-group, one row per account, a group total, then a section total. An entry without a
  * nested list becomes a single balance row with a 20 px bottom margin. Rows are appended to
  * reportsRoot. Only runReport clears it.
  */
 fun displayReport() {
  rangeLayout.visibility = View.GONE
  val fromDate = findViewById<TextView>(R.id.from_date)
  val toDate = findViewById<TextView>(R.id.to_date)
  // Callers set accountTransaction before calling, so a null here throws.
  val report = accountTransaction!!
  fromDate.setText(report.fromDate)
  toDate.setText(report.toDate)
  for (accTransactions in report.accountTransactions) {
   if (accTransactions.accountTransactions != null) {
    for (group in accTransactions.accountTransactions) {
     val name = group.name
     val mainArrLayout = layoutInflater.inflate(R.layout.account_transactions_header, null) as LinearLayout
     val layoutHeader = mainArrLayout.findViewById<TextView>(R.id.header)
     layoutHeader.setText(name)
     reportsRoot.addView(mainArrLayout)
     // The inner list of each group is iterated without a null check, unlike the outer list.
     for (account in group.accountTransactions) {
      val itemLayout = layoutInflater.inflate(R.layout.account_transactions, null) as LinearLayout
      val textViewAccountName = itemLayout.findViewById<TextView>(R.id.account)
      val textViewAccountTotal = itemLayout.findViewById<TextView>(R.id.amount)
      textViewAccountName.setText(account.account_name)
      textViewAccountTotal.setText(account.total)
      reportsRoot.addView(itemLayout)
     }
     val groupTotalLayout = createTotalLabelLayout(group.total_label, group.total)
     reportsRoot.addView(groupTotalLayout)
    }
    val totalMainLayout = createTotalLabelLayout(accTransactions.total_label, accTransactions.total)
    reportsRoot.addView(totalMainLayout)
   } else {
    val name = accTransactions.name
    val total = accTransactions.total
    val mainArrLayout = layoutInflater.inflate(R.layout.cash_balance, null) as LinearLayout
    val label = mainArrLayout.findViewById<TextView>(R.id.label)
    val balance = mainArrLayout.findViewById<TextView>(R.id.amount)
    label.setText(name)
    balance.setText(total)
    val mainMargin = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    mainMargin.setMargins(0, 0, 0, 20)
    mainArrLayout.layoutParams = mainMargin
    reportsRoot.addView(mainArrLayout)
   }
  }
  // Reverses the hiding done by runReport, and also reveals the report header.
  loadingSpinner.visibility = View.INVISIBLE
  reportsHeader.visibility = View.VISIBLE
  rootLayout.visibility = View.VISIBLE
 }

 /**
  * Only request code 1 is handled here. Below Android R the write-storage permission decides which
  * snackbar appears. On R and later the granted message is always shown.
  */
 override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
  super.onActivityResult(requestCode, resultCode, data)
  if (requestCode == 1) {
   if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
    Snackbar.make(findViewById<View>(R.id.root_view), getString(R.string.storage_permission_not_granted), Snackbar.LENGTH_LONG).setAction("Grant Permission", PermissionRequestListener(this)).show()
   } else {
    Snackbar.make(findViewById<View>(R.id.root_view), getString(R.string.zohoinvoice_android_permissions_granted), Snackbar.LENGTH_LONG).show()
   }
  }
 }

 override fun onCreate(bundle: Bundle?) {
  // The theme is set before super.onCreate so it applies to the views inflated afterwards.
  setTheme(R.style.Grey_Preference_Theme)
  super.onCreate(bundle)
  setContentView(R.layout.profit_loss_reports)
  appResources = resources
  supportBar = supportActionBar
  supportBar!!.setDisplayHomeAsUpEnabled(true)
  supportBar!!.setTitle(appResources.getString(R.string.cashflow_title))
  dateTemplates = intent.getSerializableExtra("dateTemplates") as ArrayList<String>?
  rangeKeys = appResources.getStringArray(R.array.date_ranges_keys)
  loadingSpinner = findViewById(R.id.loading_spinner)
  reportsRoot = findViewById(R.id.reports_root)
  rootLayout = findViewById(R.id.root)
  rangeLayout = findViewById(R.id.range_layout)
  rangeSpinner = findViewById(R.id.range)
  startDateView = findViewById(R.id.start_date)
  endDateView = findViewById(R.id.end_date)
  reportsHeader = findViewById(R.id.reports_header)
  // Replaces the inherited progressDialog with one that only a dismiss call can close, since
  // touches outside it are ignored.
  progressDialog = ProgressDialog(this)
  progressDialog?.setMessage(appResources.getString(R.string.zohoinvoice_android_common_loding_message))
  progressDialog?.setCanceledOnTouchOutside(false)
  findViewById<View>(R.id.label).visibility = View.GONE
  // The spinner's selection listener is the report screens' RangeSelectedListener.
  rangeSpinner.onItemSelectedListener = RangeSelectedListener(this)
  // Shows the organisation name saved in ServicePrefs, or an empty string when none is saved.
  findViewById<TextView>(R.id.org_name).setText(getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("org_name", ""))
  findViewById<TextView>(R.id.report_name).setText(appResources.getString(R.string.cashflow_title))
  // After recreation, the saved report is restored and redrawn at the end of onCreate without
  // calling the service again.
  if (bundle != null) {
   accountTransaction = bundle.getSerializable("accounttransaction") as AccountTransaction?
  }
  // The Handler is created on the thread running onCreate, and the receiver reports back to this
  // activity until onDestroy clears the callback.
  val receiver = DetachableResultReceiver(Handler())
  receiver.callback = this
  resultReceiver = receiver
  serviceIntent = Intent(this, ZInvoiceService::class.java)
  serviceIntent.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", receiver)
  // Entity 89 is the default, the same value that runReport puts for the on-screen report.
  serviceIntent.putExtra("entity", 89)
  if (accountTransaction != null) {
   displayReport()
  }
 }

 /**
  * Selecting position 10 switches the range to custom dates, so the next runReport sends the
  * picked dates. Each picker opens at the stored date, and the dialog itself handles its OK and
  * Cancel buttons.
  */
 fun onDateClick(view: View) {
  rangeSpinner.setSelection(10)
  if (R.id.start_date == view.id) {
   datePickerDialog = DatePickerDialog(this, startDateListener, startYear, startMonth, startDay)
   datePickerDialog!!.setButton(DialogInterface.BUTTON1, appResources.getString(R.string.zohoinvoice_android_common_ok), datePickerDialog)
   datePickerDialog!!.setButton(DialogInterface.BUTTON2, appResources.getString(R.string.zohoinvoice_android_common_cancel), datePickerDialog)
   datePickerDialog!!.show()
  } else {
   datePickerDialog = DatePickerDialog(this, endDateListener, endYear, endMonth, endDay)
   datePickerDialog!!.setButton(DialogInterface.BUTTON1, appResources.getString(R.string.zohoinvoice_android_common_ok), datePickerDialog)
   datePickerDialog!!.setButton(DialogInterface.BUTTON2, appResources.getString(R.string.zohoinvoice_android_common_cancel), datePickerDialog)
   datePickerDialog!!.show()
  }
 }

 /**
  * The ids match onPrepareOptionsMenu: 0 toggles the range panel, 1 exports a PDF and 2 prints.
  * The superclass still sees every item.
  */
 override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
  if (menuItem.itemId == android.R.id.home) {
   finish()
  } else if (menuItem.itemId == 1) {
   runReport(true, false)
  } else if (menuItem.itemId == 2) {
   runReport(false, true)
  } else if (menuItem.itemId == 0) {
   rangeLayout.visibility = if (rangeLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
  }
  return super.onOptionsItemSelected(menuItem)
 }

 /**
  * The menu is cleared first, so items are not added twice each time the menu is prepared.
  */
 override fun onPrepareOptionsMenu(menu: Menu): Boolean {
  menu.clear()

  val item = menu.add(0, 0, 0, R.string.project_invoice_array_item_daterange)
  item.setIcon(R.drawable.ic_sort_icon)
  item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

  val item1 = menu.add(0, 1, 0, R.string.zohoinvoice_android_invoice_menu_exportpdf)
  item1.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)

  val item2 = menu.add(0, 2, 0, R.string.zohoinvoice_android_invoice_menu_printpdf)
  item2.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)

  return super.onPrepareOptionsMenu(menu)
 }

 /**
  * Code 2 is an error, and code 3 is success, told apart by which key the bundle carries. Any
  * other code is ignored. A null bundle throws at the !! below.
  */
 override fun onReceiveResult(resultCode: Int, bundle: Bundle?) {
  val resultData = bundle!!
  when (resultCode) {
   2 -> {
    if (progressDialog?.isShowing == true) {
     try {
      progressDialog?.dismiss()
     } catch (e: Exception) {
     }
    }
    // Shows the content again after handling the error, so the screen is not left with only the
    // spinner after a failed on-screen load.
    handleNetworkError(resultData.getInt("errorCode"), resultData.getString("errormessage"))
    loadingSpinner.visibility = View.INVISIBLE
    rootLayout.visibility = View.VISIBLE
   }
   3 -> {
    if (resultData.containsKey("accounttransaction")) {
     accountTransaction = resultData.getSerializable("accounttransaction") as AccountTransaction?
     displayReport()
    } else if (resultData.containsKey("attachmentPath")) {
     try {
      progressDialog?.dismiss()
     } catch (e: Exception) {
     }
     PdfOpenUtil.openPdf(this, resultData.getString("URI"), resultData.getString("attachmentPath"), buildReportParams())
    } else if (resultData.containsKey("printAttachmentPath") && !isFinishing) {
     try {
      progressDialog?.dismiss()
     } catch (e: Exception) {
     }
     PrintHelper.printPdf(this, resultData.getString("printAttachmentPath"), resultData.getString("URI"), buildReportParams())
    }
   }
   else -> {
   }
  }
 }

 /**
  * Request code 1 with a single granted result repeats the export or print that was blocked. Any
  * other outcome for that code shows a snackbar with a retry action.
  */
 override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
  if (requestCode == 1) {
   if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
    runReport(pendingPdf, pendingPrint)
   } else {
    Snackbar.make(findViewById<View>(R.id.root_view), getString(R.string.storage_permission_not_granted), Snackbar.LENGTH_LONG).setAction("Grant Permission", PermissionRequestListener(this)).show()
   }
  } else {
   super.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }
 }

 /**
  * Runs the on-screen report for the current spinner range.
  */
 fun onRunReportClick(view: View) {
  runReport(false, false)
 }

 override fun onDestroy() {
  // Clears the callback set in onCreate so results that arrive later do not reach this destroyed
  // activity.
  resultReceiver?.callback = null
  super.onDestroy()
 }

 /**
  * The report is saved only once loaded, under the same key that onCreate reads it back from.
  */
 override fun onSaveInstanceState(bundle: Bundle) {
  super.onSaveInstanceState(bundle)
  if (accountTransaction != null) {
   bundle.putSerializable("accounttransaction", accountTransaction)
  }
 }
}
