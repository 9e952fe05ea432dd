/*
 * Uses one owner, cast differently for each role: as a function it aligns a zero-size item within
 * size through owner as Alignment.Vertical and ignores layoutDirection, and as a results listener
 * it focuses owner's input whatever the results.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import app.autocomplete.AutocompleteAdapter
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.handler.common.AutocompleteField

class FocusInputOnResults(val owner: Any) : (Int, LayoutDirection) -> Int,
    AutocompleteAdapter.OnResultsListener {
    override fun invoke(size: Int, layoutDirection: LayoutDirection): Int {
        return (owner as Alignment.Vertical).align(0, size)
    }

    override fun onResults(query: String, results: ArrayList<AutocompleteObject>) {
        (owner as AutocompleteField).focusInput()
    }
}
