/*
 * Static forwarders that send a request through a controller held as a possibly null value. Each
 * method passes its arguments, nulls included, in order to the ZIApiController method of the same
 * kind. The default values here apply only when a Kotlin caller leaves an argument out.
 */
package com.zoho.finance.clientapi.core

import com.android.volley.Request
import com.zoho.invoice.clientapi.core.ZIApiController

/**
 * Sends a request through a controller, for callers that hold the controller as a value. The
 * arguments are those of ZIApiController's send methods; flags tells which of them the caller
 * left at their defaults, and an argument passed as null takes its default as well.
 */
class ApiRequestHelper {
    companion object {
        @JvmStatic
        fun sendRequest(
            controller: ZIApiController?,
            requestId: Int,
            entityId: String? = "",
            additionalParams: String? = "",
            requestTag: String? = ZIApiController.FOREGROUND_REQUEST,
            priority: Request.Priority? = Request.Priority.HIGH,
            action: String? = "",
            dataHash: Map<*, *>? = null,
            module: String? = "",
            requestCode: Int = 0,
            flags: Int = 0,
        ) {
            // The ?. call does nothing with a null controller: no request is sent and no listener
            // is told.
            controller?.sendRequest(requestId, entityId, additionalParams, requestTag, priority, action, dataHash, module, requestCode)
        }

        @JvmStatic
        fun sendGetRequest(
            controller: ZIApiController?,
            requestId: Int,
            entityId: String? = "",
            additionalParams: String? = "",
            requestTag: String? = ZIApiController.FOREGROUND_REQUEST,
            priority: Request.Priority? = Request.Priority.HIGH,
            action: String? = "",
            dataHash: Map<*, *>? = null,
            module: String? = "",
            requestCode: Int = 0,
            flags: Int = 0,
        ) {
            // Same arguments as sendRequest, forwarded to sendGETRequest.
            controller?.sendGETRequest(requestId, entityId, additionalParams, requestTag, priority, action, dataHash, module, requestCode)
        }

        @JvmStatic
        fun sendPostRequest(
            controller: ZIApiController?,
            requestId: Int,
            entityId: String? = "",
            additionalParams: String? = "",
            requestTag: String? = ZIApiController.FOREGROUND_REQUEST,
            priority: Request.Priority? = Request.Priority.HIGH,
            action: String? = "",
            dataHash: Map<*, *>? = null,
            module: String? = "",
            requestCode: Int = 0,
            flags: Int = 0,
        ) {
            // Same arguments as sendRequest, forwarded to sendPOSTRequest.
            controller?.sendPOSTRequest(requestId, entityId, additionalParams, requestTag, priority, action, dataHash, module, requestCode)
        }

        @JvmStatic
        fun sendPutRequest(
            controller: ZIApiController?,
            requestId: Int,
            entityId: String? = "",
            additionalParams: String? = "",
            requestTag: String? = ZIApiController.FOREGROUND_REQUEST,
            priority: Request.Priority? = Request.Priority.HIGH,
            action: String? = "",
            dataHash: Map<*, *>? = null,
            module: String? = "",
            requestCode: Int = 0,
            flags: Int = 0,
        ) {
            // Same arguments as sendRequest, forwarded to sendPUTRequest.
            controller?.sendPUTRequest(requestId, entityId, additionalParams, requestTag, priority, action, dataHash, module, requestCode)
        }

        @JvmStatic
        fun sendDeleteRequest(
            controller: ZIApiController?,
            requestId: Int,
            entityId: String? = "",
            additionalParams: String? = "",
            requestTag: String? = ZIApiController.FOREGROUND_REQUEST,
            priority: Request.Priority? = Request.Priority.HIGH,
            action: String? = "",
            dataHash: Map<*, *>? = null,
            module: String? = "",
            requestCode: Int = 0,
            flags: Int = 0,
        ) {
            // Same arguments as sendRequest, forwarded to the controller's sendDeleteRequest.
            controller?.sendDeleteRequest(requestId, entityId, additionalParams, requestTag, priority, action, dataHash, module, requestCode)
        }

        @JvmStatic
        fun downloadFile(
            controller: ZIApiController?,
            requestId: Int,
            entityId: String? = "",
            fileType: String? = ".pdf",
            documentId: String? = "",
            fileName: String? = "",
            requestTag: String? = ZIApiController.FOREGROUND_REQUEST,
            priority: Request.Priority? = Request.Priority.HIGH,
            dataHash: Map<*, *>? = null,
            module: String? = "",
            additionalParams: String? = "",
            requestCode: Int = 0,
            flags: Int = 0,
        ) {
            // The argument order differs from the other methods: fileType, documentId and fileName
            // follow entityId, and additionalParams comes after module. Named arguments keep them
            // from being mixed up; fileType defaults to ".pdf".
            controller?.downloadFile(requestId, entityId, fileType, documentId, fileName, requestTag, priority, dataHash, module, additionalParams, requestCode)
        }
    }
}
