/*
 * Holds every argument of a MultiSelectField call plus one saved changed-flag word, so the same
 * call can be repeated later given only a Composer.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.g0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

// Re-runs the multi-select field when its scope is recomposed
class SearchFieldContentLambda(
    val modifier: Modifier,
    val placeholder: String,
    val selectedItems: ArrayList<*>,
    val shape: Shape?,
    val backgroundColor: Long,
    val onClick: FieldClickAction,
    val onRemoveItem: g0_2,
    val value: String?,
    val contentPadding: PaddingValues?,
    val textStyle: TextStyle?,
    val changed: Int
) : (Composer, Int) -> Unit {

    /**
     * force is unused; the field is drawn again from the captured fields alone.
     */
    override fun invoke(composer: Composer, force: Int) {
        // The lowest bit is forced on before updateChangedFlags, so changed 0 becomes 1 and 6
        // becomes 7.
        val updateChangedFlags = updateChangedFlags(changed or 1)
        MultiSelectField(
            modifier, placeholder, selectedItems, shape, backgroundColor, onClick, onRemoveItem, value,
            contentPadding, textStyle, composer, updateChangedFlags
        )
    }
}
