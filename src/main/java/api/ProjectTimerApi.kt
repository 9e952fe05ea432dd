/*
 * Retrofit interface with two suspending calls: one fetches a project's tasks and users by ID, the
 * other posts a body to stop a timer.
 */
package api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ProjectTimerApi {

    @GET("projects/{id}/tasksandusers")
    suspend fun getTasksAndUsers(@Path("id") projectID : String) : ResponseBody?

    @POST("projects/timeentries/timer/stop")
    suspend fun stopTimer(@Body json: RequestBody) : ResponseBody?

}
