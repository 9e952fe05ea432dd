package modules.reports.invoiceAging

import android.content.Intent
import android.widget.LinearLayout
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

/** The AR aging summary, opened as the reports list opens it: each customer's unpaid balance, by how long it is overdue (180). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ArAgingReportTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun unpaidBalancesAreAgedPerCustomer() {
        standIn.signInWithOrganization()
        val today = LocalDate.now()
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme Traders"}""")
        standIn.server.add("invoices", """{"customer_id":"501","due_date":"${today.plusDays(5)}","balance":100}""")
        standIn.server.add("invoices", """{"customer_id":"501","due_date":"${today.minusDays(20)}","balance":50}""")
        standIn.server.add("invoices", """{"customer_id":"501","due_date":"${today.minusDays(20)}","balance":0}""")

        val templates = ArrayList((0 until 10).flatMap { listOf(today.withDayOfMonth(1).toString(), today.toString()) })
        val intent = Intent(standIn.app, CaldeTraActivity::class.java).putExtra("entity", "invoice_aging").putExtra("dateTemplates", templates)
        ActivityScenario.launch<CaldeTraActivity>(intent).use { scenario ->
            val rows = standIn.await {
                var found: LinearLayout? = null
                scenario.onActivity { found = it.findViewById<LinearLayout>(R.id.reports_root).takeIf { root -> root.childCount > 0 } }
                found
            }!!
            assertTrue(standIn.server.requests.toString(), standIn.server.requests.any {
                it.startsWith("GET /api/v3/reports/aragingsummary") && "interval_range=15" in it
            })
            fun shown(screen: CaldeTraActivity) = listOf(
                screen.findViewById<TextView>(R.id.header_column).text.toString(),
                rows.getChildAt(0).findViewById<TextView>(R.id.name).text.toString(),
                rows.getChildAt(0).findViewById<TextView>(R.id.overdue).text.toString(),
                screen.findViewById<TextView>(R.id.total_overdue).text.toString())
            scenario.onActivity { screen ->
                assertEquals(listOf(screen.getString(R.string.zohoinvoice_android_total_total), "Acme Traders", "150.00", "150.00"), shown(screen))
                // Four steps right (fcy total, current, 1 - 15 days): the 16 - 30 days column holds the invoice 20 days overdue.
                repeat(4) { screen.nextColumn(null) }
                assertEquals(listOf("16 - 30 Days", "Acme Traders", "50.00", "50.00"), shown(screen))
            }
        }
    }
}
