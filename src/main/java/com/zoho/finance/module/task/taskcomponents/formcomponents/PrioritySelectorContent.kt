/*
 * Holds the arguments of a priority selector and, when invoked with a Composer, redraws
 * PrioritySelector with them.
 */
package com.zoho.finance.module.task.taskcomponents.formcomponents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class PrioritySelectorContent(
    private val priorities: List<@ParameterName(name = "priorities") Priority?>?,
    private val selectedPriority: @ParameterName(name = "selectedPriority") String?,
    private val onPrioritySelected: @ParameterName(name = "onPrioritySelected") (String, String) -> Unit,
    private val enabled: Boolean,
    private val onClearClick: @ParameterName(name = "onClearClick") (() -> Unit)?,
    private val changedFlags: Int,
    private val changedFlagsExtra: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Both flag words are forwarded. changedFlags gets its lowest bit set and goes through
        // updateChangedFlags, while changedFlagsExtra passes as stored. For example, stored 6 and
        // 0 arrive as updateChangedFlags(7) and 0.
        PrioritySelector(
            priorities,
            selectedPriority,
            onPrioritySelected,
            enabled,
            onClearClick,
            composer,
            updateChangedFlags(changedFlags or 1),
            changedFlagsExtra
        )
    }
}
