package com.zoho.finance.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The code and message every API response starts with; 0 is success. Responses with a body extend it. */
open class BaseJsonModel : Serializable {

    @SerializedName("code")
    @get:JvmName("code")
    @set:JvmName("code")
    var code: Int = 0

    @SerializedName("message")
    @get:JvmName("message")
    @set:JvmName("message")
    var message: String? = null

    // The bean accessors that the service and the Java models call.
    fun getCode(): Int = code

    fun setCode(code: Int) {
        this.code = code
    }

    fun getMessage(): String? = message

    fun setMessage(message: String?) {
        this.message = message
    }
}
