package com.zoho.finance.module.custommodule.details.ui

import modules.product.create.CreateAddonActivity

/**
 * Back-press callback of the forms that ask before leaving: kind 2 shows the addon form's exit
 * confirmation, whose answer its [CreateAddonActivity.addonDialogCancelListener] handles.
 */
class BackPressHandler(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> {
                val activity = target as CreateAddonActivity
                activity.showExitConfirmationDialog(activity.addonDialogCancelListener)
            }
        }
    }
}
