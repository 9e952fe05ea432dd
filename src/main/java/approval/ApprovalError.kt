package approval

import com.google.gson.annotations.SerializedName

/**
 * The code and message that every answer of the custom module API carries; a call that only acts
 * (approve, submit, delete ...) answers with nothing else. Payload classes extend it.
 */
open class ApprovalError(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("message") val message: String = "",
)
