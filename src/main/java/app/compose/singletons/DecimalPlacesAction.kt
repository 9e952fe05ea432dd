/*
 * Packs two unrelated no-argument actions into one class, chosen by kind, and casts the three
 * untyped slots to what the chosen branch needs; a slot holding another type throws. Kind 0
 * answers whether a table field's active dependency has any filled dependent field. Every other
 * kind hides the keyboard, clears focus and opens the decimal places bottom sheet.
 */
package app.compose.singletons

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.customfield.model.FieldValue2
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.core.custommodules.model.isEmptyValue
import com.zoho.invoice.modules.currency.kotlin.viewModel.BottomSheetType
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel

class DecimalPlacesAction(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
    private val third: Any?,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val tableField = first as FieldValue2
            val tableFieldValuesProvider = second as () -> CustomFieldValuesState
            val fieldValuesProvider = third as () -> CustomFieldValuesState
            // True when any dependent field has a value in the table values or, failing that, the other values
            tableField.dependency?.takeIf {
                // A null dependency, a null or empty dependent list, or a disabled dependency all
                // end in false through the trailing elvis.
                it.dependentFields?.isNotEmpty() == true && !it.isDisabled
            }?.dependentFields?.any { item ->
                !isEmptyValue(
                    tableFieldValuesProvider().get(item.apiName)
                        ?: fieldValuesProvider().get(item.apiName)
                )
            } ?: false
        }
        else -> {
            val keyboardController = first as SoftwareKeyboardController?
            val focusManager = second as FocusManager
            val currencyCreationViewModel = third as CurrencyCreationViewModel
            // A null keyboard controller only skips the hide; focus is still cleared before the
            // sheet is requested.
            keyboardController?.hide()
            focusManager.clearFocus()
            currencyCreationViewModel.showBottomSheet(BottomSheetType.DECIMAL_PLACES)
        }
    }
}
