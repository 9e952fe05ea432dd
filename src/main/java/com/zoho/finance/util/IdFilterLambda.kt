package com.zoho.finance.util

import com.zoho.finance.model.customfields.MultiSelectLookupValues
import com.zoho.invoice.modules.taxRegistration.kotlin.constants.TaxRegistrationMode
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationUiState

// Kind 0 matches a multi-select lookup value by id; any other kind activates the tax registration state,
// filling in the id when the form has none yet.
internal class IdFilterLambda(
    private val idValue: String?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (kind) {
        // The cast throws if the item is not a MultiSelectLookupValues. A null id matches only
        // when idValue is also null.
        0 -> (o as MultiSelectLookupValues).id == idValue
        else -> {
            val uiState = o as TaxRegistrationUiState
            // An existing taxRegistrationId is kept. idValue is used only when the form's id is
            // still null.
            uiState.copy(
                mode = TaxRegistrationMode.Active,
                formState = uiState.formState.copy(
                    taxRegistrationId = uiState.formState.taxRegistrationId ?: idValue,
                ),
            )
        }
    }
}
