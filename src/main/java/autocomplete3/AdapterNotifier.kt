/*
 * Runnable that tells the fragment's adapter, if set, to redraw all rows.
 */
package autocomplete3

class AdapterNotifier(private val fragment: AutocompleteFragment) : Runnable {
    override fun run() {
        fragment.adapter?.notifyDataSetChanged()
    }
}
