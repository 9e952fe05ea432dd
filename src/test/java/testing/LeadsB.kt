package testing

import android.content.Intent
import android.os.Looper
import androidx.preference.Preference
import androidx.test.core.app.ActivityScenario
import app.reports.ReportsPreferenceFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.zsm.R
import modules.reports.ReportsActivity
import org.robolectric.Shadows.shadowOf

/**
 * The reports list opened as [openReport] does (launcher, home's drawer Reports entry, the report periods fetched); the row of
 * [key] tapped and the list left with back before the server answers what the tap asked (the server holds its answers meanwhile).
 * Gives the screens the app started once those answers have come (the main looper run for a while after).
 */
fun StandInApp.tapReportThenLeave(key: String): List<Intent> {
    val reports = ActivityScenario.launch<MainNavigationActivity>(homeIntent()).use { scenario ->
        scenario.onActivity { it.mNavigationViewBinding.navigationView.menu.performIdentifierAction(R.id.nav_reports, 0) }
        await { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == ReportsActivity::class.java.name } }
    }!!
    while (shadowOf(app).nextStartedService != null) Unit
    val scenario = ActivityScenario.launch<ReportsActivity>(reports)
    val periods = await { shadowOf(app).nextStartedService }!!
    val service = org.robolectric.Robolectric.buildService(com.zoho.invoice.service.ZInvoiceService::class.java, periods).create().get()
    android.app.IntentService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java).apply { isAccessible = true }.invoke(service, periods)
    val preference = await {
        var found: Preference? = null
        scenario.onActivity { found = (it.supportFragmentManager.findFragmentById(R.id.fragment_container) as? ReportsPreferenceFragment)?.findPreference(key) }
        found
    } ?: error("The reports list has no $key")
    shadowOf(Looper.getMainLooper()).idle()
    val answered = server.requests.size
    synchronized(server) {
        scenario.onActivity { preference.performClick(); it.onBackPressedDispatcher.onBackPressed() }
        scenario.close()
    }
    await { server.requests.drop(answered).takeIf { it.isNotEmpty() } }
    return (1..50).flatMap { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); generateSequence { shadowOf(app).nextStartedActivity }.toList() }
}
