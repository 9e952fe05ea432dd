package modules.reports

import android.content.Context
import android.view.View
import androidx.test.core.app.ActivityScenario
import app.chart.axis.RevenueGraphFragment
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
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.openReport
import testing.tapMenuItem

/** The reports home, as the navigation opens it, and the reports it opens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ReportsTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    /**
     * Reads is_mrr_v3_enabled from ServicePrefs, false while it has not been stored.
     */
    private fun mrrV3Loaded() = standIn.app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getBoolean("is_mrr_v3_enabled", false)

    @Test
    fun reportsHomeOpensTheMrrReportWhichChartsTheServersMonthlyRevenue() {
        standIn.signInWithOrganization("10234", "Acme", "product")
        // The organization's subscription settings, which the start loads, have MRR v3 on.
        standIn.server.add("settings/subscriptions/configuration", """{"is_mrr_v3_enabled":true}""")
        // The subscriptions start two months ago, so both are active in this month's bar.
        val start = LocalDate.now().minusMonths(2).toString()
        val backup = standIn.server.add("products", """{"name":"Cloud backup","status":"active"}""").get("product_id").asString
        val relay = standIn.server.add("products", """{"name":"Mail relay","status":"active"}""").get("product_id").asString
        standIn.server.add("subscriptions", """{"customer_id":"1","product_id":"$backup","amount":30,"interval":1,"interval_unit":"months","created_date":"$start","activated_at":"$start"}""")
        // A yearly 120 counts as 120 / 12 = 10 per month in the monthly revenue.
        standIn.server.add("subscriptions", """{"customer_id":"2","product_id":"$relay","amount":120,"interval":1,"interval_unit":"years","created_date":"$start","activated_at":"$start"}""")
        // At home, once the start has loaded the settings: the drawer's products list, once seen, leaves the products in the app's
        // store, which the report's product filter offers. Then Reports, and MRR, ARPU and LTV in the reports list.
        val mrrReport = standIn.openReport("mrr_arpu_ltv", RevenueReportActivity::class.java) { scenario ->
            standIn.await { mrrV3Loaded().takeIf { it } }
            // Opening the subscription items entry of the drawer shows the products list, which
            // leaves the products in the app's store.
            scenario.onActivity { it.mNavigationViewBinding.navigationView.menu.performIdentifierAction(R.id.nav_subscription_items, 0) }
            // The block yields null until the container fragment shows a text containing "Mail
            // relay".
            assertNotNull(standIn.await { var shown: String? = null; scenario.onActivity { a -> shown = a.supportFragmentManager.findFragmentById(R.id.container)?.view?.let { v -> testing.texts(v).firstOrNull { it.contains("Mail relay") } } }; shown })
        }
        assertNotNull("the MRR report opens", mrrReport)
        // The report is opened with the entity extra exactly as written, "revenue_repor".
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
            // The MRR request with response_option=1 must carry the organization id, 10234.
            val request = standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/reports/mrr") && "response_option=1" in it }
            assertTrue(standIn.server.requests.toString(), request != null && "organization_id=10234" in request)
            // Thirteen months from the first of the month a year ago; this month holds 30 + 120/12 = 40.00.
            val bars = (chart!!.data.dataSets[0] as com.github.mikephil.charting.data.DataSet<*>).entries
            // 13 bars; the last is this month: 30 monthly + 120 / 12 = 40.
            assertEquals(13, bars.size)
            assertEquals(40f, bars.last().y, 0.001f)

            // Date Range shows the report's filter; a product picked there and Run report chart only that product's subscriptions.
            scenario.onActivity { activity ->
                activity.tapMenuItem(0)
                val products = activity.mBinding.headerLayout.productsSpinner
                // Picks the spinner index whose adapter item is "Mail relay"; first throws if no
                // such item exists.
                products.setSelection((0 until products.adapter.count).first { products.adapter.getItem(it) == "Mail relay" })
            }
            standIn.await { true }
            // Run report is tapped from its own onActivity, after the selection made above.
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
    fun reportsHomeOpensNetRevenueWhichChartsTheServersMonthlyRevenue() {
        standIn.signInWithOrganization()
        // The organization's subscription settings, which the start loads, have MRR v3 on.
        standIn.server.add("settings/subscriptions/configuration", """{"is_mrr_v3_enabled":true}""")
        val start = LocalDate.now().minusMonths(2).toString()
        standIn.server.add("subscriptions", """{"customer_id":"1","amount":30,"interval":1,"interval_unit":"months","created_date":"$start","activated_at":"$start"}""")
        // There is no drawer step here; the block only waits for the MRR v3 flag.
        val netRevenue = standIn.openReport("net_revenue", NetRevenueReportsActivity::class.java) { standIn.await { mrrV3Loaded().takeIf { it } } }
        assertNotNull("the net revenue report opens", netRevenue)
        // The net revenue report is opened with report_type netrevenue.
        assertEquals("netrevenue", netRevenue!!.getStringExtra("report_type"))
        ActivityScenario.launch<NetRevenueReportsActivity>(netRevenue).use { scenario ->
            val chart = standIn.await {
                var shown: LineChart? = null
                // The line chart counts only once it is visible.
                scenario.onActivity { shown = it.mBinding.lineChart.takeIf { chart -> chart.visibility == View.VISIBLE } }
                shown
            }
            assertNotNull(standIn.server.requests.toString(), chart)
            // Thirteen months from the first of the month a year ago; the last holds this month's 30.00.
            val points = (chart!!.data.dataSets[0] as com.github.mikephil.charting.data.DataSet<*>).entries
            // 13 points, the last holding this month's single monthly subscription of 30.
            assertEquals(13, points.size)
            assertEquals(30f, points.last().y, 0.001f)
        }
    }
}
