/*
 * Runs one of three actions chosen by kind, casting the untyped target to the type that kind
 * needs; a target of the wrong type throws ClassCastException.
 */
package com.zoho.invoice.modules.transactions.common.create

import com.zoho.modules.settings.preference.contacts.presentation.ContactsPreferenceCallback
import search.SearchFragment
import tracking.SearchTracker

class FragmentActionCallback(private val target: Any, private val kind: Int) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> (target as BaseTransactionsFragment).setSubmitting(false)
            1 -> (target as ContactsPreferenceCallback)(true)
            else -> {
                // Opens advanced search, then records the search with the presenter's entity and
                // the list footer as its source.
                val fragment = target as SearchFragment
                fragment.showAdvanceSearch()
                SearchTracker.trackSearch(fragment.mSearchPresenter.entity, "adv_search_list_footer")
            }
        }
    }
}
