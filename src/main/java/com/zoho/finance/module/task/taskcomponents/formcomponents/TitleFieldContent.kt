/*
 * Keeps the arguments of a title field and, when invoked with a Composer, draws titleField with
 * them. A null modifier is replaced by the empty Modifier, and the stored changedFlags with the
 * lowest bit set replace the incoming changed value, so stored flags of 0 become 1.
 */
package com.zoho.finance.module.task.taskcomponents.formcomponents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class TitleFieldContent(
    private val modifier: Modifier?,
    private val title: String?,
    private val onTitleChange: @ParameterName(name = "title") (String) -> Unit,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val changedFlags: Int,
    private val changedFlagsExtra: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Bit 1 forces recomposition of the first flag word.
        val field: @Composable () -> Unit = { titleField(modifier ?: Modifier, title, onTitleChange, enabled, readOnly) }
        (field as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changedFlags or 1))
    }
}
