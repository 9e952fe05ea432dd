package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.projects.Project
import java.io.Serializable

/** A contact's projects with unbilled time (request 266). */
class UnBilledItems : Serializable {
    @SerializedName("unbilled_projects")
    var unbilled_projects: ArrayList<Project>? = null
}
