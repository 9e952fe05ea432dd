/*
 * Wraps the task REST API for the detail screen, turning each call into a flow through the
 * inherited repositoryFlow helper, with the apiBlock result wrapped in Result.Success. Only
 * getTaskDetail also writes locally, into the comments-and-history store that the comment pager
 * reads through the same named DAO binding. The two download methods skip repositoryFlow. They
 * instead emit the result of BaseRepository's download helpers from a flow that runs on
 * Dispatchers.IO.
 */
package com.zoho.finance.module.task.detail.repo

import android.content.Context
import commentdao.CommentsAndHistoryDao
import com.zoho.finance.model.AttachmentDetails
import com.zoho.util.repositoryFlow
import com.zoho.util.Result
import com.google.gson.JsonObject
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import baserepository.BaseRepository
import taskapi.TaskApiService
import task.TaskCompletionPercentageRequest

class TaskDetailRepo @Inject constructor(
    @Named("TaskCommentsAndHistoryDao") private val commentsAndHistoryDao: CommentsAndHistoryDao,
    private val taskDetailApiService: TaskApiService,
) : BaseRepository() {
    /**
     * The response's task is handed to dataBaseBlock and emitted (a response without one is an
     * error); comments of the task are stored locally so the comment pager can read them.
     */
    fun getTaskDetail(taskId: String?) = repositoryFlow(
        apiBlock = {
            Result.Success(
                response = requireNotNull(taskDetailApiService.getTaskDetail(taskId).task) { "No task $taskId" }
            )
        },
        dataBaseBlock = { task ->
            commentsAndHistoryDao.insertCommentsAndHistory(task.comments)
        },
    )

    /**
     * The percentage update is sent through the service's onResumeTaskDetailRef call, with the
     * request body passed as given.
     */
    fun updateTaskCompletionPercentage(taskId: String?, taskCompletionPercentageRequest: TaskCompletionPercentageRequest) = repositoryFlow(
        apiBlock = {
            Result.Success(
                response = taskDetailApiService.onResumeTaskDetailRef(taskId, taskCompletionPercentageRequest)
            )
        }
    )

    /**
     * The status string goes to the service unchanged, and the raw response is emitted without
     * touching local storage.
     */
    fun changeTaskStatus(taskId: String?, status: String) = repositoryFlow(
        apiBlock = {
            Result.Success(
                response = taskDetailApiService.changeTaskStatus(taskId, status)
            )
        }
    )

    /**
     * The comment text is sent as a JSON object with a single "description" property, so "Done"
     * becomes {"description":"Done"}.
     */
    fun addComment(taskId: String?, comment: String) = repositoryFlow(
        apiBlock = {
            Result.Success(
                response = taskDetailApiService.addComment(taskId, JsonObject().apply { addProperty("description", comment) })
            )
        }
    )

    /**
     * Only the server call is made here; nothing in the local comments store is removed by this
     * method.
     */
    fun deleteTask(taskId: String?) = repositoryFlow(
        apiBlock = {
            Result.Success(
                response = taskDetailApiService.deleteTaskAPI(taskId)
            )
        }
    )

    fun downloadAttachment(
        document: AttachmentDetails,
        action: String,
        entityId: String,
        folderName: String,
        context: Context,
    ) =
        flow {
            // Calls the inherited overload, not this method, since the argument is a single
            // AttachmentDownloadParams; module is fixed to "tasks".
            downloadAttachment(
                AttachmentDownloadParams(
                    entityId,
                    action,
                    documentPath = folderName,
                    context = context,
                    attachmentDetails = document,
                    module = "tasks",
                )
            ).let { emit(it) }
        }.flowOn(Dispatchers.IO)


    /**
     * Like deleteTask, this only calls the server and emits its response, with no local write.
     */
    fun deleteAttachment(taskId: String?, documentId: String) = repositoryFlow(
        apiBlock = {
            Result.Success(
                response = taskDetailApiService.deleteAttachment(taskId, documentId)
            )
        }
    )


    /**
     * documentPath and the possibly null list are handed to uploadAttachmentsToTask unchanged, so
     * any handling of null entries happens there.
     */
    fun uploadAttachmentsToServer(documentPath: String, uploadLocalAttachment: List<AttachmentResponse?>?) =
        repositoryFlow(
            apiBlock = {
                Result.Success(
                    response = taskDetailApiService.uploadAttachmentsToTask(
                        documentPath,
                        uploadLocalAttachment
                    )
                )
            }
        )

    /**
     * Like downloadAttachment, this delegates to the inherited downloadPdf overload that takes
     * PdfUrlParams, passing defId and pdfPath by position. It emits the single result from the IO
     * dispatcher.
     */
    fun downloadPdf(defId: String, pdfPath: String, pdfTemplate: String, module: String, context: Context) =
        flow {
            downloadPdf(
                PdfUrlParams(
                    defId,
                    pdfPath,
                    pdfTemplate,
                    module = module,
                    context = context
                )
            ).let { emit(it) }
        }.flowOn(Dispatchers.IO)

}
