// Stand-in for the sign-in SDK's manage-accounts page (com.zoho.accounts, not to be had): the local
// account store holds one account, so the page only shows who is signed in.
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class ManageActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val user = IAMOAuth2SDKImpl.getInstance(this).currentUser
        val padding = (16 * resources.displayMetrics.density).toInt()
        setContentView(TextView(this).apply {
            text = user?.let { it.i + "\n" + it.f } ?: ""
            setPadding(padding, padding, padding, padding)
        })
    }
}
