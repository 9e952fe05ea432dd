/*
 * Shows a fully expanded Material 3 bottom sheet for deregistering a tax registration. It draws
 * everything from DeregisterUiState and the caller's callbacks, keeping no state of its own apart
 * from the sheet state. The stored date is reformatted for display. Dismissing, opening the date
 * picker and confirming all go back to the caller, and confirm stays disabled until a non-blank
 * date exists and the registration is not already deregistered.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.ActionButton
import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.DateField
import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.PrimaryButton
import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.ReadOnlyField
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.DeregisterUiState
import com.zoho.invoice.util.ActivityPrefsUtil
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.zsm.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeregisterSheet(
    state: DeregisterUiState,
    isDateSelected: Boolean,
    onDismiss: () -> Unit,
    onPickDate: () -> Unit,
    onConfirm: () -> Unit
) {
    // skipPartiallyExpanded = true removes the half-height stop, so the sheet opens and stays at
    // full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // A blank string is treated like null, so an empty stored date is never passed to the
    // converter.
    val deregisterDate = state.deregisterDate?.takeIf { it.isNotBlank() }
    // With a null or blank date the chain short-circuits and yields "". Otherwise the raw date
    // goes to InvoiceDateUtil.convertDateFormat with the date format that ActivityPrefsUtil reads
    // for the current context.
    val formattedDeregisterDate = deregisterDate
        ?.let { InvoiceDateUtil.isoDateFormat }
        ?.let { InvoiceDateUtil.convertDateFormat(deregisterDate, ActivityPrefsUtil.getDateFormat(LocalContext.current)) }
        .orEmpty()

    // There is no drag handle, so the sheet closes only through onDismissRequest or the header
    // button, and both call onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = colorResource(R.color.white),
        dragHandle = null
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // This header row is not a destructive action; tapping it just closes the sheet
            // through onDismiss.
            ActionButton(
                label = stringResource(R.string.tax_registration_action_mark_as_deregistered),
                onClick = onDismiss,
                modifier = null,
                isDestructive = false
            )

            // navigationBarsPadding keeps the date field and button above the system navigation
            // bar.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(
                        horizontal = dimensionResource(R.dimen.zb_dimen_20dp),
                        vertical = dimensionResource(R.dimen.zb_dimen_16dp)
                    )
            ) {
                // The read-only row and its spacer appear only when a non-blank registration name
                // is present.
                if (!state.selectedRegistration.isNullOrBlank()) {
                    ReadOnlyField(
                        label = stringResource(R.string.tax_registration_selected_registration),
                        value = state.selectedRegistration,
                        isMandatory = false,
                        onClick = null,
                    )
                    VerticalSpacer(R.dimen.zb_dimen_16dp, 0)
                }

                // remember is keyed on isDateSelected and onPickDate, so the click lambda is
                // rebuilt when either changes; without the key it would keep testing a stale
                // isDateSelected.
                DateField(
                    label = stringResource(R.string.tax_registration_deregistered_date),
                    value = formattedDeregisterDate,
                    placeholder = stringResource(R.string.tax_registration_select_date_hint),
                    isMandatory = true,
                    // The picker only opens while isDateSelected is false
                    onClick = remember(isDateSelected, onPickDate) {
                        { if (!isDateSelected) onPickDate() }
                    },
                )

                VerticalSpacer(R.dimen.zb_dimen_16dp, 0)

                // Enabled only for a non-blank deregisterDate on a registration not yet
                // deregistered; a date of "" or isDeregistered = true disables it.
                PrimaryButton(
                    label = stringResource(R.string.tax_registration_deregister),
                    onClick = onConfirm,
                    modifier = null,
                    isEnabled = !state.deregisterDate.isNullOrBlank() && !(state.isDeregistered),
                    isDateSelected = isDateSelected
                )
            }
        }
    }
}
