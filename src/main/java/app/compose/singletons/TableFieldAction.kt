/*
 * Three actions behind one no-argument callback, chosen by kind, with both untyped slots cast per
 * branch. Kind 0 reads a table field's value by API name. Kind 1 hides the delete-attachment
 * dialog and clears the pending attachment. Any other kind calls showAutoCompleteBottomSheet for
 * the customer name field.
 */
package app.compose.singletons

import android.content.Context
import androidx.compose.runtime.MutableState
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.invoice.modules.newEWayBills.kotlin.screens.showAutoCompleteBottomSheet
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillUiState

class TableFieldAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val tableFieldValuesProvider = first
            @Suppress("UNCHECKED_CAST")
            tableFieldValuesProvider as () -> CustomFieldValuesState
            tableFieldValuesProvider().get(second as String)
        }
        1 -> {
            @Suppress("UNCHECKED_CAST")
            val showDeleteAttachmentDialog = first as MutableState<Boolean>
            @Suppress("UNCHECKED_CAST")
            val attachmentToDelete = second as MutableState<Any?>
            // Resetting both states leaves no attachment selected once the dialog flag is false.
            showDeleteAttachmentDialog.value = false
            attachmentToDelete.value = null
            Unit
        }
        else -> {
            val context = first as Context
            @Suppress("UNCHECKED_CAST")
            val uiState = second as EWayBillUiState
            // A null at any step gives a null contact ID, which is still passed on, and the search
            // query starts empty.
            val contactID = uiState.ewayBillDetailObj?.ewaybill?.contactID
            showAutoCompleteBottomSheet(
                context,
                searchQuery = "",
                entity = "customer_name_field",
                contactID,
                locationId = null,
                null
            )
        }
    }
}
