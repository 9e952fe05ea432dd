package modules.reports.invoiceAging

import android.content.Intent
import android.widget.LinearLayout
import android.view.View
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.started
import testing.openReport

/** The AR aging summary, opened as the reports list opens it: each customer's unpaid balance, by how long it is overdue (180). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ArAgingReportTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    /** Acme Traders owes 100 due in five days and 50 overdue by twenty; the report opened from the reports list. */
    private fun acmeOwes(): Intent {
        standIn.signInWithOrganization()
        val today = LocalDate.now()
        standIn.server.add("contacts", """{"contact_id":"501","contact_name":"Acme Traders"}""")
        standIn.server.add("invoices", """{"customer_id":"501","due_date":"${today.plusDays(5)}","balance":100}""")
        standIn.server.add("invoices", """{"customer_id":"501","due_date":"${today.minusDays(20)}","balance":50}""")
        standIn.server.add("invoices", """{"customer_id":"501","due_date":"${today.minusDays(20)}","balance":0}""")
        return standIn.openReport("invaging", CaldeTraActivity::class.java)!!.also { assertEquals("invoice_aging", it.getStringExtra("entity")) }
    }

    private fun shownRows(scenario: ActivityScenario<CaldeTraActivity>) = standIn.await {
        var found: LinearLayout? = null
        scenario.onActivity { found = it.findViewById<LinearLayout>(R.id.reports_root).takeIf { root -> root.childCount > 0 } }
        found
    }!!

    @Test
    fun unpaidBalancesAreAgedPerCustomerAndTheCustomizedIntervalReloadsThem() {
        ActivityScenario.launch<CaldeTraActivity>(acmeOwes()).use { scenario ->
            val rows = shownRows(scenario)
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
                repeat(4) { screen.findViewById<View>(R.id.next).performClick() }
                assertEquals(listOf("16 - 30 Days", "Acme Traders", "50.00", "50.00"), shown(screen))
            }
            // The menu's Customize opens the report's settings; Run hands them back with a 30-day interval.
            scenario.onActivity { shadowOf(it).clickMenuItem(0) }
            val customize = standIn.started(CustomInvAgingReportActivity::class.java)!!
            val result = ActivityScenario.launchActivityForResult<CustomInvAgingReportActivity>(customize).use { settings ->
                settings.onActivity { a ->
                    a.agingIntervalText.text = "30"
                    shadowOf(a).clickMenuItem(0)
                }
                settings.result
            }
            assertEquals(10, result.resultCode)
            scenario.onActivity { shadowOf(it).receiveResult(customize, result.resultCode, result.resultData) }
            val reloaded = standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/reports/aragingsummary") && "interval_range=30" in it } }
            assertTrue(standIn.server.requests.toString(), reloaded != null && "interval_type=days" in reloaded && "number_of_columns=4" in reloaded)
            // Three steps right (fcy total, current): the invoice 20 days overdue now lies in 1 - 30 days.
            val column = standIn.await {
                var header: String? = null
                scenario.onActivity { screen ->
                    screen.findViewById<View>(R.id.previous).let { back -> repeat(8) { if (back.isShown) back.performClick() } }
                    repeat(3) { screen.findViewById<View>(R.id.next).performClick() }
                    header = screen.findViewById<TextView>(R.id.header_column).text.toString().takeIf { it == "1 - 30 Days" }
                }
                header
            }
            assertEquals("1 - 30 Days", column)

            // The PDF button previews the report's PDF in a viewer; Print PDF fetches it and hands it to the print manager,
            // which has no print service here and says so.
            scenario.onActivity { it.findViewById<View>(R.id.fab).performClick() }
            val viewer = standIn.await { generateSequence { shadowOf(standIn.app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW } }
            assertEquals(standIn.server.requests.takeLast(3).toString(), "application/pdf", viewer?.type)
            scenario.onActivity { shadowOf(it).clickMenuItem(1) }
            val printed = standIn.await { org.robolectric.shadows.ShadowLog.getLogsForTag("PrintManager").firstOrNull() }
            assertEquals(standIn.server.requests.takeLast(3).toString(), "Feature android.software.print not available", printed?.msg)
        }
    }
}
