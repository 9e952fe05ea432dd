/*
 * Runnable, posted by the response callback, that redraws the adapter's rows.
 */
package autocomplete3

class RecyclerAdapterNotifier(private val fragment: AutocompleteFragment) : Runnable {
    override fun run() {
        fragment.adapter?.notifyDataSetChanged()
    }
}
