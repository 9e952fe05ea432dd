package modules.reports.subscription

import android.content.Intent
import android.widget.Spinner
import androidx.test.core.app.ActivityScenario
import com.zoho.zsm.R
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.StandInApp

/** A report's filter sheet: another period chosen and applied runs the report again over that period. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ReportFilterTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun applyingAnotherPeriodRunsTheReportOverIt() {
        standIn.signInWithOrganization()
        standIn.server.add("subscriptions", """{"customer_id":"11","plan":{"plan_code":"gold","name":"Gold"}}""")
        val today = LocalDate.now()
        val yearAgo = today.minusYears(1).toString()
        // Ten periods, two dates each, as the reports list passes them: the second a year back to today.
        val ranges = ArrayList((0 until 10).flatMap { listOf(if (it == 1) yearAgo else today.withDayOfMonth(1).toString(), today.toString()) })
        val intent = Intent(standIn.app, SubscriptionReportsActivity::class.java).putExtra("entity", "signup_reports")
            .putExtra("report_type", "Sign-ups").putExtra("reportMetrics", "signups").putExtra("dateTemplates", ranges)

        ActivityScenario.launch<SubscriptionReportsActivity>(intent).use { scenario ->
            standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/reports?") && "metrics=signups" in it } }
            scenario.onActivity { screen ->
                shadowOf(screen).clickMenuItem(1)
                screen.findViewById<Spinner>(R.id.date_range).setSelection(1)
            }
            standIn.await { true }
            scenario.onActivity { screen -> screen.findViewById<android.view.View>(R.id.apply_filter).performClick() }
            val rerun = standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/reports?") && "metrics=signups" in it && "from_date=$yearAgo" in it } }
            assertNotNull("requests ${standIn.server.requests}", rerun)
            // Tapping the dates shown opens the range picker, the period now reading Custom.
            scenario.onActivity { screen ->
                shadowOf(screen).clickMenuItem(1)
                screen.findViewById<android.view.View>(R.id.selected_date_range_value).performClick()
            }
            standIn.await { true }
            scenario.onActivity { screen ->
                org.junit.Assert.assertEquals("Custom", screen.findViewById<Spinner>(R.id.date_range).selectedItem.toString())
                assertNotNull(screen.supportFragmentManager.fragments.firstOrNull { it is com.google.android.material.datepicker.MaterialDatePicker<*> })
            }
        }
    }

    /** The subscription details report (entity 229, as the reports list opens it): the status picked in the filter sheet keeps only those. */
    @Test
    fun subscriptionDetailsListOnlyTheStatusPicked() {
        standIn.signInWithOrganization()
        standIn.server.add("subscriptions", """{"subscription_number":"SUB-1","customer_name":"Acme","status":"live","plan_name":"Gold"}""")
        standIn.server.add("subscriptions", """{"subscription_number":"SUB-2","customer_name":"Bolt","status":"cancelled","plan_name":"Gold"}""")
        val today = LocalDate.now().toString()
        val intent = Intent(standIn.app, SubscriptionDetailsReportsActivity::class.java).putExtra("entity", 229)
            .putExtra("dateTemplates", ArrayList((0 until 10).flatMap { listOf(today, today) }))
        ActivityScenario.launch<SubscriptionDetailsReportsActivity>(intent).use { scenario ->
            fun shown(): List<String>? {
                var names: List<String>? = null
                scenario.onActivity { screen -> names = screen.findViewById<android.widget.LinearLayout>(R.id.report_rows)
                    .let { rows -> (0 until rows.childCount).map { rows.getChildAt(it).findViewById<android.widget.TextView>(R.id.name_text).text.toString() } } }
                return names
            }
            assertNotNull(standIn.await { shown()?.takeIf { it.size == 2 } })
            // Filter, status "Live", Apply.
            scenario.onActivity { screen ->
                shadowOf(screen).clickMenuItem(1)
                screen.findViewById<Spinner>(R.id.subscription_status_spinner).setSelection(1)
            }
            standIn.await { true }
            scenario.onActivity { screen -> screen.findViewById<android.view.View>(R.id.apply_filter).performClick() }
            org.junit.Assert.assertEquals(listOf("SUB-1 - Gold"), standIn.await { shown()?.takeIf { standIn.server.requests.any { "status_filter=Status.Live" in it } && it.size < 2 } }
                ?: "${shown()} after ${standIn.server.requests.last()}")
        }
    }
}
