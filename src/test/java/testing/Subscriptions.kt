package testing

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.zsm.R

/** The subscriptions list that home's drawer Subscriptions entry shows, its All tab tapped where [all], once it shows [row] (and [ready] holds). */
private fun StandInApp.subscriptionList(scenario: ActivityScenario<MainNavigationActivity>, row: String?, all: Boolean, ready: () -> Boolean): ListFragment {
    var list: ListFragment? = null
    // What the start loads can leave home on its dashboard after the drawer's tap: the user, seeing no list, taps the entry again.
    await { ready().takeIf { it } } ?: error("Not ready after the start: ${server.requests}")
    var tapped = 0L
    await {
        scenario.onActivity { if (it.supportFragmentManager.findFragmentById(R.id.container) !is ListFragment && System.currentTimeMillis() - tapped > 2000) {
            tapped = System.currentTimeMillis(); it.mNavigationViewBinding.navigationView.menu.performIdentifierAction(R.id.nav_subscriptions, 0) } }
        scenario.onActivity { list = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }; list
    }
    if (all) {
        shown<ListFragment>(scenario) { it.binding?.filterTabs?.tab2Label?.isShown == true }?.let { l -> scenario.onActivity { l.binding!!.filterTabs.tab2Label.performClick() } }
            ?: error("The subscriptions list shows no All tab")
    }
    return shown<ListFragment>(scenario) { l -> (row == null || row in texts(l.view!!)) && ready() }
        ?: run {
            var shown: Any? = null
            scenario.onActivity { shown = it.supportFragmentManager.fragments.map { f -> f.javaClass.simpleName } + it.supportFragmentManager.findFragmentById(R.id.container)?.view?.let { v -> texts(v) } +
                it.mNavigationViewBinding.navigationView.menu.findItem(R.id.nav_subscriptions).let { i -> "visible ${i.isVisible} enabled ${i.isEnabled} use ${permissions.PermissionChecker.checkUse(app, "subscription_permission")}" } +
                org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { d -> d.isShowing }.map { d -> texts(d.window!!.decorView) } }
            error("The subscriptions list shows no row \"$row\" (ready: ${ready()}, shown: $shown, features: ${util.FeatureAccess.appFeatures}): ${server.requests} " +
                org.robolectric.shadows.ShadowLog.getLogs().filter { it.type >= android.util.Log.WARN }.takeLast(10).map { "${it.tag}: ${it.msg} ${it.throwable ?: ""}" })
        }
}

/**
 * The details of the subscription whose row shows [row] (its customer), opened as a user opens them: the app started
 * (launcher, signed in), home's drawer Subscriptions entry (its All tab where [all]: the list opens on the live ones), the row
 * tapped once the list shows it and [ready] holds (what the start loads, such as the organization's settings); [block] runs while
 * they are open.
 */
fun <T> StandInApp.openSubscription(row: String, all: Boolean = false, ready: () -> Boolean = { true }, block: (ActivityScenario<DetailsActivity>) -> T): T {
    val details = fromDrawer(R.id.nav_subscriptions) { scenario ->
        val list = subscriptionList(scenario, row, all, ready)
        scenario.onActivity { list.tapRow(row) }
        started(DetailsActivity::class.java) ?: error("The row started no details")
    }
    return ActivityScenario.launch<DetailsActivity>(details).use(block)
}

/** The list's New button (its empty state's, while it has none) tapped, from the drawer's Subscriptions entry once [ready] holds: gives the form it starts. */
fun StandInApp.newSubscription(ready: () -> Boolean = { true }): Intent = fromDrawer(R.id.nav_subscriptions) { scenario ->
    val list = subscriptionList(scenario, null, false, ready)
    val button = await { list.binding?.let { b -> listOf(b.fabCreate, b.emptylayout.emptyBtn).firstOrNull { it.isShown } } }
        ?: error("The subscriptions list shows no New button: ${list.view?.let { texts(it) }} ${server.requests}")
    scenario.onActivity { button.performClick() }
    started(modules.subscription.create.AddSubscriptionActivity::class.java) ?: error("The New button started no form")
}
