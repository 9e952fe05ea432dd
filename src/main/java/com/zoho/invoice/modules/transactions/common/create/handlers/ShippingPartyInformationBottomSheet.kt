/*
 * A Compose bottom sheet that edits a shipping party's GSTIN and business legal name. Both fields
 * start from info and keep their edits in remembered state. Save gives onSave a copy of info with
 * the edited values; it does not close the sheet itself, which is left to the caller. A swipe or
 * an outside tap closes the sheet and calls onDismiss.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.zsm.R

/**
 * The sheet where the shipping party's GSTIN and legal name are entered ([info] as they stand).
 * An overseas party has no GSTIN, so only its name is asked for. Save hands the changed
 * information to [onSave]; closing the sheet calls [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShippingPartyInformationBottomSheet(
    info: ShippingPartyInformationUI,
    isOverseas: Boolean = false,
    onSave: (ShippingPartyInformationUI) -> Unit,
    onDismiss: () -> Unit,
) {
    // remember has no key, so if info changes while the sheet is shown, the fields keep their
    // earlier values and the user's edits stay.
    var gstIN by remember { mutableStateOf(info.gstIN) }
    var legalName by remember { mutableStateOf(info.businessLegalName) }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zb_dimen_16dp))) {
            // The GSTIN field is not drawn for an overseas party, so its text cannot be edited.
            if (!isOverseas) {
                OutlinedTextField(
                    value = gstIN,
                    onValueChange = { gstIN = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.zb_gst_in_label)) }
                )
            }
            OutlinedTextField(
                value = legalName,
                onValueChange = { legalName = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.zb_business_legal_name)) }
            )
            // For an overseas party the GSTIN is always saved as an empty string, whatever info
            // held. Fields of info other than these two are copied unchanged.
            Button(
                onClick = { onSave(info.copy(gstIN = if (isOverseas) "" else gstIN, businessLegalName = legalName)) },
                modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.zb_dimen_16dp))
            ) {
                Text(stringResource(R.string.save))
            }
        }
    }
}
