/*
 * Shows contact preferences as Compose content inside a Hilt-injected activity. onCreate reads a
 * theme key from private preferences, applies the grey Material theme, sets the Compose content
 * and reapplies the organization locale when the activity is being restored.
 */
package com.zoho.invoice.ui.preferences

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import theme.ComposeTheme

@AndroidEntryPoint
class ContactPreferencesActivity : Hilt_ContactPreferencesActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs =
            getSharedPreferences(
                "UserPrefs",
                Context.MODE_PRIVATE
            )
        // The stored app theme is read, but the grey theme applies either way
        prefs.getString("app_theme", "grey_theme")
        // The theme is applied before setContent, so the hosted content is built under it.
        setTheme(R.style.Grey_Material_Component_Theme_Without_Action_Bar)
        setContent {
            ComposeTheme.SurfaceComponent(false) {
                // The value built from this activity is invoked directly with the current composer
                // and 0 as its extra Int argument.
                ContactPreferencesContent(this@ContactPreferencesActivity).invoke(currentComposer, 0)
            }
        }
        // A fresh start has no saved state and skips this call, so the locale is reapplied only
        // when the activity is recreated.
        savedInstanceState?.let {
            InvoiceUtil.applyOrgLocale(this)
        }
    }
}
