/*
 * Hosts the account creation screen: onCreate hides the action bar, enables edge-to-edge drawing
 * and sets Compose content that shows CreateAccountScreen inside ComposeTheme, passing the
 * activity itself.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.zoho.invoice.util.InvoiceUtil
import dagger.hilt.android.AndroidEntryPoint
import theme.ComposeTheme

@AndroidEntryPoint
class CreateAccountActivity : Hilt_CreateAccountActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        enableEdgeToEdge()
        setContent {
                ComposeTheme(false) {
                    CreateAccountScreen(this@CreateAccountActivity)
                }
        }
        // The org locale is applied only when the activity is restored from saved state, after
        // content is set.
        if (savedInstanceState != null) {
            InvoiceUtil.applyOrgLocale(this)
        }

    }

}
