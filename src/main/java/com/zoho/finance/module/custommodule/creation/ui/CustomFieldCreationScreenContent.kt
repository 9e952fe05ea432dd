/*
 * Wraps the custom module creation screen as a composable, passing the view model, plural module
 * name and callbacks straight through; edit mode is the only input renamed on the way.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.material.r1_2
import androidx.compose.material3.fj_2
import androidx.compose.runtime.Composable
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import com.zoho.finance.module.custommodule.navigation.SaveAndReturnAction

@Composable
fun CustomFieldCreationScreenContent(
    customModuleCreationViewModel: CustomFieldCreationViewModel,
    modulePluralName: String,
    onAddLineItemClick: fj_2,
    isEditMode: Boolean,
    onRecordSavedSuccess: SaveAndReturnAction,
    onBackPress: r1_2,
) {
    // The isEditMode flag arrives here as isLayoutEnable, and every other argument is handed on
    // unchanged.
    CustomModuleCreationScreen(
        viewModel = customModuleCreationViewModel,
        modulePluralName = modulePluralName,
        onAddLineItemClick = onAddLineItemClick,
        isLayoutEnable = isEditMode,
        onRecordSavedSuccess = onRecordSavedSuccess,
        onBackPress = onBackPress
    )
}
