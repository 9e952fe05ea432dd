/*
 * Immutable UI state holding a BaseUiState, optional TelriFenProps, a list of reporting tags and a
 * string-keyed map of selected tags, each defaulting to empty or null.
 */
package telrifen

import com.zoho.invoice.model.BaseUiState
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.ReportingTagData
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.modules.reportingTags.kotlin.domain.model.TelriFenProps

data class TelriFenUIState(
    val apiState: BaseUiState = BaseUiState(),
    val telriFenProps: TelriFenProps? = null,
    val reportingTags: List<ReportingTagData> = emptyList(),
    val selectedTagsMap: Map<String, SelectedReportingTag> = emptyMap(),
)
