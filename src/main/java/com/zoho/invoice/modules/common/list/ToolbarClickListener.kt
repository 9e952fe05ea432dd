package com.zoho.invoice.modules.common.list

import android.view.View
import app.tax.settings.CreateTaxFragment
import com.zoho.invoice.base.BaseFragment
import entity.EntityUtils
import search.SearchFragment

/**
 * Handles a toolbar tap on a fragment chosen by actionType: 0 shows the list fragment's loading
 * indicator, 1 asks the tax-creation screen's activity for an exit confirmation, and any other
 * value opens advanced search and records a search-history event.
 */
class ToolbarClickListener(
    private val target: BaseFragment,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                // target is typed as BaseFragment, but each branch casts it to a subclass and
                // throws ClassCastException if it is a different one.
                val fragment = target as ListFragment
                fragment.showLoadingIndicator(true)
            }

            1 -> {
                val fragment = target as CreateTaxFragment
                fragment.getMActivity().showExitConfirmationDialog(fragment.helper)
            }

            else -> {
                val fragment = target as SearchFragment
                fragment.showAdvanceSearch()
                val searchPresenter = fragment.mSearchPresenter
                // The event is tagged with the presenter's current search entity.
                EntityUtils.trackSearch(searchPresenter.searchEntity, "search_history")
            }
        }
    }
}
