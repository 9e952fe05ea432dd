package deeplink

import android.content.DialogInterface
import android.content.Intent
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.receiver.ZBUrlObserverActivity

/**
 * The deep link's "switch organization" answer: the sign-in screen switches to [companyId] and, started for a deep
 * link, reports back (request 60) instead of opening the main screen, so the link then opens in that organization.
 */
class SwitchOrganizationConfirmListener(
    private val activity: ZBUrlObserverActivity,
    private val companyId: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val intent = Intent(activity, GSFragmentActivity::class.java).apply {
            putExtra("org_to_be_switched", companyId)
            putExtra("get_org_list", true)
            putExtra("action", "deep_linking")
        }
        activity.startActivityForResult(intent, 60)
    }
}
