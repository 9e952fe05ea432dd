package app.detail

import com.google.gson.annotations.SerializedName

/**
 * A custom button of a custom module: runs a function over the record or opens a link ([type]
 * "link"). [isLoading] is set on the screen while the button's action runs. A silent button's failures show nothing.
 */
data class CustomButton(
    @SerializedName("custombutton_id") val id: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("is_convert_record") val isConvertRecord: Boolean = false,
    @Transient val isLoading: Boolean = false,
    @SerializedName("is_silent") private val silent: Boolean = false,
) {
    fun isSilent(): Boolean = silent
}
