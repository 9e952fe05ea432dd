/*
 * Uses one owner in two roles: as a function it aligns a zero-size item within size through owner
 * as Alignment.Horizontal and honors layoutDirection, and as a results listener it lets
 * filterCallback claim the results or else posts a runnable to show them.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import app.autocomplete.AutocompleteAdapter
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.handler.common.AutoCompleteShowRunnable
import com.zoho.invoice.handler.common.AutocompleteField
import com.zoho.invoice.util.StringUtils

class ShowDropdownOnResults(val owner: Any) : (Int, LayoutDirection) -> Int,
    AutocompleteAdapter.OnResultsListener {
    override fun invoke(size: Int, layoutDirection: LayoutDirection): Int {
        return (owner as Alignment.Horizontal).align(0, size, layoutDirection)
    }

    override fun onResults(query: String, results: ArrayList<AutocompleteObject>) {
        val autocompleteField: AutocompleteField = owner as AutocompleteField
        val twoParameters: ((String, List<AutocompleteObject>) -> Boolean)? = autocompleteField.filterCallback
        // A callback that returns true consumes the results, so nothing is shown. A null callback
        // always falls through to the show step.
        if (twoParameters == null ||
            !((twoParameters.invoke(
                query!!,
                results!!
            )) as Boolean)
        ) {
            val autoComplete = autocompleteField.mAutoComplete ?: throw UninitializedPropertyAccessException(
                "lateinit property mAutoComplete has not been initialized"
            )
            // Shows only while the field has focus and the results are non-empty. Posting runs the
            // show later on the view's message queue, not inside this callback.
            if (autoComplete.hasFocus() && StringUtils.isNotEmptyList(
                    results
                )
            ) {
                autoComplete.post(AutoCompleteShowRunnable(autocompleteField))
            }
        }
    }
}
