package com.zoho.invoice.model.projects

import java.io.Serializable

/** The response of the project invoice settings request. */
class ProjectSettingsObj : Serializable {
    var projectsettings: ProjectInvoiceSettings? = null
}
