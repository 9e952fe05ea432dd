/*
 * Re-checks the entered amount when the keyboard's Done action fires on the card-creation sheet.
 */
package app.ui.view

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class SearchEditorActionListener(private val owner: CardCreationBottomSheet) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            owner.validateAmount()
        }
        // Returning false leaves the event unconsumed, so the platform's default handling for the
        // action still happens.
        return false
    }
}
