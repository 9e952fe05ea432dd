/*
 * Dialog button handler that starts GSFragmentActivity in a new task, passing the org id to switch
 * to and asking for the org list.
 */
package modules.integration.bridge

import modules.integration.ExternalAppBridgeActivity

class OrgSwitchClickListener(
    private val activity: ExternalAppBridgeActivity,
    private val orgId: String
) : android.content.DialogInterface.OnClickListener {

    override fun onClick(di: android.content.DialogInterface?, i: Int) {
        val intent = android.content.Intent(activity, com.zoho.invoice.launcher.GSFragmentActivity::class.java).apply {
            putExtra("org_to_be_switched", orgId)
            putExtra("get_org_list", true)
            flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
        }
        activity.startActivity(intent)
        // Finishes this activity and the same-affinity activities below it.
        activity.finishAffinity()
    }
}
