/*
 * Receives picker results for the tag fragment and records the chosen option in the view model's
 * selectedTagsMap. The request key decides how the result is read: the autocomplete result carries
 * AutoCompleteProps, and the bottom-sheet result carries the tag id and the chosen option name.
 * Any missing or unmatched piece makes it return without changing state. A match replaces that
 * tag's previous entry.
 */
package com.zoho.invoice.modules.reportingTags.kotlin.presentation.view

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.modules.autoComplete.kotlin.domain.constants.AutoCompleteEntity
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteProps
import com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui.AutoCompleteArgs
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag
import kotlinx.coroutines.flow.update
import com.zoho.invoice.modules.telriFen.kotlin.presentation.view.TelriFenFragment

class TagResultListener(
    private val fragment: TelriFenFragment
) : FragmentResultListener {
    override fun onFragmentResult(
        requestKey: String,
        result: Bundle
    ) {
        when (requestKey) {
            "auto_complete_spinner" -> {
                // From Android 13 the props are read through AutoCompleteArgs, and before that
                // through the untyped getSerializable; either way, a value that is not
                // AutoCompleteProps becomes null.
                val autoCompleteProps = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    AutoCompleteArgs.fromBundle(result)
                } else {
                    result.getSerializable("auto_complete_props") as? AutoCompleteProps
                }) as? AutoCompleteProps

                val autoCompleteEntity = autoCompleteProps?.entity
                // Only reporting-tag option results are handled; results for other autocomplete
                // entities are ignored.
                if (autoCompleteProps == null || autoCompleteEntity !is AutoCompleteEntity.ReportingTagOption) {
                    return
                }

                val tagID = autoCompleteEntity.tagId
                val selectedResult = autoCompleteProps.selectedResult
                // A null selection leaves any existing entry for the tag in place rather than
                // clearing it.
                if (selectedResult != null) {
                    val tagsUiState = fragment.viewModel.uiState
                    // The tag must be among the loaded reporting tags, since it supplies the tag
                    // name stored with the selection.
                    val tagData = tagsUiState.value.reportingTags.firstOrNull { it.tagId == tagID } ?: return

                    val selectedTagData = SelectedReportingTag(
                        tagId = tagData.tagId,
                        tagName = tagData.tagName,
                        tagOptionId = selectedResult.id,
                        tagOptionName = selectedResult.text,
                    )
                    // The StateFlow update applies the change atomically on a copied map, so the
                    // previous state's map is untouched and collectors see a new value.
                    tagsUiState.update { currentState ->
                        val updatedTagSelectedMap = currentState.selectedTagsMap.toMutableMap()
                        updatedTagSelectedMap[tagID] = selectedTagData
                        currentState.copy(selectedTagsMap = updatedTagSelectedMap)
                    }
                }
            }

            "common_spinner_bottomsheet" -> {
                val tagID = result.getString("entity") ?: return
                val selectedTagOption = result.getString("value") ?: return

                val tagsUiState = fragment.viewModel.uiState
                val tagData = tagsUiState.value.reportingTags.firstOrNull { it.tagId == tagID } ?: return
                // The option is matched by display name, so the first option with that name
                // supplies the stored option id.
                val tagOptionData = tagData.tagOptions.firstOrNull { it.tagOptionName == selectedTagOption } ?: return

                val selectedTagData = SelectedReportingTag(
                    tagId = tagID,
                    tagName = tagData.tagName,
                    tagOptionId = tagOptionData.tagOptionId,
                    tagOptionName = selectedTagOption,
                )
                tagsUiState.update { currentState ->
                    val updatedTagSelectedMap = currentState.selectedTagsMap.toMutableMap()
                    updatedTagSelectedMap[tagID] = selectedTagData
                    currentState.copy(selectedTagsMap = updatedTagSelectedMap)
                }
            }
        }
    }
}
