/*
 * A keypad key is either an icon with an action string, or a text label.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

sealed interface KeyPadItem {
    data class IconKeyPad(
        val iconResource: Int,
        val action: String,
    ) : KeyPadItem

    data class NumberKeyPad(
        val letter: String,
    ) : KeyPadItem
}
