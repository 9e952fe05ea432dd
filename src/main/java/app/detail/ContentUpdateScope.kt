package app.detail

import com.google.gson.annotations.SerializedName

/** A user of the organization as a custom module record's answer lists it ("users"). */
data class ContentUpdateScope(
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("email") val email: String? = null,
)
