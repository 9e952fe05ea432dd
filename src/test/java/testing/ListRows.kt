package testing

import com.zoho.invoice.modules.common.list.ListFragment

/** Taps the shown row of this list that shows [text], as a user does (it must be among the rows laid out). */
fun ListFragment.tapRow(text: String) {
    val rows = binding!!.recyclerView
    (0 until rows.adapter!!.itemCount).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }.first { text in texts(it) }.performClick()
}
