package com.zoho.finance.module.task.creation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import com.zoho.finance.module.task.creation.viewmodel.TaskCreateViewModel

/**
 * Reinvokes TaskCreateForm with the arguments it captured when its recompose scope restarts.
 */
class ScreenRecomposer(
    val taskCreateViewModel: TaskCreateViewModel,
    val readOnly: Boolean,
    val flags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, unused: Int) {
        // The "or 1" sets the low bit that Compose uses in changed flags to force this call.
        // updateChangedFlags then adjusts the other bits for the restart.
        val changedFlags: Int =
            RecomposeScopeImplKt.updateChangedFlags(flags or 1)
        TaskCreateForm(taskCreateViewModel, readOnly, composer, changedFlags)
    }
}
