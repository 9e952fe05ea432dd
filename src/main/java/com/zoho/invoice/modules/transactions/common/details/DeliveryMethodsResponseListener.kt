/*
 * Reacts to an API response for delivery methods. On success it reads the list stored under
 * "delivery_methods" in the local database and hands it, with the presenter and binding, to
 * populateDeliveryMethods. A result that is not an ArrayList becomes null through the safe cast.
 * Errors are ignored.
 */
package com.zoho.invoice.modules.transactions.common.details

import databinding.ShipmentPreferenceBinding
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.model.settings.misc.DeliveryMethod
import database.DatabaseAccessor

class DeliveryMethodsResponseListener(
    private val presenter: DeliveryOptionsHelper,
    private val deliveryMethods: ShipmentPreferenceBinding
) : ApiResponseListener {
    override fun notifyErrorResponse(responseCode: Int?, errorMessage: Any?, requestTag: String) {}

    override fun notifySuccessResponse(responseCode: Int?, response: Any?) {
        DeliveryOptionsHelper.populateDeliveryMethods(
            presenter, deliveryMethods, CommonDatabaseAccessor.getList(DatabaseAccessor(presenter.context), "delivery_methods") as? ArrayList<DeliveryMethod>
        )
    }
}
