/*
 * Routes one argument either to the search view model as a new query or, as a Bundle, to a
 * subscription details fragment so it reloads.
 */
package com.zoho.finance.module.task.list.ui.search

import android.os.Bundle
import kotlin.jvm.functions.Function1
import modules.subscription.details.SubscriptionDetailsFragment

class QueryOrBundleCallback(
    val target: Any,
    val caseId: Int
) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? = when (caseId) {
        0 -> {
            (target as TaskSearchViewModel).onQueryChange(p as String)
            Unit
        }
        else -> {
            // A null bundle does nothing. Otherwise the fragment's arguments are replaced, a
            // missing entity_id becomes an empty string, and the cached details are cleared before
            // fetchDetails runs.
            val bundle = p as Bundle?
            if (bundle != null) {
                val f = target as SubscriptionDetailsFragment
                f.setArguments(bundle)
                val presenter = f.presenter
                presenter.entity_id = bundle.getString("entity_id") ?: ""
                presenter.subscriptionDetails = null
                presenter.fetchDetails(false)
            }
            Unit
        }
    }
}
