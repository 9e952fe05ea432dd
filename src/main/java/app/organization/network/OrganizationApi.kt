/*
 * Declares two suspend calls: one takes business type details plus an organization ID that fills
 * the path placeholder and returns nothing, the other fetches business types.
 */
package app.organization.network

import com.zoho.invoice.model.organization.BusinessType
import com.zoho.invoice.model.organization.BusinessTypeDetails
import ts.f_2
import ts.p

interface OrganizationApi {

    @p("organizations/{organizationId}")
    suspend fun updateOrganization(
        @ts.a_2 businessTypeDetails: BusinessTypeDetails,
        @ts.s("organizationId") organizationId: String
    )

    @f_2("meta/businesstypes")
    suspend fun getBusinessTypes(): BusinessType
}
