/*
 * Request body carrying custom button parameters under the additional_params key.
 */
package app.detail

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

@Immutable
data class CustomButtonRequest(
    @SerializedName("additional_params") val additionalParams: List<CustomButtonParamRequest>
)
