/*
 * Builds the more-options sheet from three flows of the detail view model. They are read with
 * collectAsStateWithLifecycle, so collection pauses while the lifecycle is below STARTED and each
 * new value recomposes the sheet.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.material.m
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import components.BottomSheetState2

@Composable
fun CollectedStateContent(
    viewModel: CustomModuleDetailViewModel,
    canDelete: Boolean,
    state: BottomSheetState2
) {
    val pdfSettingsState by viewModel.pdfSettingsState.collectAsStateWithLifecycle()
    val pdfAttachments by viewModel.pdfAttachments.collectAsStateWithLifecycle()
    val multiSelectedToDelete by viewModel.multiSelectedToDelete.collectAsStateWithLifecycle()
    // The dismiss handler is remembered per sheet state, so the same lambda survives
    // recompositions, while the edit action is created anew on each one.
    MoreOptionsSheet(
        pdfSettingsState = pdfSettingsState,
        pdfAttachments = pdfAttachments,
        canDelete = canDelete,
        multiSelectedToDelete = multiSelectedToDelete,
        onEdit = MoreOptionsEditAction(viewModel, state),
        onDismiss = remember(state) { m(state, 3) }
    )
}
