package com.zoho.finance.module.task.detail.ui

import android.content.Context
import android.widget.Toast
import com.zoho.zsm.R

/**
 * Tells why the completion slider does not move: without edit rights ([canEdit] false) the
 * operation is not permitted, otherwise the task is complete and its percentage cannot change.
 */
fun showSliderDisabledMessage(context: Context, canEdit: Boolean) {
    val message = if (canEdit) R.string.zb_task_completion_cannot_change_message else R.string.zb_task_operation_permission_denied
    Toast.makeText(context, context.getString(message), Toast.LENGTH_SHORT).show()
}
