package testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment

/** Taps item [id] of the menu that this screen's toolbar shows (its options menu), as a user does; fails where no toolbar shows it (what the tap did, the caller checks). */
fun Activity.tapMenuItem(id: Int) {
    fun toolbars(view: View): List<Toolbar> = listOfNotNull(view as? Toolbar) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { toolbars(group.getChildAt(it)) } } ?: emptyList())
    val toolbar = toolbars(window.decorView).firstOrNull { it.isShown && it.menu.findItem(id)?.isVisible == true } ?: error("No toolbar shows menu item $id")
    toolbar.menu.performIdentifierAction(id, 0)
}

/** Waits until the details screen's toolbar shows item [id] (and [ready] holds), then taps it as a user does; returns the details fragment. */
fun ActivityScenario<DetailsActivity>.tapDetailsMenuItem(standIn: StandInApp, id: Int, ready: (DetailsFragment) -> Boolean = { true }): DetailsFragment {
    var fragment: DetailsFragment? = null
    val menu = standIn.await {
        onActivity { fragment = it.supportFragmentManager.fragments.filterIsInstance<DetailsFragment>().firstOrNull() }
        fragment?.binding?.toolbarContainer?.toolbar?.menu?.takeIf { it.findItem(id)?.isVisible == true && ready(fragment!!) }
    } ?: error("No visible menu item $id: ${standIn.server.requests}")
    onActivity { menu.performIdentifierAction(id, 0) }
    return fragment!!
}
