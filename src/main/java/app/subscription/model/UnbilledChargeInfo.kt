/*
 * A Gson wrapper for one unbilled charge, readable from outside but settable only by
 * deserialization or this class.
 */
package app.subscription.model

import com.google.gson.annotations.SerializedName
import modules.subscription.model.unbilledcharge.UnBilledCharge

class UnbilledChargeInfo{

    @SerializedName("unbilled_charge")
    var unbilledCharge: UnBilledCharge?= null
        private set
}
