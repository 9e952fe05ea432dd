/*
 * Declares the suspend calls the app makes for module records: listing, reading, saving and
 * deleting records, their custom buttons, comments, attachments and documents, and the approval
 * steps. Each path template is filled from the parameters by placeholder name, so the module API
 * name expenses and the record id 42 give expenses/42. Calls that return Response<ResponseBody>
 * hand back the raw body with its status for the caller to parse, while the others return typed
 * models. Being suspend functions, they can only be called from a coroutine or another suspend
 * function.
 */
package records.service

import app.detail.ApiError
import app.detail.CustomButtonTriggerResponse
import app.detail.CustomButtonsResponse
import app.detail.CustomModuleDetail

import approval.ApprovalError

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

import ts.a_2
import ts.b_2
import ts.f_2
import ts.l_2
import ts.o
import ts.p
import ts.q
import ts.s
import ts.u_2

interface RecordsApi {

    /**
     * The reply is parsed straight into CustomButtonsResponse, so any change to the reply's fields
     * has to be matched in that model.
     */
    @f_2("custombuttons/meta")
    suspend fun getCustomButtonsMeta(
        @u_2 queryParams: Map<String, String>
    ): CustomButtonsResponse

    /**
     * The button id fills the custombutton_id placeholder, and the caller builds the RequestBody,
     * so the body's content and media type are set there.
     */
    @o("custombuttons/{custombutton_id}/trigger")
    suspend fun triggerCustomButton(
        @s(value = "custombutton_id") customButtonId: String,
        @a_2 requestBody: RequestBody
    ): CustomButtonTriggerResponse

    // Generic entity records
    // path: entity/entityId
    @f_2("{entity}/{entityId}")
    suspend fun getEntityRecords(
        @s("entity") entity: String,
        @s("entityId") entityId: String,
        @u_2 params: MutableMap<String, String>
    ): Response<ResponseBody>

    // A module's records, a page at a time (page, per_page, sort_column, sort_order). The answer is
    // read raw (the rows under module_records, the paging under page_context).
    @f_2("{moduleApiName}")
    suspend fun getRecords(
        @s("moduleApiName") moduleApiName: String,
        @u_2 params: MutableMap<String, String>
    ): Response<ResponseBody>

    // Save a record: a new one under its module, an edited one under its id. The body is the
    // record's JSON; the answer is read raw (the saved record under its module's key).
    @o("{moduleApiName}")
    suspend fun createRecord(
        @s("moduleApiName") moduleApiName: String,
        @a_2 requestBody: RequestBody
    ): Response<ResponseBody>

    /**
     * This uses the same path shape as getRecord but carries a body holding the edited record's
     * JSON, and the answer comes back raw, like createRecord's.
     */
    @p("{moduleApiName}/{recordId}")
    suspend fun updateRecord(
        @s("moduleApiName") moduleApiName: String,
        @s("recordId") recordId: String,
        @a_2 requestBody: RequestBody
    ): Response<ResponseBody>

    // A new record's form: the module's fields, under module_record as a record's details carry them
    @f_2("{moduleApiName}/editpage")
    suspend fun getEditPage(
        @s("moduleApiName") moduleApiName: String
    ): CustomModuleDetail

    // Get single record details
    @f_2("{moduleApiName}/{recordId}")
    suspend fun getRecord(
        @s("moduleApiName") moduleApiName: String,
        @s("recordId") recordId: String
    ): CustomModuleDetail

    // Comments API
    @o("{entity}/{entityId}/comments")
    suspend fun addComment(
        @s("entity") entity: String,
        @s("entityId") entityId: String,
        @a_2 requestBody: RequestBody,
        @u_2 transactionParams: MutableMap<String, String>
    ): ResponseBody

    /**
     * Unlike addComment it takes no extra map, and it returns the reply body unparsed, which the
     * caller has to read or close.
     */
    @b_2("{entity}/{entityId}/comments/{commentId}")
    suspend fun deleteComment(
        @s("entity") entity: String,
        @s("entityId") entityId: String,
        @s("commentId") commentId: String,
    ): ResponseBody

    // Attachments API
    @l_2
    @o("{moduleApiName}/{recordId}/attachment")
    suspend fun uploadAttachment(
        @s("recordId") recordId: String?,
        @s("moduleApiName") moduleApiName: String?,
        @q fileBody: MutableList<MultipartBody.Part?>
    ): ApiError?

    @f_2("{moduleApiName}/{recordId}/attachment")
    suspend fun getAttachments(
        @s("moduleApiName") moduleApiName: String,
        @s("recordId") recordId: String,
    ): ApiError

	/**
	 * The parameter order differs from the path: recordId comes before moduleApiName, so callers
	 * must pass the arguments in that order even though the path starts with the module.
	 */
	@b_2("{moduleApiName}/{recordId}/documents/{document_id}")
    suspend fun deleteDocument(
        @s("recordId") recordId: String?,
        @s("moduleApiName") moduleApiName: String?,
        @s("document_id") documentId: String?
    ): ApprovalError

	/**
	 * This deletes the whole record, and the reply is read as ApprovalError, the same type the
	 * approval calls return.
	 */
	@b_2("{moduleApiName}/{recordId}")
    suspend fun deleteRecord(
        @s("moduleApiName") moduleApiName: String,
        @s("recordId") recordId: String,
    ): ApprovalError

    /**
     * The approve, approveFinal, submitForApproval and rejectApproval calls differ only in the
     * path suffix after the record id, and rejectApproval is the only one that carries a body
     * built by the caller.
     */
    @p("{moduleApiName}/{recordId}/approve")
    suspend fun approve(
        @s("moduleApiName") moduleApiName: String,
        @s("recordId") recordId: String,
    ): ApprovalError

    @p("{moduleApiName}/{recordId}/approve/final")
    suspend fun approveFinal(
        @s("moduleApiName") moduleApiName: String,
        @s("recordId") recordId: String,
    ): ApprovalError

    @p("{moduleApiName}/{recordId}/submit")
    suspend fun submitForApproval(
        @s("moduleApiName") moduleApiName: String,
        @s("recordId") recordId: String,
    ): ApprovalError

    @p("{moduleApiName}/{recordId}/reject")
    suspend fun rejectApproval(
        @s("moduleApiName") moduleApiName: String,
        @s("recordId") recordId: String,
        @a_2 requestBody: RequestBody
    ): ApprovalError

    /**
     * This uses the entity and entityId naming of the comment paths rather than moduleApiName, and
     * it returns the raw Response so the caller can check the status before reading the body.
     */
    @f_2("{entity}/{entityId}/documents/{documentId}")
    suspend fun getDocument(
        @s(value = "entity") entity: String,
        @s(value = "entityId") entityId: String,
        @s(value = "documentId") documentId: String
    ): Response<ResponseBody>
}
