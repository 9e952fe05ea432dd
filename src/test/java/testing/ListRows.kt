package testing

import android.widget.TextView
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.zsm.R

/** Taps the shown row of this list that shows [text], as a user does (it must be among the rows laid out). */
fun ListFragment.tapRow(text: String) {
    val rows = binding!!.recyclerView
    (0 until rows.adapter!!.itemCount).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }.first { text in texts(it) }.performClick()
}

/** Taps this list's create button, then the entry of its create menu that reads [label], as a user does. */
fun ListFragment.tapCreate(label: Int) {
    binding!!.fabCreate.performClick()
    val menu = binding!!.expandedMenuCreate
    (0 until menu.childCount).map { menu.getChildAt(it).findViewById<TextView>(R.id.module_name) }.first { it.text == getString(label) }.performClick()
}
