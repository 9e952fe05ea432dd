/*
 * Holds the arguments for AnimatedTaskFAB and renders it when invoked as a composable lambda,
 * passing text, delay, visibility and both callbacks through unchanged.
 */
package com.zoho.finance.module.task.list.ui.list

import androidx.compose.runtime.Composable
import androidx.compose.material3.NewTaskAction

class TaskListAnimatedFabLambda(
    private val text: String,
    private val delayMillis: Long,
    private val visible: Boolean,
    private val onAnimationComplete: OnTaskListClick,
    private val onFabClick: NewTaskAction
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AnimatedTaskFAB(
            text, delayMillis, visible,
            onAnimationComplete,
            onFabClick
        )
    }
}
