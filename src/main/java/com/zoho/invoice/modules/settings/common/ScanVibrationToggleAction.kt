/*
 * Barcode-scan vibration toggle. It negates the captured `vibrationEnabled`, logs the result as a
 * string analytics parameter, and only then passes it to `onVibrationToggled`, so each instance
 * always produces the same result.
 */
package com.zoho.invoice.modules.settings.common

import com.zoho.finance.util.AnalyticsTracker
import java.util.HashMap

class ScanVibrationToggleAction(private val vibrationEnabled: Boolean, private val onVibrationToggled: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        val newValue = !vibrationEnabled
        val params = HashMap<String, String?>()
        params["scan_vibration_preference"] = newValue.toString()
        AnalyticsTracker.trackEventWithParams("enable_scan_vibration", "barcode_scan", params)
        onVibrationToggled(newValue)
    }
}
