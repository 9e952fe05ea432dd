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
    leftBeforeAnswers({ it.isNotEmpty() }) {
        scenario.onActivity { preference.performClick(); it.onBackPressedDispatcher.onBackPressed() }
        scenario.close()
    }
    return generateSequence { shadowOf(app).nextStartedActivity }.toList()
}

/**
 * [leave] done while the server holds its answers; once the requests sent since then are [sent], their answers come and are
 * handled (the main looper run for a while after). Gives those requests, or null if they weren't sent.
 */
fun StandInApp.leftBeforeAnswers(sent: (List<String>) -> Boolean, leave: () -> Unit): List<String>? {
    val asked = server.requests.size
    synchronized(server) { leave() }
    val requests = await { server.requests.drop(asked).takeIf(sent) }
    repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    return requests
}
