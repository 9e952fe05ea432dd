/*
 * Declares the template endpoints as suspend functions, each returning the raw response body or
 * null; the HTTP method and relative path come from the annotations.
 */
package app.templates

import okhttp3.RequestBody
import okhttp3.ResponseBody
import ts.Body
import ts.DELETE
import ts.GET
import ts.POST
import ts.PUT
import ts.Path
import ts.QueryMap

interface TemplateApi {
    @GET("settings/templates/editpage")
    suspend fun getTemplateEditPage(@QueryMap paramsMap: Map<String, String>): ResponseBody?

    @PUT("settings/templates/{templateId}")
    suspend fun updateTemplate(@Path("templateId") templateId: String, @Body json: RequestBody): ResponseBody?

    @POST("settings/templates")
    suspend fun createTemplate(@Body json: RequestBody): ResponseBody?

    @DELETE("settings/templates/{templateId}")
    suspend fun deleteTemplate(@Path("templateId") templateId: String): ResponseBody?

    @POST("settings/templates/{templateId}/setasdefault")
    suspend fun setTemplateAsDefault(@Path("templateId") templateId: String): ResponseBody?

    @GET("{entity}/templates")
    suspend fun getEntityTemplates(@Path("entity") entity: String, @QueryMap paramsMap: Map<String, String>): ResponseBody?

    @GET("settings/templates")
    suspend fun getTemplates(@QueryMap paramsMap: Map<String, String>): ResponseBody?

    @PUT("{entity}/{entityId}/templates/{templateId}")
    suspend fun setEntityTemplate(@Path("entity") entity: String, @Path("entityId") entityId: String, @Path("templateId") templateId: String): ResponseBody?

    @POST("settings/templates/preview")
    suspend fun previewTemplate(@QueryMap paramsMap: Map<String, String>, @Body json: RequestBody): ResponseBody?
}
