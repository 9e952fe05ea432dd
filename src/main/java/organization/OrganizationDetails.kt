package organization

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.organization.OrgDetails

/** The answer to organizations/{organization_id}: the organization. */
class OrganizationDetails {
    @SerializedName("organization")
    var organization: OrgDetails? = null
}
