/*
 * Flips a checkbox state: each call reports the opposite of checked to onCheckChanged.
 */
package com.zoho.invoice.compose.components

class CheckToggle(
    val onCheckChanged: (Boolean) -> Unit,
    val checked: Boolean,
) : () -> Unit {

    override fun invoke() {

        onCheckChanged(!checked)
    }
}
