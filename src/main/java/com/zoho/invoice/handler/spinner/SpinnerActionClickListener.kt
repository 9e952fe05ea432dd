package com.zoho.invoice.handler.spinner

import android.content.Intent
import android.view.View
import com.zoho.invoice.ui.preferences.EstimatePreferencesActivity
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity

/**
 * kind picks the action and the type target must have: 2 the preferences screen's estimate row
 * (opens the estimate preferences).
 */
class SpinnerActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            2 -> {
                val activity = target as GeneralPreferenceActivity
                activity.startActivity(Intent(activity, EstimatePreferencesActivity::class.java))
            }
        }
    }
}
