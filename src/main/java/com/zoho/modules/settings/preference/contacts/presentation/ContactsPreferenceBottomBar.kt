/*
 * Draws the contacts preference bottom action button. It holds the tab index and the UI state as
 * State objects and reads them only inside invoke, so the bar recomposes when either changes
 * without being rebuilt. On any other tab, or while Idle, it emits nothing.
 */
package com.zoho.modules.settings.preference.contacts.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.zoho.invoice.compose.components.ActionButton
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceData
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel
import com.zoho.zsm.R
import uistate.DataState

internal class ContactsPreferenceBottomBar(
    private val tabIndexState: MutableIntState,
    private val uiState: State<DataState<ContactsPreferenceData>>,
    private val viewModel: ContactsPreferenceViewModel
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Only on the preferences tab, once the state is no longer Idle
        if (tabIndexState.intValue == 0 && uiState.value != DataState.Idle) {
            // imePadding lifts the button above the soft keyboard. A new
            // ContactPreferenceViewHandlerAction wrapping the view model is built on each
            // recomposition.
            ActionButton(
                modifier = Modifier
                    .imePadding()
                    .background(color = colorResource(R.color.zb_white)),
                actionButtonViewAction = ContactPreferenceViewHandlerAction(viewModel)
            )
        }
    }
}
