/*
 * Gson model for the task detail response, whose task is null when the JSON has no "task" key.
 */
package com.zoho.finance.module.task.detail.model

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.common.BaseJsonModel
import task.TaskDetail

class TaskDetailResponse(
    @SerializedName("task")
    val task: TaskDetail? = null
) : BaseJsonModel()
