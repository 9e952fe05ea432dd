/*
 * Checks that the expenses-by-category report, run for this month, shows one row per expense
 * account with its count, amount and total. The test seeds three expenses on the standIn server
 * and opens the report as the reports list would. It picks the range, taps Run, then takes the
 * service request the screen started with entity 182. It creates ZInvoiceService and serves that
 * request on the test thread, then polls the screen until rows appear and reads them.
 */
package modules.reports.expense

import android.content.Intent
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.zsm.R
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.openReport

/** Expenses by category, as the reports list opens it: this month's expenses, one row an expense account (service 182). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ExpensesByCategoryReportTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun thisMonthsExpensesAreSummedPerAccount() {
        standIn.signInWithOrganization()
        val today = LocalDate.now()
        standIn.server.add("expenses", """{"account_name":"Travel","date":"$today","amount":40,"total":44}""")
        standIn.server.add("expenses", """{"account_name":"Travel","date":"$today","amount":10,"total":11}""")
        // This Rent expense is a year old, so it falls outside this month and must not add a row;
        // the one-row assertion depends on that.
        standIn.server.add("expenses", """{"account_name":"Rent","date":"${today.minusYears(1)}","amount":500,"total":500}""")
        val intent = standIn.openReport("exp_category", ExpensesbyCategoryReportActivity::class.java)!!
        ActivityScenario.launch<ExpensesbyCategoryReportActivity>(intent).use { scenario ->
            scenario.onActivity { screen ->
                // "This Month", then Run; the app's service fetches the page, run here as the system would.
                screen.findViewById<Spinner>(R.id.range).setSelection(2)
                screen.findViewById<android.view.View>(R.id.run_report).performClick()
            }
            // The sequence drains every queued started service until nextStartedService gives
            // null, and lastOrNull keeps the newest one with entity 182.
            val request = standIn.await { generateSequence { shadowOf(standIn.app).nextStartedService }.lastOrNull { it.getIntExtra("entity", 0) == 182 } }!!
            val service = Robolectric.buildService(ZInvoiceService::class.java, request).create().get()
            // onHandleIntent is protected on IntentService, so it is reached by reflection; the
            // call fetches the report synchronously on the test thread.
            android.app.IntentService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java).apply { isAccessible = true }.invoke(service, request)
            val rows = standIn.await {
                var found: LinearLayout? = null
                // takeIf gives null while the root has no children, so await keeps polling until
                // the rows are drawn.
                scenario.onActivity { found = it.findViewById<LinearLayout>(R.id.reports_root).takeIf { root -> root.childCount > 0 } }
                found
            }
            // The recorded server requests are the failure message, so a wrong row count shows
            // what was fetched.
            assertEquals(standIn.server.requests.toString(), 1, rows?.childCount)
            val row = rows!!.getChildAt(0)
            // Only the two Travel expenses count: 2 of them, amounts 40 + 10 = 50.00, totals 44 +
            // 11 = 55.00.
            assertEquals(listOf("Travel", "2", "50.00", "55.00"), listOf(R.id.name, R.id.count, R.id.amount_one, R.id.amount_two).map { row.findViewById<TextView>(it).text.toString() })
        }
    }
}
