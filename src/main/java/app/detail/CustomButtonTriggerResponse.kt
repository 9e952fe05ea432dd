/*
 * Gson model for a button trigger reply; response stays null when the key is absent.
 */
package app.detail

import com.google.gson.annotations.SerializedName
import approval.ApprovalError

data class CustomButtonTriggerResponse (
    @SerializedName("response") val response : CardBindingInitializer? = null
) : ApprovalError()
