/*
 * A deferred UI step whose behaviour is chosen by kind. With kind 0 the target must be an
 * ExpenseFormBinding; any other kind casts the target to SearchFragment. Pairing a kind with the
 * wrong target type throws ClassCastException when the runnable runs.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.ExpenseFormBinding
import search.SearchFragment

class DeferredViewAction(
    private val target: Any,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                with(target as ExpenseFormBinding) {
                    // Scrolls the form so that the top of the items header's root view is at the
                    // top of the scroll view.
                    scrollView.smoothScrollTo(0, itemsSection.itemsHeader.rootView.top)
                }
            }

            else -> {
                val fragment = target as SearchFragment
                val state = fragment.mAdvanceSearchBottomSheetBehavior.state
                // Only reacts while the advance search sheet is open
                if (state == BottomSheetBehavior.STATE_EXPANDED || state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    // Makes the sheet root visible and wires its click listener before telling the
                    // list manager, so the sheet is interactive when that notice arrives.
                    fragment.binding?.advanceSheetBottomSheet?.root?.visibility = View.VISIBLE
                    fragment.binding?.advanceSheetBottomSheet?.root?.setOnClickListener(fragment.advanceSearchClickListener)
                    fragment.listManager?.onAdvanceSearchShown()
                }
            }
        }
    }
}
