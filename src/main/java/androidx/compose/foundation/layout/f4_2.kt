/*
 * Picks one single-argument function by caseIndex. Indexes 0 to 2 forward value to library
 * helpers, and any other index returns whether the autocomplete field state's fieldId equals
 * place_of_delivery_field.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.text.SaversKt
import com.stripe.android.uicore.elements.TextFieldUIKt
import filter.SpinnerFilterHelper

class f4_2(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> WindowInsetsPadding_androidKt.b(value as WindowInsetsHolder)
            1 -> SaversKt.S(value)
            2 -> TextFieldUIKt.r(value as FocusProperties)
            else -> (value as SpinnerFilterHelper.AutoCompleteFieldState).fieldId == "place_of_delivery_field"
        }
    }
}
