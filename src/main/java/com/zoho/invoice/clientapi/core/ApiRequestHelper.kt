package com.zoho.invoice.clientapi.core

import android.net.Uri
import app.response.dispatch.ResponseDispatcher
import com.zoho.finance.clientapi.core.HttpStackFactory
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.FileUtils
import com.zoho.invoice.clientapi.common.HandlerException
import com.zoho.invoice.clientapi.common.ZBAPIException
import com.zoho.invoice.clientapi.response.ResponseHolder
import com.zoho.invoice.util.APIUtil
import java.io.File
import java.io.IOException
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import parser.ResponseParser

/**
 * The service's synchronous requests: ZInvoiceService runs them on its worker thread and reads each
 * answer in place. Every request carries the app's headers and goes through the shared OkHttp
 * client; a body goes out as the form field JSONString, as the controller's requests send theirs.
 * The helpers of one kind of request (settings, projects, banking ...) extend this class and are
 * made for the company whose data they change.
 */
open class ApiRequestHelper(val companyId: String? = null) {

    /** A downloaded file: its path and the content URI other apps may open it through. */
    class DownloadedFile(private val path: String, private val uri: Uri?) {
        fun getPath(): String = path

        fun getUri(): Uri? = uri
    }

    companion object {

        /** The URL of [path] with [entityId] (and whatever follows it) appended, and the query [params]. */
        @JvmStatic
        fun buildEndpoint(path: String, entityId: String?, params: String): String =
            APIUtil.buildUrl(path + (entityId ?: ""), "", params, "", "api/v3/", null, null)

        /** The answer's JSON of a GET of [url]. */
        @JvmStatic
        @Throws(HandlerException::class)
        fun fetchJson(url: String): String = executeRequest(url, "", "", "", null, "get", "")

        /** A GET of [url] read by [parser]; an answer with an error code throws. */
        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
        fun fetch(url: String, parser: ResponseParser): ResponseHolder {
            val holder = parser.parse(JSONObject(fetchJson(url)))
            checkError(holder.errorCode, holder.message, null)
            return holder
        }

        /** A POST of [payload] to [url]; the caller reads the answer's code. */
        @JvmStatic
        @Throws(HandlerException::class, JSONException::class)
        fun postJson(url: String, parser: ResponseParser, payload: Any?): ResponseHolder =
            parser.parse(JSONObject(executeRequest(url, payload?.toString(), "", "", null, "post", "")))

        /** A PUT of [payload] to [url]; the caller reads the answer's code. */
        @JvmStatic
        @Throws(HandlerException::class, JSONException::class)
        fun putJson(url: String, parser: ResponseParser, payload: Any?): ResponseHolder =
            parser.parse(JSONObject(executeRequest(url, payload?.toString(), "", "", null, "put", "")))

        /** A DELETE of [url]; the caller reads the answer's code. */
        @JvmStatic
        @Throws(HandlerException::class, JSONException::class)
        fun deleteResource(url: String, parser: ResponseParser): ResponseHolder =
            parser.parse(JSONObject(executeRequest(url, "", "", "", null, "delete", "")))

        /** Deletes the entity [entityId] under [path]; an answer with an error code throws. */
        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
        fun deleteEntity(path: String, entityId: String?, parser: ResponseParser): ResponseHolder {
            val holder = deleteResource(buildEndpoint(path, entityId, ""), parser)
            checkError(holder.errorCode, holder.message, null)
            return holder
        }

        /** Sends the files of [filePaths] as the parts [fileField] with [data], and reads the answer with [parser]. */
        @JvmStatic
        @Throws(HandlerException::class, JSONException::class)
        fun uploadFile(
            url: String,
            parser: ResponseParser,
            method: String,
            fileField: String,
            data: String?,
            filePaths: List<*>?
        ): ResponseHolder = parser.parse(JSONObject(executeRequest(url, data, "", "", filePaths, method, fileField)))

        /**
         * Sends one request and answers its body. [data] goes as the field JSONString, [fieldName] /
         * [fieldValue] as one more form field when both are set, and each file of [filePaths] as a
         * part named [fileField] (the body is then multipart).
         */
        @JvmStatic
        @Throws(HandlerException::class)
        fun executeRequest(
            url: String,
            data: String?,
            fieldName: String?,
            fieldValue: String?,
            filePaths: List<*>?,
            method: String,
            fileField: String?
        ): String {
            val files = filePaths.orEmpty().mapNotNull { it?.toString() }.filter { it.isNotEmpty() }.map(::File)
            val body: RequestBody? = if (files.isNotEmpty()) {
                val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
                if (!data.isNullOrEmpty()) multipart.addFormDataPart("JSONString", data)
                if (!fieldName.isNullOrEmpty() && fieldValue != null) multipart.addFormDataPart(fieldName, fieldValue)
                for (file in files) {
                    val type = java.net.URLConnection.guessContentTypeFromName(file.name)?.toMediaTypeOrNull()
                    multipart.addFormDataPart(fileField ?: "attachment", file.name, file.asRequestBody(type))
                }
                multipart.build()
            } else {
                val form = FormBody.Builder()
                var hasFields = false
                if (!data.isNullOrEmpty()) {
                    form.add("JSONString", data)
                    hasFields = true
                }
                if (!fieldName.isNullOrEmpty() && fieldValue != null) {
                    form.add(fieldName, fieldValue)
                    hasFields = true
                }
                if (hasFields) form.build() else null
            }
            return String(send(url, method, body), Charsets.UTF_8)
        }

        /** Saves the answer of a GET of [url] as [fileName] in the app's folder [folderName]. */
        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class, IOException::class)
        fun downloadFile(url: String, fileName: String, folderName: String): DownloadedFile {
            val bytes = send(url, "get", null)
            // A JSON answer is the server's error, not the file.
            if (bytes.isNotEmpty() && bytes[0] == '{'.code.toByte()) {
                val json = JSONObject(String(bytes, Charsets.UTF_8))
                checkError(json.optInt("code", 0), json.optString("message"), null)
            }
            val context = BaseAppDelegate.getInstance()
            val file = File(FileUtils.getFolder(context, folderName), fileName)
            file.writeBytes(bytes)
            return DownloadedFile(file.path, FileUtils.getFileUri(file))
        }

        /** Reads [json] into [classOfT] with the app's Gson. */
        @JvmStatic
        fun parseJson(json: String, classOfT: Class<*>): Any = BaseAppDelegate.gson.fromJson(json, classOfT)

        /** Reads the answer of the expense request [entity] (details, save) into its model. */
        @JvmStatic
        fun parseModel(entity: Int, json: String): Any? = ResponseDispatcher.parseExpenseDetails(entity, json)

        /** Reads the answer of the expense edit-page request [entity] into its model. */
        @JvmStatic
        fun parseModelWithCode(entity: Int, json: String): Any? = ResponseDispatcher.parseExpenseEditPage(entity, json)

        /** Throws the server's error when [code] is not 0. */
        @JvmStatic
        @Throws(ZBAPIException::class)
        fun checkError(code: Int, message: String?, errorArray: Array<String>?) {
            if (code != 0) throw ZBAPIException(message, code, errorArray)
        }

        @Throws(HandlerException::class)
        private fun send(url: String, method: String, body: RequestBody?): ByteArray {
            val context = BaseAppDelegate.getInstance()
            val client = HttpStackFactory.okHttpClient ?: OkHttpClient().also { HttpStackFactory.okHttpClient = it }
            val request = Request.Builder().url(url).headers(context.buildHeaders(context))
            val empty = ByteArray(0).toRequestBody()
            when (method.lowercase()) {
                "post" -> request.post(body ?: empty)
                "put" -> request.put(body ?: empty)
                "delete" -> if (body != null) request.delete(body) else request.delete()
                else -> request.get()
            }
            try {
                client.newCall(request.build()).execute().use { response ->
                    return response.body.bytes()
                }
            } catch (e: IOException) {
                throw HandlerException(e.message ?: e.toString(), e)
            }
        }
    }
}
