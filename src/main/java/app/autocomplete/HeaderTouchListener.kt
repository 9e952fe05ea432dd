package app.autocomplete

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Set on the header title of the first suggestion row: the header takes every touch, so tapping
 * it does not pick the row beneath as a suggestion.
 */
class HeaderTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}
