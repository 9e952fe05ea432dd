package testing

import android.content.Intent
import androidx.test.core.app.ActivityScenario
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
    scenario.onActivity { list.tapRow(text) }
    nextStarted() ?: error("The row of \"$text\" opened nothing")
}

/** The list of home's drawer entry [id] (home from the launcher), its + button (an empty list's "New" button) tapped as a user does: the screen it starts. */
fun StandInApp.newFromList(id: Int): Intent = fromDrawer(id) { scenario ->
    val list = listShown(scenario)
    val add = await { list.binding?.let { b -> b.fabCreate.takeIf { it.isShown } ?: b.emptylayout.emptyBtn.takeIf { it.isShown } } } ?: error("The list shows no + button")
    scenario.onActivity { add.performClick() }
    nextStarted() ?: error("The + button opened nothing")
}
