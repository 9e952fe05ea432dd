package modules.dashboard.viewmodel

import androidx.lifecycle.ViewModel
import quickcreate.DashboardUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The state starts with an empty list. Only mutableState can change it, and outside code sees a
 * read-only StateFlow.
 */
class DashboardViewModel2: ViewModel() {
    private val mutableState = MutableStateFlow(DashboardUiState(ArrayList()))
    val state = mutableState.asStateFlow()
}
