package com.zoho.invoice.model.projects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A project of a customer, as the project pick-lists show it (its details: [ProjectDetails]). */
open class Project : Serializable {
    @SerializedName("project_id")
    var project_id: String? = null

    @SerializedName("project_name")
    var project_name: String? = null

    @SerializedName("description")
    var description: String? = null

    override fun toString(): String = project_name ?: ""
}
