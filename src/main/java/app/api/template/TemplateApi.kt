/*
 * Declares Retrofit suspend calls for the template settings endpoints, covering list, edit page,
 * create, update and set-as-default. Each one returns the raw ResponseBody, possibly null, and
 * leaves JSON parsing to the caller.
 */
package app.api.template

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface TemplateApi {
    /**
     * Retrofit adds each paramsMap entry to the URL as a query parameter.
     */
    @GET("settings/templates")
    suspend fun getTemplates(@QueryMap paramsMap: Map<String, String>): ResponseBody?

    @GET("settings/templates/editpage")
    suspend fun getTemplateEditPage(@QueryMap paramsMap: Map<String, String>): ResponseBody?

    @POST("settings/templates")
    suspend fun createTemplate(@Body json: RequestBody): ResponseBody?

    @PUT("settings/templates/{templateId}")
    suspend fun updateTemplate(@Path("templateId") templateId: String, @Body json: RequestBody): ResponseBody?

    @POST("settings/templates/{templateId}/setasdefault")
    suspend fun setAsDefaultTemplate(@Path("templateId") templateId: String): ResponseBody?
}
