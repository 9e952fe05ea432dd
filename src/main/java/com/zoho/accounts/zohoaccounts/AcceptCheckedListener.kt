/*
 * Keeps the accept button's enabled state, text color and background tint in step with the
 * checkbox, switching between the checked look and the disabled look on every toggle.
 */
package com.zoho.accounts.zohoaccounts

import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.zoho.zsm.R

/** Enables the privacy policy accept button only while the checkbox is checked. */
class AcceptCheckedListener(val button: Button, val rootView: View) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // The parameter named button shadows the property, so this reads the toggled checkbox,
        // while this.button is the accept button being restyled.
        if (button.isChecked) {
            this.button.isEnabled = true
            this.button.setTextColor(ContextCompat.getColor(rootView.context, R.color.sso_privacy_accept_checked_state))
            this.button.background.setTint(ContextCompat.getColor(rootView.context, R.color.sso_privacy_policy_accept_background))
        } else {
            // Disabling stops clicks on the accept button, and the colors below only change its
            // look.
            this.button.isEnabled = false
            this.button.setTextColor(ContextCompat.getColor(rootView.context, R.color.sso_privacy_accept_unchecked_state))
            this.button.background.setTint(ContextCompat.getColor(rootView.context, R.color.sso_btn_disable_color))
        }
    }
}
