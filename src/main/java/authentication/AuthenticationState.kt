package authentication

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a domain authentication: its result carries the message shown when the
 * DKIM check failed.
 */
data class AuthenticationState(
    @SerializedName("domain")
    val domain: String? = null,
    @SerializedName("result")
    val result: Result? = null,
) {
    data class Result(
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("message")
        val message: String? = null,
    )
}
