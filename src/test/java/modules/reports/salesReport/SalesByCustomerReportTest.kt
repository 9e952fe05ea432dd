package modules.reports.salesReport

import android.content.Intent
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

/** Sales by customer, opened as the reports list opens it: this month's invoices, summed per customer (178). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SalesByCustomerReportTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun thisMonthsSalesAreSummedPerCustomer() {
        standIn.signInWithOrganization()
        val today = LocalDate.now()
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme Traders"}""")
        standIn.server.add("contacts", """{"contact_id":"502","contact_name":"Zenith Books"}""")
        standIn.server.add("invoices", """{"customer_id":"501","date":"$today","sub_total":100,"total":110}""")
        standIn.server.add("invoices", """{"customer_id":"501","date":"${today.withDayOfMonth(1)}","sub_total":50,"total":55}""")
        standIn.server.add("invoices", """{"customer_id":"502","date":"${today.minusYears(2)}","sub_total":200,"total":220}""")

        // The extras the reports list passes (ReportsPreferenceFragment.openFinancialReport through ModuleNavigator):
        // the report's title as "salesby" and the date templates, two dates a period.
        val templates = ArrayList((0 until 10).flatMap { listOf(today.withDayOfMonth(1).toString(), today.toString()) })
        val intent = Intent(standIn.app, SalesReportActivity::class.java).putExtra("entity", "sales_report_by_customer")
            .putExtra("salesby", standIn.app.getString(R.string.zb_rep_salesbycust)).putExtra("dateTemplates", templates)
        ActivityScenario.launch<SalesReportActivity>(intent).use { scenario ->
            scenario.onActivity { screen ->
                // "This Month", then Run.
                screen.findViewById<Spinner>(R.id.range).setSelection(2)
                screen.findViewById<android.view.View>(R.id.run_report).performClick()
            }
            val rows = standIn.await {
                var found: LinearLayout? = null
                scenario.onActivity { found = it.findViewById<LinearLayout>(R.id.reports_root).takeIf { root -> root.childCount > 0 } }
                found
            }!!
            assertTrue(standIn.server.requests.toString(), standIn.server.requests.any {
                it.startsWith("GET /api/v3/reports/salesbycustomer") && "filter_by=TransactionDate.ThisMonth" in it
            })
            assertEquals(1, rows.childCount)
            val row = rows.getChildAt(0)
            fun text(id: Int) = row.findViewById<TextView>(id).text.toString()
            assertEquals(listOf("Acme Traders", "2", "150.00", "165.00"), listOf(text(R.id.name), text(R.id.count), text(R.id.amount_one), text(R.id.amount_two)))
            scenario.onActivity { assertEquals("2", it.findViewById<TextView>(R.id.total_count).text.toString()) }
        }
    }
}
