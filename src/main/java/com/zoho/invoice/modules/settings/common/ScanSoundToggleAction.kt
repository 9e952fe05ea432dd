/*
 * Barcode-scan sound toggle. It negates the captured `soundEnabled`, logs the new value as a
 * string parameter, then passes it to `onSoundToggled`, so each instance always produces the same
 * result.
 */
package com.zoho.invoice.modules.settings.common

import com.zoho.finance.util.AnalyticsTracker
import java.util.HashMap

class ScanSoundToggleAction(private val soundEnabled: Boolean, private val onSoundToggled: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        val newValue = !soundEnabled
        val params = HashMap<String, String?>()
        params["scan_sound_preference"] = newValue.toString()
        AnalyticsTracker.trackEventWithParams("enable_scan_sound", "barcode_scan", params)
        onSoundToggled(newValue)
    }
}
