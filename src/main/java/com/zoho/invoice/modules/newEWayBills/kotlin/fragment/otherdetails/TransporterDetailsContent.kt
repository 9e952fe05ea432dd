/*
 * Lays out the body of the add/edit transporter form: a centred spinner while details load,
 * otherwise the name and registration ID fields bound to view model state, with their validation
 * messages. Name edits flow out through FieldChangeHandler and ID edits through
 * MultiActionCallback kind 4. Two effects react to error and toast changes in the state. After the
 * fields, values the fragment has parked in its pending properties are pushed into the view model
 * as events and reset to empty strings.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.ImeAction
import com.finance.commentsandhistory.richtext.MultiActionCallback
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.TransporterUiState
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import events.TransporterEvent
import loading.LoadingScreen

@Composable
fun TransporterDetailsContent(
    isDetailLoading: Boolean,
    fragment: AddOrEditTransporterFragment,
    viewModelState: State<TransporterUiState>,
    scaffoldPadding: PaddingValues
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(scaffoldPadding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = if (isDetailLoading) Arrangement.Center else Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (isDetailLoading) {
            LoadingScreen(Modifier.align(Alignment.CenterHorizontally), Color.Black)
        } else {
            // Keyed on the error value, this effect restarts only when the error changes, so
            // recomposing with the same error does not handle it again.
            LaunchedEffect(viewModelState.value.commonState.errorState) {
                updateErrorState(viewModelState, fragment)
            }

            // The toast message is keyed the same way.
            LaunchedEffect(viewModelState.value.commonState.toastMessage) {
                updateToastMessage(viewModelState, fragment)
            }

            VerticalSpacer(dimensionResource(R.dimen.zf_size_10dp))

            fragment.TransporterTextField(
                R.string.name, viewModelState.value.transporterDetails?.transporters?.transporterName, true,
                if (viewModelState.value.validation.isNameInvalid) R.string.zb_transporter_name_error_msg else null,
                singleLine = false,
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.zb_dimen_20dp)),
                onValueChange = FieldChangeHandler(fragment, 0),
                flagsA = 0
            )

            // Only the ID field passes ImeAction.Done through flagsA; the name field passes 0.
            fragment.TransporterTextField(
                R.string.zb_transporter_id,
                viewModelState.value.transporterDetails?.transporters?.transporterRegistrationID, true,
                if (viewModelState.value.validation.isIdInvalid) R.string.zb_transporter_id_error_msg else null,
                singleLine = false,
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.zb_dimen_20dp)),
                onValueChange = MultiActionCallback(fragment, 4),
                flagsA = ImeAction.Done
            )
        }

        // Forwards pending values to the view model once, then clears them.
        if (StringUtils.hasText(fragment.pendingTransporterId)) {
            // The pending id goes through the ID field's own change handler; the pending name goes
            // out separately as TransporterNameSet.
            MultiActionCallback(fragment, 4).invoke(fragment.pendingTransporterId ?: "")
            fragment.pendingTransporterId = ""
        }
        // These checks sit outside the loading branch, so they run on any composition, even while
        // the spinner shows.
        if (StringUtils.hasText(fragment.pendingTransporterName)) {
            fragment.getViewModel().onEvent(TransporterEvent.TransporterNameSet(fragment.pendingTransporterName ?: ""))
            fragment.pendingTransporterName = ""
        }
        if (StringUtils.hasText(fragment.isNewItemMode)) {
            // The mode string is sent as ModeSet and cleared the same way as the pending name.
            fragment.getViewModel().onEvent(TransporterEvent.ModeSet(fragment.isNewItemMode ?: ""))
            fragment.isNewItemMode = ""
        }
    }
}
