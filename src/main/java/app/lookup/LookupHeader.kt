package app.lookup

import com.google.gson.annotations.SerializedName

/**
 * A column of a lookup field's record list ("header_context" of the lookup response): the label
 * shown on top and the key whose value each record shows under it.
 */
data class LookupHeader(
    @SerializedName("label") val label: String? = null,
    @SerializedName("key") val key: String? = null,
)
