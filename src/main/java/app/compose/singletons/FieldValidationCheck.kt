/*
 * A Boolean callback that fetches the current validation state on each call and reports whether
 * the named field has an error.
 */
package app.compose.singletons

import com.zoho.finance.core.custommodules.model.CustomModuleFieldValidationState

class FieldValidationCheck(
    private val validationStateProvider: () -> CustomModuleFieldValidationState,
    private val fieldApiName: String,
) : () -> Boolean {
    override fun invoke(): Boolean =
        validationStateProvider().hasError(fieldApiName)
}
