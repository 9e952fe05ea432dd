package com.zoho.finance.module.task.taskcomponents.bottomsheet.autocomplete

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The task sheets' contact autocomplete: [TaskAutocompleteViewModel] over the injected lookup service. */
@HiltViewModel
class AutoCompleteViewModel @Inject constructor(autoCompleteAPIService: AutoCompleteAPIService) :
    TaskAutocompleteViewModel(autoCompleteAPIService)
