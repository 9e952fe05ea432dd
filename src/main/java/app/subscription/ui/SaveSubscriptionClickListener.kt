/*
 * Dialog button listener that saves a new subscription. It shows progress, builds the request body
 * from the presenter's edit page and sends request 104. SubscriptionEditPresenter passes the
 * success of that request to onSubscriptionSaved.
 */
package app.subscription.ui

import android.content.Context
import android.content.DialogInterface
import modules.subscription.create.AddSubscriptionActivity
import java.util.HashMap

class SaveSubscriptionClickListener(val activity: AddSubscriptionActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.showAndCloseProgressDialogBox(true)
        val presenter = activity.mPstr
        val prefs = activity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        presenter.mView?.showProgress()
        val map = HashMap<String, Any>()
        map["isEdit"] = false
        // subscriptionEditpage must already be loaded, or the !! throws.
        map["raw_json"] = presenter.subscriptionEditpage!!.getResultJsonString(prefs, true)
        presenter.mAPIRequestController.sendRequest(104, "", "&formatneeded=true", dataHash = map)
    }

}
