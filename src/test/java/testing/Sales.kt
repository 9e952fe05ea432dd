package testing

import android.content.Intent
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.zsm.R

/**
 * The list that home's drawer entry [id] shows (from the launcher), with [block] run on it once its rows have loaded
 * ([shows] among them); with [all], its All filter tab is tapped first (a list opens on its own filter, such as unpaid invoices).
 */
private fun StandInApp.onList(id: Int, shows: String?, all: Boolean = false, block: (ListFragment) -> Unit): Intent {
    return fromDrawer(id) { scenario ->
        if (all) {
            val tabs = await { var shown: ListFragment? = null; scenario.onActivity { shown = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }; shown?.binding?.filterTabs }
                ?: error("Drawer entry $id's list shows no filter tabs")
            // The list has read its opening filter's rows first (the tab's answer then comes last).
            await { var loaded: Boolean? = null; scenario.onActivity { a -> if ((a.supportFragmentManager.findFragmentById(R.id.container) as ListFragment).binding?.recyclerView?.adapter != null) loaded = true }; loaded }
            scenario.onActivity { tabs.tab2Label.performClick() }
        }
        val list = await {
            var shown: ListFragment? = null
            scenario.onActivity { shown = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }
            shown?.takeIf { l -> l.view != null && (shows == null || l.binding?.recyclerView?.let { rows -> shows in texts(rows) } == true) }
        } ?: error("Drawer entry $id's list never showed ${shows ?: "itself"}: ${server.requests}")
        scenario.onActivity { block(list) }
        nextStarted() ?: error("Nothing started from drawer entry $id's list")
    }
}

/** The screen that the row showing [text] starts, in the list of home's drawer entry [id] (from the launcher; [all]: on its All tab), as a user opens it. */
fun StandInApp.fromRow(id: Int, text: String, all: Boolean = false): Intent = onList(id, text, all) { it.tapRow(text) }
