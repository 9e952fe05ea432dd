/*
 * Handles one filter choice by sending FilterApplied to the view model and then calling
 * applyChanges. The event goes first, so the choice is recorded before the changes are applied.
 */
package app.advancedsearch.ui

import com.zoho.finance.module.task.list.ui.advancedsearch.viewmodel.AdvancedSearchViewModel
import app.advancedsearch.events.AdvancedSearchEvents

class ApplySearchFilterHandler(val advancedSearchViewModel: AdvancedSearchViewModel,): (String, String) -> kotlin.Unit {

    override fun invoke(type: String, value: String) {
        advancedSearchViewModel.onEvent(AdvancedSearchEvents.FilterApplied(type, value))
        advancedSearchViewModel.applyChanges()
    }
}
