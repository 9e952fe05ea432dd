/*
 * Hides the bottom sheet first, then passes the possibly null task id to the clone listener.
 */
package com.zoho.finance.module.task.detail.ui

class CloneTaskAction(private val onHideBottomSheet: () -> Unit, private val onCloneClicked: CloneTaskListener, private val taskId: String?) : () -> Unit {
    override fun invoke() {
        onHideBottomSheet.invoke()
        onCloneClicked.invoke(taskId)
    }
}
