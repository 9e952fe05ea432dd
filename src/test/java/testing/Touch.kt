package testing

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The view shows whole on the screen, with room (none of it cut off or hidden). */
fun onScreen(v: View) = v.isShown && Rect().let { v.getGlobalVisibleRect(it) && it.width() == v.width && it.height() == v.height && it.height() > 0 }

/**
 * A finger put on the middle of [v] where it is drawn and moved down by [pull] (0: a tap), as a user does: the touch goes to
 * its window (an activity's, a dialog's or a sheet's), which hands it to whatever is drawn there. [long]: the finger stays
 * down for the long-press time before it lifts (a long press).
 */
fun touch(v: View, pull: Float = 0f, long: Boolean = false) {
    val at = IntArray(2).also(v::getLocationInWindow); val t = SystemClock.uptimeMillis()
    val moves = if (pull == 0f) emptyList() else listOf(pull / 6, pull / 2, pull).map { MotionEvent.ACTION_MOVE to it }
    (listOf(MotionEvent.ACTION_DOWN to 0f) + moves + (MotionEvent.ACTION_UP to pull)).forEachIndexed { i, (action, dy) ->
        if (long && action == MotionEvent.ACTION_UP) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        val time = if (long) SystemClock.uptimeMillis() else t + 16L * i
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, time, action, at[0] + v.width / 2f, at[1] + v.height / 2f + dy, 0))
    }
}
