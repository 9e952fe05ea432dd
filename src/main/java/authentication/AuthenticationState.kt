package authentication

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a domain authentication: its result carries the message shown when the
 * DKIM check failed, and the domain's details whether it is verified now.
 */
data class AuthenticationState(
    @SerializedName("domain")
    val domain: String? = null,
    @SerializedName("result")
    val result: Result? = null,
    @SerializedName("domain_details")
    val domainDetails: DomainDetails? = null,
) {
    data class DomainDetails(
        @SerializedName("is_verified")
        val isVerified: Boolean = false,
    )

    data class Result(
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("message")
        val message: String? = null,
    )
}
