/*
 * Holds the view model, the screen title, the table-row-saved callback and the back-press action.
 * When invoked inside a composable, it passes all four unchanged, in that order, to
 * CustomFieldTableRowCreationScreen, so callers can hand the screen around as one object.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.material.TableRowSavedAction
import androidx.compose.runtime.Composable
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import com.zoho.finance.module.custommodule.navigation.PopBackOrTaskSearchAction

class CustomFieldScreenContent(
    private val customFieldCreationViewModel: CustomFieldCreationViewModel,
    private val title: String,
    private val onTableRowSaved: TableRowSavedAction,
    private val onBackPress: PopBackOrTaskSearchAction
) {
    @Composable
    operator fun invoke() {
        CustomFieldTableRowCreationScreen(
            customFieldCreationViewModel,
            title,
            onTableRowSaved,
            onBackPress
        )
    }
}
