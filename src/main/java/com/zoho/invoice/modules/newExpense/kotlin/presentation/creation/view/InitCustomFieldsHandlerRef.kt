/*
 * Turns a custom-field list into UI. An empty list hides the custom-fields group, and a non-empty
 * list shows the group and renders the fields with a configured CustomFieldRenderer.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.view.View
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.CustomFieldRenderer
import com.zoho.zsm.R

internal class InitCustomFieldsHandlerRef(
    private val receiver: ExpenseFragment
) : (ArrayList<CustomField>) -> Unit {
    override fun invoke(customFields: ArrayList<CustomField>) {
        // While the binding is null, nothing is shown or rendered for this list.
        receiver.binding?.let { binding ->
            val hasFields = customFields.isNotEmpty()
            binding.customFieldsGroup.visibility = if (hasFields) View.VISIBLE else View.GONE
            // An empty list only hides the group, and any renderer stored earlier stays on the
            // fragment.
            if (hasFields) {
                val renderer = CustomFieldRenderer(customFields, receiver.mActivity)
                receiver.customFieldRenderer = renderer
                // The coupler, root view, symbol style and lookup colour are all set before
                // renderFields draws the fields.
                renderer.customFieldCoupler = receiver
                renderer.rootView = binding.customFieldsContainer
                renderer.mandatorySymbolStyle = "mandatory_symbol_after_label"
                renderer.lookupTextColor = R.color.zb_primary_text
                renderer.renderFields()
            }
        }
    }
}
