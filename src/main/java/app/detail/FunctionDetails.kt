/*
 * Gson model with function parameters from function_param, shaped like CustomFunction.
 */
package app.detail

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

@Immutable
data class FunctionDetails(
    @SerializedName("function_param") val functionParams: List<AdditionalParam>? = null,
)
