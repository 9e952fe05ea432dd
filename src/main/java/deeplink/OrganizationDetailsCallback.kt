package deeplink

import android.widget.Toast
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.receiver.ZBUrlObserverActivity
import com.zoho.zsm.R

/**
 * The answer to the organization list (51) fetched for a deep link into an organization not stored here: once the
 * list is stored, an organization of the user's is offered to switch to; otherwise the link can't be opened.
 */
class OrganizationDetailsCallback(
    private val activity: ZBUrlObserverActivity,
    private val companyId: String
) : ApiResponseListener {

    override fun notifySuccessResponse(requestID: Int?, responseHolder: Any?) {
        activity.showAndCloseProgressDialogBox(false)
        val (found, name) = activity.findOrganizationName(companyId)
        if (found) {
            activity.showSwitchOrganizationDialog(companyId, name)
        } else {
            Toast.makeText(activity, activity.getString(R.string.zb_deep_linking_details_not_available, activity.getString(R.string.app_name)), Toast.LENGTH_LONG).show()
            activity.openMainNavigation()
        }
    }

    override fun notifyErrorResponse(requestID: Int?, responseHolder: Any?, requestTag: String) {
        activity.showAndCloseProgressDialogBox(false)
        val holder = responseHolder as? ResponseHolder
        Toast.makeText(activity, holder?.message, Toast.LENGTH_LONG).show()
        activity.openMainNavigation()
    }
}
