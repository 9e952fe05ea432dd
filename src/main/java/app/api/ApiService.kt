/*
 * Declares the suspend Retrofit endpoints the app uses for formula calculation, generic path
 * lookups, documents, file uploads, edit pages and record create or update. Callers build the
 * multipart parts and query maps themselves. Each method's return type selects the class the
 * response body is converted into. The exception is getDocument, which returns the raw response.
 */
package app.api

import app.detail.AttachmentResult
import app.lookup.CustomRecordResponse
import app.lookup.EditPageResponse
import app.lookup.FormulaCalculateResponse
import app.lookup.GenericResponse
import app.lookup.LookupAutocompleteResponse
import app.lookup.PopupLookupEntityListResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.PUT
import retrofit2.http.QueryMap

interface ApiService {

    @POST("formula/calculate")
    suspend fun calculateFormula(@Body requestBody: MultipartBody): FormulaCalculateResponse

    /**
     * With encoded = true the path is inserted without URL-encoding, so a value like "items/5"
     * keeps its slash as a separator.
     */
    @GET("{path}")
    suspend fun getByPath(
        @Path(value = "path", encoded = true) path: String,
        @QueryMap additionalParams: Map<String, String>
    ): GenericResponse

    /**
     * Wrapped in Response<ResponseBody> so the caller sees the status code and the raw bytes
     * instead of a converted object.
     */
    @GET("{entity}/{entityId}/documents/{documentId}")
    suspend fun getDocument(
        @Path("entity") entity: String,
        @Path("entityId") entityId: String,
        @Path("documentId") documentId: String
    ): Response<ResponseBody>

    @Multipart
    @POST("customfields/{customFieldId}/adddocument")
    suspend fun addCustomFieldDocument(
        @Path("customFieldId") customFieldId: String?,
        @Part parts: List<MultipartBody.Part>
    ): AttachmentResult

    @Multipart
    @POST("tempfiles")
    suspend fun uploadTempFiles(
        @Part parts: List<MultipartBody.Part>
    ): AttachmentResult

    /**
     * Same URL shape as getByPath, differing only in the type the body is converted into.
     */
    @GET("{path}")
    suspend fun getPageByPath(
        @Path(value = "path", encoded = true) path: String,
        @QueryMap additionalParams: Map<String, String>
    ): PopupLookupEntityListResponse


    @GET("{apiName}/editpage")
    suspend fun getEditPage(
        @Path("apiName") apiName: String,
        @QueryMap params: Map<String, String>
    ): EditPageResponse

    @GET("{apiName}/editpage/forclone")
    suspend fun getEditPageForClone(
        @Path("apiName") apiName: String,
        @QueryMap params: Map<String, String>
    ): EditPageResponse


    @GET("{path}")
    suspend fun getDetailByPath(
        @Path(value = "path", encoded = true) path: String,
        @QueryMap additionalParams: Map<String, String>
    ): LookupAutocompleteResponse

    /**
     * The JSON payload and the files each travel as separate parts of one multipart request.
     */
    @Multipart
    @POST("{apiName}")
    suspend fun submitForm(
        @Path("apiName") apiName: String,
        @Part jsonString: MultipartBody.Part,
        @Part files: List<MultipartBody.Part>
    ): CustomRecordResponse

    /**
     * Unlike submitForm, only the JSON part is sent here, with no file parts.
     */
    @Multipart
    @PUT("{apiName}/{recordId}")
    suspend fun updateRecord(
        @Path("apiName") apiName: String,
        @Path("recordId") recordId: String,
        @Part jsonString: MultipartBody.Part
    ): CustomRecordResponse
}
