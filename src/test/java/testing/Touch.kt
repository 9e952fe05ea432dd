package testing

import android.graphics.Rect
import android.os.SystemClock
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowListPopupWindow

/** The view shows whole on the screen, with room (none of it cut off or hidden). */
fun onScreen(v: View) = v.isShown && Rect().let { v.getGlobalVisibleRect(it) && it.width() == v.width && it.height() == v.height && it.height() > 0 }

/**
 * A finger put on the middle of [v] where it is drawn and moved down by [pull] (0: a tap), as a user does: the touch goes to
 * its window (an activity's, a dialog's or a sheet's), which hands it to whatever is drawn there.
 */
fun touch(v: View, pull: Float = 0f) {
    val at = IntArray(2).also(v::getLocationInWindow); val t = SystemClock.uptimeMillis()
    val moves = if (pull == 0f) emptyList() else listOf(pull / 6, pull / 2, pull).map { MotionEvent.ACTION_MOVE to it }
    (listOf(MotionEvent.ACTION_DOWN to 0f) + moves + (MotionEvent.ACTION_UP to pull)).forEachIndexed { i, (action, dy) ->
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 16L * i, action, at[0] + v.width / 2f, at[1] + v.height / 2f + dy, 0))
    }
}

/**
 * Drags [scroll] (a finger on its middle moved up, or down where [v] lies above it) until [v] shows whole on the screen, as a
 * user scrolls to a field; after each drag the fling it started runs out.
 */
fun scrollTo(scroll: View, v: View) {
    fun top(view: View) = IntArray(2).also(view::getLocationInWindow)[1]
    repeat(20) {
        if (onScreen(v)) return
        touch(scroll, (if (top(v) < top(scroll)) 1 else -1) * scroll.height / 4f)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
    }
    check(onScreen(v)) { "Dragging never brought the view on screen" }
}

/**
 * Picks the row showing [text] in the drop-down shown last (a field's suggestions), as a user touches it there. Robolectric lays
 * out no rows in the drop-down's window, so the pick goes through the drop-down's own item click, which a touched row makes.
 */
fun pickShown(text: String) {
    val popup = ShadowListPopupWindow.getLatestListPopupWindow()?.takeIf { it.isShowing } ?: error("No drop-down shows")
    val rows = popup.listView!!.adapter.let { adapter -> (0 until adapter.count).map { adapter.getItem(it).toString() } }
    popup.performItemClick(rows.indexOf(text).takeIf { it >= 0 } ?: error("The drop-down offers no \"$text\": $rows"))
    shadowOf(Looper.getMainLooper()).idle()
}
