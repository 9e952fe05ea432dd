/*
 * Shows a signature screen in landscape: it inflates a view-binding layout, sets it as the content
 * view, and renders Compose UI inside the layout's container under AppTheme.
 */
package com.zoho.invoice.settings.preferences

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.zoho.invoice.util.getActionBarlessThemeRes
import dagger.hilt.android.AndroidEntryPoint
import databinding.AddSignatureActivityBinding
import theme.AppTheme

@AndroidEntryPoint
class SignatureActivity : Hilt_SignatureActivity() {

    /**
     * Set in onCreate and read only through safe calls.
     */
    var binding: AddSignatureActivityBinding? = null

    companion object {
        private const val defaultOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before the layout is inflated so the inflated views use this theme.
        setTheme(getActionBarlessThemeRes(this))
        binding = AddSignatureActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        requestedOrientation = defaultOrientation

        // The content object is built with this activity and then invoked within the composition.
        binding?.signatureContainer?.setContent {
            AppTheme(false) {
                SignatureActivityContent(this@SignatureActivity)()
            }
        }
    }
}
