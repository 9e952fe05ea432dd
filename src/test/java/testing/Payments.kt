package testing

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.test.core.app.ActivityScenario
import org.robolectric.Shadows.shadowOf
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.zsm.R

/** The list that home shows in its container (after a drawer entry was tapped), once it is laid out. */
fun StandInApp.listShown(scenario: ActivityScenario<MainNavigationActivity>): ListFragment = await {
    var list: ListFragment? = null
    scenario.onActivity { list = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }
    list?.takeIf { it.view != null }
} ?: error("Home shows no list")

/**
 * The list of home's drawer entry [id] (home from the launcher), its row that shows [text] tapped as a user does: the
 * screen it starts. A [tab] names the list's filter tab tapped first (the row is not under the list's default one).
 */
fun StandInApp.openFromList(id: Int, text: String, tab: String? = null): Intent = fromDrawer(id) { scenario ->
    val list = listShown(scenario)
    if (tab != null) {
        val label = await { list.binding?.filterTabs?.let { listOf(it.tab1Label, it.tab2Label, it.tab3Label) }?.firstOrNull { it.isShown && it.text.toString() == tab } } ?: error("The list shows no filter tab \"$tab\"")
        scenario.onActivity { label.performClick() }
    }
    await { list.view?.let { texts(it) }?.takeIf { text in it } } ?: error("No row shows \"$text\": ${server.requests}")
    passOverHomesStart()
    scenario.onActivity { list.tapRow(text) }
    nextStarted() ?: error("The row of \"$text\" opened nothing")
}

/** The list of home's drawer entry [id] (home from the launcher), its + button (an empty list's "New" button) tapped as a user does: the screen it starts. */
fun StandInApp.newFromList(id: Int): Intent = fromDrawer(id) { scenario ->
    val list = listShown(scenario)
    val add = await { list.binding?.let { b -> b.fabCreate.takeIf { it.isShown } ?: b.emptylayout.emptyBtn.takeIf { it.isShown } } } ?: error("The list shows no + button")
    passOverHomesStart()
    scenario.onActivity { add.performClick() }
    nextStarted() ?: error("The + button opened nothing")
}

/** Passes over what home, started from the launcher, started itself (its permission request), so the next started screen is the one a tap starts. */
private fun StandInApp.passOverHomesStart() = generateSequence { shadowOf(app).nextStartedActivity }.count()

/**
 * The organization [record] on the stand-in server (its features, preferences and the meta that organizations/meta
 * answers), loaded by a start from the launcher as a user's earlier start loaded it, so that the next start's home
 * (whose drawer is set up before the start's answers come) begins with it; [loaded] tells once the start stored it.
 */
fun StandInApp.loadOrganization(record: String, loaded: (SharedPreferences) -> Boolean) {
    server.add("organizations", record)
    // The signed-in user (signInWithOrganization's zuid), whom the meta names as the current user: the start stores its zuid.
    server.add("users", """{"user_id":"5","zuid":"7001","email":"user@localhost","is_current_user":true}""")
    ActivityScenario.launch<MainNavigationActivity>(homeIntent()).use {
        await { loaded(app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)).takeIf { it } } ?: error("The start stored none of the organization's settings: ${server.requests}")
    }
}
