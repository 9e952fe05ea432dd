/*
 * Wraps TemplatePreviewCard, forwarding all nine arguments positionally in the order they are
 * declared here, so the card's parameter order must match this list. The modifier defaults to an
 * empty Modifier, and the callbacks carry the set-as-default, delete, customize and move-next
 * actions.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerScreenUiState

@Composable
fun TemplateEditorScreenHost(
    backgroundColor: Color,
    templateViewerUiState: TemplateViewerScreenUiState,
    modifier: Modifier = Modifier,
    onSetAsDefault: () -> Unit,
    onDelete: () -> Unit,
    isSetAsDefault: Boolean,
    isEditable: Boolean,
    onCustomize: () -> Unit,
    onMoveNext: () -> Unit,
) {
    TemplatePreviewCard(
        backgroundColor,
        templateViewerUiState,
        modifier,
        onSetAsDefault,
        onDelete,
        isSetAsDefault,
        isEditable,
        onCustomize,
        onMoveNext,
    )
}
