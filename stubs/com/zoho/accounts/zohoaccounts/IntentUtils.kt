// Stand-in for the sign-in SDK's intent utility (com.zoho.accounts, not to be had): an intent for
// a screen with one string extra.
package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.content.Intent

object IntentUtils {
    @JvmStatic
    fun createIntent(context: Context, target: Class<*>, key: String, value: String?): Intent =
        Intent(context, target).putExtra(key, value)
}
