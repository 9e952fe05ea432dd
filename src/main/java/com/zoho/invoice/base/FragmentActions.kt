package com.zoho.invoice.base

import androidx.fragment.app.Fragment

/** Runs a screen's action on behalf of [fragment] (the settings rows hand their merged lambdas here). */
object FragmentActions {
    @JvmStatic
    fun execute(fragment: Fragment, action: () -> Unit) = action()
}
