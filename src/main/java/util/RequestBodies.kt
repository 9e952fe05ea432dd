/*
 * Wraps a JSON string as the single JSONString field of a multipart form and returns it as an
 * already serialized body.
 */
package util

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer

object RequestBodies {

    fun toJsonRequestBody(jsonString: String): RequestBody {
        val requestBodyBuilder: MultipartBody.Builder = MultipartBody.Builder()
        requestBodyBuilder.setType(MultipartBody.FORM)
        requestBodyBuilder.addFormDataPart(
            name = "JSONString",
            value = jsonString
        )
        val multipartBody = requestBodyBuilder.build()
        val buffer = Buffer()
        // Writing into the buffer fixes the bytes once, so the returned body has a known length
        // and can be written more than once.
        multipartBody.writeTo(buffer)
        // Re-wraps the serialized multipart bytes, keeping the boundary in the content type
        return buffer.readByteArray().toRequestBody(multipartBody.contentType())
    }
}
