package com.zoho.invoice.modules.applock

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zoho.invoice.util.InvoiceUtil

/**
 * The screen the app lock opens when the user must be signed out (the passcode can't be given); the lock always
 * lets it through. It signs the user out, which starts the app again at the walkthrough.
 */
class AppLockForceLogoutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        InvoiceUtil.logOutUser(this, true)
        finish()
    }
}
