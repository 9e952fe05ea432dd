package com.zoho.finance.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The code and message every API response starts with; 0 is success. Responses with a body extend it. */
open class BaseJsonModel : Serializable {

    @SerializedName("code")
    var code: Int = 0

    @SerializedName("message")
    var message: String? = null
}
