package modules.dashboard.viewmodel

import androidx.lifecycle.ViewModel
import quickcreate.DashboardUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The state starts with an empty list. The quick-create customisation sheet sets mutableState
 * (the modules it offers) and reads the read-only StateFlow.
 */
class QuickCreateCustomizationViewModel: ViewModel() {
    val mutableState = MutableStateFlow(DashboardUiState(ArrayList()))
    val state = mutableState.asStateFlow()
}
