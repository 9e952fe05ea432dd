/*
 * Toggles the clear button after each edit of the search box; the other two callbacks are empty.
 */
package search

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/** The clear button shows while the search box holds text. */
class SearchTextWatcher(private val fragment: SearchFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Text that is only whitespace counts as empty, and the call is skipped when the binding
        // is null.
        fragment.binding?.searchClear?.visibility = if (s.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
