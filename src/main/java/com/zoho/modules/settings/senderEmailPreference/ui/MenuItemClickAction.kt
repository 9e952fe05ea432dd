/*
 * Click handler for one dropdown entry: it runs the callback at its index, then closes the
 * dropdown.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.runtime.MutableState

class MenuItemClickAction(
    private val onMenuItemClicks: List<() -> Unit>,
    private val index: Int,
    private val isDropDownShown: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onMenuItemClicks[index].invoke()
        isDropDownShown.value = false
    }
}
