/*
 * Handles a dialog button click, choosing its action by the type fixed at construction rather than
 * by the button pressed. Type 0 finishes the activity hosting a CreateOrganizationFragment. Any
 * other type shows the progress dialog and sends a request about the product entity through the
 * presenter's API controller.
 */
package com.zoho.modules.organization.creation

import android.content.DialogInterface
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.util.APIUtil
import java.util.HashMap
import modules.product.details.ProductDetailsFragment

class DialogClickListener(private val target: BaseFragment, private val type: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> (target as CreateOrganizationFragment).mActivity.finish()

            else -> {
                // Any type other than 0 needs the target to be a ProductDetailsFragment, or this
                // cast throws ClassCastException.
                val productDetailsFragment = (target as ProductDetailsFragment)
                productDetailsFragment.mActivity.showAndCloseProgressDialogBox(true)
                val presenter = productDetailsFragment.presenter
                // The entity id and the entity name "product" go with the request as its data map.
                val map = HashMap<String, Any>()
                map["entity_id"] = presenter.entityId
                map["entity"] = "product"
                val mapiRequestController: ZIApiController = presenter.mAPIRequestController
                ApiRequestHelper.sendRequest(
                    mapiRequestController,
                    420,
                    presenter.entityId,
                    "",
                    dataHash = map,
                    module = APIUtil.getApiPathForModule("product")
                )
            }
        }

    }

}
