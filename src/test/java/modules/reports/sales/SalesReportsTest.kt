package modules.reports.sales

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.zoho.zsm.R
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.homeIntent
import testing.openReport
import testing.tapReportThenLeave
import testing.tapMenuItem

/** The sales reports of subscriptions (by plan, addon, coupon; bad debts), opened from the reports list. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SalesReportsTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun salesByPlanFromTheReportsListShowsThePlansSalesAndPrints() {
        standIn.signInWithOrganization()
        // The report filters offer the income accounts, which the list fetches (538) before it opens the report.
        standIn.server.add("chartofaccounts", """{"account_id":"901","account_name":"Sales","account_type":"income"}""")
        val today = LocalDate.now().toString()
        standIn.server.add("subscriptions", """{"customer_id":"11","created_date":"$today","plan":{"plan_code":"gold","name":"Gold","quantity":2,"price":15}}""")
        standIn.server.add("subscriptions", """{"customer_id":"12","created_date":"$today","plan":{"plan_code":"gold","name":"Gold","quantity":1,"price":15}}""")
        // A sale of the previous month, outside the period the report opens with (today).
        val month = java.time.YearMonth.now().minusMonths(1)
        standIn.server.add("subscriptions", """{"customer_id":"13","created_date":"${month.atDay(1)}","plan":{"plan_code":"silver","name":"Silver","quantity":1,"price":20}}""")

        val report = standIn.openReport("sales_by_plan", SalesReportsActivity::class.java)
        assertNotNull(standIn.server.requests.toString(), report)
        assertTrue(standIn.server.requests.any { it.startsWith("GET /api/v3/chartofaccounts?") })

        ActivityScenario.launch<SalesReportsActivity>(report!!).use { scenario ->
            val rows = standIn.await {
                var shown: ViewGroup? = null
                scenario.onActivity { shown = it.mBinding.reportDetailsLayout.takeIf { rows -> rows.childCount > 0 } }
                shown
            }
            assertNotNull(standIn.server.requests.toString(), rows)
            val row = rows!!.getChildAt(0)
            fun text(id: Int) = row.findViewById<TextView>(id).text.toString()
            assertEquals(listOf("Gold", "gold", "3", "45.00"), listOf(text(R.id.name_text), text(R.id.customer_text), text(R.id.status_text), text(R.id.amount_text)))
            assertEquals(1, rows.childCount)

            // Filter: the previous month picked in the sheet and its Run Report tapped: the report is run again over that
            // month and shows its one plan, the sheet gone.
            scenario.onActivity { shadowOf(it).clickMenuItem(1); it.findViewById<android.widget.Spinner>(R.id.date_range).setSelection(7) }
            standIn.await { true }
            scenario.onActivity { val run = it.findViewById<TextView>(R.id.customize_report); assertEquals(listOf(true, "Run Report"), listOf(run.isShown, run.text.toString())); run.performClick() }
            val filtered = standIn.await {
                var shown: List<String>? = null
                scenario.onActivity { a -> shown = a.mBinding.reportDetailsLayout.let { r -> (0 until r.childCount).map { r.getChildAt(it) } }
                    .map { r -> listOf(R.id.name_text, R.id.customer_text, R.id.status_text, R.id.amount_text).joinToString(" | ") { r.findViewById<TextView>(it).text } } }
                shown?.takeIf { it.firstOrNull()?.startsWith("Gold") == false }
            }
            assertEquals(listOf("Silver | silver | 1 | 20.00"), filtered)
            assertEquals("GET /api/v3/reports/salesbyplan?organization_id=10234&per_page=250&response_option=1&sort_column=quantity&from_date=${month.atDay(1)}" +
                "&to_date=${month.atEndOfMonth()}&page=1&formatneeded=true&sort_order=A", standIn.server.requests.last { it.startsWith("GET /api/v3/reports/salesbyplan?") })
            scenario.onActivity { assertEquals(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN, it.mReportsFilterBehavior.state) }

            // Print: the report's PDF is fetched and handed to the print manager, which has no print service here and says so.
            scenario.onActivity { shadowOf(it).clickMenuItem(3) }
            val printed = standIn.await { org.robolectric.shadows.ShadowLog.getLogsForTag("PrintManager").firstOrNull() }
            assertEquals(org.robolectric.shadows.ShadowLog.getLogs().takeLast(10).toString(), "Feature android.software.print not available", printed?.msg)
            assertTrue(standIn.server.requests.any { it.startsWith("GET /api/v3/reports/salesbyplan?") && "accept=pdf" in it })

            // View PDF: the report's PDF is fetched again and handed to a PDF viewer.
            val before = standIn.server.requests.size
            scenario.onActivity { it.tapMenuItem(2) }
            val viewer = standIn.await { generateSequence { shadowOf(standIn.app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW } }
            assertEquals(standIn.server.requests.toString(), "application/pdf", viewer?.type)
            assertTrue(standIn.server.requests.drop(before).any { it.startsWith("GET /api/v3/reports/salesbyplan?") && "accept=pdf" in it })
        }

        // Bad debts from the same list: an invoice written off today is listed with its customer, its number and the
        // amount written off; the report has no credit-note side, so the invoice / credit-note switch is not offered.
        standIn.server.add("invoices", """{"invoice_number":"INV-7","customer_name":"Acme","balance":0,"write_off_amount":20,"write_off_date":"$today"}""")
        ActivityScenario.launch<SalesReportsActivity>(standIn.openReport("bad_debts", SalesReportsActivity::class.java)!!).use { scenario ->
            val row = standIn.await {
                var shown: android.view.View? = null
                scenario.onActivity { shown = it.mBinding.reportDetailsLayout.getChildAt(0) }
                shown
            }
            assertNotNull(standIn.server.requests.toString(), row)
            fun text(id: Int) = row!!.findViewById<TextView>(id).text.toString()
            assertEquals(listOf("Acme", "INV-7", "Acme", "20.00"), listOf(text(R.id.name_text), text(R.id.customer_text), text(R.id.status_text), text(R.id.amount_text)))
            scenario.onActivity { assertEquals(android.view.View.GONE, it.mBinding.invCnSwitchLayout.visibility) }
        }
    }

    @Test
    fun thePlanAndAddonReportsPermissionsAreStoredUnderTheirOwnNames() {
        standIn.signInWithOrganization()
        // The user's role may export plan and addon sales but not the sales-person report; the start stores the role.
        standIn.server.add("organizations", """{"organization_id":"10234","name":"Acme","currency_code":"USD","is_default_org":true,"org_action":"goto","features":[]}""")
        standIn.server.add("users", """{"user_id":"5","zuid":"7001","email":"user@localhost","is_current_user":true,"permission":{"report":""" +
            """{"sales_by_plan":{"can_export":true},"sales_by_addon":{"can_export":true},"sales_by_salesperson":{"can_export":false}}}}""")
        ActivityScenario.launch<com.zoho.invoice.modules.mainNavigation.MainNavigationActivity>(standIn.homeIntent()).use {
            val stored = standIn.await {
                standIn.app.contentResolver.query(com.zoho.invoice.provider.ProviderContracts.ReportPermissions.CONTENT_URI, arrayOf("entity", "can_export"), null, null, null)
                    ?.use { c -> generateSequence { if (c.moveToNext()) c.getString(0) + " " + c.getString(1) else null }.toList() }?.takeIf { it.isNotEmpty() }
            }
            // One row each, with the role's own answer.
            assertEquals(listOf("sales_by_addon 1", "sales_by_plan 1", "sales_by_sales_person 0"),
                stored.orEmpty().filter { it.substringBefore(' ') in setOf("sales_by_plan", "sales_by_addon", "sales_by_sales_person") }.sorted())
        }
    }

    @Test
    fun leftBeforeTheAccountsCameTheListOpensNothing() {
        standIn.signInWithOrganization()
        standIn.server.add("chartofaccounts", """{"account_id":"901","account_name":"Sales","account_type":"income"}""")
        // Sales by plan tapped, then back before the accounts' answer (538) came: when it comes, the list that is gone opens
        // nothing (and doesn't crash the app).
        assertEquals(emptyList<String>(), standIn.tapReportThenLeave("sales_by_plan").map { it.component?.className })
        assertTrue(standIn.server.requests.toString(), standIn.server.requests.any { it.startsWith("GET /api/v3/chartofaccounts?") })
    }
}
