package modules.dashboard.presentation

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.zsm.R
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.homeIntent

/** Signed in with an organization, the app's home opens on the subscription dashboard with the server's reports. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DashboardTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun homeShowsTheSubscriptionDashboardFromTheServer() {
        standIn.signInWithOrganization()
        // The start date is two months back, so both subscriptions fall in the summary's period
        // and are live this month.
        val start = LocalDate.now().minusMonths(2).toString()
        // This subscription is monthly at 30, and the next is yearly at 120. Both are counted,
        // giving 2 signups and 2.00 active subscribers whatever their interval.
        standIn.server.add("subscriptions", """{"customer_id":"1","amount":30,"interval":1,"interval_unit":"months","created_date":"$start","activated_at":"$start"}""")
        standIn.server.add("subscriptions", """{"customer_id":"2","amount":120,"interval":1,"interval_unit":"years","created_date":"$start","activated_at":"$start"}""")

        ActivityScenario.launch<MainNavigationActivity>(standIn.homeIntent()).use { scenario ->
            val dashboard = standIn.await {
                var found: DashboardFragment? = null
                // A DashboardFragment may be added directly to the activity or nested one level
                // inside another fragment. Each top-level fragment's children plus the fragment
                // itself covers both cases. Requiring a non-null view skips a fragment that has no
                // view yet.
                scenario.onActivity { activity ->
                    found = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
                        .filterIsInstance<DashboardFragment>().firstOrNull { it.view != null }
                }
                found
            }
            assertNotNull("the home shows the dashboard", dashboard)
            // The summary counts the two subscriptions signed up in the period.
            val signups = standIn.await {
                // The takeIf on "2" keeps await polling until that exact count shows, so a blank
                // or partial figure never ends the wait.
                dashboard!!.view?.findViewById<TextView>(R.id.summary_signups)?.text?.toString()?.takeIf { it == "2" }
            }
            assertEquals("2", signups)
            // The active subscribers card shows the server's count: two customers live this month.
            val active = standIn.await {
                // The KPI value is formatted with two decimals, so two customers read "2.00".
                dashboard!!.subscriptionMetricsController?.activeSubscribersChart?.binding?.kpiValue?.text?.toString()?.takeIf { it == "2.00" }
            }
            assertEquals("2.00", active)
            // Drawn: the card's figure shows, and its "Loading…" and spinner are gone.
            val card = dashboard!!.subscriptionMetricsController!!.activeSubscribersChart!!.binding
            // The ScrollView is found by walking the card's parent chain. first() throws if the
            // figure has no ScrollView ancestor.
            assertTrue(testing.scrollTo(generateSequence(card.kpiValue.parent) { it.parent }.filterIsInstance<android.widget.ScrollView>().first(), card.kpiValue))
            // isShown is false when the view or any ancestor is hidden, so both loading views must
            // be truly gone.
            assertFalse(card.loadingState.loadingTextView.isShown || card.loadingState.spinnerView.isShown)
            assertTrue(standIn.server.requests.toString(), standIn.server.requests.any { it.startsWith("GET /api/v3/reports/activecustomers") })
            // The net revenue request must also carry the organization's id as a query parameter.
            assertTrue(standIn.server.requests.any { it.startsWith("GET /api/v3/reports/netrevenue") && "organization_id=10234" in it })
        }
    }

    @Test
    fun theActiveSubscribersAndChurnRateCardsShowTheirChartsWithNoNoDataViewOverThem() {
        standIn.signInWithOrganization()
        // Three months back, both subscriptions were live at the start of this month.
        val start = LocalDate.now().minusMonths(3).toString()
        standIn.server.add("subscriptions", """{"customer_id":"1","amount":30,"interval":1,"interval_unit":"months","status":"live","created_date":"$start","activated_at":"$start"}""")
        // A cancelled_date of today puts the cancellation inside this month. That gives 1 of 2
        // cancelled, so churn is 1 / 2 × 100 = 50.00, and 1.00 stays active.
        standIn.server.add("subscriptions", """{"customer_id":"2","amount":30,"interval":1,"interval_unit":"months","status":"cancelled","created_date":"$start","activated_at":"$start","cancelled_date":"${LocalDate.now()}"}""")
        ActivityScenario.launch<MainNavigationActivity>(standIn.homeIntent()).use { scenario ->
            val metrics = standIn.await {
                var found: dashboard.chart.SubscriptionMetricsController? = null
                // firstNotNullOfOrNull gives the first dashboard's controller that is already set.
                // The block stays null until one exists.
                scenario.onActivity { activity ->
                    found = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
                        .filterIsInstance<DashboardFragment>().firstNotNullOfOrNull { it.subscriptionMetricsController }
                }
                found
            }!!
            // This month: one customer still live, and one of the two live at its start cancelled (50%).
            val active = metrics.activeSubscribersChart!!.binding
            val churn = metrics.churnRateChart!!.binding
            assertNotNull(standIn.await { active.kpiValue.text.toString().takeIf { it == "1.00" } })
            assertNotNull(standIn.await { churn.kpiValue.text.toString().takeIf { it == "50.00" } })
            for (card in listOf(active, churn)) {
                // A non-null chart.data shows that the chart was handed points, not only made
                // visible.
                assertTrue(card.chart.isShown && card.chart.data != null)
                assertFalse("the no-data view is shown over the ${card.header.title.text} chart", card.noDataView.isShown)
                assertFalse(card.loadingState.spinnerView.isShown)
            }
            // An answer with an empty percentages list updates the figure and leaves the chart as it was.
            val chartData = active.chart.data
            scenario.onActivity {
                // bindChart runs on the main thread inside onActivity. The parsed answer has a
                // formatted figure of 2.00 but no percentages, and the color and fade drawable are
                // the green card's.
                metrics.activeSubscribersChart!!.bindChart(com.google.gson.Gson().fromJson("""{"data":{"kpi_details":{"kpi_value_formatted":"2.00","percentages":[]}}}""",
                    analytics.revenue.CommonChartResponse::class.java), R.color.zb_dash_chart_green, R.drawable.dashboard_fade_green)
            }
            assertEquals("2.00", active.kpiValue.text.toString())
            // assertSame checks identity, so even an equal but new data object fails.
            assertSame(chartData, active.chart.data)
        }
    }

    @Test
    fun theNetRevenueCardChartsTheServersNetRevenue() {
        standIn.signInWithOrganization()
        // One monthly subscription at 30, live for two months, makes this month's net revenue 30.
        // That is also the largest point.
        val start = LocalDate.now().minusMonths(2).toString()
        standIn.server.add("subscriptions", """{"customer_id":"1","amount":30,"interval":1,"interval_unit":"months","created_date":"$start","activated_at":"$start"}""")
        ActivityScenario.launch<MainNavigationActivity>(standIn.homeIntent()).use { scenario ->
            val card = standIn.await {
                var found: app.dashboard.widgets.NetRevenueCard? = null
                // The card counts as found only once its chart layout is VISIBLE, not merely when
                // the controller exists.
                scenario.onActivity { activity ->
                    found = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
                        .filterIsInstance<DashboardFragment>().firstNotNullOfOrNull { it.netRevenueController }
                        ?.takeIf { it.mNetRevenueLayoutBinding.chartRootLayout.visibility == View.VISIBLE }
                }
                found
            }
            assertNotNull("the net revenue card shows its chart", card)
            val header = card!!.mNetRevenueLayoutBinding.chartHeader
            assertEquals(standIn.app.getString(R.string.zb_dash_net_revenue), header.charTitle.text.toString())
            assertEquals("This Month", header.selectedFilter.text.toString())
            // Six months of points; this month's net revenue is the subscription's 30 a month.
            assertEquals(6, card.labels.size)
            assertEquals(30.0, card.total, 0.001)
            assertEquals(30f, card.maxValue, 0.001f)

            // The card's period filter: a period picked in its sheet reloads the card's net revenue for it.
            scenario.onActivity { header.selectedFilter.performClick() }
            val rows = standIn.await {
                var found: RecyclerView? = null
                // Clicking the selected filter adds a ChartFilterBottomSheet to the dashboard's
                // own child fragments, which is why the search goes one level below the
                // DashboardFragment. Requiring a non-zero childCount waits until the rows are laid
                // out.
                scenario.onActivity { activity ->
                    found = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }.filterIsInstance<DashboardFragment>()
                        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<ChartFilterBottomSheet>().firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.filter_recyclerview)?.takeIf { r -> r.childCount > 0 } }
                }
                found
            }!!
            // The row is picked by its text, and first throws if no row reads Previous Quarter.
            scenario.onActivity { (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.filter_name_tv) }.first { it.text == "Previous Quarter" }.performClick() }
            assertNotNull(standIn.server.requests.toString(), standIn.await {
                // The reload must ask netrevenue with the TransactionDate.PreviousQuarter filter.
                standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/reports/netrevenue") && "TransactionDate.PreviousQuarter" in it }
            })
            // The header then names the chosen period.
            assertEquals("Previous Quarter", header.selectedFilter.text.toString())
        }
    }

    @Test
    fun choosingAPeriodInTheMetricsFilterReloadsTheMetricsForIt() {
        standIn.signInWithOrganization()
        ActivityScenario.launch<MainNavigationActivity>(standIn.homeIntent()).use { scenario ->
            val dashboard = standIn.await {
                var found: DashboardFragment? = null
                scenario.onActivity { activity ->
                    found = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
                        .filterIsInstance<DashboardFragment>().firstOrNull { it.subscriptionMetricsController != null }
                }
                found
            }!!
            // The metrics' dropdown opens a sheet tagged subsMetricsFilterBottomSheetFragment in
            // the dashboard's child fragment manager.
            dashboard.view!!.findViewById<View>(R.id.filter_dropdown).performClick()
            val sheet = standIn.await {
                // as? yields null while the tag is missing or holds another type, so await keeps
                // trying.
                dashboard.childFragmentManager.findFragmentByTag("subsMetricsFilterBottomSheetFragment") as? ChartFilterBottomSheet
            }!!
            val rows = standIn.await { sheet.view?.findViewById<RecyclerView>(R.id.filter_recyclerview)?.takeIf { it.childCount > 0 } }!!
            // "Previous Quarter"
            val row = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.filter_name_tv) }.first { it.text == "Previous Quarter" }
            row.performClick()
            val reloaded = standIn.await {
                // The reload is matched on activecustomers with the previous-quarter filter in its
                // query.
                standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/reports/activecustomers") && "filter_by=TransactionDate.PreviousQuarter" in it }
            }
            assertNotNull(standIn.server.requests.toString(), reloaded)
            // filter_dropdown is a TextView that shows the chosen period.
            assertEquals("Previous Quarter", dashboard.view!!.findViewById<TextView>(R.id.filter_dropdown).text.toString())
        }
    }
}
