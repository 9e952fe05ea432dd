/*
 * Tints a drop-target slot while a column is dragged over it. On a drop, it swaps the dragged
 * column's slot with the target's in the view model state. The dragged view arrives as the drag's
 * local state, and each view's tag carries its slot key.
 */
package com.zoho.invoice.modules.common.list.customization

import android.graphics.drawable.GradientDrawable
import android.view.DragEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.zsm.R
import kotlinx.coroutines.flow.update

class ListCustomizationDragListener(
    target: RobotoRegularTextView,
    private val fragment: ListCustomizationFragment
) : View.OnDragListener {

    private val target: View = target

    override fun onDrag(view: View, dragEvent: DragEvent): Boolean {
        return when (dragEvent.action) {
            // Returning true here keeps this view receiving the later events of this drag.
            DragEvent.ACTION_DRAG_STARTED -> {
                true
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                val shape = target.background as? GradientDrawable
                // Calling mutate() stops the color change from reaching other views that share
                // this drawable's state.
                shape?.mutate()
                shape?.setColor(ContextCompat.getColor(fragment.mActivity, R.color.white))
                ListCustomizationFragment.alignSecondaryText(dragEvent.localState as? View, false)
                // The long-click listener hid the dragged view, so a failed or cancelled drop
                // would otherwise leave it invisible.
                if (!dragEvent.result) (dragEvent.localState as? View)?.visibility = View.VISIBLE
                true
            }
            DragEvent.ACTION_DROP -> {
                val shape = target.background as? GradientDrawable
                shape?.mutate()
                shape?.setColor(ContextCompat.getColor(fragment.mActivity, R.color.white))
                // With no view as local state, returning false reports the drop as not handled.
                val draggedView = dragEvent.localState as? View ?: return false
                draggedView.visibility = View.VISIBLE
                ListCustomizationFragment.alignSecondaryText(draggedView, false)
                val viewModel = fragment.getViewModel()
                val startId = draggedView.tag as? String
                val endId = target.tag as? String
                val state = viewModel.mutableUiState
                // Swap the positions of the dragged column and the drop target
                val columns = state.value.columns ?: return true
                // If a column dragged from second_secondary_data is dropped on
                // fourth_secondary_data, the two columns trade slots. A drop on its own slot maps
                // every item to the same position, so nothing changes.
                val list = columns.map { item ->
                    when (item.position) {
                        startId -> item.copy(position = endId)
                        endId -> item.copy(position = startId)
                        else -> item
                    }
                }
                state.update { EntityListColumnUiState(list) }
                true
            }
            DragEvent.ACTION_DRAG_ENTERED -> {
                val shape = target.background as? GradientDrawable
                shape?.mutate()
                shape?.setColor(ContextCompat.getColor(fragment.mActivity, R.color.zb_hint_text))
                true
            }
            DragEvent.ACTION_DRAG_EXITED -> {
                val shape = target.background as? GradientDrawable
                shape?.mutate()
                shape?.setColor(ContextCompat.getColor(fragment.mActivity, R.color.white))
                true
            }
            else -> false
        }
    }
}
