/*
 * Handles a click on a custom field's data-type option. If the field's data type is in the given
 * array, it opens the AddDataTypeCustomField screen through the result launcher. Otherwise it
 * shows a dialog with the given text and a single labelled button. In both branches the menu is
 * closed after the launch or dialog request.
 */
package com.zoho.modules.settings.preference.core.presentation

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.text.contextmenu.provider.j
import androidx.core.content.ContextCompat
import com.zoho.finance.model.customfields.CustomField
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.ui.AddDataTypeCustomField
import com.zoho.zsm.R

internal class DataTypeClickAction(
    private val dataTypeArray: Array<String>,
    private val customField: CustomField,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val closeMenu: () -> Unit,
    private val openDialogBox: (dialogText: String, firstButtonText: String, secondButtonText: String?, okButtonClickAction: () -> Unit, cancelButtonClickAction: () -> Unit) -> Unit,
    private val dialogText: String,
    private val okText: String
) : () -> Unit {
    override fun invoke() {
        // The test is an exact, case-sensitive match against each string in the array.
        if (customField.data_type in dataTypeArray) {
            val customfieldId = customField.customfield_id
            val entity = customField.entity
            // The context must be a BaseActivity, or this cast throws ClassCastException.
            val baseActivity = context as BaseActivity
            val intent = Intent(baseActivity, AddDataTypeCustomField::class.java)
            intent.putExtra("id", customfieldId)
            intent.putExtra(
                "entity",
                when {
                    (entity ?: "-1").toInt() == 2 -> ContextCompat.getString(context, R.string.constant_entity_contact)
                    else -> ""
                }
            )
            // This is sent as null when entity is absent.
            intent.putExtra("entity_constant", entity?.toInt())
            launcher.launch(intent)
            closeMenu()
        } else {
            // Passing null as the second button text leaves that label unset.
            openDialogBox(
                dialogText,
                okText,
                null,
                j(2),
                SecondButtonClickAction()
            )
            closeMenu()
        }
    }
}
