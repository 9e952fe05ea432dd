package app.detail

import com.google.gson.annotations.SerializedName

/**
 * What a custom button's function answered (the trigger's "response"): code 0 is success; else
 * its message, description or detail says what went wrong.
 */
data class CardBindingInitializer(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("message") val message: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("detail") val detail: Detail? = null,
) {
    data class Detail(@SerializedName("message") val message: String? = null)

    fun isSuccess(): Boolean = code == 0
}
