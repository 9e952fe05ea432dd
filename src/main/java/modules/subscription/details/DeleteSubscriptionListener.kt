/*
 * Shows the progress dialog, then sends request 162 with the presenter's entity id through its
 * request controller when the dialog button is clicked.
 */
package modules.subscription.details

import android.content.DialogInterface

import com.zoho.finance.clientapi.core.ApiRequestHelper

class DeleteSubscriptionListener(val fragment: SubscriptionDetailsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.mActivity.showOrHideProgressDialog(true)
        ApiRequestHelper.sendRequest(fragment.presenter.mAPIRequestController, 162, fragment.presenter.getEntityId())
    }
}
