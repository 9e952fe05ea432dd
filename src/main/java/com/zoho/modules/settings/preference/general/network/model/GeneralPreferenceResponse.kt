/*
 * Gson model of the general preferences response: the settings object and the address placeholder
 * format, each left null when its JSON key is absent.
 */
package com.zoho.modules.settings.preference.general.network.model

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.common.BaseJsonModel
import app.product.address.GeneralPreferenceSettings
import app.product.address.PlaceHoldersAddressFormat

class GeneralPreferenceResponse : BaseJsonModel() {

    @SerializedName("preferences_general")
    var preference: GeneralPreferenceSettings? = null

    @SerializedName("placeholders_address_format")
    var placeHoldersAddressFormat: PlaceHoldersAddressFormat? = null
        private set
}
