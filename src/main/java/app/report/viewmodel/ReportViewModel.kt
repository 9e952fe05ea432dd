/*
 * A Hilt-injected view model that exposes load, page, filter and item-name state as read-only
 * StateFlows. Each flow is backed by a private MutableStateFlow that only this class can update.
 * The starting values are idle loading, a page state built from 0, a default filter state and an
 * empty list.
 */
package app.report.viewmodel

import androidx.lifecycle.ViewModel
import app.form.LoadState2
import app.form.ValidationState
import app.form.VendorFormState
import approval.repository.ApprovalRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class ReportViewModel @Inject constructor(
    repository: ApprovalRepository
) : ViewModel() {

    private val _loadState = MutableStateFlow<LoadState2>(LoadState2.Idle)
    val loadStateFlow: StateFlow<LoadState2> = _loadState.asStateFlow()

    private val _pageState = MutableStateFlow(VendorFormState(0))
    val pageStateFlow: StateFlow<VendorFormState> = _pageState.asStateFlow()

    private val _filterState = MutableStateFlow(ValidationState())
    val filterStateFlow: StateFlow<ValidationState> = _filterState.asStateFlow()

    private val _itemNames = MutableStateFlow<List<String>>(emptyList())
    val itemNamesFlow: StateFlow<List<String>> = _itemNames.asStateFlow()
}
