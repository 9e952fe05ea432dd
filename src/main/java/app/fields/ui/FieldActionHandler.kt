/*
 * Runs one of three actions on a single value, picked by kind, and returns Unit in every branch.
 * Kind 0 sends the selected options as an OptionsSelected event. Kind 2 opens an existing table
 * row for editing in CustomFieldCreationViewModel. Any other kind, including 1, shows a permission
 * rationale in a bottom sheet. firstArg and secondArg are cast per kind.
 */
package app.fields.ui

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import app.customfield.event.CustomFieldEvent
import app.customfield.model.DropDownOption
import app.lookup.ContentUpdateScope
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import com.zoho.finance.module.task.detail.ui.PermissionRationaleContent
import components.BottomSheetState2
import filepreview.StoragePermission
import kotlin.coroutines.CoroutineContext

class FieldActionHandler(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val onEvent = firstArg as (CustomFieldEvent) -> Unit
            val fieldApiName = secondArg as String
            val selectedOptionsList = value as List<DropDownOption>
            onEvent(CustomFieldEvent.OptionsSelected(fieldApiName, selectedOptionsList))
            Unit
        }

        2 -> {
            val viewModel = firstArg as CustomFieldCreationViewModel
            val tableApiName = secondArg as String
            val rowIndex = value as Int
            // A table with no stored rows gives an empty list, so every rowIndex then fails the
            // range check and nothing changes.
            val rows = viewModel.tableRowValues.value[tableApiName].orEmpty()

            // Loads the chosen table row into the editor
            if (rowIndex in rows.indices) {
                viewModel.rowEditMode = ContentUpdateScope.EditRow(rowIndex)
                viewModel.getTableRowForm(tableApiName)
                viewModel.resetFieldState()
                // The record form's values stay; the row's values are laid over them.
                viewModel.fieldValues.value = CustomFieldValuesState(viewModel.fieldValues.value.values + rows[rowIndex])
                (rows[rowIndex].keys).onEach {
                    viewModel.refreshField(it)
                }
            }

            Unit
        }

        else -> {
            val sheetState = firstArg as BottomSheetState2
            val launcher = secondArg as ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
            val storagePermission = value as StoragePermission
            val args2 = storagePermission.hashMap
            val title = args2?.get("title") as? String
            val desc = args2?.get("description") as? String
            // Title and description become null when they are absent or not strings. Permissions
            // uses a hard cast, so a null map or a missing array throws here.
            val permissions = args2?.get("permissions") as Array<String>

            // Shows the permission rationale in the bottom sheet
            sheetState.show {
                // The call returns something callable, which is invoked at once inside the sheet's
                // content lambda, with the same sheetState and launcher handed in.
                PermissionRationaleContent(
                    title = title,
                    message = desc,
                    state = sheetState,
                    launcher = launcher,
                    permissions = permissions
                )()
            }
            Unit
        }
    }
}
