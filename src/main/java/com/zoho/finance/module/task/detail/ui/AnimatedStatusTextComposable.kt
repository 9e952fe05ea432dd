/*
 * Shows a status string as small-title text. Its color comes from the status of the task held at
 * construction.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import colors.color
import com.zoho.finance.core.ui.components.TextComposables
import task.TaskDetail

class AnimatedStatusTextComposable(private val task: TaskDetail?) : @Composable (String) -> Unit {
    @Composable
    override fun invoke(status: String) {
        // The text is the argument, but the color follows task's status, which is null when task
        // is null.
        TextComposables.Text(
            text = status,
            style = MaterialTheme.typography.titleSmall,
            color = task?.status.color()
        )
    }
}
