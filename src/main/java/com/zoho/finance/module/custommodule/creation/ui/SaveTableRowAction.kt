/*
 * Saves a table row through the view model, wrapping the row-saved action in a kind-0
 * MultiActionCallback so that it runs as the save's callback.
 */
package com.zoho.finance.module.custommodule.creation.ui

import android.content.Context
import androidx.compose.material.TableRowSavedAction
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

class SaveTableRowAction(
    val customFieldCreationViewModel: CustomFieldCreationViewModel,
    val rowValue: String?,
    val context: Context,
    val onTableRowSaved: TableRowSavedAction,
) : () -> Unit {
    override fun invoke() {
        // A null row value does nothing: no save call is made and the row-saved action never runs.
        rowValue?.let { value ->
            customFieldCreationViewModel.saveTableRow(
                value,
                context,
                MultiActionCallback(onTableRowSaved, 0),
            )
        }
    }
}
