package models

import com.google.gson.annotations.SerializedName

/** The answer of an e-way bill autocomplete request: the matching contacts or transactions. */
data class AutoCompleteResults(
    @SerializedName("results")
    val autoCompleteResults: List<AutoCompleteItem>? = null,
)
