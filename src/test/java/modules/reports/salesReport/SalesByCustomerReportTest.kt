/*
 * Checks that the sales-by-customer, sales-by-item and sales-by-salesperson reports, each run for
 * this month, sum the month's invoices into rows. The test seeds contacts and invoices on the
 * standIn server and asserts on the customer report first. It then adds a salesperson and an
 * invoice with a line item, and runs the item and salesperson reports. Each report goes through
 * the helper run, which opens the screen, runs it for this month and returns every row as four
 * texts.
 */
package modules.reports.salesReport

import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.zoho.zsm.R
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.openReport

/** Sales by customer, opened as the reports list opens it: this month's invoices, summed per customer (178). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SalesByCustomerReportTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun thisMonthsSalesAreSummedPerCustomerItemAndSalesperson() {
        // The organization is set up with explicit id, name and a third argument "item".
        standIn.signInWithOrganization("10234", "Acme", "item")
        val today = LocalDate.now()
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme Traders"}""")
        standIn.server.add("contacts", """{"contact_id":"502","contact_name":"Zenith Books"}""")
        standIn.server.add("invoices", """{"customer_id":"501","date":"$today","sub_total":100,"total":110}""")
        // The first of the month is still this month, so both invoices of customer 501 count: 2
        // invoices, sub totals 100 + 50 = 150.00, totals 110 + 55 = 165.00.
        standIn.server.add("invoices", """{"customer_id":"501","date":"${today.withDayOfMonth(1)}","sub_total":50,"total":55}""")
        // Two years old, so Zenith Books gets no row and the result is the single Acme row.
        standIn.server.add("invoices", """{"customer_id":"502","date":"${today.minusYears(2)}","sub_total":200,"total":220}""")

        val rows = run("sales_customer")
        assertTrue(standIn.server.requests.toString(), standIn.server.requests.any {
            it.startsWith("GET /api/v3/reports/salesbycustomer") && "filter_by=TransactionDate.ThisMonth" in it
        })
        assertEquals(listOf(listOf("Acme Traders", "2", "150.00", "165.00")), rows)
        // By item and by salesperson: the invoice's line items, the invoices of the salesperson.
        standIn.server.add("salespersons", """{"salesperson_id":"61","salesperson_name":"Dana"}""")
        // The line item is 2 Widgets at rate 50, so the item report shows quantity 2.00, amount 2
        // × 50 = 100.00 and average 50.00.
        standIn.server.add("invoices", """{"customer_id":"501","salesperson_id":"61","date":"${LocalDate.now()}","sub_total":100,"total":110,"line_items":[{"name":"Widget","rate":50,"quantity":2}]}""")
        // Only this invoice has line items, so the item report has exactly one row.
        assertEquals(listOf(listOf("Widget", "2.00", "100.00", "50.00")), run("sales_item"))
        // (The month's invoices with no salesperson make their own row.)
        assertEquals(listOf("Dana", "1", "100.00", "110.00"), run("sales_person")!!.single { it[0] == "Dana" })
    }

    /** The report of [key] opened from the reports list and run for this month: its rows' name, count and amounts. */
    private fun run(key: String): List<List<String>>? {
        // Each call opens a fresh screen for the given report key; the `!!` fails the test if the
        // reports list opens nothing.
        val intent = standIn.openReport(key, SalesReportActivity::class.java)!!
        // The scenario is closed by use once the rows are read, so consecutive calls don't share a
        // screen.
        return ActivityScenario.launch<SalesReportActivity>(intent).use { scenario ->
            scenario.onActivity { screen ->
                // "This Month", then Run.
                screen.findViewById<Spinner>(R.id.range).setSelection(2)
                // The run tap happens inside onActivity, on the main thread, before any polling
                // starts.
                screen.findViewById<android.view.View>(R.id.run_report).performClick()
            }
            // await returns null if no row ever appears, and the ?.let then makes run return null.
            standIn.await {
                var found: LinearLayout? = null
                // takeIf keeps the root only once it has children, so polling stops at the first
                // drawn rows.
                scenario.onActivity { found = it.findViewById<LinearLayout>(R.id.reports_root).takeIf { root -> root.childCount > 0 } }
                // Each row is read as name, count and two amounts, in that column order, as shown
                // text.
                found
            }?.let { rows -> (0 until rows.childCount).map { i ->
                listOf(R.id.name, R.id.count, R.id.amount_one, R.id.amount_two).map { rows.getChildAt(i).findViewById<TextView>(it).text.toString() }
            } }
        }
    }
}
