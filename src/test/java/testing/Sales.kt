package testing

import android.content.Intent
import com.zoho.invoice.modules.common.list.ListFragment

/**
 * The screen that the row showing [text] starts, in the list of home's drawer entry [id] (from the launcher), as a user opens it
 * once the list's rows have loaded; with [all], its All filter tab is tapped first (a list opens on its own filter, such as unpaid invoices).
 * [shows] is handed the texts of the row, in their order.
 */
fun StandInApp.fromRow(id: Int, text: String, all: Boolean = false, shows: (List<String>) -> Unit = {}): Intent = fromDrawer(id) { scenario ->
    if (all) {
        // The list has read its opening filter's rows first (the tab's answer then comes last).
        val tabs = shown<ListFragment>(scenario) { it.binding?.recyclerView?.adapter != null }?.binding?.filterTabs ?: error("Drawer entry $id's list shows no filter tabs")
        scenario.onActivity { tabs.tab2Label.performClick() }
    }
    val list = shown<ListFragment>(scenario) { l -> l.binding?.recyclerView?.let { rows -> text in texts(rows) } == true }
        ?: error("Drawer entry $id's list never showed $text: ${server.requests}")
    list.binding!!.recyclerView.let { rows -> shows((0 until rows.childCount).map { texts(rows.getChildAt(it)) }.first { text in it }) }
    scenario.onActivity { list.tapRow(text) }
    nextStarted() ?: error("The row of \"$text\" opened nothing")
}
