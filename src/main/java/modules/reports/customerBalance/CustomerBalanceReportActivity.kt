/*
 * Loads the report through a started service and a DetachableResultReceiver whose callback is this
 * activity, then writes the formatted total into one text view. onCreate builds the service intent
 * once. loadReport adds the page and date and starts the service. onReceiveResult hides the
 * spinner and either passes on the error or stores and shows the report. The date and the loaded
 * report are kept in the saved state, so a recreated screen shows the saved report without a new
 * request.
 */
package modules.reports.customerBalance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.zoho.books.clientapi.reports.CustomerBalanceReport
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.zsm.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The customer balance summary report: asks the service for it (request 179) as of today and
 * shows the total that the customers owe.
 */
open class CustomerBalanceReportActivity : BaseActivity() {

    var report: CustomerBalanceReport? = null
    lateinit var serviceIntent: Intent
    lateinit var loadingSpinner: ProgressBar
    lateinit var totalView: TextView
    private var asOfDate = ""
    private lateinit var receiver: DetachableResultReceiver

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.customer_balance_report)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.zb_rep_customer_balance_summary)
        loadingSpinner = findViewById(R.id.loading_spinner)
        totalView = findViewById(R.id.total_amount)
        // The date is formatted as yyyy-MM-dd in the US locale. A saved date is preferred, so the
        // header matches a restored report.
        asOfDate = savedInstanceState?.getString("asOfDate") ?: SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        (findViewById<TextView>(R.id.org_name)).text = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("org_name", "")
        (findViewById<TextView>(R.id.to_date)).text = asOfDate
        // A saved report skips the network request below.
        report = savedInstanceState?.getSerializable("custBalance") as CustomerBalanceReport?
        receiver = DetachableResultReceiver(Handler())
        // Results reach this activity's onReceiveResult until onDestroy clears the callback.
        receiver.callback = this
        serviceIntent = Intent(this, ZInvoiceService::class.java)
        // The service reports back through this receiver.
        serviceIntent.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", receiver)
        // 179 requests the customer balance summary
        serviceIntent.putExtra("entity", 179)
        if (report != null) {
            displayReport()
        } else {
            loadReport()
        }
    }

    fun loadReport() {
        loadingSpinner.visibility = View.VISIBLE
        // Always requests page 1.
        serviceIntent.putExtra("page", 1)
        serviceIntent.putExtra("asOfDate", asOfDate)
        startService(serviceIntent)
    }

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        loadingSpinner.visibility = View.GONE
        // Code 2 goes to the error handler with the error code, or 0 when it is missing. Code 3
        // shows the report only if it carries "custBalance". Any other code only hides the
        // spinner.
        if (resultCode == 2) {
            handleNetworkError(resultData?.getInt("errorCode") ?: 0, resultData?.getString("errormessage"))
        } else if (resultCode == 3 && resultData?.containsKey("custBalance") == true) {
            report = resultData.getSerializable("custBalance") as CustomerBalanceReport?
            displayReport()
        }
    }

    fun displayReport() {
        // A null report or total shows an empty text.
        totalView.text = report?.total_amount_formatted.orEmpty()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("asOfDate", asOfDate)
        // Only a loaded report is saved, so a screen recreated before loading requests the report
        // again.
        report?.let { outState.putSerializable("custBalance", it) }
    }

    override fun onDestroy() {
        // The check covers an onCreate that stopped before the receiver was set. Clearing the
        // callback keeps a late result from reaching a destroyed activity.
        if (::receiver.isInitialized) {
            receiver.callback = null
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
