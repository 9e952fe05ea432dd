/*
 * Shows the multi-select tooltip over the card of the list's first row, on a transparent backdrop.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import com.zoho.zsm.R
import tooltip.TooltipContent
import tooltip.TooltipTarget

class MultiSelectTooltipRunnable(private val fragment: ListFragment) : Runnable {

    override fun run() {
        // When no view holder exists at adapter position 0, as with an empty list or one not yet
        // laid out, no tooltip is shown.
        fragment.binding?.recyclerView?.findViewHolderForAdapterPosition(0)?.let { viewHolder ->
            val cardView = viewHolder.itemView.findViewById<View>(R.id.vendor_credit_list_item_layout)

            fragment.showTooltip(
                R.color.transparent_bg, arrayListOf(
                    TooltipTarget().apply {
                        anchorView = cardView
                        content = TooltipContent(
                            fragment.getString(R.string.zb_multi_select_heading),
                            fragment.getString(R.string.zb_tooltip_desc))
                        prefKey = "is_multi_select_tooltip_shown"
                        trackingName = "filter_status_tooltip"
                    }
                )
            )
        }
    }

}
