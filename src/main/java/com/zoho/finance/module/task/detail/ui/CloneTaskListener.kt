/*
 * Wraps a clone action as a (String?) -> Unit callback that launches it in the given coroutine
 * scope.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.compose.material.CloneTaskFromDetailsAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CloneTaskListener(
    private val coroutineScope: CoroutineScope,
    private val onCloneClicked: CloneTaskFromDetailsAction
) : (String?) -> Unit {
    override fun invoke(taskId: String?) {
        // invoke returns at once, and a null taskId is passed through unchanged.
        coroutineScope.launch {
            onCloneClicked.invoke(taskId)
        }
    }
}
