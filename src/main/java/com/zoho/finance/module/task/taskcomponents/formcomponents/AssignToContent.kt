/*
 * Holds the arguments of an assign-to field and, when invoked with a Composer, draws assignToField
 * with them. A null modifier is replaced by the empty Modifier.
 */
package com.zoho.finance.module.task.taskcomponents.formcomponents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class AssignToContent(
    private val assigneeName: String?,
    private val onAssignToClicked: () -> Unit,
    private val onClearAssignToClick: () -> Unit,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val modifier: Modifier?,
    private val changedFlags: Int,
    private val changedFlagsExtra: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The flags passed on come from the stored changedFlags with the lowest bit set, not from
     * changed; for example, a stored 4 becomes 5 before updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Only the first flag word is updated with the forced bit.
        val field: @Composable () -> Unit = {
            assignToField(assigneeName, onAssignToClicked, onClearAssignToClick, enabled, readOnly, modifier ?: Modifier)
        }
        (field as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changedFlags or 1))
    }
}
