/*
 * Routes a settings request by the integer "entity" intent extra: the subscription value hands off
 * to the subscription activity and closes this one, while entity 1 fills the content view with an
 * exchange-rate dialog fragment. The activity also serves Roboto typefaces through the typeface
 * support interface it implements. Fragments are added only on a fresh start; after recreation the
 * fragment manager restores the dialog, and onCreate only re-attaches itself as its listener.
 */
package com.zoho.invoice.settings

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import comments.AddExchangeRateDialog
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.settings.subscription2.activities.NewSubscriptionActivity
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import dialog.BundleKeys
import otherapps.TypefaceSupport
import subscription.SubscriptionFragment

@AndroidEntryPoint
@StabilityInferred(parameters = 1)
class BaseSettingsActivity : Hilt_BaseSettingsActivity(), TypefaceSupport.OutgoingContent {

    override val regularTypeface: Typeface
        get() = CompanyUtil.getRobotoRegularTypeface(this)

    override val mediumTypeface: Typeface
        get() = CompanyUtil.getRobotoMediumTypeface(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so the window is built with the
        // action-bar-less style.
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        val extras = intent.extras
        // Null when the intent has no extras, and a missing key reads as 0; neither matches a
        // branch, so nothing is shown.
        val entity = extras?.getInt("entity")
        if (savedInstanceState == null) {
            when (entity) {
                // Subscription management
                198 -> {
                    if ("com.zoho.zsm" == "com.zoho.zsm") {
                        // Finishing right after starting keeps this activity out of the back
                        // stack, and the return skips the rest of onCreate.
                        startActivity(Intent(this, NewSubscriptionActivity::class.java))
                        finish()
                        return
                    } else {
                        supportFragmentManager.beginTransaction()
                            .replace(android.R.id.content, SubscriptionFragment().apply {
                                arguments = intent.extras
                            }, BundleKeys.SUBSCRIPTION_FRAGMENT_TAG).commit()
                    }
                }
                1 -> {
                    val extras = intent.extras
                    val addExchangeRateDialog = AddExchangeRateDialog().apply {
                        arguments = extras
                        // A fragment recreated by the fragment manager is built fresh, so this
                        // reference is set again in the else branch below.
                        this.listener = this@BaseSettingsActivity
                    }
                    // The tag must match the one used by findFragmentByTag on recreation, or the
                    // listener is never restored.
                    supportFragmentManager.beginTransaction()
                        .replace(android.R.id.content, addExchangeRateDialog, "zohoOtherAppsFragment").commit()
                }
            }
        } else {
            // Re-attach the listener to the fragment restored by the fragment manager
            val addExchangeRateDialog = supportFragmentManager.findFragmentByTag("zohoOtherAppsFragment") as AddExchangeRateDialog?
            addExchangeRateDialog?.takeIf { it.isAdded }?.listener = this@BaseSettingsActivity
        }
    }
}
