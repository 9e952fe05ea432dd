package search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/** The keyboard's search action runs the search for the text typed. */
class SearchEditorActionListener(private val fragment: SearchFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        fragment.submitSearchText()
        return true
    }
}
