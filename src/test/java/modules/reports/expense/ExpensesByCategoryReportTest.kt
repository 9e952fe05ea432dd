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
        // The app's service asks the sign-in SDK whether someone is signed in, as the app's sign-in leaves it.
        com.zoho.accounts.zohoaccounts.IAMOAuth2SDK.getInstance(standIn.app).p(null, object : com.zoho.accounts.zohoaccounts.IAMTokenCallback {
            override fun b(iamToken: com.zoho.accounts.zohoaccounts.IAMToken) {}
            override fun c(iamErrorCodes: com.zoho.accounts.zohoaccounts.IAMErrorCodes) {}
            override fun d() {}
        })
        val today = LocalDate.now()
        standIn.server.add("expenses", """{"account_name":"Travel","date":"$today","amount":40,"total":44}""")
        standIn.server.add("expenses", """{"account_name":"Travel","date":"$today","amount":10,"total":11}""")
        standIn.server.add("expenses", """{"account_name":"Rent","date":"${today.minusYears(1)}","amount":500,"total":500}""")
        val templates = ArrayList((0 until 10).flatMap { listOf(today.withDayOfMonth(1).toString(), today.toString()) })
        val intent = Intent(standIn.app, ExpensesbyCategoryReportActivity::class.java).putExtra("entity", "expense_by_category").putExtra("dateTemplates", templates)
        ActivityScenario.launch<ExpensesbyCategoryReportActivity>(intent).use { scenario ->
            scenario.onActivity { screen ->
                // "This Month", then Run; the app's service fetches the page, run here as the system would.
                screen.findViewById<Spinner>(R.id.range).setSelection(2)
                screen.findViewById<android.view.View>(R.id.run_report).performClick()
            }
            val request = standIn.await { generateSequence { shadowOf(standIn.app).nextStartedService }.lastOrNull { it.getIntExtra("entity", 0) == 182 } }!!
            val service = Robolectric.buildService(ZInvoiceService::class.java, request).create().get()
            android.app.IntentService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java).apply { isAccessible = true }.invoke(service, request)
            val rows = standIn.await {
                var found: LinearLayout? = null
                scenario.onActivity { found = it.findViewById<LinearLayout>(R.id.reports_root).takeIf { root -> root.childCount > 0 } }
                found
            }
            assertEquals(standIn.server.requests.toString(), 1, rows?.childCount)
            val row = rows!!.getChildAt(0)
            assertEquals(listOf("Travel", "2", "50.00", "55.00"), listOf(R.id.name, R.id.count, R.id.amount_one, R.id.amount_two).map { row.findViewById<TextView>(it).text.toString() })
        }
    }
}
