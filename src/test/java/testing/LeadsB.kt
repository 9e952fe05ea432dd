package testing

import android.content.Intent
import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * The reports list reached as [reportRow] does (launcher, home's drawer Reports entry, the report periods fetched); the row of
 * [key] tapped and the list left with back before the server answers what the tap asked (the server holds its answers meanwhile).
 * Gives the screens the app started once those answers have come (the main looper run for a while after).
 */
fun StandInApp.tapReportThenLeave(key: String): List<Intent> {
    val (scenario, preference) = reportRow(key)
    val answered = server.requests.size
    synchronized(server) {
        scenario.onActivity { preference.performClick(); it.onBackPressedDispatcher.onBackPressed() }
        scenario.close()
    }
    await { server.requests.drop(answered).takeIf { it.isNotEmpty() } }
    return (1..50).flatMap { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); generateSequence { shadowOf(app).nextStartedActivity }.toList() }
}
