/*
 * Hosts one module fragment chosen by the "module" intent extra, defaulting to "do_more".
 * "subscription" and "product" are built by ModuleUtil, while other names go to ModuleRouter and
 * fall back to ModuleNavigationHelper when it returns null. If no fragment results, it logs an
 * analytics warning and closes.
 */
package com.zoho.modules.onboarding.ui

import android.os.Bundle
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.util.ErrorStateContent
import com.zoho.invoice.util.ModuleNavigationHelper
import util.ModuleRouter
import util.ModuleUtil

class WebFeatureActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so the window is created without an action
        // bar.
        setTheme(ErrorStateContent.getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the earlier fragment, so a new one is added
        // only on first launch.
        if (savedInstanceState == null) {
            val module = intent.getStringExtra("module") ?: "do_more"
            val creationFragment = when (module) {
                "subscription",
                "product" -> ModuleUtil.createModuleFragment(null, module)

                else -> {
                    ModuleRouter.createModuleFragment(null, module)
                        ?: ModuleNavigationHelper.createModuleFragment(null, module)
                }
            }
            if (creationFragment != null) {
                supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, creationFragment)
                    .commit()
            } else {
                val attrs = hashMapOf("module" to "do_more")
                AnalyticsTracker.trackEvent(
                    "creation_fragment_not_available",
                    "warning",
                    attrs
                )
                finish()
            }
        }
    }
}
