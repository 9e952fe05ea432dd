/*
 * Holds the views of the privacy and security screen, each found by id when the binding is built
 * from the inflated layout. inflate is the only way to build one; getRoot hands back the layout's
 * LinearLayout root.
 */
package com.zoho.finance.activities

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.zoho.zsm.R

/**
 * Views of the privacy and security screen (layout privacy_settings), looked up by id.
 */
class PrivacySettingsBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * Every lookup runs in the property initializers. A view missing from the layout, or of
     * another type, fails as soon as the binding is built rather than on first use.
     */
    val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)
    val diagnosticSwitch: SwitchCompat = rootView.findViewById(R.id.diagnostic_switch)
    val anonymousUsageSwitch: SwitchCompat = rootView.findViewById(R.id.anonymous_usage_switch)
    val crashReportSwitch: SwitchCompat = rootView.findViewById(R.id.crash_report_switch)
    val crashDetailsSwitch: SwitchCompat = rootView.findViewById(R.id.crash_details_switch)
    val notificationSwitch: SwitchCompat = rootView.findViewById(R.id.notification_switch)
    val passcodeSettings: TextView = rootView.findViewById(R.id.passcode_settings)
    val privacyPolicy: TextView = rootView.findViewById(R.id.privacy_policy)
    val termsOfUse: TextView = rootView.findViewById(R.id.terms_of_use)
    val licenses: TextView = rootView.findViewById(R.id.licenses)
    val closeAccount: TextView = rootView.findViewById(R.id.close_account)
    val loadingView: View = rootView.findViewById(R.id.loading_view)

    /**
     * Narrowed to LinearLayout, the type inflate casts the root to.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Inflates with no parent and attachToRoot false, so the root gets no layout params from a
         * parent; the cast fails if the layout's root is not a LinearLayout.
         */
        fun inflate(inflater: LayoutInflater): PrivacySettingsBinding =
            PrivacySettingsBinding(inflater.inflate(R.layout.privacy_settings, null, false) as LinearLayout)
    }
}
