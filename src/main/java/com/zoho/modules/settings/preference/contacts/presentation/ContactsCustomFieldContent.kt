/*
 * Shows an action button that opens the add-custom-field screen for contacts, but only once the
 * screen is resumed and the custom-field data has left the Idle state. A result launcher is
 * registered here and given to CustomFieldLaunchFunction variant 0, which builds the intent and
 * starts it through that launcher.
 */
package com.zoho.modules.settings.preference.contacts.presentation

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.grid.i0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zoho.invoice.compose.components.ActionButton
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceData
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel
import com.zoho.zsm.R
import uistate.DataState

class ContactsCustomFieldContent(
    private val resumedState: MutableIntState,
    private val customFieldsState: State<DataState<ContactsPreferenceData>>,
    private val viewModel: ContactsPreferenceViewModel,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        // Both conditions must hold. While resumedState is any value other than 1, or the data is
        // still Idle, nothing is composed and no launcher is registered.
        if (resumedState.intValue == 1 && customFieldsState.value != DataState.Idle) {
            val launcher = rememberLauncherForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                i0_2(viewModel, 3)
            )
            // stringResource can only be called during composition, so the string is resolved here
            // and the click handler receives the finished text.
            val entityString = stringResource(R.string.constant_entity_contact)
            ActionButton(
                Modifier.navigationBarsPadding(),
                onClick = CustomFieldLaunchFunction(context, 0, entityString, launcher)
            )
        }
    }
}
