/*
 * Draws the tax registration form from TaxRegistrationUiState and sends edits back. Typed numbers
 * go straight to model.updateField. The type, label and date fields only report which sheet or
 * picker to open, through onSelectionRequested and onDatePickerRequested, and the caller shows it.
 * The supported entry whose type equals form.type (meta) decides the labels and whether the
 * registered date shows and is mandatory. Messages from fieldErrors appear under their fields
 * through FieldError.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.DateField
import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.ReadOnlyField
import com.zoho.invoice.modules.taxRegistration.kotlin.constants.TaxRegistrationField
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationUiState
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationViewModel
import com.zoho.invoice.util.ActivityPrefsUtil
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.zsm.R

/**
 * The body of the tax registration form: the type and number label (picked in a sheet), the
 * number, and the registered and deregistered dates (picked in a date dialog). A spinner shows
 * while the registration is fetched.
 */
@Composable
fun TaxRegistrationStateContent(
    modifier: Modifier,
    model: TaxRegistrationViewModel,
    currentState: TaxRegistrationUiState,
    isReadOnly: Boolean,
    isDeregistered: Boolean,
    isLoading: Boolean,
    onSelectionRequested: (SelectionTarget) -> Unit,
    onDatePickerRequested: (DatePickerTarget) -> Unit
) {
    // Returns early, so none of the form fields are drawn over a state that is still loading.
    if (currentState.isFetching) {
        Box(modifier, contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = colorResource(R.color.zb_black_icon))
        }
        return
    }
    val form = currentState.formState
    val errors = currentState.fieldErrors
    // Stored dates are converted to this format only for display; the form state keeps the stored
    // value.
    val dateFormat = ActivityPrefsUtil.getDateFormat(LocalContext.current)
    // meta is null when no supported entry has a type equal to form.type, including when the list
    // is empty; the fields then fall back to config values and string resources.
    val meta = currentState.supportedTaxRegistrations.firstOrNull { it.taxRegType == form.type }
    Column(
        modifier = modifier.verticalScroll(rememberScrollState())
            .padding(horizontal = dimensionResource(R.dimen.zb_dimen_20dp), vertical = dimensionResource(R.dimen.zb_dimen_16dp)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zb_dimen_16dp))
    ) {
        // The type row appears only when there are supported types to pick from. Its label falls
        // back from the config to a string resource, and its value from meta's formatted name to
        // the raw type.
        if (currentState.supportedTaxRegistrations.isNotEmpty()) {
            ReadOnlyField(
                label = currentState.config.taxRegTypeLabel?.takeIf { it.isNotBlank() } ?: stringResource(R.string.tax_registration_type),
                value = meta?.taxRegTypeFormatted?.takeIf { it.isNotBlank() } ?: form.type,
                isMandatory = true,
                onClick = if (isReadOnly) null else ({ onSelectionRequested(SelectionTarget.TaxRegType) })
            )
            FieldError(errors[TaxRegistrationField.Type])
        }
        // The label row shows when the config lists number labels or the chosen type supports a
        // number label.
        val hasLabels = currentState.config.taxRegNumberLabels.isNotEmpty() ||
            meta?.taxRegistrationNumberLabel?.isSupported == true
        if (hasLabels) {
            ReadOnlyField(
                label = stringResource(R.string.tax_registration_tax_reg_label),
                value = form.taxRegLabel,
                isMandatory = false,
                onClick = if (isReadOnly) null else ({ onSelectionRequested(SelectionTarget.TaxRegLabel) })
            )
        }
        // Each keystroke goes to updateField, and the shown text is read back from form.taxRegNo.
        // The label falls back from meta's field name to the config's label, then to a string
        // resource; a blank name counts as missing.
        OutlinedTextField(
            value = form.taxRegNo.orEmpty(),
            onValueChange = { model.updateField(TaxRegistrationField.TaxRegNo, it) },
            modifier = Modifier.fillMaxWidth(),
            enabled = !isReadOnly,
            label = {
                Text(meta?.taxRegistrationNumberField?.fieldName?.takeIf { it.isNotBlank() }
                    ?: currentState.config.taxRegNumberLabel?.takeIf { it.isNotBlank() }
                    ?: stringResource(R.string.tax_registration_tax_reg_label))
            },
            isError = errors[TaxRegistrationField.TaxRegNo] != null,
            singleLine = true
        )
        FieldError(errors[TaxRegistrationField.TaxRegNo])
        // Hidden only when meta exists and marks the date explicitly unsupported. For example, a
        // null taxRegistrationDate or a null isSupported gives null != false, so the date shows.
        if (meta == null || meta.taxRegistrationDate?.isSupported != false) {
            DateField(
                label = meta?.taxRegistrationDate?.fieldName?.takeIf { it.isNotBlank() } ?: stringResource(R.string.tax_registration_registered_date),
                value = form.taxRegisteredDate?.takeIf { it.isNotBlank() }?.let { InvoiceDateUtil.convertDateFormat(it, dateFormat) }.orEmpty(),
                placeholder = stringResource(R.string.tax_registration_select_date_hint),
                isMandatory = meta?.taxRegistrationDate?.isMandatory == true,
                onClick = { if (!isReadOnly) onDatePickerRequested(DatePickerTarget.FieldDate(TaxRegistrationField.RegisteredDate)) }
            )
            FieldError(errors[TaxRegistrationField.RegisteredDate])
        }
        // The deregistered date can still be changed while the registration is deregistered and
        // nothing is being saved.
        if (isDeregistered) {
            // Unlike the registered date, this field does not check isReadOnly; isLoading and
            // isViewMode guard it instead.
            DateField(
                label = stringResource(R.string.tax_registration_deregistered_date),
                value = form.taxDeregisteredDate?.let { InvoiceDateUtil.convertDateFormat(it, dateFormat) }.orEmpty(),
                placeholder = stringResource(R.string.tax_registration_select_date_hint),
                isMandatory = true,
                onClick = { if (!isLoading && !currentState.isViewMode) onDatePickerRequested(DatePickerTarget.FieldDate(TaxRegistrationField.DeregisteredDate)) }
            )
        }
    }
}

/**
 * Draws nothing for a null or blank message.
 */
@Composable
private fun FieldError(message: String?) {
    if (!message.isNullOrBlank()) Text(message, color = colorResource(R.color.zb_notification_color))
}

/** The screen's top bar: a back arrow and the title, start-aligned in the medium title style. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TaxRegistrationToolbar(title: String, onBack: () -> Unit) {
    TopAppBar(
        title = { Text(title, style = MaterialTheme.typography.titleMedium, maxLines = 1) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                // A null contentDescription leaves the back arrow without a spoken label.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = colorResource(R.color.white))
    )
}
