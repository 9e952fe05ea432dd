package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An error response that lists several errors (an e-invoice push, for example):
 * {"code": ..., "message": ..., "data": {"errors": [{"code": ..., "message": ...}]}}.
 */
class ErrorObj : Serializable {
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("message")
    var message: String? = null

    @SerializedName("data")
    var data: ErrorList? = null

    class ErrorList : Serializable {
        @SerializedName("errors")
        var errors: ArrayList<ErrorDetails>? = null

        class ErrorDetails : Serializable {
            @SerializedName("code")
            var code: String? = null

            @SerializedName("message")
            var message: String? = null
        }
    }
}
