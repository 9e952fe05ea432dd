package com.zoho.finance.core.util

import android.content.Context
import android.net.Uri

import com.zoho.finance.util.CompanyUtil
import com.zoho.util.AccessTokenUtil

import kotlinx.coroutines.runBlocking

import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import okio.Buffer

import java.io.File
import java.io.InputStream

object CoreAPIUtil {

    /**
     * Creates a [MultipartBody.Part] from a [File].
     */
    @JvmStatic
    fun createFilePart(file: File, key: String): MultipartBody.Part {
        // The part's content type comes from asRequestBody with no media type argument.
        return MultipartBody.Part.createFormData(key, file.name, file.asRequestBody())
    }

    /**
     * Creates a multipart attachment [MultipartBody.Part] from a [Uri].
     *
     * Reads the content stream from the given [Uri], extracts the MIME type, and
     * builds a multipart part.
     *
     * @param context  Application or Activity context (for content resolver)
     * @param uri      The Uri of the file
     * @param fileName The file name to use in the multipart part
     * @return A [MultipartBody.Part] ready for upload, or null if the file cannot be read
     */
    @JvmStatic
    fun createAttachmentPart(context: Context, uri: Uri, fileName: String): MultipartBody.Part? {
        // Any failure while reading the Uri is printed and turned into null, so callers must
        // handle a null part.
        return try {
            // The whole content is read into memory before upload; large files cost their full
            // size in heap.
            val stream: InputStream = context.contentResolver.openInputStream(uri) ?: return null
            val bytes = stream.use { it.readBytes() }
            // Falls back to a generic binary type when the resolver cannot tell the MIME type.
            val mimeType = context.contentResolver.getType(uri) ?: "application/octet-stream"
            val requestBody = bytes.toRequestBody(mimeType.toMediaTypeOrNull())
            MultipartBody.Part.createFormData("attachment", fileName, requestBody)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Blocks the calling thread until the tokens are fetched, so this should not be called on the
     * main thread.
     */
    @JvmStatic
    fun getApiHeader(context: Context): Headers {
        val headerTokens = runBlocking {
            AccessTokenUtil.getHeaderTokens(context)
        }

        return Headers.Builder().apply {
            add("X-ZB-SOURCE", "zbandroid")
            for (entry in headerTokens.entries) {
                add(entry.key, entry.value)
            }
            // Only apps outside this list get an organization header; the listed packages send
            // tokens and the source header alone.
            if (!AppConfig.isBooksPackage && AppConfig.packageName != "com.zoho.invoice" && AppConfig.packageName != "com.zoho.zsm" && AppConfig.packageName != "com.zoho.vikra.seller" && AppConfig.packageName != "com.zoho.procurement" && AppConfig.packageName != "com.zoho.erp.finance" && AppConfig.packageName != "com.zoho.erp.retail") {
                // Stays empty for any package not matched below, in which case add() is given an
                // empty header name.
                var orgHeaderName = ""
                if (AppConfig.packageName == "com.zoho.inventory") {
                    orgHeaderName = "X-com-zoho-inventory-organizationid"
                } else if (AppConfig.packageName == "com.zoho.commerce") {
                    orgHeaderName = "X-com-zoho-store-organizationid"
                }
                add(orgHeaderName, CompanyUtil.getCompanyID())
            }
        }.build()
    }

    @JvmStatic
    fun createJsonBody(jsonString: String): RequestBody {
        // The JSON is wrapped as the "JSONString" form field of a multipart form, then copied into
        // a byte array.
        val multipartBody = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            addFormDataPart("JSONString", jsonString)
        }.build()

        val buffer = Buffer()
        multipartBody.writeTo(buffer)
        val bytes = buffer.readByteArray()

        // Reusing the multipart content type keeps its boundary, which must match the boundary
        // written into the bytes.
        return bytes.toRequestBody(multipartBody.contentType())
    }
}
