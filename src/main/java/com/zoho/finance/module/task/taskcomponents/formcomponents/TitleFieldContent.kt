package com.zoho.finance.module.task.taskcomponents.formcomponents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Captures TitleField arguments so Compose can invoke it again.
 */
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
        // Bit 1 forces recomposition of the first flag word, and changedFlagsExtra covers the
        // remaining parameters.
        TitleField(modifier, title, onTitleChange, enabled, readOnly, composer, updateChangedFlags(changedFlags or 1), changedFlagsExtra)
    }
}
