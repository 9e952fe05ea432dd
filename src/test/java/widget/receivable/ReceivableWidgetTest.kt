package widget.receivable

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.launcher.MainActivity
import com.zoho.invoice.modules.home.presentation.HomeFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import com.zoho.zsm.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.legible
import java.time.LocalDate

/** The home-screen widget, refreshed, shows what the organization's invoices still have to bring in: current and overdue. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ReceivableWidgetTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theRefreshedWidgetShowsTheReceivables() {
        signIn()
        // Dates are relative to today: invoice 1 is ten days past due with 100 left, invoice 2
        // falls due in twenty days with 50, and invoice 3 is paid with 0.
        standIn.server.add("invoices", """{"invoice_id":"1","status":"overdue","balance":100,"due_date":"${LocalDate.now().minusDays(10)}"}""")
        standIn.server.add("invoices", """{"invoice_id":"2","status":"sent","balance":50,"due_date":"${LocalDate.now().plusDays(20)}"}""")
        standIn.server.add("invoices", """{"invoice_id":"3","status":"paid","balance":0,"due_date":"${LocalDate.now().minusDays(3)}"}""")
        val widgets = shadowOf(AppWidgetManager.getInstance(standIn.app))
        // Robolectric's widget manager binds a new id to the provider and layout; getViewFor(id)
        // returns the view the widget's remote views are applied to.
        val id = widgets.createWidget(ReceivableAppWidget::class.java, R.layout.receivable_widget)

        // The update broadcast goes straight to a fresh provider instance, not through the system.
        ReceivableAppWidget().onReceive(standIn.app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE))

        // An empty value maps to null, so the wait lasts until the refresh has filled in the
        // overdue amount; the failure message lists what the widget requested.
        val overdue = standIn.await { widgets.getViewFor(id).findViewById<TextView>(R.id.overdue_value)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        assertEquals("requests=${standIn.server.requests}", "100.00", overdue)
        assertEquals("50.00", widgets.getViewFor(id).findViewById<TextView>(R.id.current_value).text.toString())
        // 100 overdue plus 50 current gives 150.00, and the paid invoice's 0 adds nothing;
        // endsWith allows any text before the amount.
        assertTrue(widgets.getViewFor(id).findViewById<TextView>(R.id.receivables_total).text.toString().endsWith("150.00"))
        // The amounts must come from the aging summary report, asked for the organization 10234
        // that the records here carry.
        assertTrue(standIn.server.requests.any { it.startsWith("GET /api/v3/reports/aragingsummary?") && it.contains("organization_id=10234") })
        // Laid out 320 px wide, its title and the amounts' labels read.
        val view = widgets.getViewFor(id).apply { measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(470, MeasureSpec.AT_MOST)); layout(0, 0, measuredWidth, measuredHeight) }
        val total = view.findViewById<TextView>(R.id.receivables_total)
        // The total is checked against the width that the total_receivables string measures in its
        // own paint.
        assertTrue(legible(total, total.paint.measureText(standIn.app.getString(R.string.total_receivables)).toInt()))
        for ((value, label) in listOf(R.id.current_value to "Current", R.id.overdue_value to "Overdue")) {
            // The label is taken as the first child of the value's parent, so the layout must keep
            // each label first beside its value.
            val shown = (view.findViewById<TextView>(value).parent as ViewGroup).getChildAt(0) as TextView
            assertTrue(label == shown.text.toString() && legible(shown))
        }

        // Tapping the summary opens the app: the start goes on to home with the widget's action, and home shows.
        standIn.server.add("organizations", """{"organization_id":"10234","name":"Acme","currency_code":"USD","is_default_org":true,"org_action":"goto"}""")
        standIn.server.add("users", """{"user_id":"5","email":"user@localhost","is_current_user":true}""")
        widgets.getViewFor(id).findViewById<android.view.View>(R.id.receivable_summary).performClick()
        val start = standIn.nextStarted()!!
        assertEquals("from_receivables_overdue", start.getStringExtra("action"))
        // MainActivity is launched with the tap's intent, and the activity it starts next is the
        // home intent.
        val home = ActivityScenario.launch<MainActivity>(start).use { standIn.nextStarted()!! }
        // Home has shown once a HomeFragment sits in R.id.container.
        ActivityScenario.launch<MainNavigationActivity>(home).use { scenario ->
            assertTrue(standIn.await { var f: Any? = null; scenario.onActivity { a -> f = a.supportFragmentManager.findFragmentById(R.id.container) as? HomeFragment }; f } != null)
        }
    }

    @Test
    fun aRefreshTheServerRefusesShowsTheErrorNotTheSpinner() {
        signIn()
        // The user has lost access to the organization: the server answers its requests with an error.
        standIn.server.add("organizations", """{"organization_id":"10234","name":"Acme","currency_code":"USD","is_default_org":true,"org_action":"no_access"}""")
        val widgets = shadowOf(AppWidgetManager.getInstance(standIn.app))
        val id = widgets.createWidget(ReceivableAppWidget::class.java, R.layout.receivable_widget)

        ReceivableAppWidget().onReceive(standIn.app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE))

        val error = standIn.await { widgets.getViewFor(id).findViewById<android.view.View>(R.id.error_layout).takeIf { it.visibility == android.view.View.VISIBLE } }
        assertTrue("requests=${standIn.server.requests}", error != null)
        // The report request still goes out, so the error shown comes from the server's answer.
        assertTrue(standIn.server.requests.any { it.startsWith("GET /api/v3/reports/aragingsummary?") && it.contains("organization_id=10234") })
        assertEquals(standIn.app.getString(R.string.zohoinvoice_android_common_networkErrorTitle), widgets.getViewFor(id).findViewById<TextView>(R.id.error_message).text.toString())
        // Progress hidden and refresh shown means the failed load ends in a retry state rather
        // than a spinner that never stops.
        assertEquals(android.view.View.GONE, widgets.getViewFor(id).findViewById<android.view.View>(R.id.loading_progress_bar).visibility)
        assertEquals(android.view.View.VISIBLE, widgets.getViewFor(id).findViewById<android.view.View>(R.id.refresh).visibility)
    }

    private fun signIn() {
        standIn.signInWithOrganization()
        // The widget asks the sign-in SDK whether someone is signed in, as the app's sign-in leaves it.
        IAMOAuth2SDK.getInstance(standIn.app).p(null, object : IAMTokenCallback {
            // All three callback methods are empty, so whatever the SDK reports back is ignored.
            override fun b(iamToken: IAMToken) {}
            override fun c(iamErrorCodes: IAMErrorCodes) {}
            override fun d() {}
        })
    }
}
