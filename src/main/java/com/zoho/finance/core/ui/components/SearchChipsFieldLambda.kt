/*
 * Holds every argument of a LabeledMultiSelectField call, including two saved changed-flag words,
 * so the same call can be made again later given only a Composer.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.g0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

// Re-runs the labeled multi-select field when its scope is recomposed
class SearchChipsFieldLambda(
    val modifier: Modifier?,
    val label: String,
    val isEnabled: Boolean,
    val placeholder: String,
    val selectedItems: ArrayList<*>,
    val shape: Shape?,
    val onClick: FieldClickAction,
    val onRemoveItem: g0_2,
    val suffix: String?,
    val contentPadding: PaddingValues?,
    val backgroundColor: Long,
    val textStyle: TextStyle?,
    val content: ((Composer, Int) -> Unit)?,
    val changed: Int,
    val changed1: Int
) : (Composer, Int) -> Unit {

    /**
     * force is unused; the field is drawn again from the captured fields alone.
     */
    override fun invoke(composer: Composer, force: Int) {
        // changed gets its lowest bit set before updateChangedFlags, while changed1 goes through
        // unaltered; for example changed 4 becomes 5 here. Both results are passed last to the
        // call.
        val updateChangedFlags = updateChangedFlags(changed or 1)
        val updateChangedFlags1 = updateChangedFlags(changed1)
        LabeledMultiSelectField(
            modifier, label, isEnabled, placeholder, selectedItems, shape, onClick, onRemoveItem, suffix, contentPadding,
            backgroundColor, textStyle, content, composer, updateChangedFlags, updateChangedFlags1
        )
    }
}
