package com.zoho.invoice.modules.users.ui

import android.content.DialogInterface
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.finance.common.BaseAppDelegate

/**
 * Dialog click listener that marks the "invite_user" analytics screen as detached
 * when diagnostics are permitted, then finishes the activity.
 */
class ExitScreenDialogListener(
    private val fragment: InviteUserFragment
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // The analytics event is recorded only when a delegate exists and diagnostics are
        // permitted. The activity finishes either way.
        BaseAppDelegate.instance.let { delegate ->
            if (delegate != null && delegate.diagnosticsPermitted) {
                ZAnalyticsGraph.a().e("invite_user")
                "invite_user".plus(" screen detached")
                DebugLogger.a(DebugLogger.a)
            }
        }
        fragment.mActivity.finish()
    }
}
