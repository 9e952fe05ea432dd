/*
 * Draws up to two rounded label chips for a task row, contact first and priority second, sized and
 * colored from resources.
 */
package com.zoho.finance.module.task.list.ui.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.finance.core.ui.components.SpResources
import com.zoho.finance.core.ui.components.TextComposables
import com.zoho.zsm.R
import app.user.TaskList

/** The task row's label chips: its related contact and its priority, each only when the task has one. */
@Composable
fun TaskLabelChips(task: TaskList) {
    // Null and empty labels are dropped, so a task with no contact and the priority "High" shows
    // one chip; orEmpty only satisfies the type. The first padding, outside the background, spaces
    // the chips apart; the second, inside it, pads the text within the colored shape.
    listOf(task.contactName, task.priorityFormatted).filterNot { it.isNullOrEmpty() }.forEach { label ->
        TextComposables.BodyText(
            text = label.orEmpty(),
            modifier = Modifier
                .padding(
                    end = dimensionResource(id = R.dimen.zf_core_6dp),
                    top = dimensionResource(id = R.dimen.zf_core_4dp)
                )
                .background(
                    colorResource(R.color.zb_task_upload_files_bg),
                    RoundedCornerShape(dimensionResource(id = R.dimen.zf_core_8dp))
                )
                .padding(
                    horizontal = dimensionResource(id = R.dimen.zf_core_8dp),
                    vertical = dimensionResource(id = R.dimen.zf_core_3dp)
                ),
            color = colorResource(R.color.zb_task_file_upload_text),
            fontSize = SpResources.dimenToSp(R.dimen.zf_core_text_14sp),
            maxLines = 1
        )
    }
}
