/*
 * Draws a task's status in a flow row and, when it has progress, a divider and a completion label
 * after it. The status is upper-cased and colored by TaskStatusColors from the raw status. The
 * progress part is skipped when completion is missing or truncates to zero.
 */
package com.zoho.finance.module.task.list.ui.list

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.invoice.compose.components.TextComponents.LabelText
import com.zoho.finance.core.ui.components.SpResources
import com.zoho.finance.core.ui.components.TextComposables.StyledText
import com.zoho.zsm.R
import java.util.Locale
import app.user.TaskList
import taskstatus.TaskStatusColors

class TaskProgressRowContent(
    private val task: TaskList
) {
    @Composable
    operator fun FlowRowScope.invoke() {
        // Locale.ROOT keeps the upper-casing the same whatever the device language is; a missing
        // formatted status shows as empty text.
        val statusText = task.statusFormatted?.uppercase(Locale.ROOT) ?: ""
        val statusFontSize = SpResources.dimenToSp(R.dimen.zf_core_text_13sp)
        StyledText(
            text = statusText,
            color = TaskStatusColors.statusColor(task.status),
            fontSize = statusFontSize
        )
        val completion = task.completionPercentage
        // toInt truncates, so a missing value or one below 1 hides the divider and label, while
        // 1.5 shows them.
        if ((completion?.toInt() ?: 0) > 0) {
            IconImage(
                iconRes = R.drawable.ic_zf_list_item_divider,
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.zf_core_6dp))
                    .align(Alignment.CenterVertically),
                contentDescription = ""
            )
            // Whole percentages are shown without the trailing ".0"
            val progressText = if (completion != null) {
                (if (completion.toDouble().toString().endsWith(".0")) completion.toInt().toString() else completion.toDouble().toString()) +
                    "% Completed"
            } else null
            val progressFontSize = SpResources.dimenToSp(R.dimen.zf_core_text_13sp)
            val modifier = Modifier.padding(start = dimensionResource(R.dimen.zf_core_6dp))
            LabelText(
                text = progressText ?: "",
                modifier = modifier,
                color = colorResource(R.color.zb_task_file_upload_text),
                fontSize = progressFontSize
            )
        }
    }
}
