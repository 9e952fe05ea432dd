package search

import android.view.KeyEvent
import android.view.View

/** Enter on a hardware keyboard runs the search for the text typed. */
class SearchKeyListener(private val fragment: SearchFragment) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_ENTER || event?.action != KeyEvent.ACTION_UP) return false
        fragment.submitSearchText()
        return true
    }
}
