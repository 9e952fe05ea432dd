package com.zoho.invoice.model.settings.subscription

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One subscription the organization holds: its licence. */
class CurrentPlanDetails : Serializable {
    @SerializedName("licensedetails")
    var licensedetails: LicenseDetails? = null
}
