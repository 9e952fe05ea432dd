package com.zoho.invoice.modules.taxRegistration.kotlin.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the tax registrations: the list or the registration form, as TaxRegistrationActivityContent
 * picks the start route, with its back and close actions.
 */
@AndroidEntryPoint
class TaxRegistrationActivity : Hilt_TaxRegistrationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            TaxRegistrationActivityContent(this).invoke(currentComposer, 0)
        }
    }
}
