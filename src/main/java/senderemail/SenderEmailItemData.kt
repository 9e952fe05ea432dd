package senderemail

import com.google.gson.annotations.SerializedName

/**
 * One sender email of a domain on the sender email preference screen: the sender's name and
 * address, whether it is the organisation's primary sender and whether it has been verified.
 */
data class SenderEmailItemData(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("is_primary")
    val isPrimary: Boolean = false,
    @SerializedName("is_verified")
    val isVerified: Boolean = false,
    @SerializedName("organization_contact_id")
    val organizationContactId: String? = null,
)
