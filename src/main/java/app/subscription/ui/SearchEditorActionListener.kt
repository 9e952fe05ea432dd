/*
 * Runs the activity's search when the keyboard's search action fires and consumes that action.
 * Other actions return false so default handling applies.
 */
package app.subscription.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import modules.subscription.create.SearchCRMActivity

class SearchEditorActionListener ( val activity : SearchCRMActivity ) : TextView . OnEditorActionListener {
    override fun onEditorAction ( textView : TextView? , actionId : Int , event : KeyEvent? ) : Boolean {
        if ( actionId == EditorInfo . IME_ACTION_SEARCH ) {
            SearchCRMActivity . performSearch ( activity )
            return true
        }
        return false
    }
}
