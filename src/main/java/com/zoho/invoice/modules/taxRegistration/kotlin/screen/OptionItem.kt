/*
 * Pairs a key with the label shown for one option.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

data class OptionItem(
    val key: String,
    val label: String
)
