package com.zoho.finance.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Base of the JSON responses: every payload carries the status code and message beside its own keys.
 */
open class BaseJsonModel : Serializable {
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("message")
    var message: String? = null
}
