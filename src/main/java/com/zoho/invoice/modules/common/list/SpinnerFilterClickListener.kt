package com.zoho.invoice.modules.common.list

import android.view.View
import com.zoho.modules.listFilters.kotlin.bottomSheetFragment.ListFilterBottomSheet
import modules.product.create.BaseSubscriptionLineItemCreateActivity
import search.SearchAdapter.SearchCallbackHolder

/**
 * Handles a filter tap by actionType: 0 opens the list fragment's filter bottom sheet, 1 runs the
 * search holder's callback, and any other value shows a new ListFilterBottomSheet on the line-item
 * create activity.
 */
class SpinnerFilterClickListener(
    private val target: Any,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val fragment = target as ListFragment
                fragment.showFilterBottomSheet()
            }

            1 -> {
                val holder = target as SearchCallbackHolder
                holder.callback.invoke()
            }

            else -> {
                // target must be the type its branch casts to, or the cast throws
                // ClassCastException.
                val activity = target as BaseSubscriptionLineItemCreateActivity
                val bottomSheet = ListFilterBottomSheet()
                bottomSheet.show(activity.supportFragmentManager, "common_spinner_bottomsheet")
            }
        }
    }
}
