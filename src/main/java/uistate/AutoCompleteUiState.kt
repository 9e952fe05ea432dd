package uistate

import autocomplete.AutoCompleteData
import com.zoho.invoice.model.BaseUiState
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteProps
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteResult

/** The autocomplete screen's state: its props, the loaded results and the result the user picked. */
data class AutoCompleteUiState(
    val baseState: BaseUiState = BaseUiState(),
    val props: AutoCompleteProps? = null,
    val data: AutoCompleteData? = null,
    val selectedResult: AutoCompleteResult? = null,
)
