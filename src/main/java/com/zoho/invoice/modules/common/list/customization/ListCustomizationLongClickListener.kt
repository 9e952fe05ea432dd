/*
 * Starts dragging a column view on long press, after aligning its secondary text for the drag.
 */
package com.zoho.invoice.modules.common.list.customization

import android.content.ClipData
import android.os.Build
import android.view.View

class ListCustomizationLongClickListener(
    private val fragment: ListCustomizationFragment
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        ListCustomizationFragment.alignSecondaryText(view, true)
        // The drag starts in a posted runnable, after this event finishes. The view itself is the
        // local state that the drag listener reads back. It is hidden only if the drag actually
        // started.
        view.post {
            val data = ClipData.newPlainText("id", view.tag as String)
            val shadowBuilder = View.DragShadowBuilder(view)
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                view.startDragAndDrop(data, shadowBuilder, view, 0)
            } else {
                @Suppress("DEPRECATION")
                view.startDrag(data, shadowBuilder, view, 0)
            }
            if (result) view.visibility = View.INVISIBLE
        }
        // Returning true consumes the long press.
        return true
    }
}
