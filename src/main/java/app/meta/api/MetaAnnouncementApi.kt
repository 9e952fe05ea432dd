/*
 * Declares suspending Retrofit GET endpoints for meta parameters, announcements and one
 * organization's details. The first two build their query strings from a map, and the last puts
 * the organization id in the path.
 */
package app.meta.api

import com.zoho.invoice.model.announcements.AnnouncementNetworkResponse
import com.zoho.invoice.model.organization.metaparams.MetaParams
import organization.OrganizationDetails
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface MetaAnnouncementApi {

    @GET("meta")
    suspend fun getMeta(
        @QueryMap paramsMap: Map<String, String>
    ): MetaParams

    @GET("announcements")
    suspend fun getAnnouncements(
        @QueryMap paramsMap: Map<String, String>
    ): AnnouncementNetworkResponse

    @GET("organizations/{organization_id}")
    suspend fun getOrganization(
        @Path("organization_id") organizationId: String,
    ): OrganizationDetails
}
