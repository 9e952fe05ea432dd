/*
 * Configures an image request: tags it with the email, turns on the default loader and sends state
 * changes to an ExpenseCallbackHandler bound to the fragment.
 */
package com.zoho.invoice.ui

import com.zoho.finance.imageLoader.ImageRequestConfig
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseCallbackHandler

class ImageLoaderConfigurator(private val fragment: ExpenseDetailsFragment, private val email: String?) : (ImageRequestConfig) -> Unit {

    override fun invoke(config: ImageRequestConfig) {
        config.setTag(email)
        config.useDefaultLoader = true
        config.onStateChanged = ExpenseCallbackHandler(fragment, 1)
    }
}
