package com.zoho.finance.module.task.detail.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import colors.color
import com.zoho.finance.core.ui.components.TextComposables
import task.TaskDetail
import theme.AppTheme

/**
 * Renders the animated status label, taking its colour from the task's status.
 */
class AnimatedStatusTextComposable(private val task: TaskDetail?) :
    (AnimatedContentScope, String, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedContentScope,
        status: String,
        composer: Composer,
        changed: Int
    ) {
        // The colour comes from the task passed in, not from the status string, and the task may
        // be null.
        TextComposables.Text(
            text = status,
            style = AppTheme.typography.titleSmall,
            color = task?.status.color()
        )
    }
}
