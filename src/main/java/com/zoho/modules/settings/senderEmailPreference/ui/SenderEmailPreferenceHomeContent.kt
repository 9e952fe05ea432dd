/*
 * Home body for sender email preferences. It pads a full-size box by the scaffold insets and,
 * depending on the UI state, shows either a loading filler or the list content. The list is driven
 * by the domain-type map, a remembered list of toggle states and callbacks that reach the view
 * model.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SearchTextChangeCallback
import androidx.compose.foundation.layout.c2_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.DomainTypeNavigation
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.c0_2
import androidx.compose.foundation.text.modifiers.g
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import com.finance.attachments.ui.AttachmentActionLambda
import com.zoho.finance.module.custommodule.creation.ui.FieldSearchHandler
import com.zoho.finance.module.custommodule.creation.ui.NavigationActionLambda
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ContactAddressSelectionHandler
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceUiState
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel
import com.stripe.android.uicore.elements.i_2
import com.stripe.android.uicore.elements.j
import emailmodels.ContactRecord
import java.util.EnumMap
import java.util.HashMap

/**
 * uiState only chooses the branch, and homeState is what HomeContent receives as its uiState. The
 * view model is reached only through the text-change and switching callbacks built below.
 */
@Composable
internal fun SenderEmailPreferenceHomeContent(
    uiState: SenderEmailPreferenceUiState<Unit>,
    preferencesByDomainType: EnumMap<SenderEmailPreferenceDomainType, Pair<List<HashMap<String, List<ContactRecord>>>?, Boolean>>,
    attachmentAction: AttachmentActionLambda,
    navigationFunction: DomainTypeNavigation,
    filterHandler: c0_2,
    homeState: i_2,
    navigationAction: NavigationActionLambda,
    searchInput: j,
    viewModel: SenderEmailPreferenceViewModel,
    innerPadding: PaddingValues
) {
    // Start and end insets are resolved with the current layout direction so right-to-left layouts
    // mirror correctly. The bottom inset is replaced by 0.dp so the content can run to the bottom
    // of the box.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = innerPadding.calculateStartPadding(LocalLayoutDirection.current),
                top = innerPadding.calculateTopPadding(),
                end = innerPadding.calculateEndPadding(LocalLayoutDirection.current),
                bottom = 0.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Starts empty and survives recompositions, and the MutableState entries stay owned here.
        // HomeContent gets toggleStates.map { it.value }, a plain snapshot of their values read
        // during composition, so changing any toggle recomposes this function and passes a new
        // list.
        val toggleStates = rememberSaveable { mutableStateListOf<MutableState<Boolean>>() }
        // Success and Error take the same branch, so an error still renders HomeContent with
        // whatever the domain-type map currently holds.
        when (uiState) {
            SenderEmailPreferenceUiState.Loading -> {
                // While loading, only an empty full-size spacer is drawn, so neither the list nor
                // its toggles are shown.
                VerticalSpacer(Modifier.fillMaxSize().align(Alignment.Center))
            }

            is SenderEmailPreferenceUiState.Success,
            is SenderEmailPreferenceUiState.Error -> HomeContent(
                preferencesByDomainType = preferencesByDomainType,
                toggleStates = toggleStates.map { it.value },
                onToggleChange = g(toggleStates, 2),
                attachmentAction = attachmentAction,
                navigationFunction = remember(navigationFunction) {
                    // Both remember calls here are keyed on their input, so each wrapper is
                    // rebuilt only when navigationFunction or searchInput changes. Otherwise
                    // HomeContent keeps the same instance across recompositions.
                    ContactAddressSelectionHandler(navigationFunction, 1)
                },
                filterHandler = filterHandler,
                uiState = homeState,
                textChangeListener = SearchTextChangeCallback(viewModel, 4),
                switchingCallback = c2_2(viewModel, 3),
                navigationAction = navigationAction,
                searchInput = remember(searchInput) { FieldSearchHandler(searchInput) },
            )
        }
    }
}
