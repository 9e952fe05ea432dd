/*
 * A no-argument callback that runs onCustomBack when useCustomBack is set, and otherwise pops the
 * navigation back stack.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.navigation.NavHostController

class BackOrPopAction(
    private val navController: NavHostController,
    private val onCustomBack: () -> Unit,
    private val useCustomBack: Boolean,
) : () -> Unit {
    override fun invoke() {
        if (useCustomBack) {
            onCustomBack()
        } else {
            navController.popBackStack()
        }
    }
}
