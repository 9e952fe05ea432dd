/*
 * Dialog button handler that, whichever button is pressed, opens the upgrade page through
 * TrialDialogs, passing the fixed string "api_failure".
 */
package com.zoho.invoice.handler.common

import android.content.Context
import android.content.DialogInterface
import com.zoho.invoice.util.TrialDialogs

class ApiFailureClickListener(val context: Context): DialogInterface.OnClickListener{

    override fun onClick(dialog: DialogInterface?, which: Int) {
        TrialDialogs
            .openUpgradePage(context, "api_failure")
    }

}
