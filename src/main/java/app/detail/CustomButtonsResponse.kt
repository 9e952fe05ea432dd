/*
 * Gson model listing custom buttons from the custombuttons key, null when absent.
 */
package app.detail

import com.google.gson.annotations.SerializedName
import approval.ApprovalError

data class CustomButtonsResponse (
    @SerializedName("custombuttons") val customButtons: List<CustomButton>? = null
) : ApprovalError()
