package testing

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity

/** The list that home shows in its container (after a drawer entry was tapped), once it is laid out. */
fun StandInApp.listShown(scenario: ActivityScenario<MainNavigationActivity>): ListFragment = shown(scenario) ?: error("Home shows no list")

/** The list of home's drawer entry [id] (home from the launcher), its + button (an empty list's "New" button) touched as a user does: the screen it starts. */
fun StandInApp.newFromList(id: Int): Intent = fromDrawer(id) { scenario ->
    val list = listShown(scenario)
    val add = await { list.binding?.let { b -> b.fabCreate.takeIf { it.isShown } ?: b.emptylayout.emptyBtn.takeIf { it.isShown } } } ?: error("The list shows no + button")
    scenario.onActivity { touch(add) }
    nextStarted() ?: error("The + button opened nothing")
}

/**
 * The organization on the stand-in server with [fields] (its preferences and the meta that organizations/meta answers, see
 * [organizationOnServer]; the user's role the admin's), loaded by a start from the launcher as a user's earlier start loaded it, so
 * that the next start's home (whose drawer is set up before the start's answers come) begins with it; [loaded] tells once the start stored it.
 */
fun StandInApp.loadOrganization(fields: String, loaded: (SharedPreferences) -> Boolean) {
    organizationOnServer(fields)
    ActivityScenario.launch<MainNavigationActivity>(homeIntent()).use {
        await { loaded(app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)).takeIf { it } } ?: error("The start stored none of the organization's settings: ${server.requests}")
    }
}
