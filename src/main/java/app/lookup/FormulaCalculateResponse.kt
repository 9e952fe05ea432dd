/*
 * Response for a formula calculation, holding the computed result under the "data" key.
 */
package app.lookup

import com.google.gson.annotations.SerializedName
import approval.ApprovalError

/**
 * formulaResult stays null when the response has no "data" key.
 */
data class FormulaCalculateResponse(
    @SerializedName("data") val formulaResult: FormulaResult? = null
): ApprovalError()
