/*
 * Checks expense field values against a map of mandatory fields and an amount rule, and builds a
 * ValidationResult from the per-field string resource errors it finds. Only fields that appear in
 * fieldValues are examined, so a mandatory field missing from that map yields no error.
 */
package expense.validation

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.util.ExpenseField
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import validation.ValidationResult

object ExpenseValidator {
    @JvmStatic
    fun validate(fieldValues: Map<ExpenseField, Any?>,
                 mandatoryFields: LinkedHashMap<ExpenseField, Int>): ValidationResult {
        // Keeps errors in the order the fields are iterated, at most one per field.
        val validationResult = LinkedHashMap<ExpenseField, Int>()
        for (item in fieldValues){
            val field = item.key
            val value = item.value
            // A mandatory value counts as missing when null, a blank string or an empty
            // collection; the stored error is the resource id from mandatoryFields.
            mandatoryFields[field]?.takeIf {
                    value == null ||
                    (value is String && value.isBlank()) ||
                    (value is Collection<*> && value.isEmpty())
                }?.let { validationResult[field] = it }
            // An invalid amount replaces a mandatory error on the same field
            when (field){
                ExpenseField.AMOUNT -> {
                    if (!StringUtils.isValidAmount(value, false)){
                        validationResult[field] = R.string.zb_invalid_amount_error
                    }
                }
                else -> {}
            }
        }
        // Valid exactly when no error was recorded, and the error map is passed as null instead of
        // an empty map.
        return ValidationResult(
            validationResult.isEmpty(),
            validationResult.takeIf { it.isNotEmpty() }
        )
    }
}
