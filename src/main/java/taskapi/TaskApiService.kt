package taskapi

import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.common.BaseJsonModel
import com.zoho.finance.module.task.detail.model.TaskDetailResponse
import com.google.gson.JsonObject
import task.TaskCompletionPercentageRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The task endpoints of the API (relative to the api/v3/ base): detail, completion percentage, status, delete and
 * the task's attachments; the task form's options (editpage), create and update.
 */
interface TaskApiService {
    @GET("tasks/{task_id}")
    suspend fun getTaskDetail(@Path("task_id") taskId: String?): TaskDetailResponse

    @PUT("tasks/{task_id}/completionpercentage")
    suspend fun onResumeTaskDetailRef(
        @Path("task_id") taskId: String?,
        @Body request: TaskCompletionPercentageRequest,
    ): TaskDetailResponse

    @POST("tasks/{task_id}/status/{status}")
    suspend fun changeTaskStatus(@Path("task_id") taskId: String?, @Path("status") status: String): TaskDetailResponse

    /** The comment ("description") added to the task. */
    @POST("tasks/{task_id}/comments")
    suspend fun addComment(@Path("task_id") taskId: String?, @Body comment: JsonObject): BaseJsonModel

    @DELETE("tasks/{task_id}")
    suspend fun deleteTaskAPI(@Path("task_id") taskId: String?): BaseJsonModel

    @DELETE("tasks/{task_id}/documents/{document_id}")
    suspend fun deleteAttachment(@Path("task_id") taskId: String?, @Path("document_id") documentId: String): BaseJsonModel

    /** documentPath is the task's attachment path ("tasks/<id>/attachment"). */
    @POST
    suspend fun uploadAttachmentsToTask(
        @Url documentPath: String,
        @Body attachments: List<AttachmentDetails?>?,
    ): TaskDetailResponse

    /** The task form's options: "users" to assign to, "reminder_types" and "alert_types" (value and label each). */
    @GET("tasks/editpage")
    suspend fun getTaskEditPage(): JsonObject

    @POST("tasks")
    suspend fun createTask(@Body task: JsonObject): TaskDetailResponse

    @PUT("tasks/{task_id}")
    suspend fun updateTask(@Path("task_id") taskId: String, @Body task: JsonObject): TaskDetailResponse

    /** The organization's users as the user filter lists them: autocomplete/users' results (id, text), the form of [model.User]. */
    @GET("autocomplete/users")
    suspend fun getUsers(): com.zoho.finance.module.task.list.model.UserListObj

    /** The tasks matching the query (such as related_entity_id), under "tasks". */
    @GET("tasks")
    suspend fun getTasks(@QueryMap query: Map<String, String>): JsonObject
}
