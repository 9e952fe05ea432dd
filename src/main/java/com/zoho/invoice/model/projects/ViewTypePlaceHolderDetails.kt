package com.zoho.invoice.model.projects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A placeholder that the item name or description of a project invoice line can hold
 * (the project name, the task name ...): the label shown on its chip and the value inserted.
 */
class ViewTypePlaceHolderDetails : Serializable {
    @SerializedName("label")
    var label: String? = null

    @SerializedName("value")
    var value: String? = null
}
