/*
 * Draws the custom field creation form as a full-width column with rounded top corners on a white
 * background, inside the given padding. When a module API name is present, it collects the view
 * model's current values, validation state, error keys and saved values, and wraps each one in a
 * remembered reader. It takes the field list from the loaded page state. It then provides the
 * bring-into-view requesters through a composition local and runs TableRowFormContent with these
 * inputs.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.customfield.model.FormUiState
import lookup.LookupState

import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import com.zoho.zsm.R

class CustomFieldCreationScreen(
    val moduleApiName: String?,
    val creationViewModel: CustomFieldCreationViewModel,
    val bringIntoViewRequesters: Map<String, BringIntoViewRequester>,
    val pageState: State<LookupState>,
    val formFieldsProvider: FormUiState
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(innerPadding)
                .clip(
                    RoundedCornerShape(
                        topStart = dimensionResource(R.dimen.zf_core_20dp),
                        topEnd = dimensionResource(R.dimen.zf_core_20dp)
                    )
                )
                .background(colorResource(R.color.zf_core_white)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With a null module API name the column stays empty and none of the view model flows
            // are collected.
            if (moduleApiName != null) {
                // Each flow is collected only while the lifecycle is at least started, so updates
                // that arrive in the background are not gathered until the screen is visible
                // again.
                val currentValues = creationViewModel.currentValues.collectAsStateWithLifecycle()
                val validationState = creationViewModel.validationState.collectAsStateWithLifecycle()
                val errorKeys = creationViewModel.errorKeys.collectAsStateWithLifecycle()
                val savedValues = creationViewModel.savedValues.collectAsStateWithLifecycle()

                // The collected states are handed on as remembered readers of their latest value.
                val currentValuesProvider = remember(currentValues) { { currentValues.value } }
                val validationStateProvider = remember(validationState) { { validationState.value } }
                val errorKeysProvider = remember(errorKeys) { { errorKeys.value } }
                val savedValuesProvider = remember(savedValues) { { savedValues.value } }

                // Keyed on the fields themselves, so any change to them refreshes this list.
                val fieldsList = remember(pageState.value.details()?.fields()) {
                    // If the page has no details or no fields yet, an empty list is passed, so the
                    // form draws no field rows.
                    pageState.value.details()?.fields() ?: emptyList()
                }

                // Everything composed inside TableRowFormContent can read the requester map from
                // LocalBringIntoViewRequesters without taking it as a parameter.
                CompositionLocalProvider(
                    LocalBringIntoViewRequesters provides bringIntoViewRequesters
                ) {
                    // TableRowFormContent is a composable function object, so it is called
                    // explicitly with the current composer and 0 as its extra arguments.
                    TableRowFormContent(
                        formFieldsProvider,
                        creationViewModel,
                        currentValuesProvider,
                        validationStateProvider,
                        errorKeysProvider,
                        savedValuesProvider,
                        fieldsList
                    ).invoke(currentComposer, 0)
                }
            }
        }
    }
}
