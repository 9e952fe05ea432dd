/*
 * Declares suspend endpoints for the general preferences settings path: one call reads the
 * preferences, one sends a RequestBody to update them, and one sends a RequestBody to the
 * organisation address preview path.
 */
package settings.api

import app.product.address.DataResponse
import com.zoho.modules.settings.preference.general.network.model.GeneralPreferenceResponse
import okhttp3.RequestBody
import ts.a_2
import ts.f_2
import ts.o
import ts.p

interface GeneralPreferenceApi {

    @f_2("settings/preferences/general")
    suspend fun getGeneralPreferences(): GeneralPreferenceResponse

    @p("settings/preferences/general")
	suspend fun updateGeneralPreferences(@a_2 json : RequestBody):GeneralPreferenceResponse

	@o("settings/preferences/orgaddress/preview")
	suspend fun previewOrgAddress(@a_2 json : RequestBody):DataResponse

}
