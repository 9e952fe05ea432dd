/*
 * Draws the new-account form and wires it to CreateAccountViewModel. Field edits go in as
 * CreateAccountEvent values, Save calls validateAndSaveAccount, and the collected state drives the
 * fields, the enabled flag and the result. Error effects become toasts. Once the state holds a
 * saved account, the screen sets RESULT_OK with ChartOfAccountData and finishes the activity.
 * Picks from the pick-list sheet come back as the "expenseSpinner" fragment result and reach
 * SpinnerResultListener together with the shared focus holders.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.navigation.events.AccountFormState
import app.navigation.events.CreateAccountEvent
import app.navigation.events.ScreenError
import app.navigation.events.TextFieldForm
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.clientapi.ChartOfAccountData
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.viewModel.CreateAccountViewModel
import com.zoho.zsm.R

/**
 * The new account form: name, code, the account type (picked in the account pick-list sheet), and
 * a description. Save goes through the view model; the saved account goes back to the caller as
 * ChartOfAccountData under "create_account_selection_result".
 */
@Composable
fun CreateAccountScreen(activity: CreateAccountActivity) {
    // Built through the Hilt factory of the view model store owner in scope; here the Hilt base
    // activity supplies it.
    val viewModel: CreateAccountViewModel = hiltViewModel()
    val uiState by viewModel.uiState.collectAsState()
    val form = uiState.formState
    // Fields and Save are disabled while loading or saving, so Save can't be tapped again
    // mid-save. Cancel stays enabled.
    val enabled = !uiState.isLoading && !uiState.isSaving

    // Keyed on the view model, so the collector starts once and keeps running across
    // recompositions. It restarts only if a different instance is returned.
    LaunchedEffect(viewModel) {
        viewModel.effects.collect { error ->
            val message = when (error) {
                is ScreenError.LocalError -> error.error.message
                is ScreenError.RemoteError -> error.error.message
            }
            // Each error effect becomes one short toast, and the form is left as it is.
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    val saved = uiState.savedAccount
    // Keyed on the saved account, so the effect reruns when it changes and does nothing while it
    // is null.
    LaunchedEffect(saved) {
        if (saved != null) {
            // The type falls back to the form's picked type text when the saved account carries
            // none. The formatted type always comes from the form.
            val result = ChartOfAccountData(
                accountID = saved.id,
                accountName = saved.name,
                accountType = saved.accountType ?: form.accountType.text,
                accountTypeFormatted = form.accountType.formattedValue,
            )
            // The result is set before finish so the caller receives it.
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("create_account_selection_result", result))
            activity.finish()
        }
    }

    // The type pick-list's pick comes back as the fragment result "expenseSpinner".
    val focusRequesters = remember { ContactDetailsView() }
    // The activity is the lifecycle owner, so the listener goes away when the activity is
    // destroyed. Registering again under the same key replaces the earlier listener.
    LaunchedEffect(viewModel) {
        activity.supportFragmentManager.setFragmentResultListener("expenseSpinner", activity, SpinnerResultListener(viewModel, focusRequesters))
    }

    // Vertical scrolling keeps the buttons reachable on long forms, and safe drawing padding keeps
    // content out of system bars and cutouts.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .safeDrawingPadding()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The built lambda object is invoked at once with no arguments, so the fields are drawn
        // inside this column.
        CreateCoaScreenLambda(enabled, form, focusRequesters, viewModel::onEvent, CreateAccountCallbackLambda(activity.supportFragmentManager, 0))()

        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Finishes without setting a result, so the caller sees RESULT_CANCELED unless a
            // result was already set.
            OutlinedButton(onClick = { activity.finish() }) {
                Text(stringResource(R.string.zb_cancel))
            }
            // Validation and the save both run in the view model. Success shows up later as
            // savedAccount in the state.
            Button(onClick = { viewModel.validateAndSaveAccount() }, enabled = enabled) {
                Text(stringResource(R.string.save))
            }
        }
    }
}

/** The form's fields; the account type is picked in the pick-list sheet that [openSpinners] opens. */
@Composable
fun CreateCOAScreen(
    enabled: Boolean,
    createExpenseAccountForm: AccountFormState,
    focusRequesters: ContactDetailsView,
    eventOccurred: (CreateAccountEvent) -> Unit,
    openSpinners: (ItemClickAction) -> Unit,
) {
    val form = createExpenseAccountForm
    Text(stringResource(R.string.zb_new_account))
    // Each keystroke goes out as an event. The shown text comes back from the state, so the field
    // shows only what the view model stores.
    AccountTextField(R.string.zb_account_name, form.name, enabled) {
        eventOccurred(CreateAccountEvent.AccountNameChanged(it))
    }
    AccountTextField(R.string.zb_account_code, form.code, enabled) {
        eventOccurred(CreateAccountEvent.AccountCodeChanged(it))
    }
    // The type is picked, not typed. The click lambda gets the current type field to preselect in
    // the sheet, and the focus holder lets a pick return focus here.
    OutlinedButton(
        onClick = CreateAccountActionLambda(0, openSpinners, form.accountType),
        enabled = enabled,
        modifier = Modifier.fillMaxWidth().focusRequester(focusRequesters.accountTypeRequester),
    ) {
        // Shows the formatted type, or the prompt while the formatted value is empty.
        Text(form.accountType.formattedValue.ifEmpty { stringResource(R.string.zb_select_account_type) })
    }
    // The error line appears only when the field is flagged and carries a message resource.
    form.accountType.errorMessage?.takeIf { form.accountType.isError }?.let { Text(stringResource(it)) }

    AccountTextField(R.string.zb_account_description, form.description, enabled) {
        eventOccurred(CreateAccountEvent.AccountDescriptionChanged(it))
    }
}

/**
 * Shared outlined field. Its supporting text appears only when the field is in error and has a
 * message resource id, so a flagged field without a message only shows the error colour.
 */
@Composable
private fun AccountTextField(label: Int, field: TextFieldForm, enabled: Boolean, onValueChange: (String) -> Unit) {
    OutlinedTextField(
        value = field.text,
        onValueChange = onValueChange,
        enabled = enabled,
        label = { Text(stringResource(label)) },
        isError = field.isError,
        supportingText = field.errorMessage?.takeIf { field.isError }?.let { { Text(stringResource(it)) } },
        modifier = Modifier.fillMaxWidth(),
    )
}
