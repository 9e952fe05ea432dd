/*
 * Clears a filter by sending FilterCleared, with option and type in that order, to the view model.
 * It then calls applyChanges, so the cleared state takes effect at once.
 */
package app.advancedsearch.ui

import com.zoho.finance.module.task.list.ui.advancedsearch.viewmodel.AdvancedSearchViewModel
import app.advancedsearch.events.AdvancedSearchEvents

class ApplySearchOptionHandler(val advancedSearchViewModel: AdvancedSearchViewModel,) : (String, String) -> kotlin.Unit {

    override fun invoke(option: String, type: String) {
        advancedSearchViewModel.onEvent(
            AdvancedSearchEvents.FilterCleared(
                option,
                type
            )
        )
        advancedSearchViewModel.applyChanges()
    }
}
