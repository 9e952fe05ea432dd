// Stand-in for the sign-in SDK's background accounts service (com.zoho.accounts, not to be had):
// the running instance, if any, holds the message the SDK posts when a close-account page is left
// open; cancelling drops it. The local account store posts no messages, so there is never one
// pending.
package com.zoho.accounts.zohoaccounts

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** The class name of the SDK's close-account page; the close-account dialog acts only on it. */
const val CLOSE_ACCOUNT_PAGE_ACTIVITY = "com.zoho.accounts.zohoaccounts.CloseAccountActivity"

class AccountsService : Service() {

    override fun onCreate() {
        super.onCreate()
        accountsService = this
    }

    override fun onDestroy() {
        accountsService = null
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    fun cancelPendingMessage() {
        stopSelf()
    }

    companion object {
        var accountsService: AccountsService? = null
    }
}

/** Stand-in for the sign-in SDK's app details helper. */
object AppDetailsUtil {
    /** Whether an instance of [service] runs; the only service of the stand-in is AccountsService. */
    fun isServiceAvailable(context: android.content.Context?, service: Class<*>): Boolean =
        service == AccountsService::class.java && AccountsService.accountsService != null
}

/** Stand-in for the sign-in SDK's context holder: the application context of the local account store. */
object IAMAccounts {
    @JvmStatic
    fun getContext(): android.content.Context? = IAMOAuth2SDKImpl.current()?.d
}
