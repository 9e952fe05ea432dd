package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.k_2
import com.stripe.android.view.g0_2
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerScreenUiState
import app.templates.navigation.CustomizeClickHandler

/**
 * Wrapper over TemplatePreviewCard; all nine arguments are passed positionally, so any reordering
 * of either signature must be mirrored here.
 */
@Composable
fun TemplateEditorScreenHost(
    backgroundColor: Color,
    templateViewerUiState: TemplateViewerScreenUiState,
    modifier: Modifier = Modifier,
    onSetAsDefault: k_2,
    onDelete: () -> Unit,
    isSetAsDefault: Boolean,
    isEditable: Boolean,
    onCustomize: CustomizeClickHandler,
    onMoveNext: g0_2,
) {
    // Order must stay: backgroundColor, state, modifier, set-as-default, delete, isSetAsDefault,
    // isEditable, customize, move-next.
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
