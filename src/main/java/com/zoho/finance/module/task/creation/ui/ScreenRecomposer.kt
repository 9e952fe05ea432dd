/*
 * Holds a TaskCreateViewModel, a read-only flag and Compose flags, and on each invocation runs
 * TaskCreateForm with them through the given Composer.
 */
package com.zoho.finance.module.task.creation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.finance.module.task.creation.viewmodel.TaskCreateViewModel

class ScreenRecomposer(
    val taskCreateViewModel: TaskCreateViewModel,
    val readOnly: Boolean,
    val flags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, unused: Int) {
        // The stored flags are used with bit 0 set, and the Int argument is ignored.
        val changedFlags: Int =
            updateChangedFlags(flags or 1)
        val form: @Composable () -> Unit = { TaskCreateForm(taskCreateViewModel, readOnly) }
        (form as (Composer?, Int) -> Unit).invoke(composer, changedFlags)
    }
}
