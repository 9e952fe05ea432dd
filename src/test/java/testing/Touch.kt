package testing

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ListView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowListPopupWindow
import java.time.Duration

/** The view shows whole on the screen, with room (none of it cut off or hidden). */
fun onScreen(v: View) = v.isShown && Rect().let { v.getGlobalVisibleRect(it) && it.width() == v.width && it.height() == v.height && it.height() > 0 }

/**
 * A finger put on the middle of [v] where it is drawn and moved down by [pull] (0: a tap), as a user does: the touch goes to
 * its window (an activity's, a dialog's or a sheet's), which hands it to whatever is drawn there. [long]: the finger stays
 * down, still, for the long-press time before it lifts (a long press; after a pull, it lifts with no fling).
 */
fun touch(v: View, pull: Float = 0f, long: Boolean = false) {
    val at = IntArray(2).also(v::getLocationInWindow); val t = SystemClock.uptimeMillis()
    val moves = if (pull == 0f) emptyList() else listOf(pull / 6, pull / 2, pull).map { MotionEvent.ACTION_MOVE to it }
    val held = if (long) listOf(MotionEvent.ACTION_MOVE to pull) else emptyList()
    (listOf(MotionEvent.ACTION_DOWN to 0f) + moves + held + (MotionEvent.ACTION_UP to pull)).forEachIndexed { i, (action, dy) ->
        if (long && i == moves.size + 1) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        val time = if (long) SystemClock.uptimeMillis() else t + 16L * i
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, time, action, at[0] + v.width / 2f, at[1] + v.height / 2f + dy, 0))
    }
}

/**
 * [v] brought whole on the screen as a user does: [scroll] dragged (a finger on its middle, moved up to see what is below,
 * down to see what is above, held still before it lifts) and left to come to rest, until [v] shows; false if it never does.
 * No fling: no frame is drawn here to run one to its end, and a scroll view still flinging takes the next touch as the
 * finger that stops it (a ScrollView's fling into its edge took the touch on a dialog's Save so).
 */
fun scrollTo(scroll: View, v: View): Boolean {
    val looper = shadowOf(Looper.getMainLooper())
    repeat(40) {
        var at = -1
        // computeScroll: the frames a device draws, which run a smooth scroll (a focused field brought up) to its end.
        while (at != scroll.scrollY) { at = scroll.scrollY; looper.idleFor(Duration.ofMillis(200)); scroll.computeScroll() }
        if (onScreen(v)) return true
        val y = IntArray(2).also(v::getLocationInWindow)[1]; val top = IntArray(2).also(scroll::getLocationInWindow)[1]
        touch(scroll, if (y > top) -scroll.height / 5f else scroll.height / 5f, long = true)
        looper.idleFor(Duration.ofSeconds(3))
    }
    return onScreen(v)
}

/**
 * Picks the row showing [text] in the drop-down shown last (a field's suggestions), as a user touches it there. Robolectric lays
 * out no rows in the drop-down's window, so the pick goes through the drop-down's own item click, which a touched row makes.
 */
fun pickShown(text: String) {
    shadowOf(Looper.getMainLooper()).idle() // a touched spinner opens its drop-down on the click it posts
    // A field's or spinner's drop-down, or an AppCompat spinner's (its own ListPopupWindow, in a plain popup window).
    val list = ShadowListPopupWindow.getLatestListPopupWindow()?.takeIf { it.isShowing }?.listView
        ?: shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView as? ListView ?: error("No drop-down shows")
    val rows = list.adapter.let { adapter -> (0 until adapter.count).map { adapter.getItem(it).toString() } }
    val row = rows.indexOf(text).takeIf { it >= 0 } ?: error("The drop-down offers no \"$text\": $rows")
    list.performItemClick(null, row, list.adapter.getItemId(row))
    shadowOf(Looper.getMainLooper()).idle()
}
