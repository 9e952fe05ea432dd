/*
 * Tap feedback for a refused action: plays a failure haptic on the view, then shows a short toast;
 * the tap offset is ignored.
 */
package com.zoho.finance.module.task.detail.ui

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.compose.ui.geometry.Offset
import com.zoho.finance.core.util.HapticType
import com.zoho.zsm.R
import com.zoho.finance.core.util.HapticFeedbackUtil

class PermissionDeniedFeedback(private val view: View, private val hasPermission: Boolean, private val context: Context) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        HapticFeedbackUtil.perform(view, HapticType.FAILURE)
        Toast.makeText(
            context,
            context.getString(if (!hasPermission) {
                R.string.zb_task_operation_permission_denied
            } else {
                R.string.zb_task_completion_cannot_change_message
            }),
            Toast.LENGTH_SHORT
        ).show()
    }
}
