package error

import com.google.gson.annotations.SerializedName

/**
 * A POJO class that takes [code] and [message] as responses
 */
class ErrorResponse {
    /**
     * is an error code represent an error.
     */
    @SerializedName("code")
    private var code: Int= 0

    /**
     * is a String contains the details about the error.
     */
    @SerializedName("message")
    val message: String =""
}
