/*
 * Builds the template list rows. An optional add-template item comes first, then one row for each
 * entry in templatesListState. Each row is drawn by TemplateListItemContent with the selected id,
 * the screen state and the click callback.
 */
package com.zoho.invoice.modules.settings.templates.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerScreenUiState

private class TemplateRowBuilder(
    private val showAddButton: Boolean,
    private val onAddNewTemplate: AddTemplateClickAction,
    private val context: Context,
    private val templatesListState: MutableState<List<String?>>,
    private val selectedTemplateId: String?,
    private val templateViewerUiState: TemplateViewerScreenUiState,
    private val onTemplateClick: (String?) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The add item is emitted only when showAddButton is false, and it sits before the
        // templates, shifting every template row down one position.
        if (!showAddButton) {
            scope.item {
                AddTemplateItem(
                    Modifier,
                    onAddNewTemplate,
                    context
                )
            }
        }
        val templates = templatesListState.value
        // key = null leaves the items keyed by position. contentType is derived for each index
        // from the same templates list, which may hold null entries, and showAddButton is also
        // passed through to each row.
        scope.items(
            count = templates.size,
            key = null,
            contentType = ListItemAccessorFunction(templates),
            itemContent = TemplateListItemContent(
                items = templates,
                selectedTemplateId = selectedTemplateId,
                templateViewerUiState = templateViewerUiState,
                onTemplateClick = onTemplateClick,
                showAddButton = showAddButton,
            )
        )
    }
}
