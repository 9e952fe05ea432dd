/*
 * Bundles two values into a no-argument function that runs them in order, reading them according
 * to an integer kind.
 */
package com.zoho.finance.core.ui.components

class DualCallbackInvoker<T : Any?>(
    private val kind: Int,
    private val first: T,
    private val second: T,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // For icon menus, first is the chosen IconData and second the menu state; the item's
            // action runs before the menu is dismissed.
            KIND_ICON_MENU -> {
                val optionState = first as IconData
                val customMoreOptionState = second as CustomMoreOptionState
                optionState.onClick.invoke()
                customMoreOptionState.onDismissRequest()
            }

            else -> {
                // Any other kind expects both values to be () -> Unit and calls first, then
                // second; any other type throws ClassCastException.
                @Suppress("UNCHECKED_CAST")
                (first as () -> Unit).invoke()

                @Suppress("UNCHECKED_CAST")
                (second as () -> Unit).invoke()
            }
        }
    }

    companion object {
        const val KIND_ICON_MENU = 0
    }
}
