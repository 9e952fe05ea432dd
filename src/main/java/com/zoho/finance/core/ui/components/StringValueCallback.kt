/*
 * Adapts a (String) -> Unit callback into a function object that forwards each value unchanged.
 */
package com.zoho.finance.core.ui.components

private class StringValueCallback(private val onValueChange: (String) -> Unit) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        onValueChange(it)
    }

}
