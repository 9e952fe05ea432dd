/*
 * Adapts a target object to a no-argument function whose invoke casts target to the type its kind
 * expects, so a mismatched pair throws ClassCastException. Kind 0 clears a string state, 1 returns
 * a fragment's section view, 2 shows a rating prompt, and any other kind sends a search event with
 * empty strings.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.MutableState
import com.zoho.finance.module.task.list.ui.advancedsearch.viewmodel.AdvancedSearchViewModel
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import search.AdvancedSearchEvents

// Runs one of several unrelated actions, selected by kind
class ActionLambda(
    private val target: Any,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val value = target as MutableState<String>
                value.value = ""
                Unit
            }
            1 -> {
                val view = target as ItemCreateFragment
                // Yields null when binding or bottomBinding is null; this is the only branch whose
                // result is not Unit.
                view.binding?.bottomBinding?.sectionView
            }
            2 -> {
                val target = target as DetailsActivity
                val type = DetailsActivity.DEFAULT_MODE
                target.showRatingPrompt()
                Unit
            }
            else -> {
                val target = target as AdvancedSearchViewModel
                target.onEvent(AdvancedSearchEvents.Search("", ""))
                Unit
            }
        }
    }
}
