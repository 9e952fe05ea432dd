package modules.reports

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.preference.Preference
import androidx.test.core.app.ActivityScenario
import app.chart.axis.RevenueGraphFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import app.reports.ReportsPreferenceFragment
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.zoho.zsm.R
import java.time.LocalDate
import modules.reports.revenue.NetRevenueReportsActivity
import modules.reports.revenue.RevenueReportActivity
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
import testing.tapMenuItem

/** The reports home, as the navigation opens it, and the reports it opens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ReportsTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    /** The next screen of [screen] that the app started (others started before it are passed over). */
    private fun started(screen: Class<*>): Intent? = standIn.await {
        generateSequence { shadowOf(standIn.app).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
    }

    @Test
    fun reportsHomeOpensTheMrrReportWhichChartsTheServersMonthlyRevenue() {
        standIn.signInWithOrganization("10234", "Acme", "product")
        standIn.app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putBoolean("is_mrr_v3_enabled", true).commit()
        val start = LocalDate.now().minusMonths(2).toString()
        val backup = standIn.server.add("products", """{"name":"Cloud backup","status":"active"}""").get("product_id").asString
        val relay = standIn.server.add("products", """{"name":"Mail relay","status":"active"}""").get("product_id").asString
        standIn.server.add("subscriptions", """{"customer_id":"1","product_id":"$backup","amount":30,"interval":1,"interval_unit":"months","created_date":"$start","activated_at":"$start"}""")
        standIn.server.add("subscriptions", """{"customer_id":"2","product_id":"$relay","amount":120,"interval":1,"interval_unit":"years","created_date":"$start","activated_at":"$start"}""")
        // The products list, once seen, leaves the products in the app's store, which the report's product filter offers.
        ActivityScenario.launch<MainNavigationActivity>(Intent(standIn.app, MainNavigationActivity::class.java).putExtra("action", "product")).use { scenario ->
            assertNotNull(standIn.await { var shown: String? = null; scenario.onActivity { a -> shown = a.supportFragmentManager.findFragmentById(R.id.container)?.view?.let { v -> testing.texts(v).firstOrNull { it.contains("Mail relay") } } }; shown })
        }

        // The home drawer's Reports entry opens the reports home.
        val launch = Intent(standIn.app, MainNavigationActivity::class.java).putExtra("is_app_launch", true)
        val home = ActivityScenario.launch<MainNavigationActivity>(launch).use { scenario ->
            scenario.onActivity { it.mNavigationViewBinding.navigationView.menu.performIdentifierAction(R.id.nav_reports, 0) }
            started(ReportsActivity::class.java)
        }
        assertNotNull("the drawer's Reports entry opens the reports home", home)
        val mrrReport = ActivityScenario.launch<ReportsActivity>(home!!).use { scenario ->
            val preference = standIn.await {
                var found: Preference? = null
                scenario.onActivity { activity ->
                    found = (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? ReportsPreferenceFragment)
                        ?.findPreference("mrr_arpu_ltv")
                }
                found
            }
            assertNotNull("the reports home lists MRR, ARPU and LTV", preference)
            scenario.onActivity { preference!!.performClick() }
            started(RevenueReportActivity::class.java)
        }
        assertNotNull("the MRR report opens", mrrReport)
        assertEquals("revenue_repor", mrrReport!!.getStringExtra("entity"))

        ActivityScenario.launch<RevenueReportActivity>(mrrReport).use { scenario ->
            val chart = standIn.await {
                var shown: BarChart? = null
                scenario.onActivity { activity ->
                    shown = activity.supportFragmentManager.fragments.filterIsInstance<RevenueGraphFragment>()
                        .mapNotNull { it.view?.findViewById<BarChart>(R.id.mChart) }.firstOrNull { it.visibility == View.VISIBLE }
                }
                shown
            }
            assertNotNull("the MRR tab shows its chart", chart)
            val request = standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/reports/mrr") && "response_option=1" in it }
            assertTrue(standIn.server.requests.toString(), request != null && "organization_id=10234" in request)
            // Thirteen months from the first of the month a year ago; this month holds 30 + 120/12 = 40.00.
            val bars = (chart!!.data.dataSets[0] as com.github.mikephil.charting.data.DataSet<*>).entries
            assertEquals(13, bars.size)
            assertEquals(40f, bars.last().y, 0.001f)

            // Date Range shows the report's filter; a product picked there and Run report chart only that product's subscriptions.
            scenario.onActivity { activity ->
                activity.tapMenuItem(0)
                val products = activity.mBinding.headerLayout.productsSpinner
                products.setSelection((0 until products.adapter.count).first { products.adapter.getItem(it) == "Mail relay" })
            }
            standIn.await { true }
            scenario.onActivity { it.mBinding.headerLayout.runReportButton.performClick() }
            val filtered = standIn.await {
                var shown: BarChart? = null
                scenario.onActivity { activity ->
                    shown = activity.supportFragmentManager.fragments.filterIsInstance<RevenueGraphFragment>()
                        .filter { it.arguments?.getString("product_id") == relay && it.arguments?.getString("report_type") == "mrr" }
                        .mapNotNull { it.view?.findViewById<BarChart>(R.id.mChart) }.firstOrNull { it.visibility == View.VISIBLE }
                }
                shown
            }
            assertNotNull(standIn.server.requests.toString(), filtered)
            assertTrue(standIn.server.requests.any { it.startsWith("GET /api/v3/reports/mrr") && "product_id=$relay" in it })
            // This month the relay's 120 a year: 10.00.
            assertEquals(10f, (filtered!!.data.dataSets[0] as com.github.mikephil.charting.data.DataSet<*>).entries.last().y, 0.001f)
        }
    }

    @Test
    fun reportsHomeOpensPaymentsReceivedWithTheReportPeriodsFromTheServer() {
        standIn.signInWithOrganization()
        // The app's service asks the sign-in SDK whether someone is signed in, as the app's sign-in leaves it.
        com.zoho.accounts.zohoaccounts.IAMOAuth2SDK.getInstance(standIn.app).p(null, object : com.zoho.accounts.zohoaccounts.IAMTokenCallback {
            override fun b(iamToken: com.zoho.accounts.zohoaccounts.IAMToken) {}
            override fun c(iamErrorCodes: com.zoho.accounts.zohoaccounts.IAMErrorCodes) {}
            override fun d() {}
        })
        // As ListNavigator opens the reports home.
        val intent = Intent(standIn.app, ReportsActivity::class.java).putExtra("entity", "reports")
        ActivityScenario.launch<ReportsActivity>(intent).use { scenario ->
            // The reports list asks the app's service for the report periods (entity 177); the service handles it. It runs
            // here on the main thread: Robolectric's ResultReceiver answers on the sending thread, not on the receiver's handler.
            val periods = shadowOf(standIn.app).nextStartedService
            assertEquals(177, periods.getIntExtra("entity", 0))
            val service = org.robolectric.Robolectric.buildService(com.zoho.invoice.service.ZInvoiceService::class.java, periods).create().get()
            android.app.IntentService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java).apply { isAccessible = true }.invoke(service, periods)
            val preference = standIn.await {
                var found: Preference? = null
                scenario.onActivity { activity ->
                    found = (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? ReportsPreferenceFragment)
                        ?.findPreference("payments_received")
                }
                found
            }!!
            // Until the periods have come, a tap only says the list is loading.
            val report = standIn.await {
                scenario.onActivity { preference.performClick() }
                generateSequence { shadowOf(standIn.app).nextStartedActivity }
                    .firstOrNull { it.component?.className == modules.reports.paymentReceived.PaymentReceivedReportActivity::class.java.name }
            }
            assertNotNull(standIn.server.requests.toString(), report)
            assertEquals("payment_received", report!!.getStringExtra("entity"))
            val templates = report.getSerializableExtra("dateTemplates") as ArrayList<String>
            // Two dates a period, this month the third.
            val month = java.time.YearMonth.now()
            assertEquals(20, templates.size)
            assertEquals(listOf(month.atDay(1).toString(), month.atEndOfMonth().toString()), templates.subList(4, 6))
        }
    }

    @Test
    fun reportsHomeOpensNetRevenueWhichChartsTheServersMonthlyRevenue() {
        standIn.signInWithOrganization()
        standIn.app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putBoolean("is_mrr_v3_enabled", true).commit()
        val start = LocalDate.now().minusMonths(2).toString()
        standIn.server.add("subscriptions", """{"customer_id":"1","amount":30,"interval":1,"interval_unit":"months","created_date":"$start","activated_at":"$start"}""")
        val netRevenue = ActivityScenario.launch<ReportsActivity>(Intent(standIn.app, ReportsActivity::class.java).putExtra("entity", "reports")).use { scenario ->
            val preference = standIn.await {
                var found: Preference? = null
                scenario.onActivity { activity ->
                    found = (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? ReportsPreferenceFragment)
                        ?.findPreference("net_revenue")
                }
                found
            }
            assertNotNull("the reports home lists net revenue beside MRR, ARPU and LTV", preference)
            scenario.onActivity { preference!!.performClick() }
            started(NetRevenueReportsActivity::class.java)
        }
        assertNotNull("the net revenue report opens", netRevenue)
        assertEquals("netrevenue", netRevenue!!.getStringExtra("report_type"))
        ActivityScenario.launch<NetRevenueReportsActivity>(netRevenue).use { scenario ->
            val chart = standIn.await {
                var shown: LineChart? = null
                scenario.onActivity { shown = it.mBinding.lineChart.takeIf { chart -> chart.visibility == View.VISIBLE } }
                shown
            }
            assertNotNull(standIn.server.requests.toString(), chart)
            // Thirteen months from the first of the month a year ago; the last holds this month's 30.00.
            val points = (chart!!.data.dataSets[0] as com.github.mikephil.charting.data.DataSet<*>).entries
            assertEquals(13, points.size)
            assertEquals(30f, points.last().y, 0.001f)
        }
    }
}
