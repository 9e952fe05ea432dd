package app.detail

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

/** One parameter of a custom button's function (function_param), filled in before the button runs when it is an additional one. */
@Immutable
data class AdditionalParam(
    @SerializedName("param_name") val paramName: String? = null,
    @SerializedName("param_value") val paramValue: String? = null,
    @SerializedName("sample_value") val sampleValue: String? = null,
    @SerializedName("param_type") val paramType: String? = null,
    @SerializedName("param_order") val paramOrder: Int = 0,
    @SerializedName("is_additional_param") val isAdditionalParam: Boolean = false,
)
