// Stand-in for the maker's app-lock library's passcode settings screen, which can't be had: no passcode is
// ever set on this machine (the app opens this screen only while an app lock is configured), so it closes at once.
package com.zoho.applock

import android.app.Activity
import android.os.Bundle

class PasscodeSettingsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
