/*
 * Lays out the sender email list inside a scaffold's inner padding and switches on the UI state.
 * The state can be Loading, Success or Error. Loading shows a centred indicator. Success and Error
 * both render the same LazyColumn, whose items come from SenderEmailListContent built from the
 * domain type, grouped emails, selection state, actions and view model passed straight through.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.input.internal.selection.b_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp

import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view.CreateAccountCallbackLambda
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceUiState
import senderemail.ContactRecord

import java.util.ArrayList
import java.util.HashMap

@Composable
fun SenderEmailGroupedListContent(
    uiState: SenderEmailPreferenceUiState<Unit>,
    domainType: SenderEmailPreferenceDomainType,
    groupedEmails: ArrayList<HashMap<String, ArrayList<ContactRecord>>>,
    selectionState: b_2,
    emailActions: NavigateToDeleteDialog,
    sheetActions: CreateAccountCallbackLambda,
    viewModel: SenderEmailPreferenceViewModel,
    innerPadding: PaddingValues
) {
    // Start and end insets are resolved against the current layout direction so right-to-left
    // layouts get their padding on the correct sides.
    val layoutDirection = LocalLayoutDirection.current
    val horizontalPadding = innerPadding.calculateStartPadding(layoutDirection)
    val endPadding = innerPadding.calculateEndPadding(layoutDirection)
    val topPadding = innerPadding.calculateTopPadding()

    // Bottom padding is zero here because the bottom inset is applied as the LazyColumn's content
    // padding instead, letting items scroll into that area rather than being clipped above it.
    Box(
        modifier = Modifier.padding(
            start = horizontalPadding,
            top = topPadding,
            end = endPadding,
            bottom = 0.dp
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // Only Loading replaces the list. An Error state still shows whatever groupedEmails holds.
        when (uiState) {
            SenderEmailPreferenceUiState.Loading -> {
                // Filling the box and aligning to its centre keeps the indicator in the middle of
                // the padded area despite the box's TopStart alignment.
                VerticalSpacer.LoadingIndicator(
                    Modifier
                        .fillMaxSize()
                        .align(Alignment.Center))
            }

            is SenderEmailPreferenceUiState.Success,
            is SenderEmailPreferenceUiState.Error -> {
                // The bottom inset becomes padding after the last item, so the final row can
                // scroll clear of anything covering the bottom edge.
                LazyColumn(
                    contentPadding = PaddingValues(
                        bottom = innerPadding.calculateBottomPadding()
                    ),
                    content = SenderEmailListContent(
                        domainType = domainType,
                        groupedEmails = groupedEmails,
                        selectionState = selectionState,
                        emailActions = emailActions,
                        sheetActions = sheetActions,
                        viewModel = viewModel
                    )
                )
            }
        }
    }
}
