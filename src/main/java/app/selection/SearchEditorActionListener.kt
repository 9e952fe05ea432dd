/*
 * Runs a list search when the keyboard's search action fires on the host fragment's search field,
 * hiding the keyboard first.
 */
package app.selection

import android.view.KeyEvent
import android.widget.TextView
import com.zoho.invoice.util.KeyboardUtils

class SearchEditorActionListener(private val host: BaseListFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) {
            val binding = host._binding
            val q = binding?.searchText?.text?.toString() ?: ""
            // A blank query is ignored but still returns true, so the search action is consumed
            // without a query.
            if (q.isNotBlank()) {
                KeyboardUtils.clearFocusAndHideKeyboard(host.mActivity, host._binding?.searchText)
                host.queryItems(q)
            }
            return true
        }
        // Returning false leaves every other editor action to the default handling.
        return false
    }
}
