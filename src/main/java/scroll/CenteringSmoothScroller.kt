/*
 * Smooth scrolling that takes the direction to the target from the given layout manager and stops
 * with the item's centre on the list's centre.
 */
package scroll

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller

/** Smooth scroller that brings the target item to the middle of the list. */
class CenteringSmoothScroller(private val layoutManager: LinearLayoutManager, context: Context) : LinearSmoothScroller(context) {

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? =
        layoutManager.computeScrollVectorForPosition(targetPosition)

    /**
     * Centres are compared. For a box of 0..1000 and a view at 600..800, the result is 500 - 700 =
     * -200, so the view moves 200 toward the start; snapPreference is ignored.
     */
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
        (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
}
