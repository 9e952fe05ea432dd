/*
 * Keeps the arguments of a description field and, when invoked with a Composer, draws
 * descriptionField with them. The stored changedFlags, with the lowest bit set, replace the
 * incoming changed value.
 */
package com.zoho.finance.module.task.taskcomponents.formcomponents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class DescriptionFieldContent(
    private val modifier: Modifier?,
    private val description: String?,
    private val onDescriptionChange: @ParameterName(name = "description") (String) -> Unit,
    private val enabled: Boolean,
    private val changedFlags: Int,
    private val changedFlagsExtra: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // A null modifier becomes the empty Modifier, so descriptionField always receives a
        // non-null one.
        val field: @Composable () -> Unit = { descriptionField(modifier ?: Modifier, description, onDescriptionChange, enabled) }
        (field as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changedFlags or 1))
    }
}
