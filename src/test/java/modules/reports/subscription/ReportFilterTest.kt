/*
 * Checks that the subscription details report narrows its rows to the status picked in its filter
 * sheet. The test seeds one live and one cancelled subscription and opens the report as the
 * reports list would. It waits for both rows, opens the filter from the menu, picks the status and
 * taps the sheet's button. It then polls until the server saw the status filter and fewer rows are
 * shown.
 */
package modules.reports.subscription

import android.widget.Spinner
import androidx.test.core.app.ActivityScenario
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.openReport

/** A report's filter sheet: the status picked keeps only those subscriptions. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ReportFilterTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    /** The subscription details report (entity 229, as the reports list opens it): the status picked in the filter sheet keeps only those. */
    @Test
    fun subscriptionDetailsListOnlyTheStatusPicked() {
        // Signing in with an organization comes first, since the seeding and the report below run
        // against it.
        standIn.signInWithOrganization()
        // SUB-1 is the live subscription and the only one that may remain after filtering.
        standIn.server.add("subscriptions", """{"subscription_number":"SUB-1","customer_name":"Acme","status":"live","plan_name":"Gold"}""")
        standIn.server.add("subscriptions", """{"subscription_number":"SUB-2","customer_name":"Bolt","status":"cancelled","plan_name":"Gold"}""")
        val intent = standIn.openReport("subscription_details", SubscriptionDetailsReportsActivity::class.java)!!
        // Here the entity extra is the integer 229, read with getIntExtra, not a string key.
        org.junit.Assert.assertEquals(229, intent.getIntExtra("entity", 0))
        ActivityScenario.launch<SubscriptionDetailsReportsActivity>(intent).use { scenario ->
            fun shown(): List<String>? {
                // names stays null unless onActivity ran the block, so callers poll on a
                // null-or-list result.
                var names: List<String>? = null
                // Each row's name_text is read in child order, giving texts such as "SUB-1 -
                // Gold".
                scenario.onActivity { screen -> names = screen.findViewById<android.widget.LinearLayout>(R.id.report_rows)
                    .let { rows -> (0 until rows.childCount).map { rows.getChildAt(it).findViewById<android.widget.TextView>(R.id.name_text).text.toString() } } }
                return names
            }
            // Both seeded subscriptions must show before filtering, so the later drop in rows
            // comes from the filter alone.
            assertNotNull(standIn.await { shown()?.takeIf { it.size == 2 } })
            // Filter, status "Live", Apply.
            scenario.onActivity { screen ->
                shadowOf(screen).clickMenuItem(1)
                // Selection index 1 of the status spinner is the status the request must carry as
                // Status.Live.
                screen.findViewById<Spinner>(R.id.subscription_status_spinner).setSelection(1)
            }
            standIn.await { true }
            // The sheet's customize_report button applies the chosen status and reruns the report.
            scenario.onActivity { screen -> screen.findViewById<android.view.View>(R.id.customize_report).performClick() }
            // Success needs both a request with status_filter=Status.Live and fewer than two rows.
            // If await gives null, the elvis turns the current rows and the last request into the
            // compared value, so the failure shows them.
            org.junit.Assert.assertEquals(listOf("SUB-1 - Gold"), standIn.await { shown()?.takeIf { standIn.server.requests.any { "status_filter=Status.Live" in it } && it.size < 2 } }
                ?: "${shown()} after ${standIn.server.requests.last()}")
        }
    }
}
