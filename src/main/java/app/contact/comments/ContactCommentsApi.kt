/*
 * Declares the Retrofit endpoints for listing, adding and deleting the comments of one contact.
 * Each call suspends until the response is parsed into its typed model.
 */
package app.contact.comments

import com.zoho.invoice.modules.contact.details.model.AddCommentsResponse
import com.zoho.invoice.modules.contact.details.model.ContactCommentsResponse
import com.zoho.invoice.modules.contact.details.model.DeleteCommentResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ContactCommentsApi {

    /**
     * entityId fills the path segment, and each entry of params becomes a query-string pair, so an
     * empty map sends none.
     */
    @GET("contacts/{entityId}/comments")
    suspend fun getComments(
        @Path("entityId") entityId: String,
        @QueryMap params: Map<String,String>
    ): ContactCommentsResponse

    /**
     * The body is sent exactly as built by the caller, who chooses its content and media type;
     * params go in the query string.
     */
    @POST("contacts/{entityId}/comments")
    suspend fun addComment(
        @Path("entityId") entityId: String,
        @Body requestBody: RequestBody,
        @QueryMap params: Map<String, String>
    ): AddCommentsResponse

    /**
     * Both ids go into the path, and no body or query parameters are sent.
     */
    @DELETE("contacts/{entityId}/comments/{commentId}")
    suspend fun deleteComment(
        @Path("entityId") entityId: String,
        @Path("commentId") commentId: String
    ): DeleteCommentResponse
}
