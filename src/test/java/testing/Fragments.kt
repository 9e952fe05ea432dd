package testing

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario

/** The [T] this screen shows (its view made) for which [fits] holds, once it shows one; null after the wait. */
inline fun <reified T : Fragment> StandInApp.shown(scenario: ActivityScenario<*>, crossinline fits: (T) -> Boolean = { true }): T? = await {
    var found: T? = null
    scenario.onActivity { a -> found = (a as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null && fits(it) } }
    found
}

/** Waits until this form has finished, as it does once the app has taken its save's answer (and stored it). */
fun ActivityScenario<*>.awaitFinished(standIn: StandInApp) = org.junit.Assert.assertNotNull("the form finishes", standIn.await {
    (state == androidx.lifecycle.Lifecycle.State.DESTROYED || run { var finishing = false; onActivity { finishing = it.isFinishing }; finishing }).takeIf { it }
})

/** The texts of the dialogs showing over [activity] (those that earlier screens left showing aside). */
fun dialogsOver(activity: android.app.Activity?): List<List<String>> = org.robolectric.shadows.ShadowDialog.getShownDialogs()
    .filter { d -> d.isShowing && generateSequence(d.context) { (it as? android.content.ContextWrapper)?.baseContext }.any { it === activity } }
    .map { d -> texts(d.window!!.decorView) }
