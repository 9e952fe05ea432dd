package com.zoho.finance.module.task.creation.repo

import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import taskapi.TaskApiService
import taskdata.TaskData

/**
 * [TaskRepository] over the task endpoints: the task (GET tasks/{id}), its attachments (the task's
 * documents), an update (PUT tasks/{id}) and the form's options (GET tasks/editpage). No list of a
 * task's items is known, so getTaskItems gives none.
 */
class TaskRepositoryImpl(private val api: TaskApiService) : TaskRepository {

    override fun getTask(taskId: String): Flow<*> = flow { emit(api.getTaskDetail(taskId)) }

    override fun updateTask(taskId: String, task: TaskData): Flow<*> =
        flow { emit(api.updateTask(taskId, Gson().toJsonTree(task).asJsonObject)) }

    override fun getTaskAttachments(taskId: String): Flow<*> =
        flow { emit(api.getTaskDetail(taskId).task?.documents.orEmpty()) }

    override fun getTaskTypes(): Flow<*> = flow { emit(api.getTaskEditPage()) }

    override fun getTaskItems(taskData: TaskData, attachments: List<*>): Flow<*>? = null
}
