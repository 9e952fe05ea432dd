package authentication

import com.google.gson.annotations.SerializedName

/**
 * The DKIM record a sender domain must publish: the host name and value the user copies into the
 * domain's DNS, and the domain it is for.
 */
data class DkimRecord(
    @SerializedName("domain")
    val domain: String? = null,
    @SerializedName("host_name")
    val hostName: String? = null,
    @SerializedName("value")
    val value: String? = null,
) {
    // The authenticate sheet reads the domain under this name.
    val domainName: String? get() = domain
}
