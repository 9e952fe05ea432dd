/*
 * Carries the computed formula result as raw JSON.
 */
package app.lookup

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * result stays a JsonElement, so the caller decides whether to read it as a number, text or
 * another shape.
 */
data class FormulaResult(
    @SerializedName("result")     val result: JsonElement? = null
)
