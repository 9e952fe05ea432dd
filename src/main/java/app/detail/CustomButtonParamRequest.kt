/*
 * One named parameter for a custom button request; Gson writes paramValue by its runtime type.
 */
package app.detail

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

@Immutable
data class CustomButtonParamRequest(
    @SerializedName("param_name") val paramName: String,
    @SerializedName("param_value") val paramValue: Any
)
