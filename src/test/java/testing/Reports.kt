package testing

import android.content.Intent
import androidx.preference.Preference
import androidx.test.core.app.ActivityScenario
import app.reports.ReportsPreferenceFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.zsm.R
import modules.reports.ReportsActivity
import org.robolectric.Shadows.shadowOf

/**
 * The reports list as a user reaches it: the app started (its launcher, signed in), what the user does at home first ([atHome]),
 * home's drawer Reports entry; once the app's service has fetched the report periods, gives the open list and its row of [key].
 */
fun StandInApp.reportRow(key: String, atHome: (ActivityScenario<MainNavigationActivity>) -> Unit = {}): Pair<ActivityScenario<ReportsActivity>, Preference> {
    val home = homeIntent()
    val reports = ActivityScenario.launch<MainNavigationActivity>(home).use { scenario ->
        atHome(scenario)
        scenario.onActivity { it.mNavigationViewBinding.navigationView.menu.performIdentifierAction(R.id.nav_reports, 0) }
        started(ReportsActivity::class.java)
    }!!
    while (shadowOf(app).nextStartedService != null) Unit
    val scenario = ActivityScenario.launch<ReportsActivity>(reports)
    // The reports list asks the app's service for the periods (entity 177); it runs here on the main thread, as Robolectric's
    // ResultReceiver answers on the sending thread.
    val periods = await { shadowOf(app).nextStartedService }!!
    val service = org.robolectric.Robolectric.buildService(com.zoho.invoice.service.ZInvoiceService::class.java, periods).create().get()
    android.app.IntentService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java).apply { isAccessible = true }.invoke(service, periods)
    val preference = await {
        var found: Preference? = null
        scenario.onActivity { found = (it.supportFragmentManager.findFragmentById(R.id.fragment_container) as? ReportsPreferenceFragment)?.findPreference(key) }
        found
    } ?: error("The reports list has no $key")
    // The periods' answer reaches the list on the main thread (until then a tap only says the list is loading).
    shadowOf(android.os.Looper.getMainLooper()).idle()
    return scenario to preference
}

/** Opens the report of [key] as a user does: its row in the reports list (reached as [reportRow] does) tapped once; gives the [screen] it opens. */
fun StandInApp.openReport(key: String, screen: Class<*>, atHome: (ActivityScenario<MainNavigationActivity>) -> Unit = {}): Intent? {
    val (scenario, preference) = reportRow(key, atHome)
    return scenario.use {
        scenario.onActivity { preference.performClick() }
        started(screen)
    }
}
