/*
 * Gson model holding function parameters from function_param; null when the key is missing.
 */
package app.detail

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

@Immutable
data class CustomFunction(
    @SerializedName("function_param") val functionParams: List<AdditionalParam>? = null,
)
