package com.zoho.finance.module.task.taskcomponents.formcomponents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.modules.settings.senderEmailPreference.ui.ActionLambda

/**
 * Captures the DateRangeField arguments so the composable can be called again with identical
 * inputs.
 */
class DateRangeFieldContent(
    private val dateRangeLabel: String?,
    private val dateRangeText: String?,
    private val onDateRangeClick: () -> Unit,
    private val onClearDateRangeClick: ActionLambda,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // changedFlags or 1 marks the call as forced, so DateRangeField recomposes even when its
        // arguments compare equal.
        DateRangeField(dateRangeLabel = dateRangeLabel, dateRangeText = dateRangeText, onDateRangeClick = onDateRangeClick, onClearDateRangeClick = onClearDateRangeClick, composer, updateChangedFlags(changedFlags or 1))
    }
}
