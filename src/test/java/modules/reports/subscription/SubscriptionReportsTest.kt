package modules.reports.subscription

import android.os.Looper
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.zsm.R
import java.time.Duration
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.openReport
import testing.texts

/**
 * The sign-ups report opened from the reports list (entity signup_reports, its metric and the date ranges): the
 * subscriptions signed up, counted per plan (294).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZIAppDelegate::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SubscriptionReportsTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun signUpsAreCountedPerPlan() {
        standIn.signInWithOrganization()
        // The date comes from the clock, so the two-year-old record falls outside the opening
        // period on whatever day the test runs.
        val today = LocalDate.now()
        // Three sign-ups, two on gold and one on silver, named by capitalizing the plan code (gold
        // becomes Gold), which gives the expected counts of 2 and 1.
        listOf("gold", "gold", "silver").forEach { plan ->
            standIn.server.add("subscriptions", """{"customer_id":"11","plan":{"plan_code":"$plan","name":"${plan.replaceFirstChar { it.uppercase() }}"}}""")
        }
        // Signed up two years ago: outside the period the report opens with.
        standIn.server.add("subscriptions", """{"customer_id":"12","created_date":"${today.minusYears(2)}","plan":{"plan_code":"gold","name":"Gold"}}""")
        // The !! makes a missing report fail here rather than at launch.
        val intent = standIn.openReport("signups", SubscriptionReportsActivity::class.java)!!
        // Both extras are compared as one list, so a failure shows the two values together.
        assertEquals(listOf("signup_reports", "signups"), listOf(intent.getStringExtra("entity"), intent.getStringExtra("reportMetrics")))

        ActivityScenario.launch<SubscriptionReportsActivity>(intent).use { scenario ->
            lateinit var screen: SubscriptionReportsActivity
            scenario.onActivity { screen = it }
            // Polls until the rows container has at least one child, since the report fills it
            // asynchronously.
            val rows = standIn.await { screen.findViewById<LinearLayout>(R.id.report_rows).takeIf { it.childCount > 0 } }!!
            // Maps each row's name text to its status text; a repeated name would overwrite the
            // earlier row, which two distinct plans avoid.
            val counts = (0 until rows.childCount).map { rows.getChildAt(it) }.associate {
                it.findViewById<TextView>(R.id.name_text).text.toString() to it.findViewById<TextView>(R.id.status_text).text.toString()
            }
            // The gold record from two years ago is not counted, so Gold reads 2 rather than 3.
            assertEquals(mapOf("Gold" to "2", "Silver" to "1"), counts)
            // Its filter sheet: another period (the eighth the list handed on, the previous month) applied runs it again over that period.
            val previousMonth = (intent.getSerializableExtra("dateTemplates") as ArrayList<*>)[14]
            scenario.onActivity { screen ->
                shadowOf(screen).clickMenuItem(1)
                screen.findViewById<Spinner>(R.id.date_range).setSelection(7)
            }
            // A condition that holds at once, awaited between the spinner change and the tap that
            // applies it.
            standIn.await { true }
            scenario.onActivity { screen -> screen.findViewById<android.view.View>(R.id.customize_report).performClick() }
            // Scans every recorded request for a report GET carrying both the signups metric and
            // that from_date; the result stays null until the rerun has been sent.
            val rerun = standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/reports?") && "metrics=signups" in it && "from_date=$previousMonth" in it } }
            // The message lists all recorded requests, so a failure shows what was sent instead.
            assertNotNull("requests ${standIn.server.requests}", rerun)
            // Tapping the dates shown opens the range picker, the period now reading Custom.
            scenario.onActivity { screen ->
                shadowOf(screen).clickMenuItem(1)
                // The tap goes to the shown range value, not to the spinner.
                screen.findViewById<android.view.View>(R.id.selected_date_range_value).performClick()
            }
            standIn.await { true }
            scenario.onActivity { screen ->
                org.junit.Assert.assertEquals("Custom", screen.findViewById<Spinner>(R.id.date_range).selectedItem.toString())
                // Any MaterialDatePicker among the activity's fragments satisfies the check, since
                // it is found by type.
                assertNotNull(screen.supportFragmentManager.fragments.firstOrNull { it is com.google.android.material.datepicker.MaterialDatePicker<*> })
            }
        }
    }

    /** The under-risk report (entity 41 over the navigator's under_risk): only the subscriptions in dunning. */
    @Test
    fun underRiskListsTheUnpaidSubscriptions() {
        standIn.signInWithOrganization()
        // A live subscription that must not appear, stored next to the unpaid one whose id is kept
        // for the details check.
        standIn.server.add("subscriptions", """{"subscription_number":"SUB-1","customer_name":"Acme","status":"live","plan_name":"Gold"}""")
        // server.add returns the stored record, which carries a subscription_id the JSON did not
        // supply.
        val unpaid = standIn.server.add("subscriptions", """{"subscription_number":"SUB-2","customer_name":"Bolt","status":"unpaid","plan_name":"Gold"}""").get("subscription_id").asString
        val intent = standIn.openReport("under_risk", SubscriptionDetailsReportsActivity::class.java)!!
        // The under-risk report is keyed by an integer entity extra, unlike the string extra of
        // the sign-ups report.
        assertEquals(41, intent.getIntExtra("entity", 0))

        ActivityScenario.launch<SubscriptionDetailsReportsActivity>(intent).use { scenario ->
            lateinit var screen: SubscriptionDetailsReportsActivity
            scenario.onActivity { screen = it }
            val rows = standIn.await { screen.findViewById<LinearLayout>(R.id.report_rows).takeIf { it.childCount > 0 } }!!
            // Exactly one row, because the live SUB-1 is filtered out.
            assertEquals(1, rows.childCount)
            // The row title joins the subscription number and the plan name with a spaced dash.
            assertEquals("SUB-2 - Gold", rows.getChildAt(0).findViewById<TextView>(R.id.name_text).text.toString())
            assertEquals("Bolt", rows.getChildAt(0).findViewById<TextView>(R.id.customer_text).text.toString())
            // Tapping the row opens that subscription's details.
            rows.getChildAt(0).performClick()
            // The intent the row click started; the test checks its target and id and then
            // launches it explicitly.
            val details = standIn.nextStarted()!!
            assertEquals(DetailsActivity::class.java.name, details.component?.className)
            assertEquals(unpaid, details.getStringExtra("entity_id"))
            ActivityScenario.launch<DetailsActivity>(details).use { opened ->
                assertNotNull(standIn.await {
                    // Each poll advances the main looper by 50 ms so the details screen's pending
                    // loads can finish before its texts are read.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                    var shown: List<String>? = null
                    // texts collects the strings under the decor view, and the poll ends once
                    // SUB-2 is among them.
                    opened.onActivity { shown = texts(it.window.decorView) }
                    shown?.takeIf { "SUB-2" in it }
                })
            }
            // Two hundred more in dunning: the filter's Apply shows the first page (200) with Load more, which brings the
            // last one and goes, the report having no more pages.
            repeat(200) { standIn.server.add("subscriptions", """{"subscription_number":"SUB-${it + 3}","customer_name":"Bolt","status":"unpaid","plan_name":"Gold"}""") }
            // Reopens the filter sheet and applies it unchanged, rerunning the report over the 201
            // unpaid subscriptions now stored.
            scenario.onActivity { shadowOf(it).clickMenuItem(1); it.findViewById<android.view.View>(R.id.customize_report).performClick() }
            val loadMore = screen.findViewById<android.view.View>(R.id.load_more)
            // 200 rows make one full page, and Load more must be visible because one subscription
            // remains.
            assertNotNull(standIn.await { rows.takeIf { it.childCount == 200 && loadMore.visibility == android.view.View.VISIBLE } })
            loadMore.performClick()
            // The 201st row is appended to the same container rather than replacing the first
            // page.
            assertNotNull(standIn.await { rows.takeIf { it.childCount == 201 } })
            assertEquals("Load more stays after the last page", android.view.View.GONE, loadMore.visibility)
        }
    }
}
