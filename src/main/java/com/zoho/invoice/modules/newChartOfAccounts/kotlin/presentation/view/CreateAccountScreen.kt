package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.navigation.events.CreateAccountEvent
import app.navigation.events.ScreenError
import app.navigation.events.TextFieldForm
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.clientapi.ChartOfAccountData
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.viewModel.CreateAccountViewModel
import com.zoho.zsm.R

/**
 * The new account form: name, code, a dropdown of the account types the view model loaded, and a
 * description. Save goes through the view model; the saved account goes back to the caller as
 * ChartOfAccountData under "create_account_selection_result".
 */
@Composable
fun CreateAccountScreen(activity: CreateAccountActivity) {
    val viewModel: CreateAccountViewModel = hiltViewModel()
    val uiState by viewModel.uiState.collectAsState()
    val form = uiState.formState
    val enabled = !uiState.isLoading && !uiState.isSaving

    LaunchedEffect(viewModel) {
        viewModel.effects.collect { error ->
            val message = when (error) {
                is ScreenError.LocalError -> error.error.message
                is ScreenError.RemoteError -> error.error.message
            }
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    val saved = uiState.savedAccount
    LaunchedEffect(saved) {
        if (saved != null) {
            val result = ChartOfAccountData(
                accountID = saved.id,
                accountName = saved.name,
                accountType = saved.accountType ?: form.accountType.text,
                accountTypeFormatted = form.accountType.formattedValue,
            )
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("create_account_selection_result", result))
            activity.finish()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .safeDrawingPadding()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.zb_new_account))
        AccountTextField(R.string.zb_account_name, form.name, enabled) {
            viewModel.onEvent(CreateAccountEvent.AccountNameChanged(it))
        }
        AccountTextField(R.string.zb_account_code, form.code, enabled) {
            viewModel.onEvent(CreateAccountEvent.AccountCodeChanged(it))
        }

        var expanded by remember { mutableStateOf(false) }
        Box {
            OutlinedButton(onClick = { expanded = true }, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
                Text(form.accountType.formattedValue.ifEmpty { stringResource(R.string.zb_select_account_type) })
            }
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                uiState.accountTypes.forEach { type ->
                    DropdownMenuItem(
                        text = { Text(type.formattedName ?: type.name.orEmpty()) },
                        onClick = {
                            expanded = false
                            // The loaded type already holds what updateAccountTypeByID would fetch.
                            viewModel.onEvent(
                                CreateAccountEvent.AccountTypeChanged(type.id, type.name.orEmpty(), type.formattedName ?: type.name.orEmpty())
                            )
                        },
                    )
                }
            }
        }
        form.accountType.errorMessage?.takeIf { form.accountType.isError }?.let { Text(stringResource(it)) }

        AccountTextField(R.string.zb_account_description, form.description, enabled) {
            viewModel.onEvent(CreateAccountEvent.AccountDescriptionChanged(it))
        }

        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedButton(onClick = { activity.finish() }) {
                Text(stringResource(R.string.zb_cancel))
            }
            Button(onClick = { viewModel.validateAndSaveAccount() }, enabled = enabled) {
                Text(stringResource(R.string.save))
            }
        }
    }
}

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
